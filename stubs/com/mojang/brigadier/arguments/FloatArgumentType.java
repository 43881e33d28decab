// Stand-in for Brigadier's float argument: a number within its range, or a syntax error.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class FloatArgumentType implements ArgumentType<Float> {
	private final float minimum;
	private final float maximum;

	private FloatArgumentType(float minimum, float maximum) {
		this.minimum = minimum;
		this.maximum = maximum;
	}

	public static FloatArgumentType floatArg(float min, float max) {
		return new FloatArgumentType(min, max);
	}

	public static float getFloat(CommandContext<?> context, String name) {
		return context.getArgument(name, Float.class);
	}

	@Override
	public Float parse(String word) throws CommandSyntaxException {
		float value;
		try {
			// Unlike Brigadier's reader, which takes only digits, dots and minus signs,
			// Float.parseFloat also accepts forms such as 1e-1 or 0.1f.
			value = Float.parseFloat(word);
		} catch (NumberFormatException e) {
			throw new CommandSyntaxException("Expected a float, found '" + word + "'");
		}
		if (!(value >= minimum && value <= maximum)) {
			throw new CommandSyntaxException("Float must be from " + minimum + " to " + maximum + ", found " + word);
		}
		return value;
	}
}
