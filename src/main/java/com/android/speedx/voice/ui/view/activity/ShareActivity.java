/*
 * Share picker that receives text through an intent extra and closes at once if the text is
 * missing or empty. It scans installed apps, keeps those whose package appears in a static list,
 * gives each a numeric sort key from a second map, sorts by that key and shows them in a
 * three-column grid. When both the primary and secondary packages are installed, only the
 * secondary one is listed. The grid height is set to whole rows of 98 dp for up to three rows, and
 * the grid is hidden when no listed app is installed.
 */
package com.android.speedx.voice.ui.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.adapter.VoiceShareListAdapter;
import com.android.speedx.voice.bean.BaseItemBean;
import com.android.speedx.voice.bean.VoiceShareInfoBean;
import com.android.speedx.voice.ui.base.BaseActivity;
import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.ShareContract;
import com.android.speedx.voice.ui.presenter.ActivityBindingPresenter;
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

public class ShareActivity extends BaseActivity implements ShareContract.ShareView{

    /**
     * The extra key used here must equal the key initData reads, or the screen finishes straight
     * away.
     */
    public static void start(Context context, String shareText) {
        Intent starter = new Intent(context, ShareActivity.class);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        starter.putExtra(StringFogHelper.encode(""), shareText);
        context.startActivity(starter);
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.voice_activity_voice_share;
    }


    /**
     * Unlike the settings screen, this presenter is never cast back, so overrides only need a
     * BasePresenter-compatible type.
     */
    protected ActivityBindingPresenter newPresenter() {
        return new ActivityBindingPresenter(this);
    }


    private String shareText;
    /**
     * Static list of packages allowed to appear, checked with a linear contains for each installed
     * app.
     */
    private static LinkedList<String> sharePackages = new LinkedList<>();
    /**
     * Keys are sort numbers as strings and values are package names; initData looks it up by
     * value, so a listed package with no entry passes null to Integer.valueOf, which throws
     * NumberFormatException.
     */
    private static Map<String,String> packageSortMap = new HashMap<>();
    static {
        sharePackages.add(StringFogHelper.encode(""));
        sharePackages.add(StringFogHelper.encode(""));
        sharePackages.add(StringFogHelper.encode(""));
        sharePackages.add(StringFogHelper.encode(""));
        sharePackages.add(StringFogHelper.encode(""));
        sharePackages.add(StringFogHelper.encode(""));
        sharePackages.add(StringFogHelper.encode(""));
        sharePackages.add(StringFogHelper.encode(""));
        sharePackages.add(StringFogHelper.encode(""));
        sharePackages.add(StringFogHelper.encode(""));

        packageSortMap.put(StringFogHelper.encode(""),StringFogHelper.encode(""));
        packageSortMap.put(StringFogHelper.encode(""),StringFogHelper.encode(""));
        packageSortMap.put(StringFogHelper.encode(""),StringFogHelper.encode(""));
        packageSortMap.put(StringFogHelper.encode(""),StringFogHelper.encode(""));
        packageSortMap.put(StringFogHelper.encode(""),StringFogHelper.encode(""));
        packageSortMap.put(StringFogHelper.encode(""),StringFogHelper.encode(""));
        packageSortMap.put(StringFogHelper.encode(""),StringFogHelper.encode(""));
        packageSortMap.put(StringFogHelper.encode(""),StringFogHelper.encode(""));
        packageSortMap.put(StringFogHelper.encode(""),StringFogHelper.encode(""));
        packageSortMap.put(StringFogHelper.encode(""),StringFogHelper.encode(""));

    }
    /**
     * Set only when the matching package is installed, so both non-null means both apps are
     * present.
     */
    private VoiceShareInfoBean primaryShareBean;
    private VoiceShareInfoBean secondaryShareBean;


    @Override
    protected void initViews() {
        super.initViews();
        // showShareList and updateRecyclerHeight dereference this field, so it must be assigned
        // before initData reaches them.
        shareRecyclerView = findViewById(R.id.voice_view_layout_share_rl);

        findViewById(R.id.voice_view_layout_share_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        // With no intent the method returns without finishing, so the screen stays up with an
        // empty grid.
        if (intent == null) return;

        shareText = intent.getStringExtra(StringFogHelper.encode(""));

        if (TextUtils.isEmpty(shareText)) {
            finish();
            return;
        }

        logShareEvent();

        List<BaseItemBean> itemBeans = new ArrayList<>();

        PackageManager pm = getPackageManager();
        // GET_UNINSTALLED_PACKAGES also returns apps that were uninstalled but kept their data.
        List<ApplicationInfo> applicationInfoList = pm.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);
        // Collections.sort is stable, so apps that end up with equal sort keys keep this
        // alphabetical order after the second sort.
        Collections.sort(applicationInfoList, new ApplicationInfo.DisplayNameComparator(pm));

        for (ApplicationInfo info : applicationInfoList) {
            if (sharePackages.contains(info.packageName)) {
                Drawable icon = info.loadIcon(pm);
                VoiceShareInfoBean infoBean = new VoiceShareInfoBean();
                // The returned key is the sort number as a string, parsed here into the bean's
                // integer sort value.
                infoBean.setSort(Integer.valueOf(findKeyByValue(packageSortMap, info.packageName)));
                infoBean.setSharePackage(info.packageName);
                infoBean.setAppName(info.loadLabel(pm).toString());
                infoBean.setImage(icon);
                if(info.packageName.equals(StringFogHelper.encode(""))){
                    primaryShareBean = infoBean;
                }
                if(info.packageName.equals(StringFogHelper.encode(""))){
                    secondaryShareBean = infoBean;
                }
                itemBeans.add(infoBean);
            }
        }

        Collections.sort(itemBeans, new Comparator<BaseItemBean>() {
            @Override
            public int compare(BaseItemBean o1, BaseItemBean o2) {
                VoiceShareInfoBean infoBean1 = (VoiceShareInfoBean) o1;
                VoiceShareInfoBean infoBean2 = (VoiceShareInfoBean) o2;
                // Ascending by sort key: keys 3 and 1 give 3 - 1 = 2 > 0, so the item with key 1
                // comes first.
                return infoBean1.getSort() - infoBean2.getSort();
            }
        });

        // No whitelisted app installed, so updateRecyclerHeight(0) hides the grid and the adapter
        // is never created.
        if (itemBeans.isEmpty()) {
            updateRecyclerHeight(0);
            return;
        }
        // When both packages are installed, only the secondary one is listed
        if(secondaryShareBean != null  && primaryShareBean != null){
            // remove(Object) takes out the first element equal to the primary bean, so its slot
            // disappears from the grid.
            itemBeans.remove(primaryShareBean);
        }
        showShareList(itemBeans);
    }


    private void logShareEvent() {
        EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
    }

    /**
     * Linear scan over the entries that returns the first key whose value equals the argument, in
     * HashMap iteration order, or null if none matches.
     */
    private <K, V> K findKeyByValue(Map<K, V> map, V value) {
        for (Map.Entry<K, V> entry : map.entrySet()) {
            if (Objects.equals(entry.getValue(), value)) {
                return entry.getKey();
            }
        }
        return null;
    }

    private RecyclerView shareRecyclerView;

    private void showShareList(List<BaseItemBean> itemBeans) {
        VoiceShareListAdapter adapter = new VoiceShareListAdapter(this, itemBeans, shareText);
        // Three columns, which must match the divisor of 3 in updateRecyclerHeight for the row
        // count to be right.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);

        // The guard keeps spacing decorations from stacking if this method runs again on the same
        // RecyclerView.
        if (shareRecyclerView.getItemDecorationCount() < 1) {
            shareRecyclerView.addItemDecoration(new GridSpacingItemDecoration());
        }
        shareRecyclerView.setLayoutManager(layoutManager);
        shareRecyclerView.setAdapter(adapter);

        // Height follows the list after the primary bean may have been removed, so it matches what
        // the adapter shows.
        updateRecyclerHeight(itemBeans.size());
    }

    private void updateRecyclerHeight(int itemCount) {
        if (itemCount == 0) {
            shareRecyclerView.setVisibility(View.GONE);

            return;
        }

        // Past nine items, which is three rows of three, the layout height from the XML is kept
        // instead of sizing by rows.
        if (itemCount > 9) return;

        // The cast needs the RecyclerView's parent to be a LinearLayout, otherwise it throws
        // ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) shareRecyclerView.getLayoutParams();
        // Rounds partial rows up: 7 items give ceil(7 / 3.0) = 3 rows, so the height becomes 3 ×
        // 98 = 294 dp.
        long line = (long) Math.ceil(itemCount / (double) 3);
        LogUtils.logDebugChunkedTagged(StringFogHelper.encode("") + line);

        params.height = DensityUtils.dpToPx(this, 98 * line);
        shareRecyclerView.setLayoutParams(params);
    }

}
