// Stand-in for Fabric API's item group events (host): keeps the listeners registered for each tab key.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1799;
import net.minecraft.class_5321;

public final class ItemGroupEvents {
    private static final Map<class_5321<?>, Event> EVENTS = new HashMap<>();

    public static Event modifyEntriesEvent(class_5321<?> key) {
        return EVENTS.computeIfAbsent(key, k -> new Event());
    }

    public static final class Event {
        public final List<ModifyEntries> listeners = new ArrayList<>();

        public void register(ModifyEntries listener) {
            listeners.add(listener);
        }
    }

    public interface ModifyEntries {
        void modifyEntries(Entries entries);
    }

    public static final class Entries {
        public final List<class_1799> stacks = new ArrayList<>();

        /**
         * Repeated stacks are kept; Minecraft's tab building throws when the same stack is added
         * twice.
         */
        public void method_45420(class_1799 stack) {
            stacks.add(stack);
        }
    }
}
