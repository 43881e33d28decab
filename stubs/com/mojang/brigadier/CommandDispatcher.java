// Stand-in for Brigadier's dispatcher: parses a typed command through the registered tree and runs it.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
	private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

	/**
	 * This returns nothing, while Brigadier's register returns the built literal node.
	 */
	public void register(LiteralArgumentBuilder<S> command) {
		root.then(command);
	}

	/** Each word goes to the first child that the source may use and that takes it; a node whose requirement fails is not found. */
	public int execute(String input, S source) throws CommandSyntaxException {
		ArgumentBuilder<S, ?> node = root;
		Map<String, Object> arguments = new HashMap<>();
		for (String word : input.trim().split(" +")) {
			ArgumentBuilder<S, ?> next = null;
			CommandSyntaxException error = new CommandSyntaxException("Unknown or incomplete command at '" + word + "'");
			for (ArgumentBuilder<S, ?> child : node.children) {
				if (!child.requirement.test(source)) {
					continue;
				}
				try {
					Object value = child.parse(word);
					if (value != null) {
						next = child;
						arguments.put(child.name, value);
						break;
					}
				} catch (CommandSyntaxException e) {
					error = e;
				}
			}
			if (next == null) {
				throw error;
			}
			node = next;
		}
		if (node.command == null) {
			throw new CommandSyntaxException("Incomplete command: '" + input + "'");
		}
		return node.command.run(new CommandContext<>(source, arguments));
	}
}
