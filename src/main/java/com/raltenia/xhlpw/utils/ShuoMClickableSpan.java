/*
 * The span keeps its colour, url and underline flag, and applies them each time the text is drawn
 * or the span is tapped.
 */
package com.raltenia.xhlpw.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.raltenia.xhlpw.base.BaseWebActivity;

/** A link in running text: drawn in its colour, underlined or not, opening its url in BaseWebActivity. */
public class ShuoMClickableSpan extends ClickableSpan {
    private final Context context;
    private final String color;
    private final String url;
    private final boolean hasUnderline;

    public ShuoMClickableSpan(Context context, String text, String color, String url, boolean hasUnderline) {
        this.context = context;
        this.color = color;
        this.url = url;
        this.hasUnderline = hasUnderline;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // A null or blank url makes the tap do nothing.
        if (!StringUtils.isBlank(url)) {
            Intent intent = new Intent(context, BaseWebActivity.class);
            intent.putExtra("url", url);
            context.startActivity(intent);
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // The colour is parsed on every draw. It must be a string Color.parseColor accepts, such
        // as "#FF6600", or IllegalArgumentException is thrown.
        ds.setColor(Color.parseColor(color));
        ds.setUnderlineText(hasUnderline);
    }
}
