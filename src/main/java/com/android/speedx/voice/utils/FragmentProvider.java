package com.android.speedx.voice.utils;

import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.module.content.ui.view.funcontent.ContentFragment;
import com.android.speedx.voice.ui.base.BaseFragment;
import com.android.speedx.voice.ui.view.fragment.DriftBottleFragment;
import com.android.speedx.voice.ui.view.fragment.MineFragment;
import com.android.speedx.voice.ui.view.fragment.VoiceListFragment;
import com.android.speedx.voice.ui.view.fragment.VoiceRecordFragment;

/**
 * Holds one shared instance of each tab fragment and hands it out by position 1 to 5, creating
 * each on first request and then reusing it. Unknown positions throw. The getters return whatever
 * is cached, including null, and the clear and recreate methods drop or replace cached instances
 * so the next getFragment call builds fresh ones.
 */
public class FragmentProvider {
    private VoiceListFragment voiceListFragment;
    private VoiceRecordFragment chatFragment;
    private DriftBottleFragment driftBottleFragment;
    private MineFragment mineFragment;
    private ContentFragment contentFragment;
    private FragmentProvider() {
    }

    /**
     * The holder class, and so the instance, is initialised only when getInstance first touches
     * it.
     */
    private static class SingletonHolder {
        static final FragmentProvider INSTANCE = new FragmentProvider();
    }

    public static FragmentProvider getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public BaseFragment getFragment(int position) {
        switch (position) {
            case 1:
                if (voiceListFragment == null) {
                    voiceListFragment = new VoiceListFragment();
                }
                return voiceListFragment;
            case 2:
                if (driftBottleFragment == null) {
                    driftBottleFragment = new DriftBottleFragment();
                }
                return driftBottleFragment;
            case 3:
                if (chatFragment == null) {
                    chatFragment = new VoiceRecordFragment();
                }
                return chatFragment;
            case 4:
                // This fragment is made through its companion factory with a fixed argument rather
                // than a plain constructor.
                if (contentFragment==null){
                    contentFragment = ContentFragment.Companion.newInstance(StringFogHelper.encode(""));
                }
                return contentFragment;
            case 5:
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                }
                return mineFragment;

        }
        // Any position outside 1 to 5, including 0, ends here.
        throw new RuntimeException(StringFogHelper.encode(""));
    }

    /**
     * Replaces the cached MineFragment, so a later getFragment(5) returns this new instance.
     */
    public MineFragment recreateMineFragment() {
        mineFragment = new MineFragment();
        return mineFragment;
    }

    public MineFragment getMineFragment() {
        return mineFragment;
    }

    public DriftBottleFragment getDriftBottleFragment() {
        return driftBottleFragment;
    }

    public void clearDriftBottleFragment() {
        driftBottleFragment = null;
    }

    /**
     * Leaves driftBottleFragment in place; it is cleared only through clearDriftBottleFragment.
     */
    public void clearFragments(){
        voiceListFragment = null;
        chatFragment = null;
        mineFragment = null;
        contentFragment = null;
    }
}
