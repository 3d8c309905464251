/*
 * Registers the wand item when the class loads and, in onInitialize, adds it to one creative tab.
 * The item's key is built from MOD_ID and the path "aldalia". registerItem attaches that key to
 * the settings, builds a VecnaWandItem from them and registers it.
 */
package aldalia;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import aldalia.item.VecnaWandItem;

public class VecnaWand implements ModInitializer {
    public static final String MOD_ID = "vecna-wand-3tna45o2";
    
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Initializing Vecna Wand Mod!");
        
        // Add to a creative tab
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register((entries) -> entries.method_45420(new class_1799(VecnaWand_ITEM)));
    }

    /**
     * ITEM_ID and ITEM_KEY must stay declared above VecnaWand_ITEM, because static fields
     * initialize in textual order and the registration reads both.
     */
    public static final class_2960 ITEM_ID = class_2960.method_60655(MOD_ID, "aldalia");
    public static final class_5321<class_1792> ITEM_KEY = class_5321.method_29179(class_7924.field_41197, ITEM_ID);

    public static final class_1792 VecnaWand_ITEM = registerItem(
        ITEM_KEY,
        settings -> new VecnaWandItem(settings.method_7889(1).method_7895(100)),
        new class_1792.class_1793().method_63686(ITEM_KEY).method_7889(1).method_7895(100)
    );

    private static <T extends class_1792> T registerItem(class_5321<class_1792> key, Function<class_1792.class_1793, T> itemFactory, class_1792.class_1793 settings) {
        class_1792.class_1793 itemSettings = settings.method_63686(key);
        T item = itemFactory.apply(itemSettings);
        return class_2378.method_39197(class_7923.field_41178, key, item);
    }
}
