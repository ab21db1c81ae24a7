/*
 * Reformats its own text after each edit: it strips the spaces and puts them back after the third
 * and seventh digits. getPhoneNum returns the stripped number.
 */
package com.raltenia.xhlpw.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Phone number field shown as "138 1234 5678"; getPhoneNum() gives the digits without spaces.
 */
public class PhoneEditText extends AppCompatEditText {

    public PhoneEditText(Context context) {
        this(context, null);
    }

    public PhoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String digits = s.toString().replace(" ", "");
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < digits.length(); i++) {
                    // Spaces go in before indexes 3 and 7 of the stripped text; for example,
                    // "13812345678" becomes "138 1234 5678".
                    if (i == 3 || i == 7) {
                        sb.append(' ');
                    }
                    sb.append(digits.charAt(i));
                }
                // Replacing the text calls afterTextChanged again. On that second pass the text is
                // already formatted, so this check ends the recursion.
                if (!sb.toString().equals(s.toString())) {
                    s.replace(0, s.length(), sb);
                }
            }
        });
    }

    public String getPhoneNum() {
        return getText().toString().replace(" ", "");
    }
}
