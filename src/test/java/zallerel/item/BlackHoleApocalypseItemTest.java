/*
 * Uses the mod's item as the host's player, who stands at (0.5, 1, 0.5), and reads the last
 * message each use sends. A plain use spawns a hole along the look, and a sneaking use removes the
 * holes nearby. The tooltip, glint and creative tab entry are checked as well.
 */
package zallerel.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.Host;
import java.util.List;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import zallerel.BlackHoleApocalypse;

class BlackHoleApocalypseItemTest {
	private Host host;

	@BeforeEach
	void start() throws Exception {
		host = new Host();
	}

	private String use() {
		// Every use is expected to return the same result, sneaking or not, with holes or without.
		assertEquals(class_1269.field_5812, host.item.method_7836(host.world, host.player, class_1268.field_5808));
		return host.player.messages.get(host.player.messages.size() - 1).string();
	}

	@Test
	void rightClickSpawnsAHoleTenBlocksAlongTheLookAndPlaysTheRumbleThere() {
		host.player.method_36456(90.0f);
		assertTrue(use().startsWith("Black Hole spawned!"));
		// Yaw 90 looks toward -x and pitch is 0, so ten blocks along the look from the eyes, 1.62
		// above the feet, is (-9.5, 2.62, 0.5).
		class_243 expected = new class_243(0.5 - 10.0, 1.0 + 1.62, 0.5);
		assertEquals(1, host.holes().size());
		assertEquals(0.0, host.holes().get(0).method_19538().method_1022(expected), 1.0E-9);
		assertEquals(BlackHoleApocalypse.BLACKHOLE_RUMBLE_SOUND, host.world.sounds.get(0).sound());
		assertEquals(0.0, host.world.sounds.get(0).pos().method_1022(expected), 1.0E-9);
	}

	@Test
	void sneakRightClickRemovesHolesWithin500BlocksAndCountsThem() {
		host.player.sneaking = true;
		assertEquals("No black holes found nearby!", use());
		host.player.sneaking = false;
		// One hole is spawned from x 700.5, beyond the 500-block reach, and two near the origin,
		// the second looking straight up. The sneaking use removes only those two.
		host.player.method_5814(700.5, 1.0, 0.5);
		use();
		class_1297 far = host.holes().get(0);
		host.player.method_5814(0.5, 1.0, 0.5);
		use();
		host.player.method_36457(-90.0f);
		use();
		host.player.sneaking = true;
		assertEquals("Removed 2 black hole(s)!", use());
		assertEquals(List.of(far), host.holes());
	}

	@Test
	void tooltipHasFiveLinesTheItemGlintsAndItIsInItsTab() {
		List<String> lines = host.tooltip().stream().map(class_2561::string).toList();
		assertEquals(5, lines.size());
		assertEquals("Right-click: Spawn Black Hole", lines.get(0));
		assertEquals("WARNING: Will destroy blocks and pull entities!", lines.get(4));
		// A stack of the item is expected to show the enchantment glint.
		assertTrue(host.item.method_7886(new class_1799(host.item)));
		assertEquals(List.of(host.item), host.tabEntries());
	}
}
