/*
 * Image span that draws a bitmap either as a square of a given side or at its intrinsic size,
 * vertically centred in the line. The constructor fixes the drawable's bounds once, and getSize
 * and draw both read those bounds through getDrawable.
 */
package com.android.speedx.voice.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class SizedImageSpan extends ImageSpan {
    private Drawable drawable;
    private Context context;
    private int size;

    public SizedImageSpan(Context context, Bitmap bitmap, int size) {
        super(context, bitmap);
        this.context = context;
        this.size = size;
        if (context != null) drawable = new BitmapDrawable(context.getResources(), bitmap);
        else drawable = new BitmapDrawable(bitmap);
        // A size of 0 or below falls back to the bitmap's intrinsic dimensions.
        if (this.size > 0) drawable.setBounds(0, 0, this.size, this.size);
        else drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public int getSize(Paint paint, CharSequence text
            , int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
            int fontHeight = fontMetricsInt.bottom - fontMetricsInt.top;
            int offset = fontHeight / 4;
            int sizeHeight = (rect.bottom - rect.top) / 2;
            // Example: font top -40 and bottom 10 give height 50 and offset 12. A 48-pixel image
            // gives half-height 24, so ascent becomes -36 and descent 12, placing the image
            // slightly above the baseline.
            fm.top = fm.ascent = -(sizeHeight + offset);
            fm.descent = fm.bottom = sizeHeight - offset;
        }
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text
            , int start, int end, float x, int top, int y, int bottom
            , Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        int imageHeight = drawable.getBounds().bottom;
        // Centres the image between the line's top and bottom: top 0, bottom 60 and image height
        // 48 give a shift of 6.
        int transY = (bottom - top - imageHeight) / 2 + top;
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
