/*
 * The dropdown lists the typed user name joined to each fixed domain. The list is rebuilt only
 * when the part before '@' changes, and the stock filtering then narrows it to the entries that
 * match the full text.
 */
package com.raltenia.xhlpw.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * Once an '@' is typed, suggests the name followed by common mail domains.
 */
public class EmailAutoCompleteTextView extends AppCompatAutoCompleteTextView {
    private static final String[] DOMAINS = {"qq.com", "163.com", "126.com", "sina.com", "sohu.com",
            "139.com", "foxmail.com", "gmail.com", "hotmail.com", "outlook.com", "yahoo.com"};
    private final ArrayAdapter<String> adapter;
    private String name;

    public EmailAutoCompleteTextView(Context context) {
        this(context, null);
    }

    public EmailAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setThreshold(1);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_dropdown_item_1line);
        setAdapter(adapter);
    }

    @Override
    public boolean enoughToFilter() {
        // Filtering starts only once an '@' follows at least one character, so a leading '@' shows
        // nothing.
        return getText().toString().indexOf('@') > 0;
    }

    @Override
    protected void performFiltering(CharSequence text, int keyCode) {
        String s = text.toString();
        String user = s.substring(0, s.indexOf('@'));
        if (!user.equals(name)) {
            name = user;
            adapter.clear();
            for (String domain : DOMAINS) {
                adapter.add(user + "@" + domain);
            }
        }
        super.performFiltering(text, keyCode);
    }
}
