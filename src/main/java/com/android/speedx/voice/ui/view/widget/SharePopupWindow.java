/*
 * Builds a bottom popup that lists installed apps from a fixed allowlist of package names as a
 * three-column share grid, and dims the host activity while it is open. The static block fills the
 * allowlist and a map from sort-index strings to package names. loadShareApps scans the installed
 * apps, keeps the allowlisted ones, orders them by that index and hands them to showShareList. The
 * popup shares either plain text or an AudioStateListener target, depending on which constructor
 * is used. dismiss restores the window alpha that initView lowered.
 */
package com.android.speedx.voice.ui.view.widget;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.adapter.VoiceShareListAdapter;
import com.android.speedx.voice.analytics.AudioFocusHelper;
import com.android.speedx.voice.audio.LoadingDialogManager;
import com.android.speedx.voice.bean.BaseItemBean;
import com.android.speedx.voice.bean.VoiceShareInfoBean;
import com.android.speedx.voice.ui.view.activity.ShareActivity;
import com.android.speedx.voice.utils.GridSpacingItemDecoration;
import com.free.common.utils.DensityUtils;
import com.free.common.utils.EventReporter;
import com.free.common.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class SharePopupWindow extends PopupWindow {

    private Activity activity;
    private View contentView;
    private static long lastShownTime;
    private RecyclerView shareList;
    /**
     * Set only by the listener constructor; when it is non-null it takes precedence over shareText
     * in showShareList.
     */
    private AudioFocusHelper.AudioStateListener shareTarget;
    private String shareText;
    private static LinkedList<String> shareablePackages = new LinkedList<>();
    /**
     * Keys are sort indexes held as strings, and values are package names. Lookups go from value
     * to key through findKeyByValue, and the key found must parse as an integer.
     */
    private static Map<String, String> packageSortIndex = new HashMap<>();
    /**
     * Captured during the scan when one specific package is found. It is removed from the list
     * whenever moreShareInfo was also found.
     */
    private VoiceShareInfoBean pinnedShareInfo;
    private VoiceShareInfoBean moreShareInfo;

    static {
        shareablePackages.add(StringFogHelper.decode(""));
        shareablePackages.add(StringFogHelper.decode(""));
        shareablePackages.add(StringFogHelper.decode(""));
        shareablePackages.add(StringFogHelper.decode(""));
        shareablePackages.add(StringFogHelper.decode(""));
        shareablePackages.add(StringFogHelper.decode(""));
        shareablePackages.add(StringFogHelper.decode(""));
        shareablePackages.add(StringFogHelper.decode(""));
        shareablePackages.add(StringFogHelper.decode(""));
        shareablePackages.add(StringFogHelper.decode(""));

        packageSortIndex.put(StringFogHelper.decode(""), StringFogHelper.decode(""));
        packageSortIndex.put(StringFogHelper.decode(""), StringFogHelper.decode(""));
        packageSortIndex.put(StringFogHelper.decode(""), StringFogHelper.decode(""));
        packageSortIndex.put(StringFogHelper.decode(""), StringFogHelper.decode(""));
        packageSortIndex.put(StringFogHelper.decode(""), StringFogHelper.decode(""));
        packageSortIndex.put(StringFogHelper.decode(""), StringFogHelper.decode(""));
        packageSortIndex.put(StringFogHelper.decode(""), StringFogHelper.decode(""));
        packageSortIndex.put(StringFogHelper.decode(""), StringFogHelper.decode(""));
        packageSortIndex.put(StringFogHelper.decode(""), StringFogHelper.decode(""));
        packageSortIndex.put(StringFogHelper.decode(""), StringFogHelper.decode(""));
    }


    /**
     * Starts ShareActivity instead of showing this popup; parentView is only checked for null and
     * is not used otherwise.
     */
    public static void openShareActivity(Activity activity, String shareText, View parentView) {
        if (activity == null || activity.isFinishing() || parentView == null) {
            return;
        }
        ShareActivity.start(activity, shareText);
    }

    /**
     * The loading dialog covers the package scan that the constructor runs synchronously. It is
     * dismissed 1000 ms after the popup is shown, not immediately.
     */
    public static void showShareWindow(Activity activity, AudioFocusHelper.AudioStateListener shareTarget, View parentView) {
        if (activity == null || activity.isFinishing() || parentView == null) {
            return;
        }
        LoadingDialogManager.getInstance().showPlain(activity);
        SharePopupWindow sharePopupWindow = new SharePopupWindow(activity, shareTarget);
        sharePopupWindow.showAt(parentView);
        LoadingDialogManager.getInstance().dismissDelayed(1000L);
    }

    public SharePopupWindow(Activity context, String shareText) {
        super(context);
        this.shareText = shareText;
        this.activity = context;
        initView();
    }

    public SharePopupWindow(Activity context, AudioFocusHelper.AudioStateListener shareTarget) {
        super(context);
        this.shareTarget = shareTarget;
        this.activity = context;
        initView();
    }

    /**
     * Views are bound before loadShareApps because the scan ends by filling or resizing shareList,
     * which must already be looked up.
     */
    private void initView() {
        EventReporter.reportEventWithLabel(StringFogHelper.decode(""), StringFogHelper.decode(""));
        contentView = LayoutInflater.from(activity).inflate(R.layout.voice_view_layout_share_voice, null);
        setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
        setContentView(contentView);
        setFocusable(true);
        setAnimationStyle(R.style.voice_share_window);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        bindViews();
        loadShareApps();
        // Dim the host activity while the popup is shown
        Window window = activity.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The alpha applies to the whole activity window; dismiss sets it back to 1.
        layoutParams.alpha = 0.25f;
        window.setAttributes(layoutParams);
    }

    private void loadShareApps() {
        List<BaseItemBean> list = new ArrayList<>();
        PackageManager pm = activity.getPackageManager();
        // Installed apps are sorted by display name before filtering. Collections.sort is stable,
        // so allowlisted apps with equal sort values keep alphabetical order after the second
        // sort.
        List<ApplicationInfo> packages = pm.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);
        Collections.sort(packages, new ApplicationInfo.DisplayNameComparator(pm));
        for (ApplicationInfo app : packages) {
            if (shareablePackages.contains(app.packageName)) {
                Drawable image = app.loadIcon(pm);
                VoiceShareInfoBean shareInfoBean = new VoiceShareInfoBean();
                // The sort value is the map key whose value is this package name, parsed from its
                // string form.
                shareInfoBean.setSort(Integer.valueOf(findKeyByValue(packageSortIndex, app.packageName)));
                shareInfoBean.setSharePackage(app.packageName);
                shareInfoBean.setAppName(app.loadLabel(pm).toString());
                shareInfoBean.setImage(image);
                if (app.packageName.equals(StringFogHelper.decode(""))) {
                    pinnedShareInfo = shareInfoBean;
                }
                if (app.packageName.equals(StringFogHelper.decode(""))) {
                    moreShareInfo = shareInfoBean;
                }
                list.add(shareInfoBean);
            }
        }
        // Sorts ascending by sort value using subtraction; for sorts 3 and 1 the result is 2, so
        // the entry with index 1 comes first.
        Collections.sort(list, new Comparator<BaseItemBean>() {
            @Override
            public int compare(BaseItemBean o1, BaseItemBean o2) {
                VoiceShareInfoBean shareInfoBean1 = (VoiceShareInfoBean) o1;
                VoiceShareInfoBean shareInfoBean2 = (VoiceShareInfoBean) o2;
                return shareInfoBean1.getSort() - shareInfoBean2.getSort();
            }
        });
        // When no app matches, the grid is hidden and no adapter is set.
        if (list.isEmpty()) {
            updateListHeight(0);
            return;
        }
        // The pinned entry is dropped only when the other entry is also present; if just one of
        // the two is installed, it stays in the list.
        if (moreShareInfo != null && pinnedShareInfo != null) {
            list.remove(pinnedShareInfo);
        }
        showShareList(list);

    }

    /**
     * Scans the entries and returns the first key whose value equals the argument, comparing with
     * Objects.equals so null values match. Returns null when nothing matches. With a HashMap,
     * which key wins for a duplicated value depends on iteration order.
     */
    private <K, V> K findKeyByValue(Map<K, V> map, V value) {
        for (Map.Entry<K, V> entry : map.entrySet()) {
            if (Objects.equals(entry.getValue(), value)) {
                return entry.getKey();
            }
        }
        return null;
    }

    /**
     * The popup closes first, then the host window's alpha goes back to fully opaque, undoing the
     * 0.25 set in initView.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        Window window = activity.getWindow();
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.alpha = 1f;
        window.setAttributes(layoutParams);
    }

    private void showShareList(List<BaseItemBean> data) {
        VoiceShareListAdapter voiceShareListAdapter;
        GridLayoutManager gridLayoutManager;
        // shareTarget wins when it is set; otherwise the text constructor's shareText goes to the
        // adapter.
        if (shareTarget != null) {
            voiceShareListAdapter = new VoiceShareListAdapter(activity, data, shareTarget);
        } else {
            voiceShareListAdapter = new VoiceShareListAdapter(activity, data, shareText);
        }
        gridLayoutManager = new GridLayoutManager(activity, 3);
        // Keeps a second spacing decoration from stacking when the list is rebuilt on the same
        // RecyclerView.
        if (shareList.getItemDecorationCount() < 1) {
            shareList.addItemDecoration(new GridSpacingItemDecoration());
        }
        shareList.setLayoutManager(gridLayoutManager);
        shareList.setAdapter(voiceShareListAdapter);
        updateListHeight(data.size());
    }

    /**
     * The height is rows times 98 dp for a three-column grid. For 7 items, ceil(7 / 3.0) = 3 rows,
     * so 294 dp. Zero items hides the list, and more than 9 leaves the layout height unchanged, so
     * this method never sets more than 3 rows.
     */
    private void updateListHeight(int dataSize) {
        if (dataSize == 0) {
            shareList.setVisibility(View.GONE);
            return;
        }
        if (dataSize > 9) {
            return;
        }
        // The cast relies on shareList sitting inside a LinearLayout in the inflated layout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) shareList.getLayoutParams();
        long divide = (long) Math.ceil(dataSize / 3.0);
        LogUtils.logDebugChunkedTagged(StringFogHelper.decode("") + divide);
        layoutParams.height = DensityUtils.dpToPx(activity, divide * 98L);
        shareList.setLayoutParams(layoutParams);
    }

    private void bindViews() {
        shareList = (RecyclerView) contentView.findViewById(R.id.voice_view_layout_share_rl);
        // The cancel action reports an event before closing the popup.
        contentView.findViewById(R.id.voice_view_layout_share_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.reportEventWithLabel(StringFogHelper.decode(""), StringFogHelper.decode(""));
                closeWindow();
            }
        });
    }

    private void closeWindow() {
        dismiss();
    }

    /**
     * Shown at the bottom centre of parentView's window with no offset, using the animation style
     * set in initView.
     */
    public void showAt(View parentView) {
        showAtLocation(parentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
