/*
 * Checks CapeState.getTextureForId: ids 1 to 47 give their own capeN texture, ids such as 0 and 56
 * fall back to cape1, and animated ids load their frames on first use and then step through them
 * as the client ticks.
 */
package com.dorriza;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class CapeStateTest {
    private static final String FRAMES = "capemod:textures/animatedcapes/";

    @Test
    void animatedCapeLoadsItsFramesOnFirstUseAndMovesEveryTwoTicks() {
        TestClient.run();
        CapeState.isCapeEnabled = true;
        CapeState.selectedCape = 48;
        String first = TestClient.run("skin");
        assertTrue(first.startsWith("[CapeMod] Loaded 3 frames for animated cape 48\n"), first);
        assertTrue(first.contains("cape=" + FRAMES + "cape1/1.png "), first);
        // After the load, the frame stays at 1 for one tick and then moves one frame every two
        // ticks, going from frame 3 back to 1.
        assertTrue(TestClient.run("tick", "skin").contains("cape1/1.png "));
        assertTrue(TestClient.run("tick", "skin").contains("cape1/2.png "));
        assertTrue(TestClient.run("tick 2", "skin").contains("cape1/3.png "));
        assertTrue(TestClient.run("tick 2", "skin").contains("cape1/1.png "));
    }

    @Test
    void capeNotYetLoadedDoesNotAdvance() {
        TestClient.run();
        CapeState.isCapeEnabled = false;
        TestClient.run("tick 3");
        // Cape 55 was never drawn, so its frames were never loaded and ticks leave it on cape8's
        // first frame.
        assertEquals(FRAMES + "cape8/1.png", CapeState.getTextureForId(55).toString());
    }

    @Test
    void staticIdsGiveTheirTextureAndOthersTheFirst() {
        TestClient.run();
        assertEquals("capemod:textures/cape47.png", CapeState.getTextureForId(47).toString());
        assertEquals("capemod:textures/cape1.png", CapeState.getTextureForId(0).toString());
        assertEquals("capemod:textures/cape1.png", CapeState.getTextureForId(56).toString());
    }
}
