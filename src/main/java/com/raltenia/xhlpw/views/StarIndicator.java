/*
 * Draws five filled stars side by side as one path. Each star is a ten-point polygon whose size is
 * the smaller of the view height and a fifth of its width.
 */
package com.raltenia.xhlpw.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of five stars, as large as the view's height allows.
 */
public class StarIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public StarIndicator(Context context) {
        this(context, null);
    }

    public StarIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#FFB400"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For example, a 200 by 30 px view gives size 30, since 200/5 = 40 is larger. The stars
        // then fill 150 px from the left.
        float size = Math.min(getHeight(), getWidth() / 5f);
        float r = size / 2;
        float cy = getHeight() / 2f;
        path.reset();
        for (int i = 0; i < 5; i++) {
            float cx = size * i + r;
            for (int k = 0; k < 10; k++) {
                // Points step by 36 degrees, starting straight up. Even points lie on the outer
                // radius and odd points on 0.4 r, which forms the star's notches.
                double a = Math.PI / 5 * k - Math.PI / 2;
                float rr = k % 2 == 0 ? r : r * 0.4f;
                float x = cx + (float) (rr * Math.cos(a));
                float y = cy + (float) (rr * Math.sin(a));
                if (k == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            path.close();
        }
        canvas.drawPath(path, paint);
    }
}
