package mobi.melvono.ads;

import android.app.Application;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.ad.sdk.AdLoad;
import com.ad.sdk.callback.NativeViewRenderer;
import com.ad.sdk.callback.ReleaseCallback;
import com.ad.sdk.listener.NativeListener;
import com.ad.sdk.listener.RewardListener;
import com.android.ad.slot.AdStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.mockwebserver.MockWebServer;

import static com.android.ad.slot.AdStart.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The ad jobs as the app's screens run them, on the network SDK stand-ins, with the ad config from the backend. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdJobsTest {

    private static final String CONFIG = AdStart.json("{'values':{'':'" + AdStart.TT_APP_ID + "'},'groups':["
            + "{'name':'splash','slots':[{'type':'bytedance','codeId':'900'}]},"
            + "{'name':'reward','slots':[{'type':'tt_reward_video','codeId':'901'}]},"
            + "{'name':'unlock','slots':[{'type':'ks_reward'},{'type':'tencent','codeId':'902'}]},"
            + "{'name':'inter','slots':[{'type':'interstitial','codeId':'903'}]},"
            + "{'name':'feed','slots':[{'type':'kuaishou','codeId':'904'}]},"
            + "{'name':'banner','slots':[{'type':'banner','codeId':'905'}]},"
            + "{'name':'video','slots':[{'type':'tt_full_screen_video','codeId':'906'}]}]}");

    private final MockWebServer server = new MockWebServer();
    private final List<String> events = new ArrayList<>();
    private FragmentActivity screen;
    private FrameLayout container;

    /** Keeps what a reward / full-screen request reports; ready ads are shown at once when show is set. */
    private class Recorder implements AdHelper.AdLoadListener {
        final boolean show;

        Recorder(boolean show) {
            this.show = show;
        }

        @Override
        public void onReady(AdStateHolder holder) {
            events.add("ready");
            if (show) {
                holder.release();
            }
        }

        @Override
        public void onError(String message) {
            events.add("error");
        }

        @Override
        public void onExposed() {
            events.add("shown");
        }

        @Override
        public void onClicked() {
            events.add("clicked");
        }

        @Override
        public void onFinished(boolean rewarded) {
            events.add("closed rewarded=" + rewarded);
        }
    }

    @Before
    public void setUp() throws Exception {
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        AdStart.serve(server, CONFIG);
        AdStart.start(server, "7001");
        screen = AdStart.screen();
        container = new FrameLayout(screen);
        screen.setContentView(container);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void splashIsShownInTheContainerThenTheFlowGoesOn() {
        AdLoadRequest request = new AdLoadRequest(screen, "splash");
        request.setChainLink(new AdLoadRequest.AdRequestListener() {
            @Override
            public void onAdLoaded(SplashAdBase ad) {
                events.add("loaded");
                container.removeAllViews();
                ad.show(container);
            }

            @Override
            public void onAdFailed(String error) {
                events.add("failed");
            }

            @Override
            public void onAdShow() {
                events.add("shown");
            }

            @Override
            public void onAdClicked() {
                events.add("clicked");
            }

            @Override
            public void onAdClosed() {
                events.add("closed");
            }
        });
        request.load();
        idle();
        assertEquals(1, container.getChildCount());
        assertEquals(Arrays.asList("loaded", "shown"), events);

        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS); // the countdown ends
        assertEquals(Arrays.asList("loaded", "shown", "closed"), events);
    }

    @Test
    public void preloadedRewardVideoIsShownAndRewards() {
        AdHelper.loadAd(screen, "reward", new Recorder(false));
        idle();
        assertTrue(AdHelper.isAdReady("reward"));

        AdHelper.preload("reward");
        idle();
        assertEquals(Arrays.asList("ready", "shown", "closed rewarded=true"), events);
        assertFalse(AdHelper.isAdReady("reward"));
    }

    @Test
    public void rewardFailsWhenNoSourceFills() {
        AdLoad.loadReward(screen, "unlock", new RewardListener() {
            @Override
            public void onLoaded(ReleaseCallback ad) {
                events.add("loaded");
            }

            @Override
            public void onError(String message) {
                events.add("error");
            }

            @Override
            public void onStart() {
                events.add("shown");
            }

            @Override
            public void onResult(boolean rewarded) {
                events.add("rewarded=" + rewarded);
            }

            @Override
            public void onClosed() {
                events.add("closed");
            }
        });
        idle();
        assertEquals(Arrays.asList("error"), events);
        assertFalse(AdLoad.isReady("unlock"));
    }

    @Test
    public void interstitialIsShown() {
        InterstitialAdLoader loader = new InterstitialAdLoader(screen, "inter");
        loader.setListener(new InterstitialAdLoader.AdLoadListener() {
            @Override
            public void onStart() {
                events.add("dismissed");
            }

            @Override
            public void onFailure(AdChainLink error) {
                events.add("failed");
            }

            @Override
            public void onSuccess(AdLoadNode node) {
                events.add("loaded");
                node.trackAndLoad();
            }

            @Override
            public void onComplete() {
                events.add("clicked");
            }
        });
        loader.loadWithType(1);
        idle();
        assertEquals(Arrays.asList("loaded", "dismissed"), events);
    }

    @Test
    public void nativeFeedAdIsRenderedIntoTheContainer() {
        NativeAdLoader loader = new NativeAdLoader(screen, "feed",
                com.android.speedx.voice.R.layout.voice_layout_native_ad_view_sample).setSize(320, 130);
        loader.setListener(new NativeAdLoader.Listener() {
            @Override
            public void onAdError(AdChainLink error) {
                events.add("failed");
            }

            @Override
            public void onAdLoaded(ViewAdNode ad) {
                events.add("loaded rendered=" + ad.renderInto(container));
            }

            @Override
            public void onAdReady() {
                events.add("closed");
            }
        });
        loader.loadAd(1);
        idle();
        assertEquals(Arrays.asList("loaded rendered=true"), events);
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void bannerIsRenderedIntoTheContainer() {
        AdLoad.loadNative(screen, 320, 50, "banner", new NativeListener() {
            @Override
            public void onError(String message) {
                events.add("failed");
            }

            @Override
            public void onLoaded(NativeViewRenderer ad) {
                events.add("loaded");
                ad.renderInto(container);
            }

            @Override
            public void onReady() {
                events.add("closed");
            }
        });
        idle();
        assertEquals(Arrays.asList("loaded"), events);
        ViewGroup banner = (ViewGroup) container.getChildAt(0);
        assertEquals(1, banner.getChildCount()); // the network's banner view
    }

    @Test
    public void fullScreenVideoIsShownWhenReady() {
        AdHelper.loadAd(screen, "video", new Recorder(true));
        idle();
        assertEquals(Arrays.asList("ready", "shown", "closed rewarded=true"), events);
    }
}
