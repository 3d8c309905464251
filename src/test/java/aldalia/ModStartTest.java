/*
 * Starts the mod as the host does, then checks that the wand is registered under namespace
 * vecna-wand-3tna45o2 and path aldalia with stack size 1 and durability 100, and that the tab
 * keyed by class_7706.field_40202 holds exactly one stack of it.
 */
package aldalia;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import host.Start;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

class ModStartTest {
    @Test
    void startRegistersTheWandAndFillsTheTab() throws ReflectiveOperationException {
        Start.initialize();

        class_1792 wand = class_7923.field_41178.get(
            class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("vecna-wand-3tna45o2", "aldalia")));
        assertEquals(1, wand.settings.maxCount);
        assertEquals(100, wand.settings.maxDamage);
        List<class_1799> tab = Start.tab(class_7706.field_40202);
        assertEquals(1, tab.size());
        // assertSame rather than assertEquals, because the tab stack must hold the registered item
        // instance itself.
        assertSame(wand, tab.get(0).item);
    }
}
