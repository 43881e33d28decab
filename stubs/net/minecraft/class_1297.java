// Stand-in for the game's entity (class_1297): position, velocity, rotation, age, tracked and saved data, in a world.
package net.minecraft;

public abstract class class_1297 {
	public final class_1299<?> type;
	protected final class_2945 field_6011 = new class_2945();
	public int field_6012;
	public boolean field_5960;
	public boolean field_6037;
	public float yaw;
	public float pitch;
	private final class_1937 world;
	private class_243 pos = class_243.ZERO;
	private class_243 velocity = class_243.ZERO;

	protected class_1297(class_1299<?> type, class_1937 world) {
		this.type = type;
		this.world = world;
		method_5693(new class_2945.class_9222(field_6011));
	}

	protected void method_5693(class_2945.class_9222 builder) {
	}

	public void method_5773() {
	}

	public class_1937 method_37908() {
		return world;
	}

	public double method_23317() {
		return pos.field_1352;
	}

	public double method_23318() {
		return pos.field_1351;
	}

	public double method_23321() {
		return pos.field_1350;
	}

	public class_243 method_19538() {
		return pos;
	}

	public class_2338 method_24515() {
		return class_2338.method_49638(pos);
	}

	public void method_5814(double x, double y, double z) {
		pos = new class_243(x, y, z);
	}

	public class_243 method_18798() {
		return velocity;
	}

	public void method_18799(class_243 velocity) {
		this.velocity = velocity;
	}

	public void method_5762(double x, double y, double z) {
		velocity = velocity.method_1019(new class_243(x, y, z));
	}

	/** No blocks collide here, so a move is the same with or without no-clip: it adds to the position. */
	public void method_5784(class_1313 type, class_243 movement) {
		pos = pos.method_1019(movement);
	}

	public void method_36456(float yaw) {
		this.yaw = yaw;
	}

	public void method_36457(float pitch) {
		this.pitch = pitch;
	}

	/**
	 * The partial tick is ignored here, while the game blends yaw and pitch from the last tick.
	 */
	public class_243 method_5828(float partialTick) {
		double yawRad = Math.toRadians(yaw);
		double pitchRad = Math.toRadians(pitch);
		return new class_243(-Math.sin(yawRad) * Math.cos(pitchRad), -Math.sin(pitchRad), Math.cos(yawRad) * Math.cos(pitchRad));
	}

	public void method_31472() {
		world.entities.remove(this);
	}

	public boolean method_32314() {
		return false;
	}

	public boolean method_5863() {
		return true;
	}

	public boolean method_5732() {
		return true;
	}

	public boolean method_64397(class_3218 world, class_1282 source, float amount) {
		return false;
	}

	protected void method_5749(class_2487 nbt) {
	}

	protected void method_5652(class_2487 nbt) {
	}

	/** What the game saves of an entity: its type id, its position and its own data. */
	public class_2487 save() {
		class_2487 nbt = new class_2487();
		nbt.values.put("id", type.key().id());
		nbt.values.put("Pos", pos);
		method_5652(nbt);
		return nbt;
	}

	public void load(class_2487 nbt) {
		pos = (class_243) nbt.values.get("Pos");
		method_5749(nbt);
	}
}
