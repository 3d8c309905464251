// Stand-in for Minecraft's player (host).
package net.minecraft;

public class class_1657 extends class_1309 {
    /**
     * A plain flag; in Minecraft creative mode follows the player's game mode.
     */
    public boolean creative;

    public class_1657(class_1937 world, double x, double y, double z) {
        super(world, x, y, z, 20);
    }

    public boolean method_68878() {
        return creative;
    }
}
