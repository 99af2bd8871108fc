package com.android.speedx.voice.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

import java.util.ArrayList;

/**
 * Builds one styled string from a list of ParcelableInfo items by appending each item's text and
 * spanning it with a colour or an image by its label. An optional prefix in the live_yellow colour
 * comes first, and each span starts at the length recorded just before its append.
 */
public class ColoredTextBuilder {

    public static SpannableStringBuilder buildColoredText(Context context, ArrayList<ParcelableInfo> list,int mTxtSize, boolean withQiwa) {
        SpannableStringBuilder mContent = new SpannableStringBuilder();
        if(withQiwa){
            String name = StringFogHelper.encode("");
            mContent.append(name);
            int strColor = ContextCompat.getColor(context, R.color.live_yellow);
            mContent.setSpan(new ForegroundColorSpan(strColor), 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        for (ParcelableInfo info : list) {
            // Start offset of the text about to be appended, so each span covers only that item.
            int count = mContent.length();
            if (StringFogHelper.encode("").equals(info.getLabel())) {
                String str = info.getSubtitle();
                mContent.append(str);
                String path = info.getPath();
                if (TextUtils.isEmpty(path)) {
                    path = StringFogHelper.encode("");
                }
                // The colour string is a fixed prefix plus the item's path, with a default path
                // when it is empty. Color.parseColor throws IllegalArgumentException if the result
                // is not a valid colour.
                int txtColor = Color.parseColor(StringFogHelper.encode("") + path);
                mContent.setSpan(new ForegroundColorSpan(txtColor),
                        count, count + str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (StringFogHelper.encode("").equals(info.getLabel())) {
                String qiwa = StringFogHelper.encode("");
                mContent.append(qiwa);
                Bitmap wa = ((BitmapDrawable) ContextCompat.getDrawable(context, R.drawable.ic_smurfs_change)).getBitmap();
                // The image is sized to 1.5 times the text size, so a text size of 16 gives 24.
                // The span covers the four characters after count, so the appended placeholder
                // must be at least four characters long, or setSpan throws.
                SizedImageSpan span = new SizedImageSpan(context, wa, (int) (mTxtSize * 1.5));
                mContent.setSpan(span, count, count + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                String str = info.getSubtitle();
                mContent.append(str);
                int txtColor = ContextCompat.getColor(context, R.color.light_green);
                mContent.setSpan(new ForegroundColorSpan(txtColor),
                        count, count + str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return mContent;
    }
}
