/*
 * Common Fabric entry point that only prints a startup line.
 */
package com.dorriza;

import net.fabricmc.api.ModInitializer;

public class Capemod implements ModInitializer {
    @Override
    public void onInitialize() {
        System.out.println("CapeMod initialized!");
    }
}
