/*
 * Curses a mob in stub worlds and checks the immediate effects on it and on nearby players, the
 * timeline that unfolds as entities are ticked, and the restore of its glowing and no-gravity
 * flags, also after a second curse.
 */
package aldalia;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_3218;

class VecnaCurseManagerTest {
    @Test
    void curseStartLightsTheMobAndReachesNearbyPlayers() {
        class_3218 world = new class_3218();
        class_1309 mob = new class_1309(world, 0, 0, 0, 20);
        class_1657 near = new class_1657(world, 10, 0, 0);
        class_1657 far = new class_1657(world, 30, 0, 0);

        // With players 10 and 30 blocks away on x, the assertions below place the reach of the
        // player effects somewhere between those two distances.
        VecnaCurseManager.curseMob(mob);

        assertTrue(mob.method_5851());
        assertTrue(mob.method_5740());
        assertEquals(List.of(new class_1293(class_1294.field_38092, 80, 0), new class_1293(class_1294.field_5909, 60, 0)), near.effects);
        assertTrue(far.effects.isEmpty());
        assertFalse(world.sounds.isEmpty());
    }

    /**
     * Ticks every entity in the world in list order, players and bystanders included, the same way
     * the host's loop drives method_5773.
     */
    private static void tick(class_3218 world, int ticks) {
        for (int i = 0; i < ticks; i++) world.entities.forEach(class_1309::method_5773);
    }

    @Test
    void curseRunsThroughTheMobsOwnTicks() {
        class_3218 world = new class_3218();
        class_1309 mob = new class_1309(world, 1, 5, 1, 20);
        class_1309 bystander = new class_1309(world, 3, 5, 3, 20);
        VecnaCurseManager.curseMob(mob);

        // Tick counts add up: the checks fall 40, 59, 60, 80, 90, 100 and 101 ticks after the
        // curse; at 60 the health halves from 20 to 10, and by 80 the mob has risen 2.4 blocks
        // from y 5 to 7.4.
        tick(world, 40);
        assertEquals(1, mob.method_23317(), 0.05);
        assertEquals(5, mob.method_23318());
        assertEquals(1, mob.method_23321(), 0.05);
        tick(world, 19);
        assertEquals(20, mob.method_6032());
        tick(world, 1);
        assertEquals(10, mob.method_6032());
        tick(world, 20);
        assertEquals(7.4, mob.method_23318(), 1e-5);
        tick(world, 10);
        assertFalse(mob.method_5805());
        tick(world, 10);
        assertTrue(mob.method_5851() && mob.method_5740());
        tick(world, 1);
        assertFalse(mob.method_5851() || mob.method_5740());
        assertFalse(VecnaCurseManager.isCursed(mob.method_5667()));

        // The bystander, about 2.8 blocks from the mob, must keep its position, its health and an
        // unlit glowing flag.
        assertEquals(List.of(3.0, 5.0, 3.0, 20.0), List.of(bystander.method_23317(), bystander.method_23318(), bystander.method_23321(), (double) bystander.method_6032()));
        assertFalse(bystander.method_5851());
    }

    @Test
    void cursingACursedMobStillRestoresItsOwnFlags() {
        class_3218 world = new class_3218();
        class_1309 mob = new class_1309(world, 0, 0, 0, 20);
        VecnaCurseManager.curseMob(mob);
        tick(world, 5);
        // The second curse comes while both flags are already on from the first; since they were
        // off before it, ending with both off shows that the restore keeps the values from before
        // any curse.
        VecnaCurseManager.curseMob(mob);
        tick(world, 101);

        assertFalse(VecnaCurseManager.isCursed(mob.method_5667()));
        assertFalse(mob.method_5851() || mob.method_5740());
    }
}
