/*
 * Routes bullet-comment data to on-screen danmaku views and turns each DanmakuData into a styled
 * DanMuModel. Views are registered with addDanmaku and held only through weak references, so a
 * view that has been collected is skipped. Registration order matters: display mode 0 goes to the
 * first view and every other mode to the second. Building reads colors, drawables and dimensions
 * from the application context. release clears that context along with the view list, after which
 * the add and show calls do nothing.
 */
package com.obrozo.active.base.draw;

import static com.anbetter.danmuku2.model.utils.DimensionUtil.dpToPx;
import static com.anbetter.danmuku2.model.utils.DimensionUtil.spToPx;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.anbetter.danmuku2.view.IDanMuParent;
import com.anbetter.danmuku2.view.OnDanMuTouchCallBackListener;
import com.anbetter.danmuku2.model.DanMuModel;
import com.taldera.earn.app.EarnState;
import com.taldera.earn.common.util.ScreenUtils;
import com.gd.coin.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 弹幕管理类
 */
public final class DanmakuManager {
    /**
     * Index 0 is the view for display mode 0 and index 1 is the view for all other modes. Set to
     * null by release.
     */
    private ArrayList<WeakReference<IDanMuParent>> items;
    private Context context;

    public DanmakuManager(Context context) {
        // Only the application context is kept, so the manager holds no reference to whatever
        // Activity or View context the caller passed.
        this.context = context.getApplicationContext();
        items = new ArrayList<WeakReference<IDanMuParent>>();
    }

    /**
     * Releases each view that is still alive, then nulls the list and the context. The null list
     * is what turns later addDanmaku, showDanmaku and showDanmakuWithLevel calls into no-ops.
     */
    public void release() {
        if (items != null) {
            for (WeakReference<IDanMuParent> danmakuView : items) {
                if (danmakuView != null) {
                    IDanMuParent temp = danmakuView.get();
                    if (temp != null) {
                        temp.release();
                    }
                }
            }
            items.clear();
            items = null;
        }
        this.context = null;
    }

    /**
     * Clears the view's current items before registering it. A null item is still added as an
     * empty reference and takes up an index, which shifts which view gets which display mode.
     */
    public void addDanmaku(IDanMuParent item) {
        if (item != null) {
            item.clear();
        }

        if (items != null) {
            items.add(new WeakReference<IDanMuParent>(item));
        }
    }

    /**
     * 显示弹幕
     *
     * @param data          要展示的弹幕数据
     */
    public void showDanmaku(DanmakuData data, boolean isLikeUser) {
        // Mode 0 builds the default style and hands it to view 0 through the two-argument add; any
        // other mode goes through buildLiveDanmaku to view 1. items.get(1) needs at least two
        // registrations, and data must not be null.
        if (items != null) {
            if (data.getDisplayMode() == 0) {
                WeakReference<IDanMuParent> reference = items.get(0);
                DanMuModel danmaku = buildDefaultDanmaku(data);
                if (reference != null && danmaku != null) {
                    if (reference.get() != null) {
                        reference.get().add(danmaku, 24);
                    }
                }
            } else {
                WeakReference<IDanMuParent> reference = items.get(1);
                DanMuModel danmaku = buildLiveDanmaku(data);
                if (reference != null && danmaku != null) {
                    if (reference.get() != null) {
                        reference.get().add(danmaku);
                    }
                }
            }
        }
    }

    /**
     * 默认样式的弹幕
     */
    private DanMuModel buildDefaultDanmaku(DanmakuData data) {

        DanMuModel model = new DanMuModel();
        model.setDisplayType(1);
        model.setPriority(50);
        model.marginLeft = dpToPx(context, 30);
        model.setGlobal(true);
        // A positive resource id wins over the supplied bitmap, and decodeResource produces a new
        // bitmap on every call.
        if (data.getIconResId() > 0) {
            model.avatar = BitmapFactory.decodeResource(context.getResources(), data.getIconResId());
        } else {
            model.avatar = data.getBitmap();
        }

        // The avatar is drawn as a 30dp by 20dp box, not a square.
        int userMsgIconSize = ScreenUtils.dpToPx(EarnState.context, 30.0F);
        int userMsgIconHeight = ScreenUtils.dpToPx(EarnState.context, 20.0F);

        model.avatarWidth = userMsgIconSize;
        model.avatarHeight = userMsgIconHeight;

        // The full-width colon is appended to the name, and the color span covers only the name
        // and colon; for nickname "abc" the span is [0, 4). A null nickname or content is
        // concatenated as the text "null".
        String nickname = data.getNickname() + "：";
        String content = data.getContent();
        SpannableString spannableName = new SpannableString(nickname + content);
        spannableName.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.danmu_global_color)), 0, nickname.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        model.textSize = spToPx(context, 10);
        // textColor applies to the rest of the text, and here it is the same color as the name
        // span.
        model.textColor = ContextCompat.getColor(context, R.color.danmu_global_color);
        model.textMarginLeft = dpToPx(context, 5);
        model.text = spannableName;

        model.textBackground = ContextCompat.getDrawable(context, R.drawable.ot_n_lucky_cat_global_danmu_bg);
        model.textBackgroundMarginLeft = dpToPx(context, 3);
        model.textBackgroundPaddingTop = dpToPx(context, 4);
        model.textBackgroundPaddingBottom = dpToPx(context, 4);
        model.textBackgroundPaddingRight = dpToPx(context, 3);

        model.enableTouch(true);
        model.setOnTouchCallBackListener(new OnDanMuTouchCallBackListener() {
            @Override
            public void callBack(DanMuModel danmakuItem) {

            }
        });
        return model;
    }


    /**
     * Routes exactly as showDanmaku does: by display mode, to view 0 with the default style or to
     * view 1 through buildLiveDanmaku.
     */
    public void showDanmakuWithLevel(DanmakuData data, boolean isLikeUser, int level) {

        if (items != null) {
            if (data.getDisplayMode() == 0) {
                WeakReference<IDanMuParent> reference = items.get(0);
                DanMuModel danmaku = buildDefaultDanmaku(data);
                if (reference != null && danmaku != null) {
                    if (reference.get() != null) {
                        reference.get().add(danmaku, 24);
                    }
                }
            } else {
                WeakReference<IDanMuParent> reference = items.get(1);
                DanMuModel danmaku = buildLiveDanmaku(data);
                if (reference != null && danmaku != null) {
                    if (reference.get() != null) {
                        reference.get().add(danmaku);
                    }
                }
            }
        }
    }

    /**
     * Builds a non-global item whose layout depends on display mode. Mode 1 gives an avatar, a
     * level badge area and a colored nickname; any other value gives a green text or image-text
     * bubble. Reached only for modes other than 0.
     */
    private DanMuModel buildLiveDanmaku(DanmakuData data) {
        DanMuModel danmakuItem = new DanMuModel();
        danmakuItem.setDisplayType(1);
        danmakuItem.setPriority(50);
        danmakuItem.marginLeft = dpToPx(context, 30);
        danmakuItem.setGlobal(false);

        if (data.getDisplayMode() == 1) {
            // Square avatar of 24dp, or 16dp when the entry is marked isSelf.
            int iconSize = dpToPx(context, 24);
            if (data.isSelf()) {
                iconSize = dpToPx(context, 16);
            }
            //头像
            if (data.getIconResId() > 0) {
                danmakuItem.avatar = BitmapFactory.decodeResource(context.getResources(), data.getIconResId());
            } else {
                danmakuItem.avatar = data.getBitmap();
            }

            danmakuItem.avatarWidth = iconSize;
            danmakuItem.avatarHeight = iconSize;

            int count = data.getCount();
            // getDanmakuLane returns -1 for every count, so levelBitmap stays unset. The badge
            // size and margin below are still applied.
            int iconId = getDanmakuLane(count);
            if (iconId > 0) {
                danmakuItem.levelBitmap = toBitmap(ContextCompat.getDrawable(context, iconId));
            }

            danmakuItem.levelBitmapWidth = dpToPx(context, 16);
            danmakuItem.levelBitmapHeight = dpToPx(context, 16);
            danmakuItem.levelMarginLeft = dpToPx(context, 0);
            // Count text appears only for 1 to 99; a count of 0 or 100 leaves levelText unset.
            if (count > 0 && count < 100) {
                danmakuItem.levelText = String.valueOf(count);
                danmakuItem.levelTextColor = ContextCompat.getColor(context, R.color.white);
                danmakuItem.levelTextSize = spToPx(context, 14);
            }

            String nickname = data.getNickname() + "：";
            String content = data.getContent();
            SpannableString spannableName = new SpannableString(nickname + content);
            // TYPE_LIVE entries get a yellow name, yellow body text and the user background. Every
            // other type gets white and the plain rounded background.
            spannableName.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, data.getType() == DanmakuData.TYPE_LIVE ? R.color.live_yellow : R.color.white)), 0, nickname.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            danmakuItem.textSize = spToPx(context, 10);
            if (data.getType() == 1) {
                danmakuItem.textColor = ContextCompat.getColor(context, R.color.live_yellow);
            } else {
                danmakuItem.textColor = ContextCompat.getColor(context, R.color.white);
            }
            danmakuItem.textMarginLeft = dpToPx(context, 5);
            danmakuItem.text = spannableName;

            danmakuItem.textBackground = ContextCompat.getDrawable(context, data.getType() == 1 ? R.drawable.ot_n_corners_danmu_user : R.drawable.ot_n_corners_danmu);
            danmakuItem.textBackgroundMarginLeft = dpToPx(context, 3);
            danmakuItem.textBackgroundPaddingTop = dpToPx(context, 4);
            danmakuItem.textBackgroundPaddingBottom = dpToPx(context, 4);
            danmakuItem.textBackgroundPaddingRight = dpToPx(context, 3);

            danmakuItem.enableTouch(true);
            danmakuItem.setOnTouchCallBackListener(new OnDanMuTouchCallBackListener() {
                @Override
                public void callBack(DanMuModel danmakuItem) {

                }
            });
        } else {
            // Any display mode other than 0 and 1 lands here. The result has no avatar and no
            // nickname prefix.
            danmakuItem.textSize = spToPx(context, 14);
            danmakuItem.textColor = ContextCompat.getColor(context, R.color.light_green);
            danmakuItem.textMarginLeft = dpToPx(context, 5);
            // 有图片列表时显示图文混合内容，否则显示文本
            if (data.getImages() != null) {
                danmakuItem.text = ImageTextBuilder.buildImageText(context, data.getImages(), spToPx(context, 18), false);
            } else {
                danmakuItem.text = data.getContent();
            }
            danmakuItem.textBackground = ContextCompat.getDrawable(context, R.drawable.ot_n_corners_danmu);
            danmakuItem.textBackgroundMarginLeft = dpToPx(context, 15);
            danmakuItem.textBackgroundPaddingTop = dpToPx(context, 3);
            danmakuItem.textBackgroundPaddingBottom = dpToPx(context, 3);
            danmakuItem.textBackgroundPaddingRight = dpToPx(context, 15);

            // Touch is disabled for these bubbles, unlike the other two styles.
            danmakuItem.enableTouch(false);

        }

        return danmakuItem;

    }

    /**
     * convert Drawable to Bitmap
     */
    public Bitmap toBitmap(Drawable d) {
        // Returns a BitmapDrawable's own bitmap without copying it, and renders a
        // NinePatchDrawable into a new bitmap at its intrinsic size. For any other drawable type,
        // and for null, it returns null.
        Bitmap ret = null;
        if (d instanceof BitmapDrawable) {
            ret = ((BitmapDrawable)d).getBitmap();
        } else if (d instanceof NinePatchDrawable) {
            Bitmap bitmap = Bitmap.createBitmap(d.getIntrinsicWidth(), d.getIntrinsicHeight(),
                    d.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_4444 : Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            // Bounds must be set before draw, otherwise the drawable draws with whatever bounds it
            // already had, which are empty by default.
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            d.draw(canvas);
            ret = bitmap;
        }

        return ret;
    }

    /**
     * Returns -1 for every count, which buildLiveDanmaku treats as no level icon.
     */
    public int getDanmakuLane(int count) {
        return -1;
    }
}
