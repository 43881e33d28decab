/*
 * Ticks a server world holding one hole at (0.5, 10.5, 0.5), with a starting radius of 2.5, and
 * checks what each tick does to nearby items, players, blocks, sounds and particles. It also
 * checks how the hole saves and loads its values. The mod is loaded once for the class so that the
 * entity type exists, and each test builds its own world. Helpers place entities, advance ticks
 * and count rumble sounds and air blocks.
 */
package zallerel.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.fabricmc.loader.ModLoader;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import zallerel.BlackHoleApocalypse;

class BlackHoleApocalypseEntityTest {
	private final class_3218 world = new class_3218();

	@BeforeAll
	static void load() throws Exception {
		ModLoader.load();
	}

	private static <T extends class_1297> T spawn(class_1937 world, T entity, double x, double y, double z) {
		entity.method_5814(x, y, z);
		world.method_8649(entity);
		return entity;
	}

	private static BlackHoleApocalypseEntity hole(class_1937 world) {
		return spawn(world, new BlackHoleApocalypseEntity(BlackHoleApocalypse.BLACK_HOLE_APOCALYPSE_ENTITY_TYPE, world), 0.5, 10.5, 0.5);
	}

	private void ticks(int count) {
		for (int i = 0; i < count; i++) {
			world.tick();
		}
	}

	private long rumbles() {
		return world.sounds.stream().filter(sound -> sound.sound() == BlackHoleApocalypse.BLACKHOLE_RUMBLE_SOUND).count();
	}

	private long airBlocks(class_1937 world) {
		// Only positions placed into the world's block map are counted, so this is the number of
		// placed blocks that are now air.
		return world.blocks.values().stream().filter(class_2680::method_26215).count();
	}

	@Test
	void pullDrawsInEntitiesWithinItsRadiusSwallowsItemsAndHurtsPlayersAtTheCentre() {
		hole(world);
		class_1542 inside = spawn(world, new class_1542(world, 0, 0, 0), 2.5, 10.5, 0.5);
		class_1542 outside = spawn(world, new class_1542(world, 0, 0, 0), 4.0, 10.5, 0.5);
		class_1542 atCentre = spawn(world, new class_1542(world, 0, 0, 0), 0.7, 10.5, 0.5);
		class_1657 player = spawn(world, new class_1657(world), 0.5, 10.2, 0.5);
		class_1657 exempt = spawn(world, new class_1657(world), 0.5, 10.8, 0.5);
		exempt.creative = true;
		ticks(2);
		assertTrue(inside.method_18798().field_1352 < 0.0);
		assertEquals(0.0, outside.method_18798().method_1033());
		assertFalse(world.entities.contains(atCentre));
		assertEquals(16.0f, player.health);
		assertEquals(20.0f, exempt.health);
	}

	@Test
	void radiusGrowsByItsRateAndStopsAt50() {
		BlackHoleApocalypseEntity hole = hole(world);
		// One tick adds the default rate 0.02, so 2.5 becomes 2.52.
		ticks(1);
		assertEquals(2.52f, hole.getBlackHoleRadius(), 1.0E-6f);
		// From 49.99, two ticks would reach 50.03, but the radius stops at 50.
		hole.setBlackHoleRadius(49.99f);
		ticks(2);
		assertEquals(50.0f, hole.getBlackHoleRadius());
	}

	@Test
	void blocksBreakInAGrowingShellAtMost20ACallSparingBedrockUnlessToldNot() {
		// A 7x7x7 stone cube centred on the hole's block (0, 10, 0).
		for (int x = -3; x <= 3; x++) {
			for (int y = 7; y <= 13; y++) {
				for (int z = -3; z <= 3; z++) {
					world.method_8501(new class_2338(x, y, z), class_2246.field_10340.method_9564());
				}
			}
		}
		class_2338 bedrock = new class_2338(1, 11, 0);
		world.method_8501(bedrock, class_2246.field_9987.method_9564());
		BlackHoleApocalypseEntity hole = hole(world);
		class_2487 nbt = hole.save();
		// Radius 10 and destruction radius 1.95 go in through saved data, which the entity reads
		// back with load.
		nbt.method_10548("Radius", 10.0f);
		nbt.method_10548("DestructionRadius", 1.95f);
		hole.load(nbt);
		// Nothing breaks in the first four ticks, then exactly 20 blocks break on the fifth, the
		// most allowed in one call.
		ticks(4);
		assertEquals(0, airBlocks(world));
		ticks(1);
		assertEquals(20, airBlocks(world));
		ticks(5);
		// The shell from 1.05 to 2.05 holds 26 blocks, one of them bedrock; the face neighbours stay.
		assertEquals(25, airBlocks(world));
		assertEquals(class_2246.field_9987, world.method_8320(bedrock).method_26204());
		assertEquals(class_2246.field_10340, world.method_8320(new class_2338(1, 10, 0)).method_26204());

		// In a second world with one stone block beside the hole and block destruction turned off,
		// ten ticks break nothing.
		class_3218 sparedWorld = new class_3218();
		sparedWorld.method_8501(new class_2338(1, 10, 0), class_2246.field_10340.method_9564());
		hole(sparedWorld).setDestroyBlocks(false);
		for (int i = 0; i < 10; i++) {
			sparedWorld.tick();
		}
		assertEquals(0, airBlocks(sparedWorld));
	}

	@Test
	void nearPlayersGetTheEffectsAndTheRumbleRepeatsEvery60Ticks() {
		hole(world);
		class_1657 near = spawn(world, new class_1657(world), 2.5, 10.5, 0.5);
		// This player is 11 blocks off on both x and z, about 15.6 from the hole, while the near
		// player is 2 away.
		class_1657 inTheCornerBeyondRange = spawn(world, new class_1657(world), 11.5, 10.5, 11.5);
		ticks(1);
		assertEquals(4, near.effects.size());
		assertEquals(1, near.effects.get(class_1294.field_5916).amplifier());
		assertTrue(inTheCornerBeyondRange.effects.isEmpty());
		// The rumble plays on the first tick and next on tick 61, so none is heard during the 59
		// ticks between.
		assertEquals(1, rumbles());
		ticks(59);
		assertEquals(1, rumbles());
		ticks(1);
		assertEquals(2, rumbles());
		// Besides the rumbles, ticks also produce other sounds and some particles.
		assertTrue(world.sounds.size() > rumbles() && !world.particles.isEmpty());
	}

	@Test
	void aFrozenHoleAndAHoleInAClientSideWorldChangeNothingOnATick() {
		BlackHoleApocalypseEntity frozen = hole(world);
		frozen.setFrozen(true);
		class_1542 item = spawn(world, new class_1542(world, 0, 0, 0), 2.5, 10.5, 0.5);
		// A world built with true is client-side, and the hole placed in it is expected to change
		// nothing on a tick.
		class_1937 clientWorld = new class_1937(true);
		BlackHoleApocalypseEntity clientHole = hole(clientWorld);
		ticks(1);
		clientWorld.tick();
		assertEquals(2.5f, frozen.getBlackHoleRadius());
		assertEquals(0.0, item.method_18798().method_1033());
		assertTrue(world.sounds.isEmpty() && world.particles.isEmpty());
		assertEquals(2.5f, clientHole.getBlackHoleRadius());
		assertTrue(clientWorld.sounds.isEmpty());
	}

	@Test
	void savedDataKeepsEveryValueAndLoadedValuesAreClamped() {
		BlackHoleApocalypseEntity hole = hole(world);
		hole.setBlackHoleRadius(7.0f);
		hole.setBlackHoleStrength(0.3f);
		hole.setGrowthRate(0.1f);
		hole.setPullForward(0.4f);
		hole.setFrozen(true);
		hole.setDestroyBlocks(false);
		class_2487 nbt = hole.save();
		// The destruction radius has no setter here, so it is written into the saved data
		// directly.
		nbt.method_10548("DestructionRadius", 3.5f);
		// A fresh entity made from the registered type loads the data and must save back the same
		// map.
		class_1297 loaded = BlackHoleApocalypse.BLACK_HOLE_APOCALYPSE_ENTITY_TYPE.create(world);
		loaded.load(nbt);
		assertEquals(nbt.values, loaded.save().values);

		// Loading clamps out-of-range values: radius 80 becomes 50, growth rate 5 becomes 0.2 and
		// pull -1 becomes 0.
		nbt.method_10548("Radius", 80.0f);
		nbt.method_10548("GrowthRate", 5.0f);
		nbt.method_10548("PullForward", -1.0f);
		loaded.load(nbt);
		BlackHoleApocalypseEntity clamped = (BlackHoleApocalypseEntity) loaded;
		assertEquals(50.0f, clamped.getBlackHoleRadius());
		assertEquals(0.2f, clamped.getGrowthRate());
		assertEquals(0.0f, clamped.getPullForward());
	}
}
