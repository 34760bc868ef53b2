/*
 * Builds messages by seeding a StringBuilder with text and appending a middle and an end, and
 * compares an EditText's current text with a given string.
 */
package app.util;

import android.widget.EditText;

public class TextUtil {

    public static StringBuilder start(String text) {
        return new StringBuilder().append(text);
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder().append(text);
    }

    /**
     * True when the field's text equals the given string (callers pass "").
     */
    public static boolean isEmpty(EditText field, String text) {
        return field.getText().toString().equals(text);
    }

    /**
     * Appends into the builder it is given, so that builder changes too; e.g. start("a"), "b", "c"
     * returns "abc" and the builder now holds "abc".
     */
    public static String buildMessage(StringBuilder start, String middle, String end) {
        return start.append(middle).append(end).toString();
    }
}
