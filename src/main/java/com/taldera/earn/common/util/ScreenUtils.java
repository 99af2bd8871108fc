package com.taldera.earn.common.util;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

public class ScreenUtils {

    private static float initDensity;
    private static float initScaledDensity;
    private static int initDensityDpi;

    //设计稿的高宽，单位: dp
    private final static float DESIGN_WIDTH = 360;
    private final static float DESIGN_HEIGHT = 733.5F;


    /**
     *
     * @param application  Application Instance
     * @param activity Base Activity of your app
     * @param compareWidth Set it to true if you use width to compare heights on most occasions.
     *                    Set it to false otherwise
     *
     */
    public static void setCustomDensity(Application application, Activity activity, boolean compareWidth){
        if(activity == null) return;
        DisplayMetrics displayMetrics = application.getResources().getDisplayMetrics();
        // A zero initDensity means the application's original metrics have not been captured yet.
        // They are snapshotted and the font-size listener is registered only on this first call.
        if(initDensity == 0){
            initDensity = displayMetrics.density;
            initScaledDensity = displayMetrics.scaledDensity;
            initDensityDpi = displayMetrics.densityDpi;
            application.registerComponentCallbacks(new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration configuration) {
                    //The user may change the font size in the settings during the running of the App, at this time you need to capture and re-assign
                    if(configuration != null && configuration.fontScale > 0){
                        // Only the scaled density is refreshed. Activities already adapted keep
                        // their old scaledDensity until setCustomDensity runs for them again.
                        initScaledDensity = application.getResources().getDisplayMetrics().scaledDensity;
                    }
                }
                @Override
                public void onLowMemory() {
                }
            });
        }
        //Calculate the Ratio that needs to be adapted
        float targetDensity;
        if(compareWidth){
            // Maps the design width onto the real screen, e.g. 1080 px / 360 dp = 3.0, so 360 dp
            // spans the full width. The height variant gives about 3.0 for 2200 px / 733.5.
            targetDensity = displayMetrics.widthPixels / DESIGN_WIDTH;
        }else{
            targetDensity = displayMetrics.heightPixels / DESIGN_HEIGHT;
        }
        // Keeps the user's font scale: with an original 3.3 / 3.0 = 1.1, a target density of 3.0
        // gives a scaled density of 3.3.
        float targetScaleDensity = targetDensity * (initScaledDensity / initDensity);
        // 160 dpi is density 1.0, so a density of 3.0 gives 480 dpi.
        int targetDensityDpi = (int)(160 * targetDensity);

        //Assign
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // Only this activity's DisplayMetrics are overwritten. Resources.getSystem and the
        // application's metrics keep their original values.
        dm.density = targetDensity;
        dm.scaledDensity = targetScaleDensity;
        dm.densityDpi = targetDensityDpi;
    }

    /**
     * Restore values before modification
     * @param appliocation
     */
    public static void restoreDensity(Application appliocation, Activity activity){
        try {
            DisplayMetrics displayMetrics = appliocation.getResources().getDisplayMetrics();
            DisplayMetrics dm = activity.getResources().getDisplayMetrics();
            // If setCustomDensity never ran, the application's current metrics are copied instead.
            // Any exception is swallowed.
            if(0 == initDensity){
                dm.density = displayMetrics.density;
                dm.scaledDensity = displayMetrics.scaledDensity;
                dm.densityDpi = displayMetrics.densityDpi;
            }else{
                dm.density = initDensity;
                dm.scaledDensity = initScaledDensity;
                dm.densityDpi = initDensityDpi;
            }
        }catch (Exception e){
            // ignore
        }
    }


    public static int getScreenHeight(Context c) {
        return c.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getSystemScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth(Context c) {
        return c.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getSystemScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * Converts dp to its equivalent px
     *
     * @param dp    dp to be converted into px
     * @return      converted px value
     */
    public static float dpToPx(Resources res, float dp) {
        float px = dp * res.getDisplayMetrics().density;
        // Adds 0.5 so that the int overload rounds to nearest, e.g. 10 dp at 2.75 gives 27.5 + 0.5
        // = 28. The float result is therefore half a pixel above the exact value.
        return (float) (px + .5);
    }




    /**
     * Converts sp to its equivalent px
     *
     * @param sp    sp to be converted into px
     * @return      converted px value
     */
    public static float spToPx(Resources res, float sp) {
        float px = sp * res.getDisplayMetrics().scaledDensity;
        return px;
    }


    /**
     * Converts dp to its equivalent px
     *
     * @param dp    dp to be converted into px
     * @return      converted px value
     */
    public static int dpToPx(Context ctx, float dp) {
        return (int) dpToPx(ctx.getResources(), dp);
    }


    /**
     * Converts sp to its equivalent px
     *
     * @param sp    sp to be converted into px
     * @return      converted px value
     */
    public static int spToPx(Context ctx, float sp) {
        // Truncates, since spToPx adds no rounding offset.
        return (int) spToPx(ctx.getResources(), sp);
    }

    public static int pxToDp(Context ctx, int px) {

        return pxToDp2(ctx, px);
    }


    public static int dpToPx2(Context ctx, float dp) {
        // Truncates, unlike dpToPx, which rounds.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, ctx.getResources().getDisplayMetrics());
    }


    /**
     * Converts px to its equivalent dp
     *
     * @param px    px to be converted into dp
     * @return      converted dp value
     */
    public static int pxToDp2(Context ctx, int px) {
        float dp =  px / ctx.getResources().getDisplayMetrics().density;
        // Rounds to nearest, e.g. 1080 px at 2.75 is 392.7, which gives 393.
        return (int) (dp + 0.5F);
    }

    public static int getDisplayWidth(Context ctx) {
        return ctx.getResources().getDisplayMetrics().widthPixels;
    }


    public static int getDisplayHeight(Context ctx) {
        return ctx.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Get height of navigation bar.
     */

    public static int getNavigationBarHeight(Context c) {
        Resources resources = c.getResources();
        // getIdentifier returns 0 when the resource is missing, and getDimensionPixelSize then
        // throws Resources.NotFoundException.
        int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        int height = resources.getDimensionPixelSize(identifier);
        return height;
    }

    public static int getScreenWidthDp(Context ctx) {
        // On an activity adapted by width, this returns about 360, the design width, rather than
        // the device's native dp width.
        return pxToDp2(ctx, getDisplayWidth(ctx));
    }

    public static int getScreenHeightDp(Context ctx) {
        return pxToDp2(ctx, getDisplayHeight(ctx));
    }


    public static int[] getScreenSize (Context context) {
        return new int[] {context.getResources().getDisplayMetrics().widthPixels, context.getResources().getDisplayMetrics().heightPixels};
    }

    public static int getStatusBarHeight(Context context) {
        //获取状态栏高度的资源id
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return context.getResources().getDimensionPixelSize(resourceId);
    }

    public static void adaptView(View customView) {
    }



}
