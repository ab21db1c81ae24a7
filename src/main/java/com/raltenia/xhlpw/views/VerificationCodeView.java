/*
 * An EditText that draws itself instead of using the base text drawing. It holds at most four
 * characters, and it measures 48 dp high unless its height is exact. It draws a centred row of
 * square boxes with one character in each, and calls the listener whenever the length reaches
 * four.
 */
package com.raltenia.xhlpw.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Input for a 4-character image code, drawn as one box per character. When the fourth character is
 * typed the code goes to the OnCodeFinishListener.
 */
public class VerificationCodeView extends AppCompatEditText {
    private static final int COUNT = 4;
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint();
    private OnCodeFinishListener onCodeFinishListener;

    public interface OnCodeFinishListener {
        void onCodeFinish(String code);
    }

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // There is no background or cursor because onDraw draws only the boxes and characters.
        setBackground(null);
        setCursorVisible(false);
        setSingleLine(true);
        // The length filter caps input at COUNT, so the text never holds more than four
        // characters.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(COUNT)});
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires each time the length becomes four, so deleting and retyping the last
                // character reports the code again.
                if (s.length() == COUNT && onCodeFinishListener != null) {
                    onCodeFinishListener.onCodeFinish(s.toString());
                }
            }
        });
    }

    /**
     * Clears the typed code.
     */
    public void initView() {
        setText("");
    }

    public void setOnCodeFinishListener(OnCodeFinishListener onCodeFinishListener) {
        this.onCodeFinishListener = onCodeFinishListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The height is forced to 48 dp only when the parent leaves it open, that is, when the
        // spec is not EXACTLY.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            setMeasuredDimension(getMeasuredWidth(), (int) (48 * getResources().getDisplayMetrics().density));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String code = getText().toString();
        textPaint.set(getPaint());
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        float gap = 8 * getResources().getDisplayMetrics().density;
        // For example, width 400, height 100 and density 2 give gap 16 and box = min(98, (400 -
        // 48) / 4) = 88. left is (400 - 352 - 48) / 2 = 0, and top is 6.
        float box = Math.min(getHeight() - 2, (getWidth() - gap * (COUNT - 1)) / COUNT);
        float left = (getWidth() - box * COUNT - gap * (COUNT - 1)) / 2;
        float top = (getHeight() - box) / 2;
        for (int i = 0; i < COUNT; i++) {
            float x = left + i * (box + gap);
            // The box at index code.length() is red, as the next one to fill. With four characters
            // typed, none is red.
            boxPaint.setColor(i == code.length() ? Color.parseColor("#FF5E5B") : Color.parseColor("#CCCCCC"));
            canvas.drawRect(x, top, x + box, top + box, boxPaint);
            if (i < code.length()) {
                // Shifting by half of ascent plus descent centres the glyph vertically on the
                // box's middle.
                canvas.drawText(code.substring(i, i + 1), x + box / 2,
                        top + box / 2 - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
            }
        }
    }
}
