// Stand-in for SmartRefreshLayout 1.0.x's StoreHouseHeader (1.x not served): a band showing its text.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.scwang.smartrefresh.layout.util.DensityUtil;

public class StoreHouseHeader extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";

    public StoreHouseHeader(Context context) {
        super(context);
        paint.setTextSize(DensityUtil.dp2px(18));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void initWithString(String text) {
        this.text = text;
        invalidate();
    }

    public void setTextColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setPrimaryColors(int... colors) {
        setBackgroundColor(colors[0]);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(DensityUtil.dp2px(60), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The text is drawn once as ordinary centred glyphs, with none of the library's
        // line-by-line drawing or animation.
        canvas.drawText(text, getWidth() / 2f, (getHeight() - paint.ascent() - paint.descent()) / 2f, paint);
    }
}
