/*
 * initData binds the already-created view, starts the refresh spinner and asks ClearLoader to
 * load; pull-to-refresh repeats that same request. The result arrives in onContentLoaded, which
 * replaces the pager adapter and links the tabs to it, while dismissAllDialogs stops the spinner.
 */
package com.android.speedx.voice.module.content.ui.view.funcontent

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.android.speedx.voice.R
import com.android.speedx.voice.StringFogHelper
import com.android.speedx.voice.binding.FunContentFragmentBinding
import com.android.speedx.voice.module.content.model.CategoryList
import com.android.speedx.voice.module.content.ui.contract.ActionCallbacks
import com.android.speedx.voice.module.content.ui.presenter.ClearLoader
import com.android.speedx.voice.ui.base.BaseFragment

/**
 * 趣味内容页：拉取分类，每个分类一页 FunContentListFragment
 */
class ContentFragment : BaseFragment<ClearLoader>(), ActionCallbacks.ActionListener {

    companion object {

        private val ARG_FROM = StringFogHelper.decode("")

        /**
         * Stores from in the arguments under ARG_FROM so it survives fragment recreation.
         */
        fun newInstance(from: String): ContentFragment {
            val fragment = ContentFragment()
            val bundle = Bundle()
            bundle.putString(ARG_FROM, from)
            fragment.setArguments(bundle)
            return fragment
        }
    }

    private var binding: FunContentFragmentBinding? = null

    override fun createPresenter(): ClearLoader {
        return ClearLoader(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.voice_fragment_layout_fun_content
    }

    override fun getHostActivity(): Activity? {
        return getActivity()
    }

    override fun initData() {
        super.initData()
        // requireView throws if the view is not yet created, so this must run after the layout is
        // inflated. The binding is kept for the callbacks below.
        val viewBinding = FunContentFragmentBinding.bind(requireView())
        binding = viewBinding
        viewBinding.refreshLayout.setOnRefreshListener { presenter.onAction() }
        viewBinding.refreshLayout.isRefreshing = true
        presenter.onAction()
    }

    // ClearLoader 在成功和失败时都会调用，借此收起下拉刷新
    override fun dismissAllDialogs() {
        super.dismissAllDialogs()
        binding?.refreshLayout?.isRefreshing = false
    }

    override fun onContentLoaded(response: CategoryList?) {
        // Returns early if the binding is gone or the response has no category list. An empty list
        // yields an adapter with zero pages.
        val viewBinding = binding ?: return
        val categories = response?.categories ?: return
        // A new adapter is set on every load, so a refresh rebuilds all pages.
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed
        // state.
        viewBinding.viewPager.adapter = object : FragmentStatePagerAdapter(
            getChildFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getCount(): Int = categories.size

            override fun getItem(position: Int): Fragment =
                FunContentListFragment.newInstance(categories[position].id, categories[position].url)

            override fun getPageTitle(position: Int): CharSequence = categories[position].name
        }
        // Tab titles come from getPageTitle, that is, each category's name.
        viewBinding.tabLayout.setupWithViewPager(viewBinding.viewPager)
    }
}
