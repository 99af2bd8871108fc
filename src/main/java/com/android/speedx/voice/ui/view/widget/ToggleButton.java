/*
 * A switch drawn entirely on a canvas: a rounded track colored by the checked state, and a round
 * thumb whose position comes from thumbX. In tap mode, ACTION_DOWN flips checked, lets
 * ToggleStateListener veto the change, then animates. In drag mode, the thumb follows the finger
 * and the release side decides the state. Animation is a loop: while animating is true, each
 * onDraw posts animationTask 10 ms later, the task moves thumbX 3 px and invalidates, and touches
 * are ignored until the thumb reaches 0 or widthPx.
 */
package com.android.speedx.voice.ui.view.widget;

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

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.free.common.utils.LogUtils;

/**
 * 文件名: ToggleButton
 * 功能描述: 自定义Toggle
 */
public class ToggleButton extends View {

    //  配色信息
    public static final String DEFAULT_ON_TEXT_COLOR = StringFogHelper.encode("AQYBDDUa");
    public static final String COLOR_OFF_BG = StringFogHelper.encode("DxkJAzZn");
    public static final String COLOR_STROKE = StringFogHelper.encode("ESUsAT8bPAc3EA4C");
    public static final String COLOR_OFF_THUMB = StringFogHelper.encode("BQMgBwM6");
    public static final String DEFAULT_OFF_TEXT_COLOR = StringFogHelper.encode("E0AEBwYB");
    public static final String DEFAULT_STROKE_COLOR = StringFogHelper.encode("E0AEBwYB");

    /**
     * Parsed once from selectColor; the track fill in onDraw parses selectColor again on every
     * draw instead.
     */
    private int onColor;
    private int thumbColor;
    private String textValue;
    private String selectColor;//选中背景色

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean checked = false;
    private boolean dragable = false;
    private boolean animating = false;
    private boolean skipAnimation = false;
    private ToggleStateListener stateListener;
    private ToggleClickListener clickListener;

    private float thumbWidth;
    private float thumbHeight;
    private int widthPx;
    private int heightPx;
    private float cornerRadiusPx;
    private RectF trackRect;
    private RectF thumbRect;
    private float density;
    /**
     * The thumb center in px; after touch handling it is clamped to 0..widthPx, and animation
     * drives it to one of those two ends.
     */
    private int thumbX;

    public static final int WIDTH_DP = 32;
    public static final int HEIGHT_DP = 18;
    public static final int THUMB_DP = 14;

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray arry = context.obtainStyledAttributes(attrs, R.styleable.voice_toggle_bar);
        // The attribute may be missing or empty, in which case the fallback color below is used.
        selectColor = arry.getString(R.styleable.voice_toggle_bar_select_color);
        arry.recycle();

        if (TextUtils.isEmpty(selectColor)) {
            selectColor = StringFogHelper.encode("AU1BAVlVC0IdLBoBKSkM");
        }

        // Screen density drives dpToPx, so at density 3 the track is 96×54 px and the thumb is
        // 42×42 px.
        density = context.getResources().getDisplayMetrics().density;

        textValue = "";

        //开启颜色
        onColor = Color.parseColor(selectColor);
        //滑动杆颜色
        thumbColor = Color.parseColor(StringFogHelper.encode("ESwJAzg="));

        //滑动杆背景width高度
        thumbWidth = dpToPx(THUMB_DP);
        thumbHeight = dpToPx(THUMB_DP);

        //背景宽度高度
        widthPx = dpToPx(WIDTH_DP);//转PX
        heightPx = dpToPx(HEIGHT_DP);

        //背景圆弧
        cornerRadiusPx = heightPx / 2;

        //背景，占满控件
        trackRect = new RectF(0, 0, widthPx, heightPx);
        //背景轨迹之前的高度差
        //滑轨，样式:左右圆角
        thumbRect = new RectF(dpToPx(2), dpToPx(2), thumbWidth, thumbHeight + dpToPx(2));// offset 2dp(from frame)
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's measure specs are overridden, so the view is always widthPx+2 by heightPx+2
        // whatever layout size is requested.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 此为总宽高
        setMeasuredDimension(widthPx + 2, heightPx + 2); // offset 2px
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 计算缩放比例
        float x = thumbX - thumbWidth / 2;
        // x is the thumb's left edge, clamped to 0..widthPx-thumbWidth; at density 3, a thumbX of
        // 96 gives x = 75, which is clamped to 54.
        if (x < 0) {
            x = 0;
        } else if (x > widthPx - thumbWidth) {
            x = widthPx - thumbWidth;
        }
        float scale = x / (widthPx - thumbWidth);

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        //绘制背景
        if (checked) {
            paint.setColor(Color.parseColor(selectColor));
        } else {
            paint.setColor(Color.parseColor(COLOR_OFF_BG));
        }
        canvas.drawRoundRect(trackRect, cornerRadiusPx, cornerRadiusPx, paint);

        //绘制内部轨迹
        paint.setStyle(Paint.Style.STROKE);
        // A stroke width of 0 draws a one-pixel hairline, and drawShape(true) outlines the track
        // in onColor or thumbColor.
        paint.setColor(Color.parseColor(COLOR_STROKE));
        paint.setStrokeWidth(0);
        drawShape(true, canvas, trackRect, scale);

        float textSize = heightPx / 2f;
        float textX = dpToPx(2);
        paint.setTextSize(textSize);

        paint.setStyle(Paint.Style.FILL);
        // 滑动球
        paint.setStyle(Paint.Style.FILL);

        if (checked) {
            //如果已经滑动完毕
            if (x == widthPx - thumbWidth) {
                // At the end positions the thumb sits 2 dp inside the track edge (at density 3,
                // left = 96-42-6 = 48); mid-animation it follows x with no inset.
                thumbRect.left = widthPx - thumbWidth - dpToPx(2);
                thumbRect.right = widthPx - dpToPx(2);
            } else {
                thumbRect.left = x;
                thumbRect.right = x + thumbWidth;
            }
        } else {
            if (x == 0) {
                thumbRect.left = dpToPx(2);
                thumbRect.right = dpToPx(2) + thumbWidth;
            } else {
                thumbRect.left = x;
                thumbRect.right = x + thumbWidth;
            }
        }

        // The thumb's corner radii are its full width and height, more than half its size, so it
        // renders fully round.
        drawShape(false, canvas, thumbRect, scale);

        // This is the animation engine: the redraw posts animationTask, which invalidates, which
        // redraws. Clickability is turned off until the loop ends.
        if (animating) {
            this.setClickable(false);
            postDelayed(animationTask, 10);
        } else {
            this.setClickable(true);
        }
        super.onDraw(canvas);
    }

    private void drawShape(boolean track, Canvas canvas, RectF rect, float scale) {
        if (track) {
            if (checked) {
                paint.setColor(onColor);
                canvas.drawRoundRect(rect, cornerRadiusPx, cornerRadiusPx, paint);
            } else {
                paint.setColor(thumbColor);
                canvas.drawRoundRect(rect, cornerRadiusPx, cornerRadiusPx, paint);
            }
        } else {
            // 滑动按钮
            paint.setColor(Color.parseColor(COLOR_OFF_THUMB));
            if (checked) {
                canvas.drawRoundRect(rect, thumbWidth, thumbHeight, paint);
            } else {
                canvas.drawRoundRect(rect, thumbWidth, thumbHeight, paint);
            }
        }
    }

    private Runnable animationTask = new Runnable() {

        @Override
        public void run() {

            // With widthPx 96 starting from 0, the task runs 33 times: the 33rd step reaches 99,
            // which exceeds 96 and snaps to 96. skipAnimation snaps on the first run instead.
            if (checked) {
                thumbX += 3;
                if (thumbX > widthPx || skipAnimation) {
                    thumbX = widthPx;
                    animating = false;
                    skipAnimation = false;
                }
            } else {
                thumbX -= 3;
                if (thumbX < 0 || skipAnimation) {
                    thumbX = 0;
                    animating = false;
                    skipAnimation = false;
                }
            }
            // The final invalidate, made with animating already false, draws the end state and
            // stops the loop.
            ToggleButton.this.invalidate();
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event is consumed and ignored while the thumb is moving.
        if (animating) {
            return true;
        }
        if (!dragable) {
            // Tap mode acts only on ACTION_DOWN. checked is flipped first so both listeners
            // receive the new value. clickListener is called only when a stateListener is set, and
            // before the veto is applied. With no stateListener the flip always stands.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                checked = !checked;
                if (null != stateListener) {
                    boolean success = stateListener.onToggleStateChanged(checked);
                    if (null != clickListener) {
                        clickListener.onClick(checked);
                    }

                    // A false return restores the old state and returns without starting any
                    // animation.
                    if (!success) {
                        checked = !checked;
                        return true;
                    }
                }

                animating = true;
                ToggleButton.this.invalidate();
            }
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // In drag mode the thumb follows the finger's x until release.
                thumbX = (int) event.getX();
                break;

            case MotionEvent.ACTION_MOVE:
                thumbX = (int) event.getX();
                break;

            case MotionEvent.ACTION_UP:
                boolean newChecked;
                // Release past half the width means checked; with widthPx 96, a thumbX of 49 or
                // more turns it on. The listener is called only on a change, and its return value
                // is ignored here.
                if (thumbX > widthPx / 2) {
                    newChecked = true;
                } else {
                    newChecked = false;
                }
                if (newChecked != checked) {
                    if (null != stateListener) {
                        stateListener.onToggleStateChanged(newChecked);
                    }
                }
                checked = newChecked;

                // Starting the animation at release lets the thumb slide from the finger position
                // to the nearest end once invalidate runs below.
                animating = true;
                break;
            default:
                break;
        }
        LogUtils.logDebugChunked(StringFogHelper.encode("AQAeOjUHFQYfOiAbVlg=") + thumbX + StringFogHelper.encode("VlUCLjYAAw==") + checked);
        // Keeps thumbX inside the track, since finger coordinates can fall outside the view.
        if (thumbX < 0) {
            thumbX = 0;
        } else if (thumbX > widthPx) {
            thumbX = widthPx;
        }
        ToggleButton.this.invalidate();
        return true;
    }

    /**
     * Sets the state without notifying any listener; skipAnimation makes the first animationTask
     * run snap the thumb straight to its end.
     */
    public void setToggleState(boolean state) {
        checked = state;
        skipAnimation = true;//滑动起始点和终点区域不在进行自定义动画
        animating = true;
        ToggleButton.this.invalidate();
    }

    public void setDragable(boolean dragable) {
        this.dragable = dragable;
    }

    public void setOnStateChangedListener(ToggleStateListener listener) {
        stateListener = listener;
    }

    public boolean isChecked() {
        return checked;
    }

    public interface ToggleStateListener {
        /**
         * return true, keep the new state;
         * return false, restore the previous state.
         */
        boolean onToggleStateChanged(boolean state);
    }

    /**
     * Called in tap mode with the new state, before a ToggleStateListener veto can undo it; it is
     * not called in drag mode.
     */
    public interface ToggleClickListener {
        void onClick(boolean state);
    }

    private int dpToPx(float dp) {
        // Adds 0.5 before truncating so the result rounds to nearest: 14 dp at density 2.75 is
        // 38.5, which gives 39.
        return (int) (dp * density + 0.5f);
    }

    public void setClickListener(ToggleClickListener listener) {
        clickListener = listener;
    }
}
