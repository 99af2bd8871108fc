/*
 * Hosts one content fragment in this screen and gives it a back control, and makes sure the main
 * screen is opened when the user leaves here and it is not already in the activity stack. getView
 * caches view lookups by id in viewCache until clearViews empties it.
 */
package com.android.speedx.voice.module.content.ui.view.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentTransaction
import com.android.speedx.voice.R
import com.android.speedx.voice.StringFogHelper
import com.android.speedx.voice.module.content.ui.contract.ContentCallbacks.ContentListener
import com.android.speedx.voice.module.content.ui.presenter.ContentLoader
import com.android.speedx.voice.module.content.ui.view.funcontent.ContentFragment
import com.android.speedx.voice.ui.base.BaseKotlinActivity
import com.android.speedx.voice.ui.view.activity.MainActivity
import com.free.common.utils.ActivityStack
import com.tendcloud.tenddata.TCAgent
import java.util.HashMap

class FunContentActivity : BaseKotlinActivity<ContentLoader>(),ContentListener {
    /**
     * Created on first getView call and maps a view id to the view found for it; it stays null
     * until then.
     */
    private var viewCache: HashMap<Int,View?>?=null

    companion object{
        fun start(context: Context){
            val intent= Intent(context, FunContentActivity::class.java)
            // Needed so start works with a non-Activity context such as the application context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.voice_activity_layout_fun_content
    }

    override fun createPresenter(): ContentLoader {
        return ContentLoader(this)
    }

    override fun initData() {
        super.initData()

        val fragmentTransaction=supportFragmentManager.beginTransaction()
        // A new fragment is built on every call, so isAdded is false here and the add branch
        // always runs.
        val contentFragment= ContentFragment.newInstance(StringFogHelper.encode(""))
        if (!contentFragment.isAdded){
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .add(R.id.voice_activity_fun_content_fl,contentFragment, StringFogHelper.encode(""))
        }
        fragmentTransaction.show(contentFragment)

        TCAgent.onPageStart(this, StringFogHelper.encode(""))
        // Commits even after the activity state is saved; the change may then be lost if the state
        // is restored.
        fragmentTransaction.commitAllowingStateLoss()
    }

    override fun onBackPressed() {
        // super finishes this screen first, and only then is the main screen started if it is
        // absent.
        super.onBackPressed()
        returnToMainIfNotRunning()
    }

    override fun initView() {
        super.initView()
        val funBackRl=getView<RelativeLayout>(R.id.voice_activity_fun_content_back_rl)
        funBackRl.setOnClickListener {
            returnToMainIfNotRunning()
            finish()
        }
    }

    // Opens the main screen unless it is already in the activity stack
    private fun returnToMainIfNotRunning() {
        if (!ActivityStack.getInstance().hasActivity(MainActivity::class.java.canonicalName)) {
            MainActivity.launch(this, 1)
        }
    }

    override fun <V : View> getView(pResId:Int): V{
        // A null entry, whether never cached or stored as null, leads to a fresh findViewById.
        var contentView=viewCache?.get(pResId)
        if (contentView==null){
            contentView=findViewById(pResId)
            if (viewCache==null){
                viewCache= HashMap()
            }
            viewCache?.put(pResId,contentView)
        }
        // The cast is unchecked, so the id must exist in the layout and match the view type the
        // caller expects, or the failure shows up at the caller.
        @Suppress("UNCHECKED_CAST")
        return contentView as V
    }

    override fun clearViews() {
        viewCache?.clear()

    }
}
