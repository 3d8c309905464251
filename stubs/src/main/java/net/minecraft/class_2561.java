// Stand-in for Minecraft's text (host): a translation key or a literal, its arguments and formatting.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2561 {
    public final String key, literal;
    public final Object[] args;
    public final List<class_124> formatting = new ArrayList<>();

    private class_2561(String key, String literal, Object... args) {
        this.key = key;
        this.literal = literal;
        this.args = args;
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(key, null);
    }

    public static class_2561 method_43470(String literal) {
        return new class_2561(null, literal);
    }

    public static class_2561 method_43469(String key, Object... args) {
        return new class_2561(key, null, args);
    }

    /**
     * Keeps every format in a list; in Minecraft a later color replaces an earlier one.
     */
    public class_2561 method_27695(class_124... formats) {
        formatting.addAll(List.of(formats));
        return this;
    }

    public class_2561 method_27692(class_124 format) {
        return method_27695(format);
    }
}
