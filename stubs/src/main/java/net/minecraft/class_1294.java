// Stand-in for Minecraft's status effects (host).
package net.minecraft;

public enum class_1294 {
    field_38092, field_5909
}
