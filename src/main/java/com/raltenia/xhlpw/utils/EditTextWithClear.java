/*
 * Links a clear button to a text field, so the button is visible only while the field has text.
 */
package com.raltenia.xhlpw.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

public class EditTextWithClear {

    /** The clear view shows while the field has text; tapping it empties the field. */
    public static void bindEditTextAndClearView(View clearView, EditText editText) {
        // This sets the starting state, because the watcher only reacts to later edits.
        clearView.setVisibility(editText.length() > 0 ? View.VISIBLE : View.INVISIBLE);
        // Emptying the field fires afterTextChanged, which then hides this view.
        clearView.setOnClickListener(v -> editText.setText(""));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // INVISIBLE keeps the button's layout space, so the field does not shift as text
                // comes and goes.
                clearView.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
            }
        });
    }
}
