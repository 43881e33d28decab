/*
 * Drives the mod through the example host: each test gets a new Host, which loads the mod,
 * registers its commands and lays a stone floor. Tests spawn holes into the host's world, type
 * /blackhole subcommands through the dispatcher, then check return values, messages and which
 * holes are left. Command sources stand at the player's feet with a chosen permission level. Level
 * 2 runs all three subcommands, while level 1 is refused with a syntax error.
 */
package zallerel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import host.Host;
import java.util.List;
import net.fabricmc.loader.ModLoader;
import net.minecraft.class_1792;
import net.minecraft.class_2168;
import net.minecraft.class_241;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import zallerel.entity.BlackHoleApocalypseEntity;

class BlackHoleApocalypseTest {
	private Host host;

	@BeforeEach
	void start() throws Exception {
		host = new Host();
	}

	@Test
	void loadingTheModRegistersSoundEntityItemTabEntryAndCommands() throws Exception {
		// The id read from the loaded mod metadata must equal the constant that the registrations
		// below are keyed by.
		assertEquals(BlackHoleApocalypse.MOD_ID, ModLoader.load().get("id").getAsString());
		assertEquals(BlackHoleApocalypse.BLACKHOLE_RUMBLE_SOUND, class_7923.field_41172.entries.get(class_2960.method_60655(BlackHoleApocalypse.MOD_ID, "blackhole_rumble")));
		assertSame(BlackHoleApocalypse.BLACK_HOLE_APOCALYPSE_ENTITY_TYPE, host.holeType);
		class_1792 item = class_7923.field_41178.entries.get(class_2960.method_60655(BlackHoleApocalypse.MOD_ID, "zallerel"));
		assertSame(BlackHoleApocalypse.BLACK_HOLE_APOCALYPSE_ITEM, item);
		assertEquals(1, item.settings.maxCount);
		assertEquals(List.of(item), host.tabEntries());
		// With no holes in the world each subcommand still parses and runs, returning the number
		// of holes it acted on, here 0.
		for (String subcommand : List.of("delete", "grow 0.1", "forward 0.1")) {
			assertEquals(0, host.dispatcher.execute("blackhole " + subcommand, source(2)));
		}
	}

	private BlackHoleApocalypseEntity hole(double x, double y, double z) {
		BlackHoleApocalypseEntity hole = new BlackHoleApocalypseEntity(BlackHoleApocalypse.BLACK_HOLE_APOCALYPSE_ENTITY_TYPE, host.world);
		// The position is set before the hole is added, so it enters the world where asked.
		hole.method_5814(x, y, z);
		host.world.method_8649(hole);
		return hole;
	}

	/** A source at the player's feet, facing yaw 90 (toward -x). */
	private class_2168 source(int level) {
		return new class_2168(host.world, new class_243(0.5, 1.0, 0.5), new class_241(0.0f, 90.0f), level);
	}

	@Test
	void deleteRemovesHolesInsideTheCubeAndReturnsTheCount() throws Exception {
		class_2168 source = source(2);
		// An empty delete is not a syntax error: it returns 0 and leaves its message in the
		// source's errors.
		assertEquals(0, host.dispatcher.execute("blackhole delete", source));
		assertEquals("No black holes found within 500 blocks.", source.errors.get(0).string());
		// Delete covers a cube reaching 500 from the source at (0.5, 1, 0.5). The first hole is
		// 499.5 off on x and z and 499 on y, so it is inside. The third is 501 blocks up, so only
		// it survives.
		hole(500.0, 500.0, -500.0);
		hole(-10.0, 2.0, 3.0);
		BlackHoleApocalypseEntity outside = hole(0.0, 502.0, 0.0);
		assertEquals(2, host.dispatcher.execute("blackhole delete", source));
		assertEquals("Removed 2 black hole(s) within 500 blocks.", source.feedback.get(0).string());
		assertEquals(List.of(outside), host.holes());
	}

	@Test
	void growSetsEachRateAndTheParserRefusesARateOutOfRange() throws Exception {
		BlackHoleApocalypseEntity first = hole(5.0, 1.0, 5.0);
		BlackHoleApocalypseEntity second = hole(-5.0, 1.0, -5.0);
		assertEquals(2, host.dispatcher.execute("blackhole grow 0.1", source(2)));
		assertEquals(0.1f, first.getGrowthRate());
		assertEquals(0.1f, second.getGrowthRate());
		// 0.5 is outside the argument's range, so parsing throws before any command runs and both
		// holes keep the rate 0.1.
		CommandSyntaxException refused = assertThrows(CommandSyntaxException.class, () -> host.dispatcher.execute("blackhole grow 0.5", source(2)));
		assertTrue(refused.getMessage().contains("0.5"));
		assertEquals(0.1f, first.getGrowthRate());
	}

	@Test
	void forwardTurnsEachHoleToTheSourceAndMovesItByThePullEachTickUntilItIsZero() throws Exception {
		BlackHoleApocalypseEntity hole = hole(0.5, 5.0, 0.5);
		assertEquals(1, host.dispatcher.execute("blackhole forward 0.3", source(2)));
		// The source faces yaw 90, and forward copies that yaw onto the hole as well as setting
		// its pull.
		assertEquals(90.0f, hole.yaw);
		assertEquals(0.3f, hole.getPullForward());
		// Yaw 90 points toward -x, so each tick takes 0.3 off x, while z stays at 0.5 after three
		// ticks.
		for (int i = 0; i < 3; i++) {
			double x = hole.method_23317();
			host.world.tick();
			assertEquals(0.3, x - hole.method_23317(), 1.0E-6);
		}
		assertEquals(0.5, hole.method_23321(), 1.0E-9);
		// A pull of 0 stops the motion: the next tick leaves x where it was.
		host.dispatcher.execute("blackhole forward 0", source(2));
		double stopped = hole.method_23317();
		host.world.tick();
		assertEquals(stopped, hole.method_23317());
	}

	@Test
	void aSourceBelowLevelTwoCanRunNoneOfThem() {
		BlackHoleApocalypseEntity hole = hole(5.0, 1.0, 5.0);
		for (String subcommand : List.of("delete", "grow 0.1", "forward 0.3")) {
			assertThrows(CommandSyntaxException.class, () -> host.dispatcher.execute("blackhole " + subcommand, source(1)));
		}
		// Nothing changed: the hole remains, with the default growth rate 0.02 and pull 0.
		assertEquals(List.of(hole), host.holes());
		assertEquals(0.02f, hole.getGrowthRate());
		assertEquals(0.0f, hole.getPullForward());
	}
}
