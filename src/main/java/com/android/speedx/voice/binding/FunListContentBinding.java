/*
 * Binds the fun-list fragment layout: a LinearLayout root holding a single RecyclerView. inflate
 * passes the root to bind, which returns the binding if the RecyclerView is found and otherwise
 * throws a NullPointerException.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class FunListContentBinding implements ViewBinding {
    public final RecyclerView funList;
    private final LinearLayout rootLayout;

    private FunListContentBinding(LinearLayout rootView, RecyclerView funList) {
        this.rootLayout = rootView;
        this.funList = funList;
    }
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    public View getRoot() {
        return getRootLayout();
    }

    public static FunListContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A caller that attaches through this overload must pass a non-null parent; addView is called
     * on it directly.
     */
    public static FunListContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.voice_fragment_layout_fun_list_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With only one child to check, there is no nesting. If the RecyclerView is present the method
     * returns at once; otherwise missingId receives one appended StringFogHelper.encode result
     * before the throw.
     */
    public static FunListContentBinding bind(View rootView) {
        String missingId = "";
        int id = R.id.voice_fragment_fun_list_content_rl;
        RecyclerView funList = rootView.findViewById(id);
        if (funList == null) {
            missingId = missingId.concat(StringFogHelper.encode(""));
        } else {
            return new FunListContentBinding((LinearLayout) rootView, funList);
        }
        throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
    }
}
