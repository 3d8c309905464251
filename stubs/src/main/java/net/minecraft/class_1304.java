// Stand-in for Minecraft's equipment slot (host).
package net.minecraft;

public enum class_1304 {
    field_6173
}
