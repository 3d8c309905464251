// Stand-in for Minecraft's sound events (host).
package net.minecraft;

public enum class_3417 {
    field_38067, field_14564, field_38068, field_15163, field_38060, field_14792, field_15239, field_15069, field_15136, field_14865, field_14713, field_14654
}
