/* Stand-in for the DanmukuLight danmaku model (DanMuModel in the library). What each field means was
   read from the values the callers give it; DanMuView draws them in this order, left to right: a gap, the avatar,
   the level badge with its text, then the text on its background. */
package com.anbetter.danmuku.model;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.anbetter.danmuku.view.OnDanMuTouchCallBackListener;

public class DanMuModel {
    /** Gap before the danmaku, px. */
    public int marginLeft;
    /** Avatar bitmap, its width and height, px. */
    public Bitmap avatar;
    public int avatarWidth, avatarHeight;
    /** Level badge bitmap, its width, height and left margin, px; the badge's text, text colour and text size. */
    public Bitmap levelBitmap;
    public int levelBitmapWidth, levelBitmapHeight, levelMarginLeft;
    public String levelText;
    public int levelTextColor;
    public float levelTextSize;
    /** The text, its size (px), colour and left margin (px). */
    public CharSequence text;
    public float textSize;
    public int textColor, textMarginLeft;
    /** The text's background, the room between its left edge and the text, and its paddings top, bottom, right, px. */
    public Drawable textBackground;
    public int textBackgroundMarginLeft, textBackgroundPaddingTop, textBackgroundPaddingBottom, textBackgroundPaddingRight;

    protected boolean touchable;
    private int displayType;
    private int priority;
    private boolean global;
    private OnDanMuTouchCallBackListener listener;

    /** Display type; the stand-in always scrolls right to left. */
    public void setDisplayType(int type) { displayType = type; }

    /** Priority; kept, not used. */
    public void setPriority(int value) { priority = value; }

    /** Set true on the danmaku for the global view, false on the others (a name read from that use); kept, not used. */
    public void setGlobal(boolean value) { global = value; }

    /** Whether a tap reaches the tap callback. */
    public void enableTouch(boolean value) { touchable = value; }

    public void setOnTouchCallBackListener(OnDanMuTouchCallBackListener l) { listener = l; }

    /** Own addition: DanMuView calls this on a tap; true when a callback took it. */
    public boolean dispatchClick() {
        if (!touchable || listener == null) return false;
        listener.callBack(this);
        return true;
    }
}
