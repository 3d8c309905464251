// Stand-in for Minecraft's world (host): holds entities, finds them in a box, keeps the sounds played.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class class_1937 {
    public final boolean field_9236;
    public final List<class_1309> entities = new ArrayList<>();
    public final List<String> sounds = new ArrayList<>();

    public class_1937(boolean isClient) {
        field_9236 = isClient;
    }

    public <T extends class_1309> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        return entities.stream().filter(type::isInstance).map(type::cast)
            .filter(entity -> entity.method_5829().intersects(box) && predicate.test(entity)).toList();
    }

    /**
     * Records sound, category and volume instead of playing it to nearby players as Minecraft
     * does; pitch and position are dropped.
     */
    public void method_43128(class_1657 source, double x, double y, double z, class_3417 sound, class_3419 category,
                             float volume, float pitch) {
        sounds.add(sound + " " + category + " volume " + volume);
    }

    public void method_60511(class_1657 source, double x, double y, double z, class_3417 sound, class_3419 category,
                             float volume, float pitch) {
        method_43128(source, x, y, z, sound, category, volume, pitch);
    }

    public class_8109 method_48963() {
        return new class_8109();
    }
}
