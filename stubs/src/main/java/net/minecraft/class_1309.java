// Stand-in for Minecraft's living entity (host): position, size, flags, health, effects and hands.
package net.minecraft;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class class_1309 {
    /**
     * Every entity has this one 0.6 by 1.8 size, unlike Minecraft, where size depends on entity
     * type.
     */
    private static final float WIDTH = 0.6F, HEIGHT = 1.8F;

    private final UUID uuid = UUID.randomUUID();
    private final class_1937 world;
    private class_243 position, velocity;
    private boolean glowing, noGravity;
    private float health;
    public boolean field_6007;
    public final List<class_1293> effects = new ArrayList<>();
    public final Map<class_1268, class_1799> hands = new EnumMap<>(class_1268.class);

    public class_1309(class_1937 world, double x, double y, double z, float health) {
        this.world = world;
        this.health = health;
        method_5814(x, y, z);
        world.entities.add(this);
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_243 method_19538() {
        return position;
    }

    public double method_23317() {
        return position.field_1352;
    }

    public double method_23318() {
        return position.field_1351;
    }

    public double method_23321() {
        return position.field_1350;
    }

    public void method_5814(double x, double y, double z) {
        position = new class_243(x, y, z);
    }

    public void method_18800(double x, double y, double z) {
        velocity = new class_243(x, y, z);
    }

    public boolean method_5851() {
        return glowing;
    }

    public void method_5834(boolean glowing) {
        this.glowing = glowing;
    }

    public boolean method_5740() {
        return noGravity;
    }

    public void method_5875(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public class_1937 method_37908() {
        return world;
    }

    public float method_17682() {
        return HEIGHT;
    }

    public class_238 method_5829() {
        return new class_238(position.method_1031(-WIDTH / 2, 0, -WIDTH / 2), position.method_1031(WIDTH / 2, HEIGHT, WIDTH / 2));
    }

    public boolean method_5805() {
        return health > 0;
    }

    public float method_6032() {
        return health;
    }

    /**
     * The full amount is lost at once, with no armor or invulnerability ticks as in Minecraft.
     */
    public void method_64397(class_3218 world, class_1282 source, float amount) {
        health = Math.max(0, health - amount);
    }

    /**
     * Appends even a repeated effect; Minecraft keeps one instance per effect type.
     */
    public void method_6092(class_1293 effect) {
        effects.add(effect);
    }

    public double method_5858(class_1309 other) {
        double dx = method_23317() - other.method_23317(), dy = method_23318() - other.method_23318(), dz = method_23321() - other.method_23321();
        return dx * dx + dy * dy + dz * dz;
    }

    // A world without blocks: sight holds within 128 blocks in the same world.
    public boolean method_6057(class_1309 other) {
        return other.world == world && method_5858(other) <= 128 * 128;
    }

    public class_1799 method_5998(class_1268 hand) {
        return hands.get(hand);
    }

    public class_1304 method_32326(class_1799 stack) {
        return class_1304.field_6173;
    }

    // The per-tick update, called by the host every tick.
    public void method_5773() {
    }
}
