/* Stand-in for the DanmukuLight danmaku view, a small working replacement: it draws its danmaku models (avatar,
   level badge, text on its background) scrolling right to left in lanes, and passes taps to the models. */
package com.anbetter.danmuku;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.anbetter.danmuku.model.DanMuModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DanMuView extends View implements com.anbetter.danmuku.view.IDanMuParent {
    private static final class Item {
        DanMuModel m;
        StaticLayout text;
        int w, h, lane;
        float x;
    }

    private final List<Item> items = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final RectF rect = new RectF();
    private final float density = getResources().getDisplayMetrics().density;
    private int laneHeight = 1;
    private long lastFrame;

    public DanMuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** Prepare: nothing to set up; starts drawing. */
    public void prepare() {
        lastFrame = 0;
        invalidate();
    }

    @Override
    public void release() { clear(); }

    @Override
    public void clear() {
        items.clear();
        invalidate();
    }

    @Override
    public void add(DanMuModel model) { post(() -> addToLane(model)); }

    @Override
    public void add(DanMuModel model, int hint) { post(() -> addToLane(model)); }

    private void addToLane(DanMuModel m) {
        TextPaint tp = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        tp.setTextSize(m.textSize > 0 ? m.textSize : 14 * density);
        tp.setColor(m.textColor);
        CharSequence t = m.text == null ? "" : m.text;
        int tw = (int) Math.ceil(Layout.getDesiredWidth(t, tp));
        Item i = new Item();
        i.m = m;
        i.text = StaticLayout.Builder.obtain(t, 0, t.length(), tp, Math.max(1, tw)).build();
        i.w = m.marginLeft + (m.avatar != null ? m.avatarWidth : 0) + (m.levelBitmap != null ? m.levelMarginLeft + m.levelBitmapWidth : 0)
                + m.textMarginLeft + m.textBackgroundMarginLeft + tw + m.textBackgroundPaddingRight;
        i.h = Math.max(i.text.getHeight() + m.textBackgroundPaddingTop + m.textBackgroundPaddingBottom,
                Math.max(m.avatar != null ? m.avatarHeight : 0, m.levelBitmap != null ? m.levelBitmapHeight : 0));
        laneHeight = Math.max(laneHeight, i.h + (int) (4 * density));
        int lanes = Math.max(1, getHeight() / laneHeight);
        float[] right = new float[lanes];
        for (Item o : items) if (o.lane < lanes) right[o.lane] = Math.max(right[o.lane], o.x + o.w);
        for (int l = 1; l < lanes; l++) if (right[l] < right[i.lane]) i.lane = l;
        i.x = Math.max(getWidth(), right[i.lane] + 8 * density);
        items.add(i);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        long now = SystemClock.uptimeMillis();
        float dx = lastFrame == 0 ? 0 : (now - lastFrame) * 80 * density / 1000f;
        lastFrame = now;
        for (Iterator<Item> it = items.iterator(); it.hasNext(); ) {
            Item i = it.next();
            i.x -= dx;
            if (i.x + i.w < 0) it.remove();
            else if (i.x < getWidth()) draw(canvas, i);
        }
        if (items.isEmpty()) lastFrame = 0;
        else postInvalidateOnAnimation();
    }

    private void draw(Canvas canvas, Item i) {
        DanMuModel m = i.m;
        float top = i.lane * laneHeight + (laneHeight - i.h) / 2f;
        float x = i.x + m.marginLeft;
        if (m.avatar != null) {
            rect.set(x, top + (i.h - m.avatarHeight) / 2f, x + m.avatarWidth, top + (i.h + m.avatarHeight) / 2f);
            canvas.drawBitmap(m.avatar, null, rect, paint);
            x += m.avatarWidth;
        }
        if (m.levelBitmap != null) {
            x += m.levelMarginLeft;
            rect.set(x, top + (i.h - m.levelBitmapHeight) / 2f, x + m.levelBitmapWidth, top + (i.h + m.levelBitmapHeight) / 2f);
            canvas.drawBitmap(m.levelBitmap, null, rect, paint);
            if (m.levelText != null) {
                paint.setTextSize(m.levelTextSize > 0 ? m.levelTextSize : 10 * density);
                paint.setColor(m.levelTextColor);
                canvas.drawText(m.levelText, rect.centerX(), rect.centerY() - (paint.descent() + paint.ascent()) / 2, paint);
            }
            x += m.levelBitmapWidth;
        }
        x += m.textMarginLeft;
        float bh = i.text.getHeight() + m.textBackgroundPaddingTop + m.textBackgroundPaddingBottom;
        float bt = top + (i.h - bh) / 2f;
        if (m.textBackground != null) {
            m.textBackground.setBounds((int) x, (int) bt, (int) (x + m.textBackgroundMarginLeft + i.text.getWidth() + m.textBackgroundPaddingRight), (int) (bt + bh));
            m.textBackground.draw(canvas);
        }
        canvas.save();
        canvas.translate(x + m.textBackgroundMarginLeft, bt + m.textBackgroundPaddingTop);
        i.text.draw(canvas);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        Item hit = null;
        for (Item i : items) {
            if (e.getX() >= i.x && e.getX() <= i.x + i.w
                    && e.getY() >= i.lane * laneHeight && e.getY() < (i.lane + 1) * laneHeight) hit = i;
        }
        if (hit == null) return super.onTouchEvent(e);
        return e.getActionMasked() != MotionEvent.ACTION_UP || hit.m.dispatchClick();
    }
}
