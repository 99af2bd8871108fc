/*
 * Shows a list of author messages in a RecyclerView. The list comes either from an
 * AuthorMsgListInfoBean placed in the starting Intent, which is handed straight to the presenter
 * to display, or, when no such extra is present, from the presenter loading it itself. The
 * presenter answers through showAuthorMsgs, which stores the first launch time and then builds the
 * adapter, layout manager and spacing decoration.
 */
package com.android.speedx.voice.ui.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.R2;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.adapter.AuthorMsgAdapter;
import com.android.speedx.voice.bean.AuthorMsgListInfoBean;
import com.android.speedx.voice.bean.BaseItemBean;
import com.android.speedx.voice.ui.base.BaseActivity;
import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.AuthorMsgListContract;
import com.android.speedx.voice.ui.presenter.AuthorMsgListPresenter;
import com.android.speedx.voice.utils.AppStatsHolder;
import com.android.speedx.voice.utils.SmoothScrollLayoutManager;
import com.android.speedx.voice.utils.SpacingItemDecoration;
import com.free.common.utils.DensityUtils;
import com.free.common.utils.ViewUtils;

import java.util.HashMap;
import java.util.List;

public class AuthorMsgActivity extends BaseActivity implements View.OnClickListener, AuthorMsgListContract.AuthorMsgListView {

    /**
     * Extra key shared by the two-argument start, which writes the bean, and initData, which reads
     * it back with getSerializableExtra.
     */
    private static final String EXTRA_AUTHOR_MSG = StringFogHelper.encode("");
    @BindView(R2.id.voice_activity_author_msg_back_iv)
    ImageView ivBack;
    @BindView(R2.id.voice_activity_author_msg_rl)
    RecyclerView recyclerView;

    @Override
    protected BasePresenter createPresenter() {
        return createPresenterImpl();
    }

    /**
     * Starts without the extra, so initData falls back to having the presenter load the list.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AuthorMsgActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The bean is read back in initData with getSerializableExtra and shown without a separate
     * load.
     */
    public static void start(Context context, AuthorMsgListInfoBean authorMsgList) {
        Intent intent = new Intent(context, AuthorMsgActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_AUTHOR_MSG, authorMsgList);
        context.startActivity(intent);
    }

    @Override
    protected void initListeners() {
        ivBack.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        ViewUtils.setStatusBarColor(AuthorMsgActivity.this, Color.parseColor(StringFogHelper.encode("")));
        Intent intent = getIntent();
        if (intent != null) {
            AuthorMsgListInfoBean serializableExtra =
                    (AuthorMsgListInfoBean) intent.getSerializableExtra(EXTRA_AUTHOR_MSG);
            // Returning here keeps the list from also being loaded when a passed-in bean was
            // already shown.
            if (serializableExtra != null) {
                ((AuthorMsgListPresenter) presenter).showAuthorMsgList(serializableExtra);
                return;
            }
        }
        ((AuthorMsgListPresenter) presenter).loadAuthorMsgList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.voice_activity_author_msg;
    }

    protected AuthorMsgListPresenter createPresenterImpl() {
        return new AuthorMsgListPresenter(this);
    }

    /**
     * One listener serves the activity, so the view id decides the action; only the back image
     * finishes the screen.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.voice_activity_author_msg_back_iv) {
            finish();
        }
    }

    @Override
    public void showAuthorMsgs(long firstLaunchDate, List<BaseItemBean> items) {
        // Saves the first launch time before the list is built.
        AppStatsHolder.AppLaunchStore.setFirstLaunchTime(firstLaunchDate);

        AuthorMsgAdapter adapter = new AuthorMsgAdapter(items);
        SmoothScrollLayoutManager layoutManager = new SmoothScrollLayoutManager(getHostActivity());
        HashMap<String, Integer> spaceMap = new HashMap<>();
        // A single spacing entry of 24 dp, converted to pixels for the current screen density.
        spaceMap.put(StringFogHelper.encode(""), DensityUtils.dpToPx(this, 24.0F));
        SpacingItemDecoration itemDecoration = new SpacingItemDecoration(spaceMap);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

}
