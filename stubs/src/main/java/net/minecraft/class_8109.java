// Stand-in for Minecraft's damage sources (host).
package net.minecraft;

public class class_8109 {
    public class_1282 method_48831() {
        return new class_1282("magic");
    }
}
