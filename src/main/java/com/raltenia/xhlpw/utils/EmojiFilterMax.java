/*
 * Applies the emoji filter first, then cuts what remains so the finished text fits in max chars.
 */
package com.raltenia.xhlpw.utils;

import android.text.Spanned;

/** EmojiFilter that also keeps the text at most max characters long. */
public class EmojiFilterMax extends EmojiFilter {
    private final int max;

    public EmojiFilterMax(int max) {
        this.max = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence kept = super.filter(source, start, end, dest, dstart, dend);
        CharSequence text = kept == null ? source.subSequence(start, end) : kept;
        // This is the space left once the replaced range is removed. With max 10, dest of 8 chars
        // and nothing replaced, room is 2, so pasting "abcd" inserts "ab".
        int room = max - (dest.length() - (dend - dstart));
        if (room >= text.length()) {
            return kept;
        }
        return room <= 0 ? "" : text.subSequence(0, room);
    }
}
