/*
 * Calls the registered wand's method_7836 directly in stub worlds to check which mob it curses,
 * its reach, its refusal on the client side and its durability cost, and renders its tooltip in
 * basic and advanced modes against the mod's English language file.
 */
package aldalia;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import host.mixin.Loader;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3218;

class VecnaWandItemTest {
    /**
     * Puts a fresh, undamaged wand stack into hand field_5808, the same hand that use passes to
     * method_7836.
     */
    private static class_1799 giveWand(class_1657 player) {
        class_1799 stack = new class_1799(VecnaWand.VecnaWand_ITEM);
        player.hands.put(class_1268.field_5808, stack);
        return stack;
    }

    private static class_1269 use(class_1937 world, class_1657 player) {
        return VecnaWand.VecnaWand_ITEM.method_7836(world, player, class_1268.field_5808);
    }

    @Test
    void cursesTheNearestVisibleMobAndSpendsDurabilityOutsideCreative() {
        class_3218 world = new class_3218();
        class_1657 player = new class_1657(world, 0, 0, 0);
        class_1799 wand = giveWand(player);
        class_1309 far = new class_1309(world, 8, 0, 0, 20);
        // far is created first and so comes first in the world's entity list; cursing near instead
        // shows that the target is chosen by distance, not by list order.
        class_1309 near = new class_1309(world, 0, 0, -3, 20);

        assertEquals(class_1269.field_5812, use(world, player));
        assertTrue(VecnaCurseManager.isCursed(near.method_5667()));
        assertFalse(VecnaCurseManager.isCursed(far.method_5667()));
        // The first use costs one point of damage; the creative use still succeeds, but the damage
        // stays at 1.
        assertEquals(1, wand.method_7919());
        player.creative = true;
        assertEquals(class_1269.field_5812, use(world, player));
        assertEquals(1, wand.method_7919());
    }

    @Test
    void passesWithNoMobInReachOrOnTheClient() {
        class_3218 server = new class_3218();
        class_1657 player = new class_1657(server, 0, 0, 0);
        class_1799 wand = giveWand(player);
        class_1309 outOfReach = new class_1309(server, 20, 0, 0, 20);
        // With the only mob 20 blocks away, use yields field_5811 and the stack stays undamaged,
        // so no durability is spent on a miss.
        assertEquals(class_1269.field_5811, use(server, player));
        assertFalse(VecnaCurseManager.isCursed(outOfReach.method_5667()));
        assertEquals(0, wand.method_7919());

        // A world built with true has field_9236 set, the client side, where even a mob 2 blocks
        // away must be left alone.
        class_1937 client = new class_1937(true);
        class_1657 clientPlayer = new class_1657(client, 0, 0, 0);
        giveWand(clientPlayer);
        class_1309 mob = new class_1309(client, 2, 0, 0, 20);
        assertEquals(class_1269.field_5811, use(client, clientPlayer));
        assertFalse(VecnaCurseManager.isCursed(mob.method_5667()));
    }

    @Test
    void tooltipShowsPhasesDurabilityAndTheAdvancedLine() {
        class_1657 player = new class_1657(new class_3218(), 0, 0, 0);
        class_1799 wand = giveWand(player);
        // Three points of damage through method_7970, capped at the stack's maximum of 100, leave
        // 97 for the durability line.
        wand.method_7970(3, player, player.method_32326(wand));
        List<class_2561> basic = new ArrayList<>(), advanced = new ArrayList<>();
        // The context and display component are null, so building the tooltip must not depend on
        // either of them.
        VecnaWand.VecnaWand_ITEM.method_67187(wand, null, null, basic::add, new class_1836(false));
        VecnaWand.VecnaWand_ITEM.method_67187(wand, null, null, advanced::add, new class_1836(true));

        String base = "item.vecna-wand-3tna45o2.aldalia.tooltip";
        assertEquals(List.of(base, "", base + ".phase1", base + ".phase2", base + ".phase3", base + ".range", base + ".durability"),
            basic.stream().map(text -> text.key != null ? text.key : text.literal).toList());
        // The durability line's only argument is the remaining durability, 100 - 3 = 97.
        assertArrayEquals(new Object[] {97}, basic.get(6).args);
        // Advanced mode adds just one line after the basic seven, and it is a literal rather than
        // a key.
        assertEquals(8, advanced.size());
        assertEquals("Stranger Things Reference", advanced.get(7).literal);
        Map<?, ?> english = Loader.json("assets/vecna-wand-3tna45o2/lang/en_us.json");
        // Every keyed line must exist in en_us.json, so a missing translation fails here.
        advanced.stream().filter(text -> text.key != null).forEach(text -> assertTrue(english.containsKey(text.key), text.key));
    }
}
