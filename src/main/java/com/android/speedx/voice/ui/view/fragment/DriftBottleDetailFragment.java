/*
 * Shows a caller-supplied list of drift bottle entries vertically: setDriftBottles stores the
 * bottles and a parameter map, then initData feeds both to a DriftPickMulAdapter on a
 * LinearLayoutManager.
 */
package com.android.speedx.voice.ui.view.fragment;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.adapter.DriftPickMulAdapter;
import com.android.speedx.voice.bean.BaseItemBean;
import com.android.speedx.voice.bean.DriftBottleServerInfo;
import com.android.speedx.voice.ui.base.BaseFragment;
import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.Contracts;
import com.android.speedx.voice.ui.presenter.ContractPresenter;

import java.util.ArrayList;
import java.util.HashMap;

public class DriftBottleDetailFragment extends BaseFragment implements Contracts.ViewContract {

    @BindView(R.id.voice_activity_drift_mul_rl)
    RecyclerView recyclerView;
    /**
     * Stays null until setDriftBottles runs.
     */
    private ArrayList<BaseItemBean> items;
    private HashMap<String, String> params;

    @Override
    public Activity getHostActivity() {
        // Null while the fragment is detached from its activity.
        return super.getActivity();
    }

    @Override
    protected BasePresenter createPresenter() {
        return createDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.voice_fragment_drift_mul_bottle;
    }

    protected ContractPresenter createDetailPresenter() {
        return new ContractPresenter(this);
    }

    /**
     * Must run before initData, or the adapter receives null items and params. The bottles are
     * copied into a new list, so later edits to the caller's list are not seen, while params is
     * kept by reference; a null driftBottles makes addAll throw.
     */
    public void setDriftBottles(ArrayList<DriftBottleServerInfo> driftBottles,HashMap<String,String> params){
        items = new ArrayList<>();
        items.addAll(driftBottles);
        this.params = params;
    }

    @Override
    protected void initData() {
        super.initData();
        DriftPickMulAdapter driftPickMulAdapter = new DriftPickMulAdapter(items, getActivity(), params);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(driftPickMulAdapter);
    }

}
