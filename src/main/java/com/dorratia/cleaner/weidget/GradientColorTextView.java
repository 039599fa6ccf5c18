/*
 * Text view that paints its text with a horizontal gradient across its full width, spread evenly
 * over colors.
 */
package com.dorratia.cleaner.weidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

public class GradientColorTextView extends TextView {
    public int[] colors;

    public GradientColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // A new shader is built on every draw, so it follows the current width. colors must be
        // set, with at least two entries, before the first draw, or LinearGradient throws.
        getPaint().setShader(new LinearGradient(0, 0, getWidth(), 0, colors, null, Shader.TileMode.CLAMP));
        super.onDraw(canvas);
    }
}
