/*
 * An ImageView that, when its drawable is a BitmapDrawable, draws a rounded-corner copy of the
 * bitmap stretched over the whole view; any other drawable falls through to the normal ImageView
 * drawing. The corner radius is read in the constructor as a dp count, defaulting to 5, and
 * converted to pixels once.
 */
package com.android.speedx.voice.ui.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.android.speedx.voice.R;
import com.free.common.utils.DensityUtils;

public class RoundRectImageView extends ImageView {

    //绘制过滤
    private PaintFlagsDrawFilter mDrawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private Paint mPaint = new Paint();
    /**
     * PX
     */
    private int cornorRadiusPx;

    public RoundRectImageView(Context context) {
        this(context, null);
    }

    public RoundRectImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRectImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        //获取
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.voice_round_rect_image);
        if (a == null) {
            cornorRadiusPx = DensityUtils.dpToPx(getContext(), 5);//默认5 dp

        } else {
            // The attribute is read as a plain integer dp count, so a value of 8 becomes
            // dpToPx(8).
            int radius = a.getInt(R.styleable.voice_round_rect_image_radius, 5);
            cornorRadiusPx = DensityUtils.dpToPx(getContext(), radius);
        }

        if (a != null) {
            a.recycle();
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {

        Drawable drawable = getDrawable();

        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // A new rounded bitmap at the source bitmap's own size is allocated on every draw
            // pass.
            Bitmap roundBitmap = roundBitmap(bitmap, cornorRadiusPx);

            // The source is the whole rounded bitmap and the destination is the whole view, so the
            // image is stretched to the view's size and scaleType has no effect; the corners
            // stretch with it.
            Rect src = new Rect(0, 0, roundBitmap.getWidth(), roundBitmap.getHeight());
            Rect dst = new Rect(0, 0, getWidth(), getHeight());

            // reset clears the SRC_IN xfermode left on mPaint by roundBitmap; without it the final
            // draw onto the view canvas would also use SRC_IN.
            mPaint.reset();
            canvas.setDrawFilter(mDrawFilter);
            canvas.drawBitmap(roundBitmap, src, dst, mPaint);
        } else {
            super.onDraw(canvas);
        }
    }

    private Bitmap roundBitmap(Bitmap bitmap, int cornor) {
        // ARGB_4444 keeps an alpha channel, which the transparent corners need.
        Bitmap roundBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(roundBitmap);

        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF rectF = new RectF(rect);

        mPaint.setAntiAlias(true);
        // The canvas is cleared to transparent, a black rounded rect is drawn as a mask, and
        // SRC_IN then keeps bitmap pixels only where the mask is opaque.
        canvas.drawARGB(0, 0, 0, 0);
        mPaint.setColor(Color.BLACK);
        canvas.drawRoundRect(rectF, cornor, cornor, mPaint);
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, mPaint);

        return roundBitmap;
    }

}
