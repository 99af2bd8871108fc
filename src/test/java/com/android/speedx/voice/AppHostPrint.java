package com.android.speedx.voice;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class AppHostPrint {
    public static void print(Activity a) { print(a.getWindow().getDecorView(), ""); }
    public static void print(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = idName(v);
        CharSequence text = v instanceof TextView ? ((TextView) v).getText() : null;
        System.out.println(indent + v.getClass().getSimpleName() + (id == null ? "" : " #" + id) + (text == null || text.length() == 0 ? "" : " \"" + text + "\""));
        if (v instanceof ViewGroup) { ViewGroup g = (ViewGroup) v; for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), indent + " "); }
    }
    static String idName(View v) {
        if (v.getId() == View.NO_ID) return null;
        try { Resources r = v.getResources(); return r.getResourceEntryName(v.getId()); } catch (Resources.NotFoundException e) { return null; }
    }
}
