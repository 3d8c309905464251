/*
 * Casts a curse from a wand: when world.field_9236 is false, use scans a cube around the player
 * for the nearest living entity in sight, passes it to VecnaCurseManager.curseMob, plays a sound
 * and wears the stack by one point. When field_9236 is true, use only plays a fainter sound. The
 * tooltip builder emits a fixed sequence of translated lines plus two conditional ones.
 */
package aldalia.item;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import aldalia.VecnaCurseManager;

public class VecnaWandItem extends class_1792 {
    
    /**
     * Returned unchanged by method_7881 for every stack and user.
     */
    private static final int MAX_USE_TIME = 100;
    
    public VecnaWandItem(class_1792.class_1793 settings) {
        super(settings);
    }
    
    /**
     * Returns field_5812 only when a target was found and cursed; every other path, including the
     * field_9236 branch, returns field_5811.
     */
    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        
        if (!world.field_9236) {
            class_1309 target = findTargetEntity(world, user);
            // A null target means the scan found nothing, so no curse, sound or wear happens and
            // the method falls through to field_5811.
            if (target != null && target != user) {
                VecnaCurseManager.curseMob(target);
                world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                        class_3417.field_14713, class_3419.field_15248, 1.0f, 0.8f);
                
                // Wear is skipped when method_68878 is true, so such users keep full durability.
                if (!user.method_68878()) {
                    stack.method_7970(1, user, user.method_32326(stack));
                }
                
                return class_1269.field_5812;
            }
        } else {
            // Sound only, with no target search; the curse is applied solely in the branch where
            // field_9236 is false.
            world.method_60511(user, user.method_23317(), user.method_23318(), user.method_23321(),
                    class_3417.field_14654, class_3419.field_15253, 0.3f, 0.7f);
        }
        
        return class_1269.field_5811;
    }
    
    // Closest living entity within 16 blocks that the player can see
    private class_1309 findTargetEntity(class_1937 world, class_1657 player) {
        double range = 16.0;
        // The box reaches 16 along each axis from the player, making a cube 32 wide, so an entity
        // near a corner about 27.7 blocks away still qualifies; the filter drops the player and
        // entities failing method_5805.
        List<class_1309> entities = world.method_8390(class_1309.class, 
                new class_238(player.method_19538().method_1031(-range, -range, -range), 
                       player.method_19538().method_1031(range, range, range)),
                entity -> entity != player && entity.method_5805());
        
        class_1309 closestEntity = null;
        double closestDistance = Double.MAX_VALUE;
        
        for (class_1309 entity : entities) {
            double distance = player.method_5858(entity);
            // Strict less-than keeps the earlier entity when distances are equal, and line of
            // sight is checked only after the distance test passes.
            if (distance < closestDistance && player.method_6057(entity)) {
                closestEntity = entity;
                closestDistance = distance;
            }
        }
        
        return closestEntity;
    }
    
    @Override
    public boolean method_7886(class_1799 stack) {
        return true;
    }
    
    @Override
    public int method_7881(class_1799 stack, class_1309 user) {
        return MAX_USE_TIME;
    }
    
    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, 
                           Consumer<class_2561> textConsumer, class_1836 type) {
        
        // Lines come in a fixed order: header, blank spacer, three phase lines, range, then the
        // durability and literal lines when their conditions hold.
        textConsumer.accept(class_2561.method_43471("item.vecna-wand-3tna45o2.aldalia.tooltip")
                .method_27695(class_124.field_1079, class_124.field_1056));
        textConsumer.accept(class_2561.method_43470(""));
        
        textConsumer.accept(class_2561.method_43471("item.vecna-wand-3tna45o2.aldalia.tooltip.phase1")
                .method_27692(class_124.field_1080));
        
        textConsumer.accept(class_2561.method_43471("item.vecna-wand-3tna45o2.aldalia.tooltip.phase2")
                .method_27692(class_124.field_1080));
        
        textConsumer.accept(class_2561.method_43471("item.vecna-wand-3tna45o2.aldalia.tooltip.phase3")
                .method_27692(class_124.field_1080));
        
        textConsumer.accept(class_2561.method_43471("item.vecna-wand-3tna45o2.aldalia.tooltip.range")
                .method_27692(class_124.field_1078));
        
        if (stack.method_7986()) {
            // With a maximum of 64 and damage of 10, this shows 54.
            int remaining = stack.method_7936() - stack.method_7919();
            textConsumer.accept(class_2561.method_43469("item.vecna-wand-3tna45o2.aldalia.tooltip.durability", remaining)
                    .method_27692(class_124.field_1061));
        }
        
        // The untranslated literal line appears only when type.method_8035() is true.
        if (type.method_8035()) {
            textConsumer.accept(class_2561.method_43470("Stranger Things Reference")
                    .method_27695(class_124.field_1064, class_124.field_1067));
        }
    }
}
