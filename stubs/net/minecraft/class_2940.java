// Stand-in for the game's tracked value (class_2940): a key into a data tracker.
package net.minecraft;

public final class class_2940<T> {
}
