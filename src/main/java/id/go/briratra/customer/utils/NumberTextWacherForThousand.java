package id.go.briratra.customer.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Formats a field as it is typed. Mode "nominal": an amount with "," between thousands and "." as
 * the decimal point (1234567.5 shows as 1,234,567.5). Mode "number": a quantity, digits and one
 * "." only, with no separators, since callers parse it as it stands. Any other mode leaves the
 * text as typed.
 */
public class NumberTextWacherForThousand implements TextWatcher {
    private final EditText editText;
    private final String mode;

    public NumberTextWacherForThousand(EditText editText, String mode) {
        this.editText = editText;
        this.mode = mode;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String typed = s.toString();
        String formatted;
        if ("nominal".equals(mode)) {
            formatted = getDecimalFormattedString(numberOnly(trimCommaOfString(typed)));
        } else if ("number".equals(mode)) {
            formatted = numberOnly(typed);
        } else {
            return;
        }
        if (!formatted.equals(typed)) {
            // The listener is off while the text is replaced, so the change does not come back here.
            editText.removeTextChangedListener(this);
            editText.setText(formatted);
            editText.setSelection(formatted.length());
            editText.addTextChangedListener(this);
        }
    }

    /** Keeps the digits and the first ".". */
    private static String numberOnly(String value) {
        StringBuilder out = new StringBuilder();
        boolean point = false;
        for (char c : value.toCharArray()) {
            if (Character.isDigit(c)) {
                out.append(c);
            } else if (c == '.' && !point) {
                point = true;
                out.append(c);
            }
        }
        return out.toString();
    }

    /** "1234567.25" gives "1,234,567.25"; null gives "". */
    public static String getDecimalFormattedString(String value) {
        if (value == null) {
            return "";
        }
        String integer = value;
        String decimal = "";
        int point = value.indexOf('.');
        if (point >= 0) {
            integer = value.substring(0, point);
            decimal = value.substring(point);
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < integer.length(); i++) {
            if (i > 0 && (integer.length() - i) % 3 == 0) {
                out.append(',');
            }
            out.append(integer.charAt(i));
        }
        return out + decimal;
    }

    /** Drops the thousands separators: "1,234,567.25" gives "1234567.25". */
    public static String trimCommaOfString(String value) {
        return value.replace(",", "");
    }
}
