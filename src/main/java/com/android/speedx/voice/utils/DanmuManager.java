/*
 * Builds bullet-comment (danmu) items from DanMuEntity data and hands them to registered
 * IDanMuParent views. Views are registered with addView and held only through weak references, and
 * their registration order decides routing: sendDanmu sends entities of type 0 to the first view
 * as global items built by buildGlobalItem, and every other type to the second view as items built
 * by buildItem. Each builder fills a fresh DanMuModel with size, colour, avatar, text and
 * background, converting dp and sp to pixels. release shuts down every live view and drops the
 * list and context, after which sending does nothing.
 */
package com.android.speedx.voice.utils;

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

import com.android.speedx.voice.R;
import com.android.speedx.voice.bean.DanMuEntity;
import com.android.speedx.voice.StringFogHelper;
import com.anbetter.danmuku.view.IDanMuParent;
import com.anbetter.danmuku.view.OnDanMuTouchCallBackListener;
import com.anbetter.danmuku.model.DanMuModel;
import com.anbetter.danmuku.model.utils.DimensionUtil;
import com.free.common.init.AppInitializer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class DanmuManager {

    /**
     * Application context rather than the caller's, so holding it does not keep an Activity alive;
     * release sets it to null, so the builders must not run after release.
     */
    private Context appContext;
    /**
     * Slot 0 holds the view for type 0 entities and slot 1 the view for all other types, fixed by
     * the order of addView calls; weak references let the views be collected without this manager
     * unregistering them.
     */
    private ArrayList<WeakReference<IDanMuParent>> danmuRefs;

    public DanmuManager(Context context) {
        this.appContext = context.getApplicationContext();
        this.danmuRefs = new ArrayList<>();
    }

    /**
     * Releases each view that is still reachable, then empties and nulls the list; because
     * sendDanmu and addView both check the list for null, later calls do nothing instead of
     * failing, and a second release is harmless for the same reason.
     */
    public void release() {
        if (danmuRefs != null) {
            for (WeakReference<IDanMuParent> reference : danmuRefs) {
                if (reference != null) {
                    IDanMuParent danmuView = reference.get();
                    if (danmuView != null) {
                        danmuView.release();
                    }
                }
            }
            danmuRefs.clear();
            danmuRefs = null;
        }
        appContext = null;
    }

    /**
     * Clears any items already showing before registering the view. A null view is still appended,
     * so it takes up a slot index, and sends routed to that slot are skipped because get() returns
     * null.
     */
    public void addView(IDanMuParent danmuView) {
        if (null != danmuView) {
            danmuView.clear();
        }
        if (danmuRefs != null) {
            danmuRefs.add(new WeakReference<>(danmuView));
        }
    }

    /**
     * 发射一个弹幕
     *
     * @param entity 弹幕的数据（弹幕内容、弹幕头像、用户信息等）
     */
    public void sendDanmu(DanMuEntity entity, boolean global) {
        // Type 0 entities need at least one registered view and all others at least two; with
        // fewer, danmuRefs.get throws IndexOutOfBoundsException.
        if (danmuRefs != null) {
            if (entity.getType() == 0) {
                WeakReference<IDanMuParent> globalRef = danmuRefs.get(0);
                DanMuModel item = buildGlobalItem(entity);
                // The referent is checked because the view may already have been garbage-collected
                // since addView.
                if (globalRef != null && item != null && globalRef.get() != null) {
                    // Global items go through the two-argument add with 24, while other items use
                    // the single-argument add.
                    globalRef.get().add(item, 24);
                }
            } else {
                WeakReference<IDanMuParent> ref = danmuRefs.get(1);
                DanMuModel item = buildItem(entity);
                if (ref != null && item != null && ref.get() != null) {
                    ref.get().add(item);
                }
            }
        }
    }

    /**
     * Global layout: the avatar is 30 by 20 dp, the name prefix and text share danmu_global_color,
     * a dedicated global background is used and touch is enabled.
     */
    private DanMuModel buildGlobalItem(DanMuEntity entity) {
        DanMuModel item = new DanMuModel();
        item.setDisplayType(1);
        item.setPriority(50);
        item.marginLeft = DimensionUtil.dpToPx(appContext, 30);
        item.setGlobal(true);

        // A positive resource id takes precedence and is decoded into a new bitmap on every call;
        // otherwise the entity's own bitmap is used, which may be null.
        if (entity.getAvatarImageId() > 0) {
            item.avatar = BitmapFactory.decodeResource(appContext.getResources(), entity.getAvatarImageId());
        } else {
            item.avatar = entity.getAvatarImageBitmap();
        }

        // These two sizes are converted with DensityUtils against the Application from
        // AppInitializer, while the rest of the item uses DimensionUtil with appContext.
        item.avatarWidth = com.free.common.utils.DensityUtils.dpToPx(AppInitializer.getInstance().getApplication(), 30.0F);
        item.avatarHeight = com.free.common.utils.DensityUtils.dpToPx(AppInitializer.getInstance().getApplication(), 20.0F);

        // The name plus an encoded suffix forms the prefix; only that prefix gets the colour span,
        // from index 0 to its length, and the message text follows it in the same SpannableString.
        String username = entity.getName() + StringFogHelper.encode("");
        String text = entity.getText();
        final SpannableString sp = new SpannableString(username + text);
        ForegroundColorSpan foregroundSpanUserName = new ForegroundColorSpan(ContextCompat.getColor(appContext, R.color.danmu_global_color));
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from widening if text is later inserted at
        // either end.
        sp.setSpan(foregroundSpanUserName, 0, username.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        item.textSize = DimensionUtil.spToPx(appContext, 10);
        item.textColor = ContextCompat.getColor(appContext, R.color.danmu_global_color);
        item.textMarginLeft = DimensionUtil.dpToPx(appContext, 5);
        item.text = sp;  //设置弹幕文字
        item.textBackground = ContextCompat.getDrawable(appContext, R.drawable.voice_lucky_cat_global_danmu_bg);
        item.textBackgroundMarginLeft = DimensionUtil.dpToPx(appContext, 3);
        item.textBackgroundPaddingTop = DimensionUtil.dpToPx(appContext, 4);
        item.textBackgroundPaddingBottom = DimensionUtil.dpToPx(appContext, 4);
        item.textBackgroundPaddingRight = DimensionUtil.dpToPx(appContext, 3);
        item.enableTouch(true);

        item.setOnTouchCallBackListener(new OnDanMuTouchCallBackListener() {
            @Override
            public void callBack(DanMuModel item) {
            }
        });
        return item;
    }

    /**
     * 发射一个弹幕
     *
     * @param entity 弹幕的数据（弹幕内容、弹幕头像、用户信息等）
     */
    public void sendDanmu(DanMuEntity entity, boolean global, int index) {
        if (danmuRefs != null) {
            if (entity.getType() == 0) {
                WeakReference<IDanMuParent> globalRef = danmuRefs.get(0);
                DanMuModel item = buildGlobalItem(entity);
                if (globalRef != null && item != null && globalRef.get() != null) {
                    globalRef.get().add(item, 24);
                }
            } else {
                WeakReference<IDanMuParent> ref = danmuRefs.get(1);
                DanMuModel item = buildItem(entity);
                if (ref != null && item != null && ref.get() != null) {
                    ref.get().add(item);
                }
            }
        }
    }

    /**
     * Non-global items take one of two layouts: type 1 entities get an avatar, an optional level
     * badge and a coloured username, while any other type becomes a text-only line in light green
     * with wider background margins and touch disabled.
     */
    private DanMuModel buildItem(DanMuEntity entity) {
        DanMuModel item = new DanMuModel();
        item.setDisplayType(1);
        item.setPriority(50);
        item.marginLeft = DimensionUtil.dpToPx(appContext, 30);
        item.setGlobal(false);
        if (entity.getType() == 1) {
            //获取到弹幕头像大小
            int size = DimensionUtil.dpToPx(appContext, 24);
            if (entity.isVoice()) {
                size = DimensionUtil.dpToPx(appContext, 16);
            }
            if (entity.getAvatarImageId() > 0) {
                item.avatar = BitmapFactory.decodeResource(appContext.getResources(), entity.getAvatarImageId());
            } else {
                item.avatar = entity.getAvatarImageBitmap();
            }
            item.avatarWidth = size;
            item.avatarHeight = size;

            int level = entity.getLevel();
            // levelBitmap is set only when the returned resource id is positive; the 16 dp size
            // fields are written either way.
            int iconId = getLevelIconRes(level);
            if (iconId > 0) {
                item.levelBitmap = toBitmap(ContextCompat.getDrawable(appContext, iconId));
            }
            item.levelBitmapWidth = DimensionUtil.dpToPx(appContext, 16);
            item.levelBitmapHeight = DimensionUtil.dpToPx(appContext, 16);
            item.levelMarginLeft = DimensionUtil.dpToPx(appContext, 0);

            // Level text appears only for 1 to 99: level 0 or 100 leaves levelText unset, while
            // level 42 shows "42" in white at 14 sp.
            if (level > 0 && level < 100) {
                item.levelText = String.valueOf(level);
                item.levelTextColor = ContextCompat.getColor(appContext, R.color.white);
                item.levelTextSize = DimensionUtil.spToPx(appContext, 14);
            }

            String username = entity.getName() + StringFogHelper.encode("");
            String text = entity.getText();
            final SpannableString sp = new SpannableString(username + text);
            // isUser equal to 1 selects live_yellow for the name span, the text colour and the
            // user background; any other value selects white and the default background.
            ForegroundColorSpan foregroundSpanUserName = new ForegroundColorSpan(ContextCompat.getColor(appContext, entity.getIsUser() == 1 ? R.color.live_yellow : R.color.white));
            sp.setSpan(foregroundSpanUserName, 0, username.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            item.textSize = DimensionUtil.spToPx(appContext, 10);
            if (entity.getIsUser() == 1) {
                item.textColor = ContextCompat.getColor(appContext, R.color.live_yellow);
            } else {
                item.textColor = ContextCompat.getColor(appContext, R.color.white);
            }
            item.textMarginLeft = DimensionUtil.dpToPx(appContext, 5);
            item.text = sp;  //设置弹幕文字
            item.textBackground = ContextCompat.getDrawable(appContext, entity.getIsUser() == 1 ? R.drawable.voice_corners_danmu_user : R.drawable.voice_corners_danmu);
            item.textBackgroundMarginLeft = DimensionUtil.dpToPx(appContext, 3);
            item.textBackgroundPaddingTop = DimensionUtil.dpToPx(appContext, 4);
            item.textBackgroundPaddingBottom = DimensionUtil.dpToPx(appContext, 4);
            item.textBackgroundPaddingRight = DimensionUtil.dpToPx(appContext, 3);
            item.enableTouch(true);

            item.setOnTouchCallBackListener(new OnDanMuTouchCallBackListener() {
                @Override
                public void callBack(DanMuModel item) {
                }
            });
        } else {
            item.textSize = DimensionUtil.spToPx(appContext, 14);
            item.textColor = ContextCompat.getColor(appContext, R.color.light_green);
            item.textMarginLeft = DimensionUtil.dpToPx(appContext, 5);
            // Rich text, when present, is rendered by ColoredTextBuilder at 18 sp and replaces the
            // plain text; otherwise getText is used as it is, at the 14 sp size above.
            if (entity.getRichText() != null) {
                item.text = ColoredTextBuilder.buildColoredText(appContext, entity.getRichText(), DimensionUtil.spToPx(appContext, 18), false);  //设置弹幕文字
            } else {
                item.text = entity.getText();  //设置弹幕文字
            }
            item.textBackground = ContextCompat.getDrawable(appContext, R.drawable.voice_corners_danmu);
            item.textBackgroundMarginLeft = DimensionUtil.dpToPx(appContext, 15);
            item.textBackgroundPaddingTop = DimensionUtil.dpToPx(appContext, 3);
            item.textBackgroundPaddingBottom = DimensionUtil.dpToPx(appContext, 3);
            item.textBackgroundPaddingRight = DimensionUtil.dpToPx(appContext, 15);
            item.enableTouch(false);
        }
        return item;
    }

    /**
     * Returns the drawable's own bitmap for a BitmapDrawable, renders a NinePatchDrawable at its
     * intrinsic size into a new bitmap, and returns null for any other drawable, including null.
     */
    public Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        } else if (drawable instanceof NinePatchDrawable) {
            // Translucent drawables get ARGB_4444 so alpha survives; opaque ones use RGB_565,
            // which has no alpha channel.
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(),
                    drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_4444 : Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            // Without bounds matching the bitmap the drawable would draw with its default empty
            // bounds and leave the bitmap blank.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawable.draw(canvas);
            return bitmap;
        }
        return null;
    }

    public int getLevelIconRes(int level) {
        return -1;
    }
}
