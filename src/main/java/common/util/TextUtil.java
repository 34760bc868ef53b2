package common.util;

import android.widget.EditText;

public class TextUtil {

    /**
     * True when the field's text equals the given string (callers pass "").
     */
    public static boolean isEmpty(EditText field, String text) {
        return field.getText().toString().equals(text);
    }
}
