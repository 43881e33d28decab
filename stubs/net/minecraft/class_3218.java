// Stand-in for the game's server world (class_3218): a world that is not client-side; it records the particles spawned.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3218 extends class_1937 {
	public final List<class_2398> particles = new ArrayList<>();

	public class_3218() {
		super(false);
	}

	public int method_65096(class_2398 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		// A count of 0 spawns one particle moving by the deltas times the speed; a higher count spreads that many by the deltas.
		for (int i = 0; i < Math.max(count, 1); i++) {
			particles.add(particle);
		}
		// The game returns the number of players reached, not the count.
		return count;
	}
}
