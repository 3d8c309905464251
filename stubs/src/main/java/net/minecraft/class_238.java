// Stand-in for Minecraft's box (host): two corners, grown on all sides, tested for overlap.
package net.minecraft;

public class class_238 {
    final class_243 min, max;

    /**
     * Corners stay unsorted; Minecraft's box orders min and max per axis.
     */
    public class_238(class_243 min, class_243 max) {
        this.min = min;
        this.max = max;
    }

    public class_238 method_1014(double value) {
        return new class_238(min.method_1031(-value, -value, -value), max.method_1031(value, value, value));
    }

    boolean intersects(class_238 other) {
        return min.field_1352 < other.max.field_1352 && max.field_1352 > other.min.field_1352
            && min.field_1351 < other.max.field_1351 && max.field_1351 > other.min.field_1351
            && min.field_1350 < other.max.field_1350 && max.field_1350 > other.min.field_1350;
    }
}
