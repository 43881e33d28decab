// Stand-in for Brigadier's syntax error: a typed command that could not be parsed, with its message.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
	public CommandSyntaxException(String message) {
		super(message);
	}
}
