/*
 * A draggable floating menu button. The finger drags it horizontally along its parent, a tap
 * toggles a menu of two entries, and on release it slides to a margin at the left or right edge.
 * initView finds the child views, installs the tap handler, loads the entry animators and starts
 * the menu closed. onTouchEvent then follows the same DOWN/MOVE/UP flow as a plain drag button,
 * using EDGE_MARGIN and CLICK_SLOP as its bounds. menuOpen is the state shared by the tap handler
 * and closeMenu, and updateMenuIcon keeps the Lottie icon in step with it.
 */
package com.android.speedx.voice.ui.view.widget;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.ui.view.activity.ActiveLuckyPhoneDrawActivity;
import com.free.common.utils.EventReporter;

 public class DragFloatActionMenuButton extends RelativeLayout {

	public static final int EDGE_MARGIN = 15; // 左侧吸附的像素边距
	public static final int CLICK_SLOP = 5; // 判断点击的像素距离，也用作右侧边距

	private LottieAnimationView menuIcon;
	private ImageView gameIcon;
	private ImageView luckyDrawIcon;
	private LinearLayout menuRoot;

	private LinearLayout luckyDrawLayout;
	/**
	 * Built in loadAnimators, then retargeted and restarted each time the menu opens.
	 */
	private AnimatorSet luckyDrawAnimator;

	private LinearLayout gameLayout;
	private AnimatorSet gameAnimator;

	private int lastRawX;
	private int lastRawY;
	private int downRawX;
	private int downRawY;
	private int upRawX;
	private int upRawY;
	/**
	 * Parent size cached at ACTION_DOWN; it is 0 until the first touch, and while it is 0 MOVE
	 * does nothing.
	 */
	private int parentHeight;
	private int parentWidth;
	private boolean dragging;
	private OnDragClickListener clickListener;

	/**
	 * Flipped by the tap handler and reset by closeMenu; it decides menuRoot visibility and which
	 * icon animation plays.
	 */
	private boolean menuOpen = false;

	public DragFloatActionMenuButton(Context context) {
		super(context);
		initView(context);
	}

	public DragFloatActionMenuButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public DragFloatActionMenuButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context) {
		View view = LayoutInflater.from(getContext())
				.inflate(R.layout.voice_view_layout_float_menu_view, this, false);
		gameIcon = (ImageView) view.findViewById(R.id.voice_view_float_menu_fab_game);
		menuIcon = (LottieAnimationView) view.findViewById(R.id.voice_view_float_menu_fab_menu_icon);

		gameLayout = (LinearLayout) view.findViewById(R.id.voice_view_float_menu_game);
		luckyDrawLayout = (LinearLayout) view.findViewById(R.id.voice_view_float_menu_lucky_draw);
		luckyDrawIcon = (ImageView) view.findViewById(R.id.voice_view_float_menu_fab_lucky_draw);
		menuRoot = (LinearLayout) view.findViewById(R.id.voice_view_float_menu_root_rl);

		// initListeners and closeMenu need the child fields found above, and the menu is hidden
		// before the view is attached.
		initListeners();
		loadAnimators();
		closeMenu();

		addView(view);
	}

	private void initListeners() {
		// The tap handler is installed through setListener, so a later setListener call replaces
		// the menu toggle.
		setListener(new OnDragClickListener() {
			@Override
			public void onDragClick() {
				menuOpen = !menuOpen;
				EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), String.valueOf(menuOpen));
				updateMenuIcon(menuOpen);
				menuRoot.setVisibility(menuOpen ? View.VISIBLE : View.GONE);

				// The entries animate only on open, while closing just hides menuRoot. The game
				// entry starts 150 ms after the lucky-draw entry, which staggers them.
				if (menuOpen) {
					luckyDrawAnimator.setTarget(luckyDrawLayout);
					luckyDrawAnimator.start();

					gameAnimator.setTarget(gameLayout);
					gameAnimator.setStartDelay(150);
					gameAnimator.start();
				}
			}
		});

		gameLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				closeMenu();
			}
		});

		luckyDrawLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				closeMenu();

				// The menu is closed before the lucky-draw activity is launched with an encoded
				// argument.
				ActiveLuckyPhoneDrawActivity.start(getContext(),StringFogHelper.encode(""));
			}
		});

	}

	private void updateMenuIcon(boolean isOpen) {
		if (isOpen) {
			// Chooses one of two Lottie assets by state and plays it once, since the repeat count
			// is set to 0.
			menuIcon.setAnimation(StringFogHelper.encode(""));
		} else {
			menuIcon.setAnimation(StringFogHelper.encode(""));
		}

		menuIcon.addAnimatorListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animator) {
			}

			@Override
			public void onAnimationEnd(Animator animator) {
			}

			@Override
			public void onAnimationCancel(Animator animator) {
			}

			@Override
			public void onAnimationRepeat(Animator animator) {
			}
		});
		menuIcon.setRepeatCount(0);
		menuIcon.playAnimation();
	}

	private void loadAnimators() {
		// Two separate instances from the same resource, so each can target its own layout and run
		// with its own delay.
		luckyDrawAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.voice_draw_float_menu);
		gameAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.voice_draw_float_menu);
	}

	/**
	 * Sets the state before updating the icon, so the icon plays the closed-state asset.
	 */
	private void closeMenu() {
		menuOpen = false;
		menuRoot.setVisibility(View.GONE);
		updateMenuIcon(menuOpen);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int eventX = (int) event.getRawX();
		int eventY = (int) event.getRawY();

		switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				dragging = false;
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
					// With no parent size yet the view does not move and the touch is not treated
					// as a drag.
					dragging = false;
					break;
				}
				dragging = true;
				// 计算手指移动了多少
				int offSetX = eventX - lastRawX;
				int offSetY = eventY - lastRawY;
				int distance = (int) Math.sqrt(offSetX * offSetX + offSetY * offSetY);
				if (distance == 0) {
					dragging = false;
					break;
				}
				// Only X follows the finger. Below EDGE_MARGIN it jumps to 0, and the right limit
				// leaves CLICK_SLOP pixels, e.g. a parent of 1080 and a view of 150 cap X at 925.
				float translationX = getX() + offSetX;
				float translationY = getY();
				// 设置不能出界
				if (translationX < DragFloatActionMenuButton.EDGE_MARGIN) {
					translationX = 0;
				} else if (translationX > parentWidth - getWidth() - DragFloatActionMenuButton.CLICK_SLOP) {
					translationX = parentWidth - getWidth() - DragFloatActionMenuButton.CLICK_SLOP;
				}
				if (getY() < 0) {
					translationY = 0;
				} else if (getY() + getHeight() > parentHeight) {
					translationY = parentHeight - getHeight();
				}

				// 只在水平方向移动
				setX(translationX);
				// 再次初始化触摸点的坐标
				lastRawX = eventX;
				lastRawY = eventY;
				break;

			case MotionEvent.ACTION_UP:
				upRawX = eventX;
				upRawY = eventY;
				// A tap is a release within CLICK_SLOP (5 px) of the down point on both axes. It
				// toggles the menu through clickListener and is checked even after a drag.
				if (Math.abs(eventX - downRawX) <= DragFloatActionMenuButton.CLICK_SLOP && Math.abs(upRawY - downRawY) <= DragFloatActionMenuButton.CLICK_SLOP) {
					if (clickListener != null) {
						clickListener.onDragClick();
					}
				}
				// 处理松手后button的动画过程
				if (!isDockedRight()) {
					// The finger's raw X against half the parent width picks the side. The right
					// slide goes to parentWidth - getWidth() - CLICK_SLOP (925 for 1080 and 150),
					// and the left slide eases to EDGE_MARGIN over 500 ms.
					if (eventX >= parentWidth / 2) {
						// 靠右吸附动画
						this.animate()
								.setInterpolator(new DecelerateInterpolator())
								.setDuration(500)
								.xBy(parentWidth - getWidth() - getX() - DragFloatActionMenuButton.CLICK_SLOP)
								.start();
					} else {
						// 设置靠左启动动画
						ObjectAnimator animator = ObjectAnimator.ofFloat(this, StringFogHelper.encode(""), getX(), DragFloatActionMenuButton.EDGE_MARGIN);
						animator.setInterpolator(new DecelerateInterpolator());
						animator.setDuration(500);
						animator.start();
					}
				}
				break;
			default:
				break;
		}

		// When not docked, the event is consumed. When docked, the result of the default
		// RelativeLayout handling is returned.
		boolean dockedRight = isDockedRight(); //靠右吸附
		if (dockedRight) {
			if (super.onTouchEvent(event)) {

				return true;
			} else {
				return false;
			}
		} else {
			return true;
		}
	}

	public void setListener(OnDragClickListener listener) {
		clickListener = listener;
	}

	public interface OnDragClickListener {
		void onDragClick();
	}

	/**
	 * True only when not dragging and X equals parentWidth - getWidth() + 1, e.g. 931 for a 1080
	 * parent and a 150 view.
	 */
	private boolean isDockedRight() {
		return !dragging && getX() == parentWidth - getWidth() + 1;
	}

}
