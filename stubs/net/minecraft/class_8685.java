// Stand-in for Minecraft's SkinTextures (class_8685).
package net.minecraft;

public record class_8685(class_2960 comp_1626, String comp_1911, class_2960 comp_1627, class_2960 comp_1628,
        Model comp_1629, boolean comp_1630) {
    public enum Model { SLIM, WIDE }

    /**
     * The game's record prints the default record form instead.
     */
    @Override
    public String toString() {
        return "texture=" + comp_1626 + " textureUrl=" + comp_1911 + " cape=" + comp_1627 + " elytra=" + comp_1628
                + " model=" + comp_1629 + " secure=" + comp_1630;
    }
}
