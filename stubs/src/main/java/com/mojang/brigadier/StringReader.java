// Stand-in for Brigadier.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.*;

/**
 * Reads only ints and unquoted strings; Brigadier's reader also reads quoted strings, booleans,
 * longs, floats and doubles.
 */
public class StringReader {
    private final String s;
    private int cursor;

    public StringReader(String s) { this.s = s; }
    public StringReader(StringReader r) { s = r.s; cursor = r.cursor; }
    public String getString() { return s; }
    public int getCursor() { return cursor; }
    public void setCursor(int c) { cursor = c; }
    public String getRemaining() { return s.substring(cursor); }
    public boolean canRead(int n) { return cursor + n <= s.length(); }
    public boolean canRead() { return canRead(1); }
    public char peek() { return s.charAt(cursor); }
    public void skip() { cursor++; }

    public int readInt() throws CommandSyntaxException {
        int start = cursor;
        while (canRead() && "0123456789.-".indexOf(peek()) >= 0) cursor++;
        String n = s.substring(start, cursor);
        if (n.isEmpty()) throw SimpleCommandExceptionType.at("Expected integer", this);
        try { return Integer.parseInt(n); }
        catch (NumberFormatException e) { cursor = start; throw SimpleCommandExceptionType.at("Invalid integer '" + n + "'", this); }
    }

    public String readUnquotedString() {
        int start = cursor;
        while (canRead() && (Character.isLetterOrDigit(peek()) && peek() < 128 || "_-.+".indexOf(peek()) >= 0)) cursor++;
        return s.substring(start, cursor);
    }
}
