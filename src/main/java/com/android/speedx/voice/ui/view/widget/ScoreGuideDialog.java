/*
 * Shows a five-star rating dialog that records the tapped score and, on commit, routes the user
 * according to that score. The constructor inflates the layout, finds the views, maps each star to
 * its 1-based position in starViews and wires the click handlers. Each star click goes through
 * updateStars, which stores the score and repaints every star. onCommitClick does nothing but show
 * a toast while selectedScore is still -1. Otherwise it reports the score, sends scores of 4 or
 * less to FeedBackTipsDialog, and sends a 5 to jumpToRating, which either opens a package URI or
 * tries installed markets in a fixed order.
 */
package com.android.speedx.voice.ui.view.widget;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.utils.AppStatsHolder;
import com.android.speedx.voice.utils.floatwindow.FloatWindowChecks;
import com.free.common.utils.AppUtils;
import com.free.common.utils.EventReporter;
import com.free.common.utils.LogUtils;
import com.free.common.utils.ToastUtils;

import java.util.List;

public class ScoreGuideDialog extends Dialog {

    public static final String[] tipTexts =  new String[]{StringFogHelper.encode(""),
            StringFogHelper.encode(""),
            StringFogHelper.encode("")};
    /**
     * Root of the inflated layout; findViews looks up every child through it, so it must be
     * assigned before findViews runs.
     */
    private View contentView;

    private ImageView closeButton;
    private Button commitButton;

    private ImageView starOne;
    private ImageView starTwo;
    private ImageView starThree;
    private ImageView starFour;
    private ImageView starFive;

    //五个onclick事件对应星星改变
    private SparseArray<ImageView> starViews;

    //跳转或者补充反馈
    private int selectedScore;



    /**
     * Builds and immediately shows the dialog; back presses and outside touches cannot close it,
     * so it closes only through the close button or a commit with a chosen score.
     */
    public static ScoreGuideDialog showScoreGuide(Context context) {
        ScoreGuideDialog scGuideDialog = new ScoreGuideDialog(context);
        scGuideDialog.setCancelable(false);
        scGuideDialog.setCanceledOnTouchOutside(false);
        scGuideDialog.show();
        return scGuideDialog;
    }

    /**
     * -1 marks that no star has been picked yet, which onCommitClick checks; starViews must exist
     * before initView because findViews fills it.
     */
    public ScoreGuideDialog(Context context) {
        super(context);
        starViews = new SparseArray<>();
        selectedScore = -1;
        initView(context);
    }


    private void initView(Context context) {
        contentView = LayoutInflater.from(context)
                .inflate(R.layout.voice_dialog_layout_score_guide_tips,null);
        final Window window = getWindow();
        if(window != null){
            // Color.parseColor throws IllegalArgumentException if the string is not a color it can
            // parse.
            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor(StringFogHelper.encode(""))));
        }
        // findViews must run before bindListeners, since the listeners are attached to the fields
        // it assigns.
        findViews();

        bindListeners();

        // This event is reported once for each constructed dialog, before the content view is
        // attached.
        EventReporter.reportEventWithLabel(StringFogHelper.encode(""),StringFogHelper.encode(""));

        setContentView(contentView);
    }



    private void findViews() {
        closeButton = contentView.findViewById(R.id.voice_dialog_score_guide_close);
        commitButton = contentView.findViewById(R.id.voice_dialog_score_guide_btn_commit);

        starOne = contentView.findViewById(R.id.voice_dialog_star_one);
        starTwo = contentView.findViewById(R.id.voice_dialog_star_two);
        starThree = contentView.findViewById(R.id.voice_dialog_star_three);
        starFour = contentView.findViewById(R.id.voice_dialog_star_four);
        starFive = contentView.findViewById(R.id.voice_dialog_star_five);

        // Keys run from 1 to 5 so updateStars can look up stars by score directly;
        // starViews.size() is then 5.
        starViews.put(1, starOne);
        starViews.put(2, starTwo);
        starViews.put(3, starThree);
        starViews.put(4, starFour);
        starViews.put(5, starFive);
    }

    private void bindListeners() {
        starOne.setOnClickListener(this::onStarOneClick);
        starTwo.setOnClickListener(this::onStarTwoClick);
        starThree.setOnClickListener(this::onStarThreeClick);
        starFour.setOnClickListener(this::onStarFourClick);
        starFive.setOnClickListener(this::onStarFiveClick);

        closeButton.setOnClickListener(this::onCloseClick);
        commitButton.setOnClickListener(this::onCommitClick);
    }

    /**
     * Each star handler passes its fixed position, so tapping the third star gives a score of 3.
     */
    private void onStarOneClick(View view) {
        updateStars(1);
    }

    private void onStarTwoClick(View view) {
        updateStars(2);
    }

    private void onStarThreeClick(View view) {
        updateStars(3);
    }

    private void onStarFourClick(View view) {
        updateStars(4);
    }

    private void onStarFiveClick(View view) {
        updateStars(5);
    }

    /**
     * Closing reports an event and dismisses without reporting a score or marking anything seen.
     */
    private void onCloseClick(View view) {
        EventReporter.reportEventWithLabel( StringFogHelper.encode(""), StringFogHelper.encode(""));
        dismiss();
    }

    private void onCommitClick(View view) {
        LogUtils.logDebugChunkedTagged(StringFogHelper.encode("")+selectedScore);

        // No star has been tapped yet, so a throttled toast is shown and the dialog stays open.
        if (selectedScore == -1) {
            ToastUtils.showToastThrottled(StringFogHelper.encode(""));
            return;
        }

        EventReporter.reportEventWithParam(StringFogHelper.encode(""),
                StringFogHelper.encode(""),
                StringFogHelper.encode(""), String.valueOf(selectedScore));
        // Runs only after a score is chosen; a commit while the score is -1 never gets this far.
        AppStatsHolder.AppLaunchStore.markStringSeen(StringFogHelper.encode(""));

        // Scores 1 to 4 open the feedback dialog and only 5 reaches jumpToRating; both branches
        // dismiss. Example: tapping star four and then commit gives selectedScore 4 and shows
        // FeedBackTipsDialog.
        if(selectedScore<=4){
            FeedBackTipsDialog.createAndShow(getContext());
            dismiss();
        }else{
            //跳到对应的市场评分
            jumpToRating();
            dismiss();
        }
    }



    private void jumpToRating() {
        // If any one of the four permissionChecker checks holds, AppUtils.openPackageUri is used
        // and the market lookups are skipped.
        if(FloatWindowChecks.permissionChecker.hasPermissionA()||FloatWindowChecks.permissionChecker.hasPermissionB()
            ||FloatWindowChecks.permissionChecker.hasPermissionC()||FloatWindowChecks.permissionChecker.hasPermissionD()){
            AppUtils.openPackageUri(getContext());
        }else{
            //按已安装的应用市场依次尝试跳转
            if(isPackageInstalled(getContext(), StringFogHelper.encode(""))){
                // The three market packages are checked in order and only the first one found
                // installed is opened; each open method receives this app's own package name.
                openVendorMarketB(getContext(),getContext().getPackageName());
            } else if(isPackageInstalled(getContext(), StringFogHelper.encode(""))){
                openVendorMarketA(getContext(),getContext().getPackageName() );
            } else if(isPackageInstalled(getContext(), StringFogHelper.encode(""))){
                openMarketPage(getContext(),getContext().getPackageName());
            }else{
                //没有已安装的市场->补充反馈
                FeedBackTipsDialog.createAndShow(getContext());
            }
        }
    }


    /**
     * @param pkgName 应用包名
     * @return true if installed
     */

    public static boolean isPackageInstalled(Context context, String pkgName){
        // Compares each name from getInstalledPackages(0) exactly with pkgName; any Throwable
        // thrown while querying or scanning is caught, and the method then returns false.
        try{
            PackageManager packageManager = context.getPackageManager();
            List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
            if ((pinfo != null)){
                for (int i = 0; i < pinfo.size(); i++) {
                    String packageName = pinfo.get(i).packageName;
                    if (pkgName.equals(packageName)) {
                        return true;
                    }
                }
            }
        }catch (Throwable e){
            e.getMessage();
        }

        return false;
    }


    /**
     * Appends the package name to a URI prefix, builds an Intent from an action string and that
     * URI, and pins it to an explicit component; if that activity does not exist, the exception is
     * only printed and the caller still dismisses.
     */
    private static void openMarketPage(Context context, String appPackageName) {
        LogUtils.logDebugChunkedTagged(StringFogHelper.encode(""));
        Uri uri = Uri.parse(StringFogHelper.encode("") + appPackageName);
        Intent intent = new Intent(StringFogHelper.encode(""),uri);
        try {
            intent.setClassName(StringFogHelper.encode(""), StringFogHelper.encode(""));
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows the same pattern as openMarketPage, using its own action, URI prefix and component.
     */
    private static void openVendorMarketA(Context context, String appPackageName) {
        LogUtils.logDebugChunkedTagged(StringFogHelper.encode(""));
        Uri uri = Uri.parse(StringFogHelper.encode("") + appPackageName);
        Intent intent = new Intent(StringFogHelper.encode(""),uri);
        try {
            intent.setClassName(StringFogHelper.encode(""), StringFogHelper.encode(""));
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows the same pattern as openMarketPage, using its own action, URI prefix and component.
     */
    private static void openVendorMarketB(Context context, String appPackageName) {
        LogUtils.logDebugChunkedTagged(StringFogHelper.encode(""));
        Uri uri = Uri.parse(StringFogHelper.encode("") + appPackageName);
        Intent intent = new Intent(StringFogHelper.encode(""),uri);
        try {
            intent.setClassName(StringFogHelper.encode(""), StringFogHelper.encode(""));
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Every star is first reset to the unselected image, and then stars 1 through starNum are set
     * to selected; the reset matters when a lower star is tapped after a higher one. Example:
     * tapping 4 and then 2 leaves stars 1 and 2 selected and stars 3 to 5 unselected.
     */
    private void updateStars(int starNum){
        //按照打分记录
        selectedScore = starNum;

        int size = starViews.size();

        for(int i=0;i<size;i++){
            starViews.get(i+1).setImageResource(R.drawable.voice_score_guide_start_not_select);
        }
        for(int j=0;j<selectedScore;j++){
            starViews.get(j+1).setImageResource(R.drawable.voice_score_guide_start_select);
        }
    }

}
