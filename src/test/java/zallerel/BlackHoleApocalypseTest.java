package zallerel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import host.Host;
import java.util.List;
import net.fabricmc.loader.ModLoader;
import net.minecraft.class_1792;
import net.minecraft.class_2168;
import net.minecraft.class_241;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;

class BlackHoleApocalypseTest {
	@Test
	void loadingTheModRegistersSoundEntityItemTabEntryAndCommands() throws Exception {
		Host host = new Host();
		assertEquals(BlackHoleApocalypse.MOD_ID, ModLoader.load().get("id").getAsString());
		assertEquals(BlackHoleApocalypse.BLACKHOLE_RUMBLE_SOUND, class_7923.field_41172.entries.get(class_2960.method_60655(BlackHoleApocalypse.MOD_ID, "blackhole_rumble")));
		assertSame(BlackHoleApocalypse.BlackHoleApocalypse_ENTITY_TYPE, host.holeType);
		class_1792 item = class_7923.field_41178.entries.get(class_2960.method_60655(BlackHoleApocalypse.MOD_ID, "zallerel"));
		assertSame(BlackHoleApocalypse.BlackHoleApocalypse_ITEM, item);
		assertEquals(1, item.settings.maxCount);
		assertEquals(List.of(item), host.tabEntries());
		class_2168 source = new class_2168(host.world, class_243.ZERO, new class_241(0, 0), 2);
		for (String subcommand : List.of("delete", "grow 0.1", "forward 0.1")) {
			assertEquals(0, host.dispatcher.execute("blackhole " + subcommand, source));
		}
		assertEquals(3, source.errors.size());
	}
}
