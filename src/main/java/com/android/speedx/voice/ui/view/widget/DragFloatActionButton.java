/*
 * A draggable floating image button. Touch events move the view inside its parent. A short tap
 * sends an analytics report and calls the OnDragClickListener, and on release the view slides to
 * the left or right edge of the parent. ACTION_DOWN records the start point and caches the
 * parent's size, ACTION_MOVE shifts the view by the finger's step clamped to that size, and
 * ACTION_UP tells a tap from a drag and starts the edge slide. loadImage fills the inner ImageView
 * through Glide. The dragging flag and the cached parent size are shared by onTouchEvent and
 * isDockedRight, so a DOWN must come before MOVE or UP for them to mean anything.
 */
package com.android.speedx.voice.ui.view.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.free.common.utils.EventReporter;

import java.util.Random;

 public class DragFloatActionButton extends RelativeLayout {

    private ImageView imageView;
    /**
     * Raw screen position of the previous touch event; each MOVE measures its step from here and
     * then updates it.
     */
    private int lastRawX;
    private int lastRawY;
    /**
     * Raw screen position at ACTION_DOWN, compared with the UP position to tell a tap from a drag.
     */
    private int downRawX;
    private int downRawY;
    private int upRawX;
    private int upRawY;
    /**
     * Parent size cached at ACTION_DOWN; MOVE clamps against it and UP picks the slide side from
     * it, so both stay 0 until the first touch.
     */
    private int parentHeight;
    private int parentWidth;
    /**
     * Set only while a MOVE actually shifts the view; isDockedRight reads it.
     */
    private boolean dragging;
    private OnDragClickListener clickListener;

    public DragFloatActionButton(Context context) {
        super(context);
        initView(context);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated without attaching and then added as the only child, so the layout's root
        // becomes this view's content.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.voice_view_layout_float_record_view, this, false);
        imageView = (ImageView) view.findViewById(R.id.voice_view_layout_float_record_view_iv);
        addView(view);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int eventX = (int) event.getRawX();
        int eventY = (int) event.getRawY();

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                dragging = false;
                // Keeps ancestors such as scrolling containers from taking over the gesture once
                // it starts here.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastRawX = eventX;
                lastRawY = eventY;
                downRawX = eventX;
                downRawY = eventY;
                upRawX = 0;
                upRawY = 0;
                // The parent size is read on every DOWN, so a resized parent is picked up on the
                // next touch.
                if (getParent() != null) {
                    ViewGroup parent = (ViewGroup) getParent();
                    // 获取容器高度
                    parentHeight = parent.getHeight();
                    // 获取容器宽度
                    parentWidth = parent.getWidth();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // 容器可见时才移动
                if (parentHeight <= 0 || parentWidth == 0) {
                    // A parent with no size yet leaves the view where it is and counts as no drag.
                    dragging = false;
                    break;
                }
                dragging = true;
                // 计算手指移动了多少
                int offSetX = eventX - lastRawX;
                int offSetY = eventY - lastRawY;
                // The distance is truncated to int, but with integer offsets it is 0 only when
                // both offsets are 0, meaning the finger has not moved since the last event.
                int distance = (int) Math.sqrt(offSetX * offSetX + offSetY * offSetY);
                if (distance == 0) {
                    dragging = false;
                    break;
                }
                // Adds the finger's step to the current position; the clamp below keeps the view
                // inside the parent, e.g. a parent width of 1080 and a view width of 150 cap X at
                // 930.
                float translationX = getX() + offSetX;
                float translationY = getY() + offSetY;
                // 设置不能出界
                if (translationX < 0) {
                    translationX = 0;
                } else if (translationX > parentWidth - getWidth()) {
                    translationX = parentWidth - getWidth();
                }
                if (translationY < 0) {
                    translationY = 0;
                } else if (translationY + getHeight() > parentHeight) {
                    translationY = parentHeight - getHeight();
                }

                setX(translationX);
                setY(translationY);
                // 再次初始化触摸点的坐标
                lastRawX = eventX;
                lastRawY = eventY;
                break;

            case MotionEvent.ACTION_UP:
                upRawX = eventX;
                upRawY = eventY;
                // A tap is a release within 10 px of the down point on both axes, e.g. down
                // (100,200) and up (108,205) counts. The check also runs after a drag, and the
                // edge slide below still follows.
                if (Math.abs(eventX - downRawX) <= 10 && Math.abs(upRawY - downRawY) <= 10) {
                    EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
                    if (clickListener != null) {
                        clickListener.onDragClick();
                    }
                }
                // 处理松手后button的动画过程
                if (!isDockedRight()) {
                    // Compares the finger's raw screen X with half the parent width. xBy moves by
                    // the remaining gap, e.g. X 600 in a 1080-wide parent with a 150-wide view
                    // slides by 330 to 930.
                    if (eventX >= parentWidth / 2) {
                        // 靠右吸附动画
                        this.animate()
                                .setInterpolator(new DecelerateInterpolator())
                                .setDuration(500)
                                .xBy(parentWidth - getWidth() - getX())
                                .start();
                    } else {
                        // 设置靠左启动动画
                        ObjectAnimator animator = ObjectAnimator.ofFloat(this, StringFogHelper.encode(""), getX(), 0);
                        // Runs from the current X to 0 for 500 ms with deceleration, matching the
                        // right-side slide.
                        animator.setInterpolator(new DecelerateInterpolator());
                        animator.setDuration(500);
                        animator.start();
                    }
                }
                break;
            default:
                break;
        }
        // Consumes the event unless isDockedRight holds; in that case the default RelativeLayout
        // handling decides.
        return !isDockedRight() || super.onTouchEvent(event);
    }

    public void setListener(OnDragClickListener listener) {
        clickListener = listener;
    }

    public interface OnDragClickListener {
        void onDragClick();
    }

    /**
     * Uses a GIF request when the URL contains the encoded marker and a plain load otherwise.
     */
    public void loadImage(String imageUrl) {
        RequestOptions requestOptions = new RequestOptions();

        if (imageUrl.contains(StringFogHelper.encode(""))) {
            // Appends the encoded suffix and a random number from 0 to 99998. Repeated calls
            // therefore usually request a different URL and do not reuse Glide's cached result for
            // an earlier one.
            Glide.with(getContext()).asGif().load(imageUrl+ StringFogHelper.encode("") + new Random().nextInt(99999)).apply(requestOptions).into(imageView);
        } else {
            Glide.with(getContext()).load(imageUrl+ StringFogHelper.encode("") + new Random().nextInt(99999))
                    .apply(requestOptions).into(imageView);
        }
    }

    /**
     * True only when no drag moved the view and X equals exactly parentWidth - getWidth() + 1,
     * e.g. 931 for a 1080 parent and a 150 view.
     */
    private boolean isDockedRight() {
        return !dragging && getX() == parentWidth - getWidth() + 1;
    }

}
