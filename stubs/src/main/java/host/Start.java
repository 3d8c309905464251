// The host's start, a stand-in for Fabric Loader and the game: starts the mod through fabric.mod.json,
// builds its creative tab, lets a player use the wand once in a server world, ticks the world and
// reads the wand's tooltip. Arguments: mob positions "x,y,z" (two mobs when none is given).
package host;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import aldalia.VecnaCurseManager;
import host.mixin.Loader;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_10712;
import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class Start {
    public static void initialize() throws ReflectiveOperationException {
        Map<?, ?> entrypoints = (Map<?, ?>) Loader.json("fabric.mod.json").get("entrypoints");
        // Entries are read as plain class names with a public no-argument constructor; Fabric
        // Loader also accepts adapter objects and Class::member references.
        for (Object name : (List<?>) entrypoints.get("main")) ((ModInitializer) create(name)).onInitialize();
        // Client entrypoints run here right after the main ones in the same process, while Fabric
        // Loader runs them only on a physical client.
        for (Object name : (List<?>) entrypoints.get("client")) ((ClientModInitializer) create(name)).onInitializeClient();
    }

    private static Object create(Object name) throws ReflectiveOperationException {
        return Class.forName((String) name).getConstructor().newInstance();
    }

    public static List<class_1799> tab(class_5321<?> key) {
        ItemGroupEvents.Entries entries = new ItemGroupEvents.Entries();
        // The list holds only what the listeners add, whereas in the game the event's entries
        // already hold the tab's own items.
        ItemGroupEvents.modifyEntriesEvent(key).listeners.forEach(listener -> listener.modifyEntries(entries));
        return entries.stacks;
    }

    private static String position(class_1309 entity) {
        return String.format("%.2f,%.2f,%.2f", entity.method_23317(), entity.method_23318(), entity.method_23321());
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        initialize();
        System.out.println("Tab " + class_7706.field_40202.value() + ": "
            + tab(class_7706.field_40202).stream().map(stack -> stack.item.settings.key.value()).toList());

        String modId = (String) Loader.json("fabric.mod.json").get("id");
        class_1792 wand = class_7923.field_41178.get(class_5321.method_29179(class_7924.field_41197, class_2960.method_60655(modId, "aldalia")));
        class_3218 world = new class_3218();
        class_1657 player = new class_1657(world, 0, 0, 0);
        class_1799 stack = new class_1799(wand);
        player.hands.put(class_1268.field_5808, stack);
        List<class_1309> mobs = new ArrayList<>();
        for (String position : args.length > 0 ? args : new String[] {"5,0,3", "-2,0,9"}) {
            double[] xyz = Arrays.stream(position.split(",")).mapToDouble(Double::parseDouble).toArray();
            mobs.add(new class_1309(world, xyz[0], xyz[1], xyz[2], 20));
        }

        System.out.println("Use: " + wand.method_7836(world, player, class_1268.field_5808));
        List<class_1309> cursed = mobs.stream().filter(mob -> VecnaCurseManager.isCursed(mob.method_5667())).toList();
        cursed.forEach(mob -> System.out.println("Cursed: mob " + (mobs.indexOf(mob) + 1) + " at " + position(mob)));
        System.out.println("Wand durability: " + (stack.method_7936() - stack.method_7919()) + "/" + stack.method_7936());
        System.out.println("Player's effects: " + player.effects);
        for (int tick = 1; tick <= 101; tick++) {
            world.sounds.clear();
            List.copyOf(world.entities).forEach(class_1309::method_5773);
            for (class_1309 mob : cursed) {
                System.out.printf("Tick %d, mob %d: %s health %.1f glowing %b no-gravity %b sounds %s%n", tick, mobs.indexOf(mob) + 1,
                    position(mob), mob.method_6032(), mob.method_5851(), mob.method_5740(), world.sounds);
            }
        }

        Map<?, ?> english = Loader.json("assets/" + modId + "/lang/en_us.json");
        for (boolean advanced : new boolean[] {false, true}) {
            System.out.println(advanced ? "Tooltip (advanced):" : "Tooltip:");
            wand.method_67187(stack, null, new class_10712(), text -> System.out.println("  "
                + (text.key == null ? text.literal : String.format((String) english.get(text.key), text.args)) + " " + text.formatting),
                new class_1836(advanced));
        }
    }
}
