/*
 * Turns text into numbers leniently, falling back to a default, and pads small numbers to two
 * digits.
 */
package com.galbedex.lib.common.util;

public class StringUtil {
    /** The int that text holds, or def when it holds none ("2.0" gives 2). */
    public static int integerValueOf(String text, int def) {
        // A long outside int range keeps only its low 32 bits, so "4294967297" gives 1.
        return (int) longValueOf(text, def);
    }

    public static long longValueOf(String text, long def) {
        if (text == null) {
            return def;
        }
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            try {
                // Reached when text is not a plain integer: " 3.7 " gives 3 and "-2.9" gives -2,
                // while "abc" fails both parses and gives def.
                return (long) Double.parseDouble(text.trim());
            } catch (NumberFormatException e2) {
                return def;
            }
        }
    }

    /** 5 gives "05", 12 gives "12". */
    public static String addZero(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }
}
