/*
 * Shows a feedback form with an advice box and live character counter, phone and etWechat contact
 * fields, and up to three picture slots. Each slot has a placeholder (llPlace*) shown where a
 * picture can be added and a container (rlPic*) holding the image and delete button shown while it
 * has one. Image paths live in the FeedbackPresenter: the activity reads them with getImagePath,
 * forwards onActivityResult to it, and is called back through onResult to display a chosen
 * picture. Deleting shifts later pictures forward through the presenter's showResult, so filled
 * slots stay contiguous from slot 1. The commit button is enabled only while the advice text is
 * non-empty.
 */
package com.android.speedx.voice.ui.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.R2;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.ui.base.BaseActivity;
import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.ActivityResultContract;
import com.android.speedx.voice.ui.presenter.FeedbackPresenter;
import com.free.common.utils.ViewUtils;

/**
 * Implements View.OnClickListener for every tappable view, and ActivityResultPresenter so the
 * presenter can hand back a picked image through onResult.
 */
public class UserFeedBackActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener, ActivityResultContract.ActivityResultPresenter {

    @BindView(R2.id.voice_activity_feed_back_iv)
    ImageView ivFinish;
    @BindView(R2.id.voice_activity_feed_back_advice_count_tv)
    TextView tvCountAdvice;
    @BindView(R2.id.voice_activity_feed_back_advice_et)
    EditText etAdvice;
    @BindView(R2.id.voice_activity_feed_back_phone_et)
    EditText etPhone;
    @BindView(R2.id.voice_activity_feed_back_wechat_et)
    EditText etWechat;
    /**
     * Placeholder rows for the three picture slots; one is visible where a new picture can be
     * added next.
     */
    @BindView(R2.id.voice_activity_feed_back_add_pic_place_first)
    LinearLayout llPlaceFirst;
    @BindView(R2.id.voice_activity_feed_back_add_pic_place_second)
    LinearLayout llPlaceSecond;
    @BindView(R2.id.voice_activity_feed_back_add_pic_place_third)
    LinearLayout llPlaceThird;
    /**
     * Container for slot 1's picture and delete button, visible only while slot 1 holds a picture;
     * slots 2 and 3 follow the same pattern below.
     */
    @BindView(R2.id.voice_activity_feed_back_add_pic_first_rl)
    RelativeLayout rlPicFirst;
    @BindView(R2.id.voice_activity_feed_back_add_pic_first_iv)
    ImageView ivPicFirst;
    @BindView(R2.id.voice_activity_feed_back_add_pic_delete_first)
    ImageView ivPicDeleteFirst;
    @BindView(R2.id.voice_activity_feed_back_add_pic_second_rl)
    RelativeLayout rlPicSecond;
    @BindView(R2.id.voice_activity_feed_back_add_pic_second_iv)
    ImageView ivPicSecond;
    @BindView(R2.id.voice_activity_feed_back_add_pic_delete_second)
    ImageView ivPicDeleteSecond;
    @BindView(R2.id.voice_activity_feed_back_add_pic_third_rl)
    RelativeLayout rlPicThird;
    @BindView(R2.id.voice_activity_feed_back_add_pic_third_iv)
    ImageView ivPicThird;
    @BindView(R2.id.voice_activity_feed_back_add_pic_delete_third)
    ImageView ivPicDeleteThird;
    @BindView(R2.id.voice_activity_feed_back_advice_rl)
    RelativeLayout mRlAdvice;
    @BindView(R2.id.voice_activity_feed_back_view)
    View mView;
    @BindView(R2.id.voice_activity_feed_back_commit_btn)
    Button nBtnCommit;

    /**
     * Returns the FeedbackPresenter built by createFeedBackPresenter; every (FeedbackPresenter)
     * presenter cast in this class depends on that type.
     */
    @Override
    protected BasePresenter createPresenter() {
        return createFeedBackPresenter();
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this launch from a non-Activity Context such as an application
     * or service context.
     */
    public static void start(Context from) {
        Intent intent = new Intent(from, UserFeedBackActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        from.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.voice_activity_layout_user_feed_back;
    }

    @Override
    protected void initViews() {
        // Recomputes the counter and the commit button state after each edit to the advice box.
        etAdvice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The length is read from etAdvice itself; above 200 characters the counter takes
                // the first color, so 201 characters picks the first branch and 200 the second.
                int charSequenceNum = etAdvice.getText().length();
                if (charSequenceNum > 200){
                    tvCountAdvice.setTextColor(Color.parseColor(StringFogHelper.encode(""))); // 修改文字颜色
                }else{
                    tvCountAdvice.setTextColor(Color.parseColor(StringFogHelper.encode("")));
                }

                // 修改文字
                tvCountAdvice.setText(charSequenceNum + StringFogHelper.encode("")+ "");
                // The button is toggled only when its state must change: typing the first
                // character (0 to 1) enables it and recolors its text, deleting the last (1 to 0)
                // recolors and disables it, and any other edit leaves it untouched.
                if (charSequenceNum > 0){
                    if (!nBtnCommit.isEnabled()){
                        nBtnCommit.setEnabled(true);
                        nBtnCommit.setTextColor(Color.parseColor(StringFogHelper.encode("")));
                    }
                }else{
                    if (nBtnCommit.isEnabled()){
                        nBtnCommit.setTextColor(Color.parseColor(StringFogHelper.encode("")));
                        nBtnCommit.setEnabled(false);
                    }
                }
            }
        });
    }

    @Override
    protected void initListeners() {
        // All clicks route to onClick, which dispatches on the view id.
        ivFinish.setOnClickListener(this);
        llPlaceFirst.setOnClickListener(this);
        llPlaceSecond.setOnClickListener(this);
        llPlaceThird.setOnClickListener(this);
        rlPicFirst.setOnClickListener(this);
        rlPicSecond.setOnClickListener(this);
        rlPicThird.setOnClickListener(this);
        ivPicDeleteFirst.setOnClickListener(this);
        ivPicDeleteSecond.setOnClickListener(this);
        ivPicDeleteThird.setOnClickListener(this);
        nBtnCommit.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        ViewUtils.setStatusBarColor(this, getResources().getColor(com.android.speedx.voice.R.color.voice_record_root_bg)); // 设置顶部状态栏的颜色
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes every result to the presenter, whatever its request code, without filtering here.
        super.onActivityResult(requestCode, resultCode, data);
        ((FeedbackPresenter) presenter).onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Protected so a subclass can supply its own FeedbackPresenter; the declared return type keeps
     * the casts in this class valid.
     */
    protected FeedbackPresenter createFeedBackPresenter() {
        return new FeedbackPresenter(this);
    }

    @Override
    public void onClick(View v) {
        // A slot's placeholder and its picture container both pass the same slot number (1 to 3)
        // to showMessageRes, so adding and replacing a picture start the same way; delete buttons
        // go to removePicture, and commit hands the three trimmed texts to showDialog.
        int id = v.getId();
        if (id == R.id.voice_activity_feed_back_iv) {
            finish();
        } else if (id == R.id.voice_activity_feed_back_add_pic_place_first) {
            ((FeedbackPresenter) presenter).showMessageRes(1);
        } else if (id ==R.id.voice_activity_feed_back_add_pic_place_second) {
            ((FeedbackPresenter) presenter).showMessageRes(2);
        } else if (id == R.id.voice_activity_feed_back_add_pic_place_third) {
            ((FeedbackPresenter) presenter).showMessageRes(3);
        } else if (id == R.id.voice_activity_feed_back_add_pic_first_rl) {
            // 更改图片
            ((FeedbackPresenter) presenter).showMessageRes(1);
        } else if (id == R.id.voice_activity_feed_back_add_pic_delete_first) {
            // 删除图片，若后面有图片，则前移
            removePicture(1);
        } else if (id == R.id.voice_activity_feed_back_add_pic_second_rl) {
            // 更改图片
            ((FeedbackPresenter) presenter).showMessageRes(2);
        } else if (id == R.id.voice_activity_feed_back_add_pic_delete_second) {
            // 删除图片，若后面有图片，则前移
            removePicture(2);
        } else if (id == R.id.voice_activity_feed_back_add_pic_third_rl) {
            // 更改图片
            ((FeedbackPresenter) presenter).showMessageRes(3);

        } else if (id == R.id.voice_activity_feed_back_add_pic_delete_third) {
            // 删除图片，若后面有图片，则前移
            removePicture(3);

        } else if (id == R.id.voice_activity_feed_back_commit_btn) {
            // 提交反馈
            String advice = etAdvice.getText().toString().trim();
            String phone = etPhone.getText().toString().trim();
            String wechat= etWechat.getText().toString().trim();
            ((FeedbackPresenter) presenter).showDialog(advice, phone, wechat);
        }
    }

    /**
     * 删除图片
     */
    private void removePicture(int place) {
        // Keeps filled slots contiguous from slot 1 after one is deleted. Example: slots 1, 2 and
        // 3 filled and slot 1 deleted: 2 moves to 1, then 3 moves to 2, and slot 3 reverts to its
        // placeholder. The 1-from-2 shift must run before 2-from-3, or slot 2's picture would be
        // overwritten before it is copied. After any branch, even an unknown place,
        // showErrorRes(place) is called on the presenter.
        switch (place) {
            default:
                break;
            case 1: {
                // An empty slot 2 means slot 1 held the only picture, so the form resets to a
                // single visible placeholder in slot 1.
                if (TextUtils.isEmpty(((FeedbackPresenter) presenter).getImagePath(2))) {
                    rlPicFirst.setVisibility(View.GONE);
                    llPlaceFirst.setVisibility(View.VISIBLE);
                    rlPicSecond.setVisibility(View.GONE);
                    llPlaceSecond.setVisibility(View.GONE);
                    rlPicThird.setVisibility(View.GONE);
                    llPlaceThird.setVisibility(View.GONE);
                    break;
                } else {
                    if (TextUtils.isEmpty(((FeedbackPresenter) presenter).getImagePath(3))) {
                        ((FeedbackPresenter) presenter).showResult(1, 2); // 将2号图片设置到1号位置
                        // Slot 1's path is read after showResult so the bitmap shown is the one
                        // just moved in; rlPicFirst keeps its visible state.
                        showPicture(1, ((FeedbackPresenter) presenter).getImagePath(1));
                        rlPicSecond.setVisibility(View.GONE);
                        llPlaceSecond.setVisibility(View.VISIBLE);
                        rlPicThird.setVisibility(View.GONE);
                        llPlaceThird.setVisibility(View.GONE);
                    } else {
                        ((FeedbackPresenter) presenter).showResult(1, 2); // 将2号图片设置到1号位置
                        showPicture(1, ((FeedbackPresenter) presenter).getImagePath(1));
                        ((FeedbackPresenter) presenter).showResult(2, 3); // 将3号图片设置到2号位置
                        showPicture(2, ((FeedbackPresenter) presenter).getImagePath(2));
                        rlPicThird.setVisibility(View.GONE);
                        llPlaceThird.setVisibility(View.VISIBLE);
                    }
                    break;
                }
            }
            // Deleting slot 2 leaves slot 1 in its filled state; only slot 3's presence decides
            // whether a shift is needed.
            case 2: {
                if (TextUtils.isEmpty(((FeedbackPresenter) presenter).getImagePath(3))) {
                    rlPicFirst.setVisibility(View.VISIBLE);
                    llPlaceFirst.setVisibility(View.GONE);
                    rlPicSecond.setVisibility(View.GONE);
                    llPlaceSecond.setVisibility(View.VISIBLE);
                    rlPicThird.setVisibility(View.GONE);
                    llPlaceThird.setVisibility(View.GONE);
                } else {
                    ((FeedbackPresenter) presenter).showResult(2, 3); // 将3号图片设置到2号位置
                    showPicture(2, ((FeedbackPresenter) presenter).getImagePath(2));
                    rlPicSecond.setVisibility(View.VISIBLE);
                    llPlaceSecond.setVisibility(View.GONE);
                    rlPicThird.setVisibility(View.GONE);
                    llPlaceThird.setVisibility(View.VISIBLE);

                }
                break;
            }
            // Slot 3 has nothing after it, so only its own views change.
            case 3: {
                rlPicThird.setVisibility(View.GONE);
                llPlaceThird.setVisibility(View.VISIBLE);
                break;
            }
        }
        ((FeedbackPresenter) presenter).showErrorRes(place);
    }

    /**
     * 展示图片
     */
    private void showPicture(int place, String path) {
        // Decodes at full resolution, unlike onResult's subsampling; if the file can't be decoded
        // the slot keeps its previous bitmap, and visibility is never changed here.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (null == bitmap)
            return;
        switch (place) {
            case 1: {
                ivPicFirst.setImageBitmap(bitmap);
                break;
            }
            case 2: {
                ivPicSecond.setImageBitmap(bitmap);
                break;
            }
            case 3: {
                ivPicThird.setImageBitmap(bitmap);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Receives the slot (1 to 3) and file path of a chosen picture. inSampleSize 4 decodes at a
     * quarter of each dimension, so a 4000x3000 photo becomes a 1000x750 bitmap, one sixteenth of
     * the pixels. A failed decode returns with no view changes.
     */
    @Override
    public void onResult(int place, String path) {
        // 展示图片，隐藏添加框，展示删除按钮
        // 展示图片 得到位图
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // 缩小4倍
        opts.inSampleSize = 4;
        Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
        if (null == bitmap)
            return;
        switch (place) {
            case 1: {
                ivPicFirst.setImageBitmap(bitmap);
                rlPicFirst.setVisibility(View.VISIBLE);
                llPlaceFirst.setVisibility(View.GONE);
                // 显示第二个添加框，若第二个图片已有，则不显示
                if (TextUtils.isEmpty(((FeedbackPresenter) presenter).getImagePath(2))) {
                    llPlaceSecond.setVisibility(View.VISIBLE);
                } else {
                    llPlaceSecond.setVisibility(View.GONE);
                }
                break;
            }
            case 2: {
                ivPicSecond.setImageBitmap(bitmap);
                rlPicSecond.setVisibility(View.VISIBLE);
                llPlaceSecond.setVisibility(View.GONE);
                // 显示第三个添加框，若第三个图片已有，则不显示
                if (TextUtils.isEmpty(((FeedbackPresenter) presenter).getImagePath(3))) {
                    llPlaceThird.setVisibility(View.VISIBLE);
                } else {
                    llPlaceThird.setVisibility(View.GONE);
                }
                break;
            }
            // Slot 3 is the last, so no further placeholder is revealed.
            case 3: {
                ivPicThird.setImageBitmap(bitmap);
                rlPicThird.setVisibility(View.VISIBLE);
                llPlaceThird.setVisibility(View.GONE);
                break;
            }
            default:
                break;
        }
    }

    // 支持滑动
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // While the text can scroll, the parent is asked not to intercept, so vertical drags move
        // the text instead of the surrounding container; on ACTION_UP interception is handed back
        // to the parent.
        if (v.getId() == R.id.voice_activity_feed_back_advice_et
                || v.getId() == R.id.voice_activity_feed_back_wechat_et
                || v.getId() == R.id.voice_activity_feed_back_phone_et) {
            if (canScrollText(etAdvice)) {
                //viewGroup不拦截consume事件
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    //viewGroup恢复拦截consume事件
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        // Returning false lets the touched field still handle the event itself, for cursor
        // placement, selection and scrolling.
        return false;
    }

    private boolean canScrollText(EditText view) {
        int scrollY = view.getScrollY();
        // scrollRange is the laid-out text height minus the visible content height. Example: text
        // 600px tall in a 300px view with 20px top and bottom padding gives 600 - 260 = 340, and
        // at scrollY 0 the test 0 < 339 holds. Text shorter than the box gives a negative range,
        // and at scrollY 0 both tests then fail.
        int scrollRange = view.getLayout().getHeight() - (view.getHeight() - view.getCompoundPaddingTop() - view.getCompoundPaddingBottom());
        if (scrollRange != 0) {
            if (scrollY > 0 || scrollY < scrollRange - 1) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }
}
