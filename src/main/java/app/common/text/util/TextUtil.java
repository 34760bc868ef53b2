package app.common.text.util;

import android.widget.EditText;

public class TextUtil {

    public static StringBuilder stringBuilder(String text) {
        return new StringBuilder().append(text);
    }

    /**
     * True when the field's text equals the given string (callers pass "").
     */
    public static boolean textEquals(EditText field, String text) {
        return field.getText().toString().equals(text);
    }
}
