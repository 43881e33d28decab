// Stand-in for the game's blocks (class_2246): air, bedrock, and stone as a breakable block for the host and the tests.
package net.minecraft;

public class class_2246 {
	public static final class_2248 field_10124 = new class_2248(0.0f); // air
	public static final class_2248 field_9987 = new class_2248(-1.0f); // bedrock
	public static final class_2248 field_10340 = new class_2248(1.5f); // stone
}
