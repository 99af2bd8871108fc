/*
 * Draws a rounded on/off switch whose track colour follows the state and whose white thumb slides
 * along it. The state changes in three ways: a tap flips it on ACTION_DOWN, a drag lets the finger
 * position at ACTION_UP decide, and setToggleState sets it directly. A ToggleInterceptor can veto
 * touch changes and a ToggleClickListener hears about them. Motion is driven by onDraw, which
 * reposts the animator runnable every 10 ms while animating. Each run steps currentX 3 px toward
 * the chosen end and invalidates, and the loop stops when the end is reached or a snap is pending.
 * Touches are swallowed while the animation runs.
 */
package com.obrozo.active.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.taldera.earn.common.log.AppLogger;
import com.gd.coin.R;

public class ToggleButton extends View {
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean checked = false;
    /**
     * With dragable false, the default, the switch works in tap mode.
     */
    private boolean dragable = false, animating = false;
    private float density;
    private int selectColor, unselectColor;
    private String label, selectColorName;
    /**
     * Horizontal thumb centre in pixels, kept within 0..trackWidth; the animator moves it in tap
     * mode and the finger moves it in drag mode.
     */
    private int currentX;
    private int trackHeight, trackWidth;
    private float thumbHeight, thumbWidth;
    private float cornerRadius;
    /**
     * Set by setToggleState so the next animator run jumps straight to the end instead of
     * stepping.
     */
    private boolean snapPending = false;
    private RectF trackRect, thumbRect;

    // Moves the thumb 3px per frame until it reaches the end of the track
    private Runnable animator = new Runnable() {
        @Override
        public void run() {
            if (checked) {
                currentX = currentX + 3;
                // With a 64 px track, going from 0 takes 22 steps (66 > 64 clamps to 64), each at
                // least 10 ms apart.
                if (currentX > trackWidth || snapPending) {
                    currentX = trackWidth;
                    animating = false;
                    snapPending = false;
                }
            } else {
                currentX = currentX - 3;
                if (currentX < 0 || snapPending) {
                    currentX = 0;
                    animating = false;
                    snapPending = false;
                }
            }
            invalidate();
        }
    };
    private ToggleClickListener clickListener;
    private ToggleInterceptor stateInterceptor;
    public static final int TRACK_WIDTH_DP = 32;
    public static final String STROKE_COLOR = "#212233";
    public static final String THUMB_COLOR = "#FFFFFF";
    public static final int THUMB_WIDTH_DP = 14;
    public static final int TRACK_HEIGHT_DP = 18;
    public static final String DEFAULT_SELECT_COLOR = "#2FD058";
    public static final String DEFAULT_UNSELECT_COLOR = "#57576E";
    public static final String BACKUP_SELECT_COLOR = "#2FD058";
    public static final String BACKUP_UNSELECT_COLOR = "#57576E";

    /**
     * Receives the state the switch is changing to.
     */
    public interface ToggleClickListener {
        void onCheckedChanged(boolean check);
    }

    /**
     * Returning false from onBeforeToggle keeps the current state; it receives the target state.
     */
    public interface ToggleInterceptor {
        boolean onBeforeToggle(boolean target);
    }

    public ToggleButton(final Context context, AttributeSet attrs) {
        super(context, attrs);
        // The select colour comes from the select_color attribute and falls back to the default
        // when empty; an unparsable value makes Color.parseColor throw here.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.voice_toggle_bar);
        selectColorName = a.getString(R.styleable.voice_toggle_bar_select_color);
        a.recycle();
        if (TextUtils.isEmpty(selectColorName)) {
            selectColorName = DEFAULT_SELECT_COLOR;
        }
        density = context.getResources().getDisplayMetrics().density;
        label = "";
        selectColor = Color.parseColor(selectColorName);
        unselectColor = Color.parseColor(BACKUP_UNSELECT_COLOR);

        // The thumb is square, since both sides use THUMB_WIDTH_DP. At density 2 that gives a 28
        // px thumb, a 64×36 px track and a corner radius of 18.
        thumbWidth = dpToPx(THUMB_WIDTH_DP);
        thumbHeight = dpToPx(THUMB_WIDTH_DP);
        trackWidth = dpToPx(TRACK_WIDTH_DP);
        trackHeight = dpToPx(TRACK_HEIGHT_DP);
        cornerRadius = trackHeight / 2;

        trackRect = new RectF(0, 0, trackWidth, trackHeight);
        // Top inset is 2 dp; left and right are recomputed on every draw.
        thumbRect = new RectF(dpToPx(2), dpToPx(2), thumbWidth, thumbHeight + dpToPx(2));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Measured size is fixed to the track plus 2 px, whatever the parent's spec.
        setMeasuredDimension(trackWidth + 2, trackHeight + 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Converts the centre position to the thumb's left edge, clamped to the track. At density
        // 2, currentX 40 gives 26, within 0..36, and a fraction of about 0.72.
        float thumbX = (currentX - thumbWidth / 2);
        if (thumbX < 0) {
            thumbX = 0;
        } else if (thumbX > (trackWidth - thumbWidth)) {
            thumbX = trackWidth - thumbWidth;
        }
        float fraction = thumbX / (trackWidth - thumbWidth);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        if (checked) {
            paint.setColor(Color.parseColor(selectColorName));
        } else {
            paint.setColor(Color.parseColor(DEFAULT_UNSELECT_COLOR));
        }
        canvas.drawRoundRect(trackRect, cornerRadius, cornerRadius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(STROKE_COLOR));
        paint.setStrokeWidth(0f);
        // drawShape sets its own state colour, replacing the stroke colour set just above.
        drawShape(true, canvas, trackRect, fraction);

        float textSize = trackHeight / 2f;
        dpToPx(2);
        paint.setTextSize(textSize);
        paint.setStyle(Paint.Style.FILL);
        paint.setStyle(Paint.Style.FILL);
        // At either end the thumb sits 2 dp inside the track edge; in between its left edge
        // follows thumbX directly.
        if (checked) {
            if (thumbX == trackWidth - thumbWidth) {
                thumbRect.left = trackWidth - thumbWidth - dpToPx(2);
                thumbRect.right = trackWidth - dpToPx(2);
            } else {
                thumbRect.left = thumbX;
                thumbRect.right = thumbX + thumbWidth;
            }
        } else {
            if (thumbX == 0) {
                thumbRect.left = dpToPx(2);
                thumbRect.right = dpToPx(2) + thumbWidth;
            } else {
                thumbRect.left = thumbX;
                thumbRect.right = thumbX + thumbWidth;
            }
        }
        drawShape(false, canvas, thumbRect, fraction);

        // Each draw posts the animator, which invalidates and leads to the next draw. The view is
        // unclickable until the thumb settles.
        if (animating) {
            setClickable(false);
            postDelayed(animator, 10);
        } else {
            setClickable(true);
        }
        super.onDraw(canvas);
    }

    private void drawShape(boolean isStroke, Canvas canvas, RectF rectF, float fraction) {
        if (isStroke) {
            if (checked) {
                paint.setColor(selectColor);
                canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
            } else {
                paint.setColor(unselectColor);
                canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
            }
        } else {
            paint.setColor(Color.parseColor(THUMB_COLOR));
            if (checked) {
                canvas.drawRoundRect(rectF, thumbWidth, thumbHeight, paint);
            } else {
                canvas.drawRoundRect(rectF, thumbWidth, thumbHeight, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are consumed but ignored until the current animation ends.
        if (animating) {
            return true;
        }
        boolean temp;
        if (!dragable) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // In tap mode the click listener is called only when an interceptor is set, and it
                // gets the flipped state even when the interceptor then rejects it.
                checked = !checked;
                if (stateInterceptor != null) {
                    temp = stateInterceptor.onBeforeToggle(checked);
                    if (clickListener != null) {
                        clickListener.onCheckedChanged(checked);
                    }
                    // Interceptor rejected the change: revert it
                    if (!temp) {
                        checked = !checked;
                        return true;
                    }
                }
                // Starting the animation lets the animator move the thumb toward the new end.
                animating = true;
                invalidate();
            }
            return true;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // In drag mode the thumb centre follows the finger; the value is clamped below.
                currentX = (int) event.getX();
                break;
            case MotionEvent.ACTION_UP:
                // The state is chosen by which half of the track the finger left. For example,
                // with a 64px track, above 32 means checked. A rejection by the interceptor
                // keeps the current state.
                boolean newState = currentX > trackWidth / 2;
                if (newState != checked && stateInterceptor != null
                        && !stateInterceptor.onBeforeToggle(newState)) {
                    newState = checked;
                }
                // The listener is called only after the veto check, and only for a real change.
                if (newState != checked && clickListener != null) {
                    clickListener.onCheckedChanged(newState);
                }
                checked = newState;
                // The thumb animates from where the finger left it to the chosen end.
                animating = true;
                break;
        }

        AppLogger.INSTANCE.debug("onTouchEvent mCurrentX = " + currentX + ",state = " + checked);
        if (currentX < 0) {
            currentX = 0;
        } else if (currentX > trackWidth) {
            currentX = trackWidth;
        }
        invalidate();
        return true;
    }

    /**
     * Bypasses the interceptor and listener; with snapPending set, the first animator run places
     * the thumb at its end.
     */
    public void setToggleState(boolean check) {
        checked = check;
        snapPending = true;
        animating = true;
        invalidate();
    }

    public void setDragable(boolean drag) {
        dragable = drag;
    }

    /**
     * Despite its name, this registers the interceptor that can veto touch-driven changes.
     */
    public void setOnStateChangedListener(ToggleInterceptor listener) {
        stateInterceptor = listener;
    }

    public boolean isChecked() {
        return checked;
    }

    private int dpToPx(float deviceIndependentPixels) {
        // Rounds to the nearest pixel: 14 dp at density 2.625 is 36.75, plus 0.5 gives 37.
        return (int) (deviceIndependentPixels * density + 0.5f);
    }

    public void setClickListener(ToggleClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
