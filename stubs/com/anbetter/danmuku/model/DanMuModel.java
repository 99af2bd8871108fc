/* Stand-in for the DanmukuLight danmaku model (DanMuModel in the library). What each field means was
   read from the values the callers give it; DanMuView draws them in this order, left to right: a gap, the avatar,
   the level badge with its text, then the text on its background. */
package com.anbetter.danmuku.model;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.anbetter.danmuku.view.OnDanMuTouchCallBackListener;

public class DanMuModel {
    /** Gap before the danmaku, px. */
    public int 〇O;
    /** Avatar bitmap, its width and height, px. */
    public Bitmap 〇〇;
    public int 〇00oOOo, OO〇8;
    /** Level badge bitmap, its width, height and left margin, px; the badge's text, text colour and text size. */
    public Bitmap O〇80Oo0O;
    public int Oo, o0o8〇, O〇o8ooOo〇;
    public String O〇〇〇o;
    public int 〇O8O00oo〇;
    public float 〇8〇0;
    /** The text, its size (px), colour and left margin (px). */
    public CharSequence 〇oO00O;
    public float o8o0;
    public int o〇0〇8o〇, OoO08o;
    /** The text's background and its paddings left, top, bottom, right, px. */
    public Drawable O〇0O8Oo;
    public int O〇8O08OOo, 〇O〇, 〇o08o, 〇80o;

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
