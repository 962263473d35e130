/*
 * Checks that the main entrypoint runs before key H is registered, and that each queued H press
 * opens its own CapeModScreen when a tick ends.
 */
package com.dorriza;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dorriza.gui.CapeModScreen;
import org.junit.jupiter.api.Test;

class CapeModClientTest {
    @Test
    void loadRunsTheMainEntrypointThenRegistersKeyH() {
        int initialized = TestClient.START.indexOf("CapeMod initialized!\n");
        assertTrue(initialized >= 0, TestClient.START);
        assertTrue(TestClient.START.indexOf("key registered: key.capemod.open_gui (H)") > initialized);
    }

    @Test
    void eachQueuedPressOpensANewScreenAtTheEndOfATick() {
        assertEquals("ticked 1\n", TestClient.run("tick"));
        String out = TestClient.run("key H", "key H", "tick");
        // Split with limit -1 keeps trailing empty pieces, so the piece count minus one is the
        // number of screens opened.
        assertEquals(2, out.split("opened: CapeModScreen", -1).length - 1, out);
        assertInstanceOf(CapeModScreen.class, TestClient.client.currentScreen);
        // Both presses were used up, so a later tick opens nothing.
        assertEquals("ticked 1\n", TestClient.run("tick"));
    }
}
