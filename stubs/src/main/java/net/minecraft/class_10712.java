// Stand-in for Minecraft's tooltip display component (host).
package net.minecraft;

public class class_10712 {
}
