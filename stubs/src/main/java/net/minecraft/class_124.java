// Stand-in for Minecraft's text formatting (host).
package net.minecraft;

public enum class_124 {
    field_1079("dark_red"), field_1056("italic"), field_1080("gray"), field_1078("blue"), field_1061("red"),
    field_1064("dark_purple"), field_1067("bold");

    private final String name;

    class_124(String name) {
        this.name = name;
    }

    /**
     * Gives the name, where Minecraft gives the section-sign code.
     */
    @Override
    public String toString() {
        return name;
    }
}
