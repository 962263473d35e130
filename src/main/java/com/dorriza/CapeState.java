package com.dorriza;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_2960;
import net.minecraft.class_310;

/**
 * Globalny stan peleryn.
 */
public class CapeState {
    /**
     * Shared mutable state, written by the screen and read when rendering; starts disabled, with
     * the first static cape selected.
     */
    public static boolean isCapeEnabled = false;
    public static int selectedCape = 1;

    // Statyczne pelerynki: indeksy 1..47 (plik cape1.png ... cape47.png)
    public static final int STATIC_START = 1;
    /**
     * Ids 1..47 are static and 48..55 are animated; the screen's card counts of 47 and 8 and its
     * id offsets must match these bounds.
     */
    public static final int STATIC_END = 47;

    // Animowane pelerynki: indeksy logiczne 48..55 -> foldery cape1..cape8
    public static final int ANIM_START = 48;
    public static final int ANIM_END = 55;

    // Cache tekstur statycznych
    private static final class_2960[] STATIC_CAPES = new class_2960[STATIC_END + 1];

    // Cache framów animowanych: map: id (48..55) -> lista identyfikatorów framów
    private static final Map<Integer, List<class_2960>> ANIM_FRAMES = new HashMap<>();
    // Aktualny indeks framu dla danej animacji
    private static final Map<Integer, Integer> CURRENT_FRAME = new HashMap<>();
    // Licznik zegara dla przewijania framów (co ile tików)
    private static final Map<Integer, Integer> TICK_COUNTER = new HashMap<>();

    /**
     * With two ticks per frame, a cape with 10 frames loops every 20 client ticks.
     */
    private static final int FRAME_DELAY = 2; // zmiana klatki co 2 tiki klienta

    static {
        // Załaduj identyfikatory statycznych tekstur
        for (int i = STATIC_START; i <= STATIC_END; i++) {
            // Index 0 stays null; lookups only read 1..47, or index 1 as the fallback.
            STATIC_CAPES[i] = class_2960.method_60655("capemod", "textures/cape" + i + ".png");
        }

        // Zainicjalizuj mapy dla animowanych
        for (int id = ANIM_START; id <= ANIM_END; id++) {
            ANIM_FRAMES.put(id, new ArrayList<>());
            CURRENT_FRAME.put(id, 0);
            TICK_COUNTER.put(id, 0);
        }

        // Rejestrujemy tick handler
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Frame lists stay empty until first requested, so unseen capes never advance; loaded
            // capes keep advancing even when not selected.
            for (int capeId : ANIM_FRAMES.keySet()) {
                List<class_2960> frames = ANIM_FRAMES.get(capeId);
                if (frames.isEmpty()) continue;

                int counter = TICK_COUNTER.get(capeId) + 1;
                if (counter >= FRAME_DELAY) {
                    counter = 0;
                    int current = CURRENT_FRAME.get(capeId);
                    // Wraps to the first frame after the last, e.g. with 3 frames: 0, 1, 2, 0.
                    current = (current + 1) % frames.size();
                    CURRENT_FRAME.put(capeId, current);
                }
                TICK_COUNTER.put(capeId, counter);
            }
        });
    }

    /**
     * Ładuje (jeśli potrzeba) frame'y dla danej animacji.
     * Folder: assets/capemod/textures/animatedcapes/cape{animIndex}/1.png, 2.png, ...
     * gdzie animIndex = capeId - ANIM_START + 1
     */
    private static synchronized void ensureFramesLoaded(int capeId) {
        if (capeId < ANIM_START || capeId > ANIM_END) return;
        List<class_2960> frames = ANIM_FRAMES.get(capeId);
        // A non-empty list means the frames are already loaded, so probing happens once per id.
        if (frames == null || !frames.isEmpty()) return;

        // Id 48 maps to folder cape1 and 55 to cape8.
        int animIndex = capeId - ANIM_START + 1; // 1..8
        // spróbuj znaleźć pliki 1.png..N.png
        int frameNum = 1;
        // Probes 1.png, 2.png, ... and stops at the first missing number, so frames after a gap
        // are never found.
        while (true) {
            class_2960 frameId = class_2960.method_60655("capemod", "textures/animatedcapes/cape" + animIndex + "/" + frameNum + ".png");
            // sprawdź czy resource istnieje
            boolean exists;
            try {
                exists = class_310.method_1551().method_1478().method_14486(frameId).isPresent();
            } catch (Exception e) {
                // Any failure during the lookup counts as a missing frame and ends the probe.
                exists = false;
            }

            if (!exists) break;
            frames.add(frameId);
            frameNum++;
        }

        // jeśli nie znaleziono żadnych framów, użyj pojedynczej tekstury jako awaryjnej
        if (frames.isEmpty()) {
            // spróbuj załadować "cape{capeId}.png" jak opcję awaryjną
            frames.add(class_2960.method_60655("capemod", "textures/cape" + capeId + ".png"));
        }

        // Zaloguj ilość framów (pomocne podczas debugowania)
        System.out.println("[CapeMod] Loaded " + frames.size() + " frames for animated cape " + capeId);
    }

    /** Zwraca aktualną teksturę pelerynki do rendera (lub null, gdy kapeta wyłączona) */
    public static class_2960 getActiveCapeTexture() {
        // Null means no cape, and callers must check for it.
        if (!isCapeEnabled) return null;
        return getTextureForId(selectedCape);
    }

    /** Zwraca teksturę dla danego selectedCape (używane w renderze/preview) */
    public static class_2960 getTextureForId(int id) {
        if (id >= STATIC_START && id <= STATIC_END) {
            return STATIC_CAPES[id];
        } else if (id >= ANIM_START && id <= ANIM_END) {
            // Loading is lazy; afterwards the list is never empty, because a single fallback
            // texture is added when no frames exist.
            ensureFramesLoaded(id);
            List<class_2960> frames = ANIM_FRAMES.get(id);
            int frameIdx = CURRENT_FRAME.get(id);
            return frames.get(frameIdx);
        } else {
            // Any id outside both ranges, including 0 and negatives, shows the first static cape.
            return STATIC_CAPES[STATIC_START]; // fallback
        }
    }
}
