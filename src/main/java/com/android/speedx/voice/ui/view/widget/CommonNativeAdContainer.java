/*
 * RelativeLayout that inflates a fixed inner layout on construction and exposes its
 * voice_view_ad_container child through getAdContainer, so callers can add content to it. initView
 * reads the show_style attribute, defaulting to 1 when it is absent, and recycles the TypedArray
 * before inflating. The inner layout is inflated without attaching (false) and then added as a
 * child, so its own layout params apply. Both constructors require an AttributeSet, so the view
 * can only be built with attributes, as during XML inflation.
 */
package com.android.speedx.voice.ui.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.android.speedx.voice.R;

public class CommonNativeAdContainer extends RelativeLayout {
    private RelativeLayout adContainer;

    public CommonNativeAdContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public CommonNativeAdContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.voice_native_ad_container_style);
        int showStyle = arr.getInt(R.styleable.voice_native_ad_container_style_show_style, 1);
        arr.recycle();

        View view;
        if (showStyle == 1) {
            view = LayoutInflater.from(context).inflate(R.layout.voice_view_layout_common_native_ad_container, this, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.voice_view_layout_common_native_ad_container, this, false);
        }

        adContainer = view.findViewById(R.id.voice_view_ad_container);

        addView(view);
    }

    public RelativeLayout getAdContainer() {
        return adContainer;
    }
}
