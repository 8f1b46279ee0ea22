// Stand-in for Brigadier's CommandContext; not the real library.
package com.mojang.brigadier.context;

public class CommandContext<S> {
}
