/*
 * Lets the user drag the content view downward to dismiss it. onInterceptTouchEvent takes over the
 * gesture only for a mostly downward move past the touch slop, and only when no view under the
 * finger can still scroll up. From then on onTouchEvent moves the target with translationY. On
 * release the target either slides off the bottom and onClose fires, or springs back and onCancel
 * fires. downY and dragging are shared by both touch methods.
 */
package com.android.speedx.voice.ui.view.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 下拉收起的容器：按住内容区向下拖动，松手时超过内容高度的 1/4 则收起（回调 onClose），否则回弹（回调 onCancel）。
 * 内容区中可向上滚动的列表先自己滚动。
 */
public class SwipFoldLayout extends FrameLayout {

    public interface OnLayoutCloseListener {
        void onClose();

        void onCancel();
    }

    private static final long ANIM_DURATION = 200L;

    private View rootView;
    private OnLayoutCloseListener closeListener;
    private final int touchSlop;
    private float downX;
    private float downY;
    /**
     * Set once a drag starts. It is cleared on ACTION_DOWN in the intercept pass and after
     * release, and a release settles the view only while it is set.
     */
    private boolean dragging;

    public SwipFoldLayout(Context context) {
        this(context, null);
    }

    public SwipFoldLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipFoldLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** 设置随手指移动的内容视图 */
    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    public void setOnLayoutCloseListener(OnLayoutCloseListener listener) {
        this.closeListener = listener;
    }

    /** 以动画收起内容并回调 onClose */
    public void close() {
        View target = getTarget();
        if (target == null) {
            notifyClose();
            return;
        }
        // Slides the target down by its own height so it ends out of view; onClose waits for the
        // animation to end.
        target.animate().translationY(target.getHeight()).setDuration(ANIM_DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        notifyClose();
                    }
                }).start();
    }

    private void restore() {
        View target = getTarget();
        if (target != null) {
            // setListener(null) is needed because a ViewPropertyAnimator keeps its listener for
            // later animations, so a listener left by close() would otherwise fire onClose when
            // this spring-back ends. onCancel is sent at once, not after the animation.
            target.animate().translationY(0).setDuration(ANIM_DURATION).setListener(null).start();
        }
        if (closeListener != null) {
            closeListener.onCancel();
        }
    }

    private void notifyClose() {
        if (closeListener != null) {
            closeListener.onClose();
        }
    }

    private View getTarget() {
        if (rootView != null) {
            return rootView;
        }
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                float dx = ev.getX() - downX;
                // Only a downward move longer than the slop that is more vertical than horizontal
                // starts a drag. With slop 8, dy=20 and dx=5 qualifies, while dy=20 and dx=25 does
                // not. Raw coordinates are passed because canScrollUp compares them with
                // getLocationOnScreen.
                if (dy > touchSlop && dy > Math.abs(dx)
                        && !canScrollUp(getTarget(), ev.getRawX(), ev.getRawY())) {
                    dragging = true;
                    // Re-anchoring here makes the translation start at zero instead of jumping by
                    // the slop already travelled.
                    downY = ev.getY();
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View target = getTarget();
        if (target == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                dragging = true;
                // Coordinates come from this layout, which does not move, so finger travel maps
                // straight to translation; the max keeps the content from rising above its rest
                // position.
                target.setTranslationY(Math.max(0, ev.getY() - downY));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // Closes past a quarter of the target's height. For a height of 800 the limit
                    // is 200, so a release at 250 closes and a release at 150 springs back.
                    if (target.getTranslationY() > target.getHeight() / 4f) {
                        close();
                    } else {
                        restore();
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    // 手指下方是否有还能向上滚动的视图
    private boolean canScrollUp(View view, float rawX, float rawY) {
        // Depth-first hit test: a view counts only if it is visible and its screen bounds contain
        // the point. The result is true when that view, or any descendant under the point, can
        // still scroll toward its top.
        if (view == null || view.getVisibility() != VISIBLE) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        if (rawX < location[0] || rawX > location[0] + view.getWidth()
                || rawY < location[1] || rawY > location[1] + view.getHeight()) {
            return false;
        }
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScrollUp(group.getChildAt(i), rawX, rawY)) {
                    return true;
                }
            }
        }
        return false;
    }
}
