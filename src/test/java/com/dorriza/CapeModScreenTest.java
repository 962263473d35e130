/*
 * Drives CapeModScreen through printed commands. Each test opens a new screen over an 854x480
 * window with the cape off and cape 2 selected, then clicks, scrolls, resizes or renders, and
 * checks CapeState or the printed draw lines, where the border line gives each card's place.
 */
package com.dorriza;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_746;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Window 854x480: the grid starts at 275,70, cards are 70x90 every 78 and 98 px, max scroll 768. */
class CapeModScreenTest {
    @BeforeEach
    void openScreen() {
        TestClient.run("resize 854 480");
        CapeState.isCapeEnabled = false;
        CapeState.selectedCape = 2;
        // The press alone opens nothing; the screen opens only when the next tick ends.
        TestClient.run("key H", "tick");
    }

    private static String render() {
        return TestClient.run("render 0 0");
    }

    private static int cards(String drawn) {
        // Every card border prints "size 70x90", so counting the matches counts the cards drawn.
        return drawn.split("size 70x90", -1).length - 1;
    }

    @Test
    void toggleFlipsTheStateAndItsLabel() {
        assertEquals("clicked \"ON\"\n", TestClient.run("click 780 20"));
        assertTrue(CapeState.isCapeEnabled);
        assertTrue(render().contains("button \"ON\" at 774,15"));
        TestClient.run("click 780 20");
        assertFalse(CapeState.isCapeEnabled);
    }

    @Test
    void tabsShowTheirCardsAndDisableTheOpenTab() {
        assertEquals(47, cards(render()));
        // One scroll unit moves the grid 15 px, so -2 puts it at y 40, and 50,45 is the static
        // tab, which is already open.
        TestClient.run("scroll 0 0 -2", "click 50 45");
        assertTrue(render().contains("border 275,40 "), "clicking the open tab keeps the scroll");
        TestClient.run("click 140 45");
        String animated = render();
        assertEquals(8, cards(animated));
        assertTrue(animated.contains("button \"Animowane\" at 130,40 size 80x20 inactive"));
        assertTrue(animated.contains("button \"Statyczne\" at 40,40 size 80x20\n"));
        assertTrue(animated.contains("textures/animatedcapes/cape8/1.png"));
        TestClient.run("click 50 45");
        assertTrue(render().contains("border 275,70 "), "a new tab starts unscrolled");
    }

    @Test
    void selectSetsTheCardsCapeId() {
        // 365,240 falls in column 1 (353 to 423) and row 1 (168 to 258) of the four-wide grid,
        // which is index 5, or cape 6.
        TestClient.run("click 365 240");
        assertEquals(6, CapeState.selectedCape);
        // The same column on row 0 of the animated tab is its second card, id 49, so animated ids
        // start at 48.
        TestClient.run("click 140 45", "click 365 142");
        assertEquals(49, CapeState.selectedCape);
    }

    @Test
    void scrollMovesCardsAndButtonsWithinItsBounds() {
        TestClient.run("scroll 0 0 3");
        assertTrue(render().contains("border 275,70 "));
        TestClient.run("scroll 0 0 -1");
        assertTrue(render().contains("border 275,55 "));
        // After 15 px of scroll the first card spans y 55 to 145, so 150 misses it and 125 hits
        // its select button.
        assertEquals("clicked nothing\n", TestClient.run("click 285 150"));
        TestClient.run("click 285 125");
        assertEquals(1, CapeState.selectedCape);
        TestClient.run("scroll 0 0 -5");
        assertEquals("clicked nothing\n", TestClient.run("click 285 50"), "a button above the grid is hidden");
        assertTrue(render().contains("clip to 0,70 to 854,480\n"));
        TestClient.run("scroll 0 0 -100");
        assertTrue(render().contains("border 275,-698 "));
    }

    @Test
    void drawShowsTitlesButtonsAndColouredCards() {
        // The mouse at 300,100 is over the first card, which takes the hover colours; the second
        // card holds cape 2, the selected cape, and draws green, and the third card draws plain.
        String drawn = TestClient.run("render 300 100");
        assertTrue(drawn.contains("text \"PELERYNY\" at 40,20"));
        assertTrue(drawn.contains("text \"STATUS MODA:\" at 689,20"));
        assertTrue(drawn.contains("button \"OFF\" at 774,15"));
        assertTrue(drawn.contains("fill 275,70 to 345,160 color 15FFFFFF\nborder 275,70 size 70x90 color 88FFFFFF\n"
                + "texture gui_textured(capemod:textures/cape1.png) at 294,80"));
        assertTrue(drawn.contains("fill 353,70 to 423,160 color 2200FF00\nborder 353,70 size 70x90 color FF00FF00\n"));
        assertTrue(drawn.contains("fill 431,70 to 501,160 color 0CFFFFFF\nborder 431,70 size 70x90 color 33FFFFFF\n"));
    }

    @Test
    void previewDrawsTheSelectedCapeFacingTheCameraThenRestores() {
        class_746 player = TestClient.client.field_1724;
        // A non-zero yaw and previous body yaw show that the preview turns the player to face the
        // camera only while it draws, and then puts the old values back.
        player.method_36456(30f);
        player.field_6220 = 40f;
        String drawn = render();
        assertTrue(drawn.contains("draw player at 714,350 yaw 0 pitch 0 head 0 body 0 "), drawn);
        assertTrue(drawn.contains("cape=capemod:textures/cape2.png "));
        assertEquals(30f, player.method_36454());
        assertEquals(40f, player.field_6220);
        assertFalse(CapeState.isCapeEnabled);

        // With no player the preview is skipped but the rest still draws; finally puts the player
        // back for the tests that follow.
        TestClient.client.field_1724 = null;
        try {
            drawn = render();
        } finally {
            TestClient.client.field_1724 = player;
        }
        assertFalse(drawn.contains("draw player"));
        assertTrue(drawn.contains("PELERYNY"));
    }

    @Test
    void resizeRecentresTheGridAndResetsTheScroll() {
        TestClient.run("scroll 0 0 -1", "resize 1000 600");
        // Four columns are 3 x 78 + 70 = 304 px wide, so (1000 - 304) / 2 = 348, and y 70 shows
        // that the scroll was reset.
        assertTrue(render().contains("border 348,70 "));
    }
}
