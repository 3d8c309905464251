// Stand-in for Minecraft's particle types (host).
package net.minecraft;

public enum class_2398 {
    field_22247, field_11251, field_23114, field_22246, field_11237, field_11236
}
