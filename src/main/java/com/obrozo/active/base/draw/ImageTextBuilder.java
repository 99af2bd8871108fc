/*
 * Concatenates the subtitles of a prize list into one SpannableStringBuilder, colouring each
 * segment with the light_green colour resource. A null subtitle counts as empty text.
 */
package com.obrozo.active.base.draw;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.gd.coin.R;

import java.util.ArrayList;

/**
 * Joins the prizes' subtitles into one light-green danmaku text.
 */
public class ImageTextBuilder {

    public static SpannableStringBuilder buildImageText(Context context, ArrayList<PrizeInfo> list, int textSize, boolean withName) {
        SpannableStringBuilder content = new SpannableStringBuilder();
        int color = ContextCompat.getColor(context, R.color.light_green);
        for (PrizeInfo info : list) {
            // Each span covers only the text just appended, and no separator goes between entries.
            // For example, "ab" then "cde" gives "abcde" with spans 0–2 and 2–5.
            int start = content.length();
            String text = info.getSubtitle() == null ? "" : info.getSubtitle();
            content.append(text);
            content.setSpan(new ForegroundColorSpan(color), start, start + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return content;
    }
}
