/*
 * Shows a scrollable grid of cape cards in two tabs: static ids STATIC_START..STATIC_END, and the
 * eight animated ids starting at ANIM_START. Each card has a select button that writes
 * CapeState.selectedCape, and an ON/OFF button flips CapeState.isCapeEnabled. method_25426 builds
 * the fixed buttons and calls rebuildGrid, which recreates the select buttons and recomputes the
 * grid origin, rows and maxScroll; updateButtonsPosition then places the buttons from scrollY.
 * method_25394 redraws the cards every frame from the same geometry and index-to-id mapping, then
 * draws a preview of the local player.
 */
package com.dorriza.gui;

import com.dorriza.CapeState;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1921;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_746;
import net.minecraft.class_7833;
import net.minecraft.class_898;

public class CapeModScreen extends class_437 {
    /**
     * Pixels the grid is shifted up; every writer keeps it within 0..maxScroll.
     */
    private int scrollY = 0;
    /**
     * How far the grid overflows the visible area, recomputed by rebuildGrid; 0 when all rows fit.
     */
    private int maxScroll = 0;
    /**
     * Index i maps to cape STATIC_START + i or ANIM_START + i depending on activeTab; the draw
     * loop repeats this mapping so card i lies behind button i.
     */
    private final List<class_4185> selectButtons = new ArrayList<>();

    /**
     * Grid geometry in GUI pixels; buttons and cards are both derived from these, so changing one
     * moves both together.
     */
    private static final int COLUMNS = 4;
    private static final int CARD_WIDTH = 70;
    private static final int CARD_HEIGHT = 90;
    private static final int GAP_X = 8;
    private static final int GAP_Y = 8;
    private static final int BUTTON_WIDTH = 55;
    private static final int BUTTON_HEIGHT = 16;

    private int gridStartX;
    private int gridStartY;
    private int rows;

    /**
     * 0 means the static tab; every ternary treats any other value as the animated tab.
     */
    private int activeTab = 0;
    private class_4185 staticTabButton;
    private class_4185 animatedTabButton;

    public CapeModScreen() {
        super(class_2561.method_43470("Cape Customizer"));
    }

    @Override
    protected void method_25426() {
        super.method_25426();

        int toggleWidth = 60;
        // The label is read from CapeState when built and rewritten after each flip, so it tracks
        // the flag while the screen is open; field_22789 - 60 - 20 leaves 20 pixels to the right
        // edge.
        class_4185 toggleButton = class_4185.method_46430(
                class_2561.method_43470(CapeState.isCapeEnabled ? "ON" : "OFF"),
                button -> {
                    CapeState.isCapeEnabled = !CapeState.isCapeEnabled;
                    button.method_25355(class_2561.method_43470(CapeState.isCapeEnabled ? "ON" : "OFF"));
                }
        ).method_46434(field_22789 - toggleWidth - 20, 15, toggleWidth, 18).method_46431();
        method_37063(toggleButton);

        staticTabButton = class_4185.method_46430(
                class_2561.method_43470("Statyczne"),
                button -> setActiveTab(0)
        ).method_46434(40, 40, 80, 20).method_46431();

        animatedTabButton = class_4185.method_46430(
                class_2561.method_43470("Animowane"),
                button -> setActiveTab(1)
        ).method_46434(130, 40, 80, 20).method_46431();

        method_37063(staticTabButton);
        method_37063(animatedTabButton);

        // Both tab buttons must already exist here, because updateActiveTabButtons dereferences
        // them.
        updateActiveTabButtons();
        rebuildGrid();
    }

    private void setActiveTab(int tab) {
        // Re-selecting the current tab returns early, so its scroll position is kept.
        if (activeTab == tab) return;
        activeTab = tab;
        // Reset so the newly shown tab starts at its top row.
        scrollY = 0;
        updateActiveTabButtons();
        rebuildGrid();
    }

    private void updateActiveTabButtons() {
        staticTabButton.field_22763 = (activeTab != 0);
        animatedTabButton.field_22763 = (activeTab != 1);
    }

    private void rebuildGrid() {
        // Every button added by method_37063 on the previous build is passed to method_37066
        // before the list is cleared, so the old tab's buttons are not left on the screen.
        for (class_4185 btn : selectButtons) method_37066(btn);
        selectButtons.clear();

        // 8 equals ANIM_END - ANIM_START + 1. Static gives ceil(47 / 4) = 12 rows; animated gives
        // 2.
        int totalCards = (activeTab == 0 ? CapeState.STATIC_END : 8);
        rows = (int) Math.ceil((double) totalCards / COLUMNS);

        // 4 * (70 + 8) - 8 = 304 pixels, centred with half the leftover width: a width of 480
        // gives gridStartX 88.
        int gridTotalWidth = COLUMNS * (CARD_WIDTH + GAP_X) - GAP_X;
        gridStartX = (field_22789 - gridTotalWidth) / 2;
        gridStartY = 70;

        // With height 270 the visible height is 270 - 70 - 10 = 190. Static rows span 12 * 98 - 8
        // = 1168, so maxScroll is 978; animated span 188, so maxScroll is 0.
        int totalGridHeight = rows * (CARD_HEIGHT + GAP_Y) - GAP_Y;
        int visibleHeight = field_22790 - gridStartY - 10;
        maxScroll = Math.max(0, totalGridHeight - visibleHeight);
        // Re-clamped because maxScroll may have just shrunk.
        scrollY = class_3532.method_15340(scrollY, 0, maxScroll);

        for (int i = 0; i < totalCards; i++) {
            // Declared inside the loop, so each lambda captures its own id.
            int capeId = (activeTab == 0 ? CapeState.STATIC_START + i : CapeState.ANIM_START + i);
            // Created at (0, 0); updateButtonsPosition sets the real positions.
            class_4185 btn = class_4185.method_46430(
                    class_2561.method_43470("Wybierz"),
                    button -> CapeState.selectedCape = capeId
            ).method_46434(0, 0, BUTTON_WIDTH, BUTTON_HEIGHT).method_46431();
            selectButtons.add(btn);
            method_37063(btn);
        }

        updateButtonsPosition();
    }

    private void updateButtonsPosition() {
        // Button i is centred in its card ((70 - 55) / 2 = 7 pixels in) and sits 6 pixels above
        // the card's bottom. For i = 5, gridStartX 88 and scrollY 0: column 1, row 1, btnX = 88 +
        // 78 + 7 = 173, cardY = 70 + 98 = 168, btnY = 168 + 90 - 16 - 6 = 236.
        for (int i = 0; i < selectButtons.size(); i++) {
            int col = i % COLUMNS;
            int row = i / COLUMNS;
            int cardY = gridStartY + row * (CARD_HEIGHT + GAP_Y) - scrollY;
            int btnX = gridStartX + col * (CARD_WIDTH + GAP_X) + (CARD_WIDTH - BUTTON_WIDTH) / 2;
            int btnY = cardY + CARD_HEIGHT - BUTTON_HEIGHT - 6;
            selectButtons.get(i).method_48229(btnX, btnY);
            // Hidden above the grid, so it neither covers the header nor takes its clicks.
            selectButtons.get(i).field_22764 = btnY >= gridStartY;
        }
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        // Each wheel unit moves 15 pixels, and positive verticalAmount lowers scrollY. Buttons
        // keep stored positions and are moved here, while the cards are recomputed from scrollY on
        // every frame. Returning true reports the event as handled.
        scrollY = class_3532.method_15340(scrollY - (int)(verticalAmount * 15), 0, maxScroll);
        updateButtonsPosition();
        return true;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        this.method_25420(context, mouseX, mouseY, delta);
        super.method_25394(context, mouseX, mouseY, delta);

        context.method_25303(this.field_22793, "PELERYNY", 40, 20, 0xFFFFFF);
        context.method_25303(this.field_22793, "STATUS MODA:", field_22789 - 165, 20, 0xAAAAAA);

        // Cards scrolled above the grid are clipped off the header and tabs.
        context.method_44379(0, gridStartY, field_22789, field_22790);
        for (int i = 0; i < selectButtons.size(); i++) {
            int capeId = (activeTab == 0 ? CapeState.STATIC_START + i : CapeState.ANIM_START + i);
            int col = i % COLUMNS;
            int row = i / COLUMNS;
            int x = gridStartX + col * (CARD_WIDTH + GAP_X);
            int y = gridStartY + row * (CARD_HEIGHT + GAP_Y) - scrollY;
            renderCapeCard(context, x, y, CARD_WIDTH, CARD_HEIGHT, capeId, mouseX, mouseY);
        }
        // Ends the clipping opened above, before the player preview is drawn.
        context.method_44380();
        renderPlayerModel(context);
    }
    /**
     * Returns early when field_1724 is null. isCapeEnabled is forced true during the draw, so
     * anything reading CapeState then sees capes on. The user's value is put back at the end.
     */
    private void renderPlayerModel(class_332 context) {
        class_310 client = class_310.method_1551();
        class_746 player = client.field_1724;
        if (player == null) return;

        boolean wasEnabled = CapeState.isCapeEnabled;
        CapeState.isCapeEnabled = true;

        // Zapamiętaj wszystkie rotacje
        float savedYaw = player.method_36454();
        float savedPitch = player.method_36455();
        float savedPrevPitch = player.field_6004;
        float savedHeadYaw = player.field_6241;
        float savedBodyYaw = player.field_6283;
        float savedPrevYaw = player.field_5982;
        float savedPrevHeadYaw = player.field_6259;
        float savedPrevBodyYaw = player.field_6220;

        // Patrzy prosto w kamerę
        player.method_36456(0f);
        player.method_36457(0f);
        player.field_6004 = 0f;
        player.field_6241 = 0f;
        player.field_6283 = 0f;
        player.field_5982 = 0f;
        player.field_6259 = 0f;
        player.field_6220 = 0f;

        class_898 dispatcher = client.method_1561();
        class_4587 matrices = context.method_51448();
        // Paired with method_22909 after the draw, so the translation, scale and rotation do not
        // carry into later drawing.
        matrices.method_22903();

        // The model is anchored 140 pixels from the right and 130 from the bottom; 480x270 gives
        // (340, 140). The y scale is negated because GUI y grows downward.
        int modelX = field_22789 - 140;
        int modelY = field_22790 - 130;
        float scale = 115f;

        matrices.method_22904(modelX, modelY, 150.0);
        matrices.method_22905(scale, -scale, scale);

        // Obrót modelu — patrzy w kamerę
        matrices.method_22907(class_7833.field_40716.rotationDegrees(180.0f));

        class_4597.class_4598 consumers = client.method_22940().method_23000();

        dispatcher.method_62424(player, 0.0, 0.0, 0.0, 0.0f, matrices, consumers, 0xF000F0);
        consumers.method_22993();

        matrices.method_22909();

        // Przywróć rotacje
        player.method_36456(savedYaw);
        player.method_36457(savedPitch);
        player.field_6004 = savedPrevPitch;
        player.field_6241 = savedHeadYaw;
        player.field_6283 = savedBodyYaw;
        player.field_5982 = savedPrevYaw;
        player.field_6259 = savedPrevHeadYaw;
        player.field_6220 = savedPrevBodyYaw;

        CapeState.isCapeEnabled = wasEnabled;
    }



    /**
     * hov uses inclusive edges, so x + w and y + h still count as hovered. Selection wins over
     * hover for both ARGB colours.
     */
    private void renderCapeCard(class_332 context, int x, int y, int w, int h, int capeId, int mx, int my) {
        boolean hov = mx >= x && mx <= x + w && my >= y && my <= y + h;
        boolean sel = (CapeState.selectedCape == capeId);

        int cardBg = sel ? 0x2200FF00 : hov ? 0x15FFFFFF : 0x0CFFFFFF;
        int borderColor = sel ? 0xFF00FF00 : hov ? 0x88FFFFFF : 0x33FFFFFF;

        context.method_25294(x, y, x + w, y + h, cardBg);
        context.method_49601(x, y, w, h, borderColor);

        // For animated ids this may load frames on first use and returns the current frame, so
        // cards animate as CapeState's tick handler advances frames.
        class_2960 tex = CapeState.getTextureForId(capeId);
        if (tex != null) {
            int dstW = 32;
            int dstH = 54;
            // With w = 70 the 32-pixel preview starts at x + 35 - 16 = x + 19, 10 pixels below the
            // card top.
            int drawX = x + w / 2 - dstW / 2;
            int drawY = y + 10;

            context.method_51448().method_22903();
            context.method_25302(
                    class_1921::method_62277,
                    tex,
                    drawX, drawY,
                    // MUSZĄ być floaty
                    0.0f, 0.0f,
                    dstW, dstH,
                    10,17,
                    64,32
            );
            context.method_51448().method_22909();
        }
    }


    @Override
    public void method_25410(class_310 client, int width, int height) {
        super.method_25410(client, width, height);
        // rebuildGrid recomputes the grid origin and maxScroll for the new size and replaces the
        // select buttons it tracks.
        this.scrollY = 0;
        rebuildGrid();
    }
}
