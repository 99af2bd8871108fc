/*
 * Runs a search screen that switches one container between a history fragment and a results
 * fragment, driven by a text field, a glass icon, a close button and the back key. Taps on history
 * or hot items, the search key and the glass icon all end in doSearch, which hands the trimmed
 * field text to the presenter. The presenter answers through onTypesLoaded, which builds a new
 * results fragment and switches to it. tabIndex, currentFragment and the two cached fragments are
 * the state that switchTab and showTab read and update. While the results adapter's static
 * unlocking flag is set, touches and key presses are swallowed.
 */
package com.android.speedx.voice.ui.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.adapter.VoiceSearchResultListAdapter;
import com.android.speedx.voice.bean.VoiceDataBean;
import com.android.speedx.voice.bean.VoiceSearchListHistoryBean;
import com.android.speedx.voice.bean.VoiceTypeDetailItemBean;
import com.android.speedx.voice.audio.VoicePlayer;
import com.android.speedx.voice.ui.base.BaseActivity;
import com.android.speedx.voice.ui.base.BaseFragment;
import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.VoiceTypeContract;
import com.android.speedx.voice.ui.presenter.VoiceSearchPresenter;
import com.android.speedx.voice.ui.view.fragment.VoiceSearchHistoryFrag;
import com.android.speedx.voice.ui.view.fragment.VoiceSearchResultFrag;
import com.android.speedx.voice.utils.KeyboardHideUtils;
import com.free.common.utils.EventReporter;
import com.free.common.utils.LogUtils;
import com.free.common.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class VoiceSearchActivity extends BaseActivity implements View.OnClickListener, VoiceTypeContract.VoiceTypePresenter {
    /**
     * Fragment shown last; showTab hides it before showing the next one.
     */
    private BaseFragment currentFragment;
    private VoiceSearchHistoryFrag historyFragment;
    private VoiceSearchResultFrag resultFragment;
    /**
     * Also used as the fragment tag, so findFragmentByTag in resetSearch finds the fragments that
     * showTab added.
     */
    private int tabIndex = 1; // 1 = history, 2 = results

    @Override
    protected BasePresenter createPresenter() {
        // Delegates to the protected newPresenter, so a subclass can supply a different presenter.
        return newPresenter();
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, VoiceSearchActivity.class);
        // NEW_TASK allows start to be called with a context that is not an activity.
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    @Override
    protected void initViews() {
        resetSearch();
    }

    private void resetSearch() {
        // Covers tags 1 and 2 and removes any fragment already registered under them, so showTab
        // adds fresh ones instead of duplicates.
        for (int i = 1; i < 3; i++) {
            Fragment frag = getSupportFragmentManager().findFragmentByTag(String.valueOf(i));
            if (frag != null) {
                getSupportFragmentManager().beginTransaction().remove(frag).commit();
            }
        }
        switchTab(1);
        // Must come after switchTab(1), which creates historyFragment; otherwise the null check
        // skips wiring the listeners.
        bindHistoryListeners();
    }

    private void switchTab(int page) {
        tabIndex = page;
        showTab();
    }

    private void showTab() {
        BaseFragment frag = getFragment(tabIndex);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (frag == null) return;
        // Adds each fragment only once; later calls just toggle visibility, so the fragment keeps
        // its state.
        if (!frag.isAdded()) {
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .add(R.id.voice_activity_voice_search_container, frag, String.valueOf(tabIndex));
        }
        // If frag is already current, hiding and then showing it in the same transaction leaves it
        // visible.
        if (currentFragment != null) ft.hide(currentFragment);
        ft.show(frag);
        // Does not throw if the activity state was already saved, but the change can then be lost
        // on restore.
        ft.commitAllowingStateLoss();
        currentFragment = frag;
    }

    private BaseFragment getFragment(int page) {
        BaseFragment fragment;
        // Any page other than 1 maps to the results fragment; both are created on first use and
        // then cached.
        if (page == 1) {
            if (historyFragment == null) historyFragment = new VoiceSearchHistoryFrag();
            fragment = historyFragment;
        } else {
            if (resultFragment == null) resultFragment = new VoiceSearchResultFrag();
            fragment = resultFragment;
        }
        return fragment;
    }

    private void bindHistoryListeners() {
        if (historyFragment == null) return;
        historyFragment.setHistoryClickListener(bean -> fillFromHistory(bean));
        historyFragment.setHotClickListener(bean -> fillFromVoice(bean));
    }

    private void fillFromHistory(VoiceSearchListHistoryBean.HistoryBean bean) {
        mEtSearch.setText(bean.getSearchName());
        // Puts the cursor at the end of the filled text before searching.
        mEtSearch.setSelection(bean.getSearchName().length());
        doSearch();
    }

    private void fillFromVoice(VoiceDataBean.VoiceListBean.VoiceOneListBean bean) {
        // Hot items fill the field with their second-level name and search exactly as history
        // entries do.
        mEtSearch.setText(bean.getVoiceTwoName());
        mEtSearch.setSelection(bean.getVoiceTwoName().length());
        doSearch();
    }

    @Override
    protected void initListeners() {
        mTvCancel.setOnClickListener(this);
        mIvGlass.setOnClickListener(this);
        mRlClose.setOnClickListener(this);
        mEtSearch.setOnClickListener(view -> onSearchFieldClick(view));
        mEtSearch.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
    }

    private static void onSearchFieldClick(View view) {
        // Only reports an analytics event; the click does nothing else.
        EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
    }

    private boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            HashMap<String, Object> searchParams = new HashMap<>();
            // The key gets a random suffix from nextInt(5), so the same query lands under one of
            // five keys, 0 to 4.
            searchParams.put(StringFogHelper.encode("") + new Random().nextInt(5),
                    mEtSearch.getText().toString().trim());
            searchParams.put(StringFogHelper.encode(""), StringFogHelper.encode(""));
            EventReporter.reportEventWithLabelAndParams(StringFogHelper.encode(""),
                    StringFogHelper.encode(""), searchParams);
            doSearch();
        }
        // Returning false leaves the editor's default action handling in place.
        return false;
    }
    /**
     * Every entry point reads the field here, so all of them search the same trimmed text; an
     * empty query is passed on unchecked.
     */
    private void doSearch() {
        String query = mEtSearch.getText().toString().trim();
        ((VoiceSearchPresenter) presenter).showTitle(query);
    }

    @Override
    protected void initData() {
        // Sets the status bar color, then has the presenter show its empty state before any
        // search.
        ViewUtils.setStatusBarColor(this, getResources().getColor(R.color.voice_record_root_bg));
        ((VoiceSearchPresenter) presenter).showEmptyState();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.voice_activity_layout_voice_search;
    }

    protected VoiceSearchPresenter newPresenter() {
        return new VoiceSearchPresenter(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.voice_activity_voice_search_cancel_tv) {
            // Cancel reports an event and closes the screen, whichever tab is showing.
            EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
            finish();
        } else if (id == R.id.voice_activity_voice_search_glass_iv) {
            HashMap<String, Object> params = new HashMap<>();
            params.put(StringFogHelper.encode(""), StringFogHelper.encode(""));
            EventReporter.reportEventWithLabelAndParams(StringFogHelper.encode(""),
                    StringFogHelper.encode(""), params);
            doSearch();
        } else if (id == R.id.voice_activity_voice_search_close_rl) {
            EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
            // Hides itself, clears the query, returns to history and raises the keyboard; only
            // onTypesLoaded makes it visible again.
            mRlClose.setVisibility(View.GONE);
            mEtSearch.setText("");
            switchTab(1);
            showKeyboard();
        }
    }

    /**
     * Left package-private so VoiceSearchActivity_ViewBinding, in the same package, can assign
     * these fields directly.
     */
    @BindView(5327)
    TextView mTvCancel;
    @BindView(5330)
    EditText mEtSearch;
    @BindView(5331)
    ImageView mIvGlass;
    @BindView(5328)
    RelativeLayout mRlClose;

    @Override
    public void onTypesLoaded(ArrayList<VoiceDataBean.VoiceListBean.VoiceOneListBean> type, ArrayList<VoiceTypeDetailItemBean> list) {
        // Refreshes history first, so the latest query shows when the user returns to tab 1.
        if (historyFragment != null) historyFragment.refreshHistory();
        // Hides the keyboard only when at least one list has items; if both are null or empty, it
        // stays as it was.
        if ((type != null && type.size() > 0) || (list != null && list.size() > 0)) {
            hideKeyboard();
        }
        // Replaces the cached results fragment with one built from this data, so switchTab(2) adds
        // it under tag 2.
        resultFragment = VoiceSearchResultFrag.newInstance(type, list);
        mRlClose.setVisibility(View.VISIBLE);
        switchTab(2);
    }

    private void hideKeyboard() {
        try {
            View view = getCurrentFocus();
            // With no focused view there is no window token to hide the keyboard from; any
            // exception is ignored.
            if (view == null) return;
            IBinder binder = view.getWindowToken();
            if (view.getWindowToken() != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(StringFogHelper.encode(""));
                imm.hideSoftInputFromWindow(binder, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception ignore) {}
    }

    @Override
    public void onBackPressed() {
        // On results, back returns to history, stops VoicePlayer playback and raises the keyboard
        // instead of leaving the screen.
        if (tabIndex == 2) {
            switchTab(1);
            LogUtils.logDebugChunkedTagged(StringFogHelper.encode(""));
            VoicePlayer.getInstance().stop();
            showKeyboard();
        } else {
            super.onBackPressed();
        }
    }

    private void showKeyboard() {
        try {
            // The field is made focusable and given focus before the keyboard is requested, so
            // input goes to it.
            mEtSearch.setFocusable(true);
            mEtSearch.setFocusableInTouchMode(true);
            mEtSearch.requestFocus();
            InputMethodManager imm = (InputMethodManager) mEtSearch.getContext()
                    .getSystemService(StringFogHelper.encode(""));
            // toggleSoftInput flips the current keyboard state rather than forcing it open.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            LogUtils.logDebugChunkedTagged(StringFogHelper.encode("") + e.getMessage());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the flag is set, every touch is dropped by returning false without dispatch;
        // otherwise KeyboardHideUtils sees each touch before normal dispatch.
        if (!VoiceSearchResultListAdapter.unlocking) {
            KeyboardHideUtils.hideKeyboardOnTouch(this, ev);
            return super.dispatchTouchEvent(ev);
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the same flag is set, key presses are reported as handled and the default handling
        // in super is skipped.
        if (VoiceSearchResultListAdapter.unlocking) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
