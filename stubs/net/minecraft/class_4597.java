// Stand-in for the game's vertex consumer provider (class_4597): a vertex consumer per render layer.
package net.minecraft;

public interface class_4597 {
	class_4588 getBuffer(class_1921 layer);
}
