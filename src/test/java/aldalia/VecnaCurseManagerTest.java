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

        VecnaCurseManager.curseMob(mob);

        assertTrue(mob.method_5851());
        assertTrue(mob.method_5740());
        assertEquals(List.of(new class_1293(class_1294.field_38092, 80, 0), new class_1293(class_1294.field_5909, 60, 0)), near.effects);
        assertTrue(far.effects.isEmpty());
        assertFalse(world.sounds.isEmpty());
    }
}
