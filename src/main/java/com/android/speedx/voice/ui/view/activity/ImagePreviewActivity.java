/*
 * Shows one image full screen from a path passed in the launching intent and closes when the close
 * view is tapped. A path containing a marker string is handed to ImageLoader.load5. Any other path
 * is decoded from file with a sample size derived from the display size, and the activity finishes
 * if decoding yields no bitmap.
 */
package com.android.speedx.voice.ui.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.ui.base.BaseActivity;
import com.android.speedx.voice.ui.base.BasePresenter;
import com.free.common.utils.ImageLoader;
import com.free.common.utils.ViewUtils;

public class ImagePreviewActivity extends BaseActivity  {
    @BindView(R.id.voice_image_pre_view_iv)
    ImageView ivPreview;

    public static void start(Context context, String path) {
        // A null or empty path starts nothing; initData repeats the check because the intent may
        // still arrive without the extra.
        if (TextUtils.isEmpty(path)) return;
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringFogHelper.encode(""), path);
        context.startActivity(intent);
    }

    @Override
    protected BasePresenter createPresenter() {
        // The screen uses no presenter, so the base class receives null.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.voice_activity_layout_image_preview;
    }

    @Override
    protected void initData() {
        // The close view is looked up directly rather than bound, and tapping it only finishes the
        // activity.
        findViewById(R.id.voice_activity_pre_imag_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ViewUtils.setStatusBarColor(this,getResources().getColor(R.color.voice_record_root_bg));
        String imagePath = getIntent().getStringExtra(StringFogHelper.encode(""));
        if (TextUtils.isEmpty(imagePath)) return;
        if (imagePath.contains(StringFogHelper.encode(""))){
            ImageLoader.load5(this,imagePath,ivPreview);
        }else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // a camera photo is sampled down toward the size it is shown at
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, options);
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            // For a 4000x3000 image on a 1080x1920 screen, 4000/1080 = 3 and 3000/1920 = 1, so
            // inSampleSize is 3. An image smaller than the screen gives 0 for both, and the outer
            // max lifts this to 1.
            options.inSampleSize = Math.max(1, Math.max(options.outWidth / metrics.widthPixels,
                    options.outHeight / metrics.heightPixels));
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
            if (bitmap != null){
                ivPreview.setImageBitmap(bitmap);
            }else {
                // A file that is missing or cannot be decoded gives a null bitmap, so the activity
                // closes instead of showing an empty view.
                finish();
                return;
            }
        }
    }
}
