/*
 * An input filter that drops each char matching the emoji test and keeps all other chars.
 */
package com.raltenia.xhlpw.utils;

import android.text.InputFilter;
import android.text.Spanned;

/** Drops emoji (surrogate pairs, symbol blocks, joiners and variation selectors) from input. */
public class EmojiFilter implements InputFilter {

    private static boolean isEmoji(char c) {
        // The test is per char, so every surrogate half is dropped. This covers any character
        // outside the Basic Multilingual Plane, not only emoji.
        return Character.isSurrogate(c) || (c >= 0x2190 && c <= 0x2BFF) || c == 0x200D || (c >= 0xFE00 && c <= 0xFE0F);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            if (!isEmoji(source.charAt(i))) {
                kept.append(source.charAt(i));
            }
        }
        // Null tells the framework to accept the source unchanged. For "a😀b", the result "ab" is
        // shorter than the source, so it is returned.
        return kept.length() == end - start ? null : kept;
    }
}
