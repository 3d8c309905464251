// Stand-in for Minecraft's sound categories (host).
package net.minecraft;

public enum class_3419 {
    field_15251, field_15256, field_15252, field_15248, field_15253
}
