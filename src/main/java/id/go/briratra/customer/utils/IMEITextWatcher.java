/*
 * All the work happens in afterTextChanged, which rewrites the field after each edit. The other
 * two callbacks do nothing.
 */
package id.go.briratra.customer.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

/**
 * Keeps an IMEI field to an IMEI's form as it is typed or pasted: digits only, at most 15.
 */
public class IMEITextWatcher implements TextWatcher {
    private static final int IMEI_LENGTH = 15;
    private final EditText etImei;

    public IMEITextWatcher(EditText etImei, AutoCompleteTextView acMerk, AutoCompleteTextView acTipe, Context context) {
        this.etImei = etImei;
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
        String digits = typed.replaceAll("[^0-9]", "");
        if (digits.length() > IMEI_LENGTH) {
            // For example, a 17-digit paste keeps only its first 15 digits.
            digits = digits.substring(0, IMEI_LENGTH);
        }
        // Writing back only when the text changed, and detaching the watcher around setText, keeps
        // setText from calling this method again in a loop. For example, pasting 35-8000-11 leaves
        // 35800011 with the cursor moved to its end.
        if (!digits.equals(typed)) {
            etImei.removeTextChangedListener(this);
            etImei.setText(digits);
            etImei.setSelection(digits.length());
            etImei.addTextChangedListener(this);
        }
    }
}
