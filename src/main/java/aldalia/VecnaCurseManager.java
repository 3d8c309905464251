/*
 * Runs a timed curse sequence on mobs, keyed by UUID in one static map that every call shares.
 * curseMob stores the mob's position and two flags, sets both flags to true and, on a class_3218
 * world, plays a start burst and applies two effects to nearby players. Each later call to tick
 * for that mob advances its counter and picks a phase: shaking around the stored spot, rising to
 * about 2.4 above it, then holding there, with damage at counter 60 and 90. The 101st call
 * restores the saved flags and removes the entry; nothing else removes entries, so tick must keep
 * being called.
 */
package aldalia;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;

public class VecnaCurseManager {
    /**
     * Holds one entry per cursed mob's UUID; isCursed reports membership, and tick's final branch
     * is the only place an entry is removed.
     */
    private static final Map<UUID, VecnaCurseData> cursedEntities = new HashMap<>();

    public static void curseMob(class_1309 entity) {
        // Capture the position and both flags before the two setters below overwrite them, so the
        // final tick can restore the mob's own flags.
        VecnaCurseData previous = cursedEntities.get(entity.method_5667());
        // The stored position is the anchor that every phase moves the mob relative to, so shaking
        // and floating never drift. Re-cursing a mob in mid-float anchors it at its raised
        // position, so the new rise starts from there.
        VecnaCurseData data = new VecnaCurseData(
            entity.method_19538(),
            previous != null ? previous.prevGlowing : entity.method_5851(),
            previous != null ? previous.prevNoGravity : entity.method_5740()
        );
        
        // Cursing an already-cursed mob replaces its entry. The timer restarts at 0, and the flags
        // saved in the old entry are kept, so the last tick still restores the mob's own values.
        cursedEntities.put(entity.method_5667(), data);
        
        // These two setters are the ones that tick's last branch undoes, using the saved
        // prevNoGravity and prevGlowing values.
        entity.method_5875(true);
        entity.method_5834(true);

        if (entity.method_37908() instanceof class_3218 serverWorld) {
            // Startup burst/sparks around the cursed mob
            serverWorld.method_65096(class_2398.field_22247,
                entity.method_23317(), entity.method_23318() + 0.2, entity.method_23321(),
                40, 1.2, 0.2, 1.2, 0.02);
            serverWorld.method_65096(class_2398.field_11251,
                entity.method_23317(), entity.method_23318() + entity.method_17682() * 0.5, entity.method_23321(),
                20, 0.6, 0.6, 0.6, 0.02);

            // Status effects for living players nearby
            List<class_1657> players = serverWorld.method_8390(
                    class_1657.class,
                    entity.method_5829().method_1014(12.0),
                    target -> target.method_5805()
            );

            for (class_1657 player : players) {
                // Every matched player gets both effects each time curseMob runs, including a
                // re-curse.
                player.method_6092(new class_1293(class_1294.field_38092, 80, 0));
                player.method_6092(new class_1293(class_1294.field_5909, 60, 0));
            }
            
            // Spooky start sounds
            serverWorld.method_43128(null, entity.method_23317(), entity.method_23318(), entity.method_23321(),
                class_3417.field_38067, class_3419.field_15251, 1.0F, 0.9F);
            serverWorld.method_60511(null, entity.method_23317(), entity.method_23318(), entity.method_23321(),
                class_3417.field_14564, class_3419.field_15256, 0.6F, 0.7F);
        }
    }
    
    public static boolean isCursed(UUID entityId) {
        return cursedEntities.containsKey(entityId);
    }
    
    /**
     * The counter is incremented before branching, so the first call sees timer 1: calls 1–40
     * shake, 41–80 float, 81–100 hold, and call 101 restores and removes. A mob with no entry
     * returns at once.
     */
    public static void tick(class_1309 entity) {
        UUID entityId = entity.method_5667();
        VecnaCurseData curseData = cursedEntities.get(entityId);
        
        if (curseData == null) return;
        
        curseData.timer++;

        if (curseData.timer <= 40) {
            handleShakingPhase(entity, curseData);
        } else if (curseData.timer <= 80) {
            handleFloatingPhase(entity, curseData);
            // Strikes exactly once in this phase, at the midpoint of the 41–80 rise.
            if (curseData.timer == 60) dealVecnaDamage(entity, false);
        } else if (curseData.timer <= 100) {
            handleFinalPhase(entity, curseData);
            // The final strike falls in the middle of the hold phase; the ten calls from 91 to 100
            // still run its effects.
            if (curseData.timer == 90) dealVecnaDamage(entity, true);
        } else {
            // Restores the flags saved at curse time rather than plain false, so a mob that
            // already had either flag set keeps it.
            entity.method_5875(curseData.prevNoGravity);
            entity.method_5834(curseData.prevGlowing);
            cursedEntities.remove(entityId);
        }
    }

    private static void handleShakingPhase(class_1309 entity, VecnaCurseData curseData) {
        double shakeIntensity = 0.1;
        // Each offset lies in [-0.05, 0.05) and is added to the anchor, not to the current spot,
        // so the jitter never builds up across calls.
        double offsetX = (Math.random() - 0.5) * shakeIntensity;
        double offsetZ = (Math.random() - 0.5) * shakeIntensity;
        
        entity.method_5814(
            curseData.originalPosition.field_1352 + offsetX,
            curseData.originalPosition.field_1351,
            curseData.originalPosition.field_1350 + offsetZ
        );

        if (entity.method_37908() instanceof class_3218 serverWorld) {
            // Quick particle swirl around mob
            serverWorld.method_65096(class_2398.field_11251,
                entity.method_23317(), entity.method_23318() + entity.method_17682() / 2.0F, entity.method_23321(),
                6, 0.35, 0.35, 0.35, 0.02);

            // Orbiting particles with a widening radius
            double t = curseData.timer * 0.25;
            // The fraction timer/40 runs from 0.025 at call 1 to 1.0 at call 40, with 0.2 and 1.2
            // as the range it is taken between.
            double radius = class_3532.method_16436(curseData.timer / 40.0, 0.2, 1.2);
            for (int i = 0; i < 8; i++) {
                // Eight points spaced π/4 apart close one circle, and t adds 0.25 rad per call so
                // the ring turns; py stacks the points 0.05 apart, from 0.2 up to 0.55.
                double angle = t + i * (Math.PI / 4.0);
                double px = entity.method_23317() + Math.cos(angle) * radius;
                double py = entity.method_23318() + 0.2 + i * 0.05;
                double pz = entity.method_23321() + Math.sin(angle) * radius;
                serverWorld.method_65096(class_2398.field_23114, px, py, pz, 1, 0, 0, 0, 0);
            }

            // Sound with rising volume every 10 ticks, plus an opening sound on the first tick
            if (curseData.timer % 10 == 0) {
                // Rises from 0.5 at timer 10 through 0.6 and 0.7 to 0.8 at timer 40, the last
                // shaking call.
                float vol = 0.4F + (curseData.timer / 40.0F) * 0.4F;
                serverWorld.method_43128(null, entity.method_23317(), entity.method_23318(), entity.method_23321(),
                    class_3417.field_38068, class_3419.field_15251, vol, 0.9F);
            }
            if (curseData.timer == 1) {
                serverWorld.method_43128(null, entity.method_23317(), entity.method_23318(), entity.method_23321(),
                    class_3417.field_15163, class_3419.field_15251, 0.8F, 1.5F);
            }
        }
    }
    
    private static void handleFloatingPhase(class_1309 entity, VecnaCurseData curseData) {
        // Adds 0.06 per call, capped at 2.4, so the forty floating calls reach about 2.4 by timer
        // 80; the hold phase keeps that height.
        curseData.floatHeight = Math.min(curseData.floatHeight + 0.06F, 2.4F);
        entity.method_5814(
            curseData.originalPosition.field_1352,
            curseData.originalPosition.field_1351 + curseData.floatHeight,
            curseData.originalPosition.field_1350
        );

        // This zeroing and the field_6007 write are redone on every call together with the
        // position write, here and in handleFinalPhase.
        entity.method_18800(0, 0, 0);
        entity.field_6007 = true;

        if (entity.method_37908() instanceof class_3218 serverWorld) {
            // Spiraling particle trail around
            for (int i = 0; i < 12; i++) {
                // Twelve points spaced π/6 apart form a full ring that turns 0.35 rad per call;
                // each point's radius wobbles between 1.0 and 1.4, offset by its index i.
                double angle = curseData.timer * 0.35 + i * (Math.PI / 6.0);
                double radius = 1.2 + Math.sin(curseData.timer * 0.15 + i) * 0.2;
                double px = entity.method_23317() + Math.cos(angle) * radius;
                double py = entity.method_23318() + 0.4 + i * 0.06;
                double pz = entity.method_23321() + Math.sin(angle) * radius;
                serverWorld.method_65096(class_2398.field_22246, px, py, pz, 1, 0, 0, 0, 0);
            }

            // Sound as the floating begins
            if (curseData.timer == 41) {
                // Timer 41 is the first floating call, so this plays once per curse run; a
                // re-curse resets the timer and it plays again.
                serverWorld.method_43128(null, entity.method_23317(), entity.method_23318(), entity.method_23321(),
                    class_3417.field_38060, class_3419.field_15251, 0.9F, 0.9F);
            }
        }
    }
    
    /**
     * Pins the mob at the anchor plus the floatHeight reached while floating; this phase never
     * changes floatHeight.
     */
    private static void handleFinalPhase(class_1309 entity, VecnaCurseData curseData) {
        entity.method_5814(
            curseData.originalPosition.field_1352,
            curseData.originalPosition.field_1351 + curseData.floatHeight,
            curseData.originalPosition.field_1350
        );
        entity.method_18800(0, 0, 0);
        entity.field_6007 = true;

        if (entity.method_37908() instanceof class_3218 serverWorld) {
            // Final eldritch burst around mob
            serverWorld.method_65096(class_2398.field_22246, entity.method_23317(), entity.method_23318() + 0.5, entity.method_23321(),
                18, 0.9, 0.9, 0.9, 0.12);
            serverWorld.method_65096(class_2398.field_11237, entity.method_23317(), entity.method_23318() + 0.5, entity.method_23321(),
                12, 0.7, 0.7, 0.7, 0.04);

            // Crackling dark echoes during final seconds
            if (curseData.timer % 6 == 0) {
                // Fires at timers 84, 90 and 96 within the 81–100 range.
                serverWorld.method_43128(null, entity.method_23317(), entity.method_23318(), entity.method_23321(),
                    class_3417.field_38068, class_3419.field_15251, 0.9F, 1.2F);
            }
            // Timer 82, the second hold call, gets a one-off sound.
            if (curseData.timer == 82) {
                serverWorld.method_43128(null, entity.method_23317(), entity.method_23318(), entity.method_23321(),
                    class_3417.field_14792, class_3419.field_15251, 0.8F, 1.0F);
            }
        }
    }

    /**
     * Damage is half the current health at the mid strike and current health plus one at the final
     * strike: 20 health takes 10, and if 10 remains by then, the final strike asks 11.
     */
    private static void dealVecnaDamage(class_1309 entity, boolean isFinal) {
        // Returns with no sound or damage when the world's field_9236 flag is set.
        if (entity.method_37908().field_9236) return;
        
        float currentHealth = entity.method_6032();
        float damage;
        
        if (!isFinal) {
            damage = currentHealth / 2.0f;
            // Mid-wave strike sound + warning drone
            entity.method_37908().method_60511(null, entity.method_23317(), entity.method_23318(), entity.method_23321(),
                class_3417.field_15239, class_3419.field_15251, 1.0F, 0.8F);
            entity.method_37908().method_43128(null, entity.method_23317(), entity.method_23318(), entity.method_23321(),
                class_3417.field_15069, class_3419.field_15251, 0.7F, 0.9F);
        } else {
            damage = currentHealth + 1.0f;
            // Final convergence sound + boom
            entity.method_37908().method_43128(null, entity.method_23317(), entity.method_23318(), entity.method_23321(),
                class_3417.field_15136, class_3419.field_15251, 1.0F, 0.6F);
            entity.method_37908().method_43128(null, entity.method_23317(), entity.method_23318(), entity.method_23321(),
                class_3417.field_14865, class_3419.field_15252, 1.2F, 1.0F);
        }
        
        // The sounds above play on any world that passes the first check, but damage and particles
        // also need a class_3218 world.
        if (entity.method_37908() instanceof class_3218 serverWorld) {
            entity.method_64397(serverWorld, entity.method_37908().method_48963().method_48831(), damage);
            
            // Impact particle bursts per phase
            if (!isFinal) {
                serverWorld.method_65096(class_2398.field_11237,
                    entity.method_23317(), entity.method_23318() + entity.method_17682() / 2.0F, entity.method_23321(),
                    24, 1.0, 1.0, 1.0, 0.08);
                serverWorld.method_65096(class_2398.field_23114,
                    entity.method_23317(), entity.method_23318() + 0.4, entity.method_23321(),
                    18, 0.6, 0.6, 0.6, 0.06);
            } else {
                serverWorld.method_65096(class_2398.field_11236,
                    entity.method_23317(), entity.method_23318() + 0.3, entity.method_23321(),
                    1, 0.0, 0.0, 0.0, 0.0);
                serverWorld.method_65096(class_2398.field_22246,
                    entity.method_23317(), entity.method_23318() + 0.3, entity.method_23321(),
                    36, 1.2, 1.2, 1.2, 0.15);
            }
        }
    }

    /**
     * Per-mob state: timer counts tick calls since the latest curseMob, and floatHeight grows only
     * during the floating phase.
     */
    private static class VecnaCurseData {
        int timer = 0;
        class_243 originalPosition;
        float floatHeight = 0;
        boolean prevGlowing;
        boolean prevNoGravity;

        VecnaCurseData(class_243 position, boolean prevGlowing, boolean prevNoGravity) {
            this.originalPosition = position;
            this.prevGlowing = prevGlowing;
            this.prevNoGravity = prevNoGravity;
        }
    }
}
