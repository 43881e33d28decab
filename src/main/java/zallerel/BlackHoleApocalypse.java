/*
 * Sets up the mod on the common side: it registers a rumble sound, a 2x2 entity type and one item
 * under the mod's namespace, adds the item to a creative tab, and adds a /blackhole command whose
 * subcommands each require a level-2 check on the source. The three subcommands, delete, grow and
 * forward, each collect every black hole entity in a box reaching 500 blocks from the source along
 * each axis, then act on each hole found. The entity type and item sit in static fields that stay
 * null until onInitialize fills them, so code that reads them, such as the client renderer
 * registration, must run after that call.
 */
package zallerel;

import zallerel.entity.BlackHoleApocalypseEntity;
import zallerel.item.BlackHoleApocalypseItem;

import com.mojang.brigadier.arguments.FloatArgumentType;

import java.util.List;
import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1792;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_238;
import net.minecraft.class_241;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_4048;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BlackHoleApocalypse implements ModInitializer {
	/**
	 * Serves as the namespace of every registered ID and as the logger name.
	 */
	public static final String MOD_ID = "black-hole-apocalypse-h3od3fir";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	// --- Sounds ---
	public static final class_2960 BLACKHOLE_RUMBLE_ID = class_2960.method_60655(MOD_ID, "blackhole_rumble");
	public static final class_3414 BLACKHOLE_RUMBLE_SOUND = class_3414.method_47908(BLACKHOLE_RUMBLE_ID);

	// --- Item ---
	public static final class_5321<class_1792> ITEM_KEY =
			class_5321.method_29179(class_7924.field_41197, class_2960.method_60655(MOD_ID, "zallerel"));

	/**
	 * Null until onInitialize registers the item; the creative tab callback reads it later.
	 */
	public static class_1792 BLACK_HOLE_APOCALYPSE_ITEM;

	// --- Entity Type ---
	public static final class_5321<class_1299<?>> ENTITY_TYPE_KEY =
			class_5321.method_29179(class_7924.field_41266, class_2960.method_60655(MOD_ID, "zallerel"));

	/**
	 * Null until onInitialize builds and registers the type; the client initializer reads it to
	 * attach the renderer.
	 */
	public static class_1299<BlackHoleApocalypseEntity> BLACK_HOLE_APOCALYPSE_ENTITY_TYPE;

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Black Hole Apocalypse Mod!");

		class_2378.method_10230(class_7923.field_41172, BLACKHOLE_RUMBLE_ID, BLACKHOLE_RUMBLE_SOUND);

		// Entity Type
		BLACK_HOLE_APOCALYPSE_ENTITY_TYPE = class_2378.method_39197(
				class_7923.field_41177,
				ENTITY_TYPE_KEY,
				FabricEntityTypeBuilder.create(class_1311.field_17715, BlackHoleApocalypseEntity::new)
						.dimensions(class_4048.method_18384(2.0f, 2.0f))
						.trackRangeBlocks(128)
						.trackedUpdateRate(1)
						.build(ENTITY_TYPE_KEY)
		);

		// Item registration
		BLACK_HOLE_APOCALYPSE_ITEM = registerItem(
				ITEM_KEY,
				BlackHoleApocalypseItem::new,
				new class_1792.class_1793().method_63686(ITEM_KEY).method_7889(1)
		);

		// The lambda runs when that tab's entries are built, by which point the item field above
		// has been assigned.
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060)
				.register(entries -> entries.method_45421(BLACK_HOLE_APOCALYPSE_ITEM));

		// Each subcommand node carries its own level-2 requirement, and the bare /blackhole
		// literal has no executor of its own.
		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, env) ->
				dispatcher.register(
						class_2170.method_9247("blackhole")
								.then(class_2170.method_9247("delete")
										.requires(src -> src.method_9259(2))
										.executes(context -> {
											class_2168 source = context.getSource();
											class_3218 world = source.method_9225();
											// The source position is rounded to a block so the
											// search box starts as that single block.
											class_2338 center = class_2338.method_49638(source.method_9222());
											double radius = 500.0;
											// The one-block box is grown by 500 on each side,
											// giving a 1001-block cube rather than a sphere, and e
											// -> true keeps every hole inside it.
											List<BlackHoleApocalypseEntity> holes = world.method_8390(
													BlackHoleApocalypseEntity.class,
													new class_238(center).method_1014(radius),
													e -> true
											);
											// Size is taken before removal so the message and the
											// command result report what was removed, e.g. 3 for
											// three holes; none found returns 0.
											int count = holes.size();
											for (BlackHoleApocalypseEntity hole : holes) {
												hole.method_31472();
											}
											if (count > 0) {
												source.method_9226(
														() -> class_2561.method_43470("Removed " + count + " black hole(s) within 500 blocks."),
														true
												);
											} else {
												source.method_9213(class_2561.method_43470("No black holes found within 500 blocks."));
											}
											return count;
										})
								)
								.then(class_2170.method_9247("grow")
										.requires(src -> src.method_9259(2))
										.then(class_2170.method_9244("speed", FloatArgumentType.floatArg(0f, 0.2f))
												.executes(context -> {
													class_2168 source = context.getSource();
													class_3218 world = source.method_9225();
													// The argument type already rejected values outside
													// 0 to 0.2, so speed is within that range here.
													float speed = FloatArgumentType.getFloat(context, "speed");
													class_2338 center = class_2338.method_49638(source.method_9222());
													double radius = 500.0;
													List<BlackHoleApocalypseEntity> holes = world.method_8390(
															BlackHoleApocalypseEntity.class,
															new class_238(center).method_1014(radius),
															e -> true
													);
													for (BlackHoleApocalypseEntity hole : holes) {
														// Every hole found gets the same rate; an empty list
														// changes nothing and the command returns 0.
														hole.setGrowthRate(speed);
													}
													if (!holes.isEmpty()) {
														source.method_9226(
																() -> class_2561.method_43470("Set black hole growth speed to " + speed + "."),
																true
														);
													} else {
														source.method_9213(class_2561.method_43470("No black holes found within 500 blocks."));
													}
													return holes.size();
												})
										)
								)
								.then(class_2170.method_9247("forward")
										.requires(src -> src.method_9259(2))
										.then(class_2170.method_9244("pull", FloatArgumentType.floatArg(0f, 0.6f))
												.executes(context -> {
													class_2168 source = context.getSource();
													class_3218 world = source.method_9225();
													// Limited to 0 to 0.6 by the argument type, the same
													// way grow limits its speed.
													float pull = FloatArgumentType.getFloat(context, "pull");
													class_2338 center = class_2338.method_49638(source.method_9222());
													double radius = 500.0;
													List<BlackHoleApocalypseEntity> holes = world.method_8390(
															BlackHoleApocalypseEntity.class,
															new class_238(center).method_1014(radius),
															e -> true
													);
													// The source's rotation is read once and its two
													// components are copied onto each hole before the
													// pull is set, so all holes found take the command's
													// facing.
													class_241 rot = source.method_9210();
													for (BlackHoleApocalypseEntity hole : holes) {
														hole.method_36456(rot.field_1342);
														hole.method_36457(rot.field_1343);
														hole.setPullForward(pull);
													}
													if (!holes.isEmpty()) {
														source.method_9226(
																() -> class_2561.method_43470("Set black hole forward pull to " + pull + " (uses command direction)."),
																true
														);
													} else {
														source.method_9213(class_2561.method_43470("No black holes found within 500 blocks."));
													}
													return holes.size();
												})
										)
								)
				)
		);

		LOGGER.info("Black Hole Apocalypse Mod initialized!");
	}

	/**
	 * Builds the item from the settings through the factory, then registers it under the given
	 * key; the settings passed in carry that same key.
	 */
	private static <T extends class_1792> T registerItem(class_5321<class_1792> key, Function<class_1792.class_1793, T> factory, class_1792.class_1793 settings) {
		T item = factory.apply(settings);
		return class_2378.method_39197(class_7923.field_41178, key, item);
	}
}
