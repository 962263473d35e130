/*
 * Checks, by reading the player's skin through the test client, that the selected cape shows as
 * both cape and elytra while the cape is enabled, and that both are null while it is off.
 */
package com.dorriza;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class AbstractClientPlayerEntityMixinTest {
    private static final String OWN = "skin texture=minecraft:textures/entity/player/wide/steve.png textureUrl=null ";

    @Test
    void theActiveCapeIsTheCapeAndElytraOnlyWhileOn() {
        // Runs no command and only forces TestClient's static start, which loads the mod before
        // the skin is read.
        TestClient.run();
        CapeState.isCapeEnabled = false;
        CapeState.selectedCape = 7;
        assertEquals(OWN + "cape=null elytra=null model=WIDE secure=true\n", TestClient.run("skin"));
        CapeState.isCapeEnabled = true;
        assertEquals(OWN + "cape=capemod:textures/cape7.png elytra=capemod:textures/cape7.png model=WIDE secure=true\n",
                TestClient.run("skin"));
    }
}
