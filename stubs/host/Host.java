// Example host standing in for the game: loads the mod through the loader, and plays it from typed lines.
package host;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.ModLoader;
import net.minecraft.*;
import org.joml.Vector3f;

public class Host {
	static final String USAGE = "lines: use | sneak on|off | look YAW PITCH | op LEVEL | item X Y Z | /COMMAND | tick N"
			+ " | status | data KEY VALUE | save | render | tab | tooltip | quit";

	public final class_3218 world = new class_3218();
	public final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
	public final class_1792 item;
	public final class_1299<?> holeType;
	public final class_1657 player;
	public int permissionLevel = 2;
	private final List<class_2338> floor = new ArrayList<>();
	private final class_897<class_1297, class_10017> renderer;

	@SuppressWarnings("unchecked")
	public Host() throws Exception {
		String modId = ModLoader.load().get("id").getAsString();
		// Calls each command listener directly with a null registry access, where Fabric fires
		// this event itself and passes a real one.
		CommandRegistrationCallback.EVENT.listeners.forEach(listener -> listener.register(dispatcher, null, class_2170.class_5364.field_25419));
		item = ofMod(class_7923.field_41178, modId);
		holeType = ofMod(class_7923.field_41177, modId);
		renderer = (class_897<class_1297, class_10017>) ((class_5617<class_1297>) EntityRendererRegistry.FACTORIES.get(holeType))
				.create(new class_5617.class_5618());
		for (int x = -8; x <= 8; x++) {
			for (int z = -8; z <= 8; z++) {
				world.method_8501(new class_2338(x, -1, z), class_2246.field_9987.method_9564());
				world.method_8501(new class_2338(x, 0, z), class_2246.field_10340.method_9564());
				floor.add(new class_2338(x, 0, z));
			}
		}
		player = new class_1657(world) {
			@Override
			public void method_7353(class_2561 message, boolean overlay) {
				super.method_7353(message, overlay);
				System.out.println("message: " + message);
			}
		};
		player.method_5814(0.5, 1.0, 0.5);
		world.method_8649(player);
	}

	private static <V> V ofMod(class_2378<V> registry, String modId) {
		return registry.entries.entrySet().stream().filter(e -> e.getKey().namespace().equals(modId)).findFirst().orElseThrow().getValue();
	}

	public static void main(String[] args) throws Exception {
		Host host = new Host();
		System.out.println(USAGE);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
			host.run(line.trim());
		}
	}

	void run(String line) {
		String[] words = line.split(" +");
		try {
			switch (words[0]) {
				case "use" -> System.out.println("use: " + item.method_7836(world, player, class_1268.field_5808));
				case "sneak" -> player.sneaking = switch (words[1]) {
					case "on" -> true;
					case "off" -> false;
					default -> throw new IllegalArgumentException();
				};
				case "look" -> {
					player.method_36456(Float.parseFloat(words[1]));
					player.method_36457(Float.parseFloat(words[2]));
				}
				case "op" -> permissionLevel = Integer.parseInt(words[1]);
				case "item" -> world.method_8649(new class_1542(world, Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3])));
				// The world advances only on a tick line; unlike a running game, no time passes
				// between other lines.
				case "tick" -> {
					for (int i = Integer.parseInt(words[1]); i > 0; i--) {
						world.tick();
					}
				}
				case "status" -> status();
				case "data" -> holes().forEach(hole -> {
					class_2487 nbt = hole.save();
					nbt.values.put(words[1], words[2].equals("true") || words[2].equals("false") ? Boolean.valueOf(words[2]) : Float.valueOf(words[2]));
					hole.load(nbt);
				});
				case "save" -> holes().forEach(hole -> {
					class_2487 nbt = hole.save();
					System.out.println("saved: " + nbt);
					hole.method_31472();
					// Removes each hole and builds a fresh one from its saved data through the
					// registered type, a reload round trip with no disk in between.
					class_1297 loaded = class_7923.field_41177.entries.get((class_2960) nbt.values.get("id")).create(world);
					loaded.load(nbt);
					world.method_8649(loaded);
				});
				case "render" -> holes().forEach(hole -> {
					Map<class_1921, class_4588> layers = draw(hole, new class_4587());
					layers.forEach((layer, buffer) -> System.out.println(layer.name() + ": " + buffer.positions.size() + " vertices"));
					System.out.printf("farthest vertex: %.2f from the hole%n", layers.values().stream()
							.flatMap(buffer -> buffer.positions.stream()).mapToDouble(Vector3f::length).max().orElse(0));
				});
				case "tab" -> tabEntries().forEach(entry -> System.out.println("tab: " + entry.settings.key.id()));
				case "tooltip" -> {
					tooltip().forEach(text -> System.out.println("tooltip: " + text + " [" + text.formatting() + "]"));
					System.out.println("glint: " + item.method_7886(new class_1799(item)));
				}
				default -> {
					if (!line.startsWith("/")) {
						throw new IllegalArgumentException();
					}
					command(line.substring(1));
				}
			}
		} catch (RuntimeException e) {
			System.out.println(USAGE);
		}
	}

	public List<class_1297> holes() {
		return world.entities.stream().filter(entity -> entity.type == holeType).toList();
	}

	/** Runs a command as the player: its world, position, rotation and permission level. */
	public class_2168 command(String input) {
		// Unlike a player's command source in the game, this one carries no entity: only the
		// world, position, rotation and the level set by op.
		class_2168 source = new class_2168(world, player.method_19538(), new class_241(player.pitch, player.yaw), permissionLevel);
		try {
			int result = dispatcher.execute(input, source);
			source.feedback.forEach(text -> System.out.println("feedback: " + text));
			source.errors.forEach(text -> System.out.println("error: " + text));
			System.out.println("result: " + result);
		} catch (CommandSyntaxException e) {
			System.out.println("syntax error: " + e.getMessage());
		}
		return source;
	}

	/** One frame of a hole through the registered renderer: the vertices drawn, by render layer. */
	public Map<class_1921, class_4588> draw(class_1297 hole, class_4587 matrices) {
		Map<class_1921, class_4588> layers = new LinkedHashMap<>();
		renderer.render(hole, 0.0f, matrices, layer -> layers.computeIfAbsent(layer, key -> new class_4588()), 0xF000F0);
		return layers;
	}

	public List<class_1792> tabEntries() {
		FabricItemGroupEntries entries = new FabricItemGroupEntries();
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).listeners.forEach(listener -> listener.modifyEntries(entries));
		return entries.items;
	}

	public List<class_2561> tooltip() {
		List<class_2561> lines = new ArrayList<>();
		item.method_67187(new class_1799(item), null, null, lines::add, null);
		return lines;
	}

	private void status() {
		for (class_1297 entity : world.entities) {
			if (entity.type == holeType) {
				System.out.println("hole: " + entity.save());
			} else if (entity instanceof class_1542) {
				System.out.println("item at " + entity.method_19538() + ", velocity " + entity.method_18798());
			}
		}
		System.out.println("player at " + player.method_19538() + ", velocity " + player.method_18798() + ", health " + player.health);
		player.effects.values().forEach(effect -> System.out.println("effect: " + effect));
		System.out.println("floor blocks broken: " + floor.stream().filter(pos -> world.method_8320(pos).method_26215()).count());
		world.sounds.forEach(sound -> System.out.println("sound: " + sound.sound().id() + " at " + sound.pos() + ", volume " + sound.volume() + ", pitch " + sound.pitch()));
		Map<String, Integer> particles = new TreeMap<>();
		world.particles.forEach(particle -> particles.merge(particle.name(), 1, Integer::sum));
		System.out.println("particles: " + particles);
		// Clearing the recorded sounds and particles makes each status show only what happened
		// since the previous one.
		world.sounds.clear();
		world.particles.clear();
	}
}
