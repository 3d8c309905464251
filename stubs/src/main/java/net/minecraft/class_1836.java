// Stand-in for Minecraft's tooltip type (host): basic or advanced.
package net.minecraft;

public record class_1836(boolean method_8035) {
}
