// Stand-in for the game's pair of floats (class_241), as a command source's rotation: x is the pitch, y the yaw.
package net.minecraft;

public class class_241 {
	public final float field_1343;
	public final float field_1342;

	public class_241(float pitch, float yaw) {
		field_1343 = pitch;
		field_1342 = yaw;
	}
}
