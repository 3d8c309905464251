// Stand-in for Minecraft's damage source (host).
package net.minecraft;

public record class_1282(String name) {
}
