// Stand-in for Brigadier.
package com.mojang.brigadier.suggestion;

public record Suggestion(String getText) {}
