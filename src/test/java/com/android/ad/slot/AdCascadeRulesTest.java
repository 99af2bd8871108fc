package com.android.ad.slot;

import android.app.Application;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.android.speedx.voice.R;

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
import java.util.concurrent.TimeUnit;

import core.andrutil.nnad.AdSdkManager;
import mobi.melvono.ads.AdChainLink;
import mobi.melvono.ads.AdLoadNode;
import mobi.melvono.ads.AdLoadRequest;
import mobi.melvono.ads.SplashAdBase;
import mobi.melvono.ads.ViewAdNode;
import okhttp3.mockwebserver.MockWebServer;

import static com.android.ad.slot.AdStart.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The rules the ad jobs rest on: a placement's sources are tried in order until one fills; where the cascade starts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdCascadeRulesTest {

    private static final String CONFIG = AdStart.json("{'values':{'':'5001'},'groups':["
            + "{'name':'splash','slots':[{'type':'bytedance'},{'type':'kuaishou','codeId':'908'}]},"
            + "{'name':'inter','slots':[{'type':'interstitial'},{'type':'toutiao_express','codeId':'903'}]},"
            + "{'name':'feed','slots':[{'type':'kuaishou','codeId':'904'},{'type':'banner','codeId':'905'}]},"
            + "{'name':'rotate','strategy':1,'smart':{'enabled':true},'slots':[{'type':'banner','codeId':'r0'},"
            + "{'type':'banner','codeId':'r1'},{'type':'banner','codeId':'r2'},{'type':'banner','codeId':'r3'}]}]}");

    private final MockWebServer server = new MockWebServer();
    private final List<String> events = new ArrayList<>();
    private AdStart.Backend backend;

    @Before
    public void setUp() throws Exception {
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        backend = AdStart.serve(server, CONFIG);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Loads a native ad of the placement as the screens do; returns the code id of the source that filled. */
    private String loadNative(FragmentActivity screen, String placement) {
        List<ViewAdNode> loaded = new ArrayList<>();
        mobi.melvono.ads.NativeAdLoader loader = new mobi.melvono.ads.NativeAdLoader(screen, placement,
                R.layout.voice_layout_native_ad_view_sample).setSize(320, 130);
        loader.setListener(new mobi.melvono.ads.NativeAdLoader.Listener() {
            @Override
            public void onAdError(AdChainLink error) {
                events.add("failed");
            }

            @Override
            public void onAdLoaded(ViewAdNode ad) {
                loaded.add(ad);
            }

            @Override
            public void onAdReady() {
            }
        });
        loader.loadAd(1);
        idle();
        assertEquals(1, loaded.size());
        return loaded.get(0).getAdUrl();
    }

    private AdLoadRequest.AdRequestListener splashShownIn(FrameLayout container) {
        return new AdLoadRequest.AdRequestListener() {
            @Override
            public void onAdLoaded(SplashAdBase ad) {
                events.add("loaded");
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
            }

            @Override
            public void onAdClosed() {
                events.add("closed");
            }
        };
    }

    @Test
    public void nativeTakesTheNextSourceWhileKsIsDownAndKsComesUpFromTheConfig() throws Exception {
        AdStart.start(server, ""); // no KS app id at start
        FragmentActivity screen = AdStart.screen();
        assertEquals("905", loadNative(screen, "feed"));
        assertEquals("904", loadNative(screen, "feed"));
        assertTrue(events.isEmpty());
    }

    @Test
    public void interstitialTakesTheNextSourceWhenOneFails() throws Exception {
        AdStart.start(server, "7001");
        mobi.melvono.ads.InterstitialAdLoader loader = new mobi.melvono.ads.InterstitialAdLoader(
                AdStart.screen(), "inter");
        loader.setListener(new mobi.melvono.ads.InterstitialAdLoader.AdLoadListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFailure(AdChainLink error) {
                events.add("failed");
            }

            @Override
            public void onSuccess(AdLoadNode node) {
                events.add("loaded " + node.getTitle());
            }

            @Override
            public void onComplete() {
            }
        });
        loader.loadWithType(1);
        idle();
        assertEquals(Arrays.asList("loaded 903"), events);
    }

    @Test
    public void splashTakesTheNextSourceWhenOneFails() throws Exception {
        AdStart.start(server, "7001");
        FragmentActivity screen = AdStart.screen();
        FrameLayout container = new FrameLayout(screen);
        screen.setContentView(container);
        AdLoadRequest request = new AdLoadRequest(screen, "splash");
        request.setChainLink(splashShownIn(container));
        request.load();
        idle();
        assertEquals(Arrays.asList("loaded", "shown"), events);
        assertEquals(1, container.getChildCount());

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(Arrays.asList("loaded", "shown", "closed"), events);
    }

    @Test
    public void splashAskedBeforeTtIsUpGoesOutOnceTtIsUp() throws Exception {
        backend.config = AdStart.json("{'groups':[{'name':'splash','slots':[{'type':'bytedance','codeId':'900'}]}]}");
        AdStart.begin(server, "", "7001"); // no TT app id, none in the config either
        AdStart.settleConfig();
        FragmentActivity screen = AdStart.screen();
        FrameLayout container = new FrameLayout(screen);
        screen.setContentView(container);
        AdLoadRequest request = new AdLoadRequest(screen, "splash");
        request.setChainLink(splashShownIn(container));
        request.load();
        idle();
        assertTrue(events.isEmpty());

        AdSdkManager.getInstance().initWithAppId(AdStart.TT_APP_ID);
        idle();
        assertEquals(Arrays.asList("loaded", "shown"), events);
    }

    @Test
    public void rotatingPlacementMovesItsStartUpAfterTenFillsAndKeepsItForTheNextRun() throws Exception {
        AdStart.start(server, "7001");
        FragmentActivity screen = AdStart.screen();
        for (int i = 0; i < 10; i++) {
            assertEquals("r1", loadNative(screen, "rotate")); // starts two before the last source
        }
        assertEquals("r0", loadNative(screen, "rotate"));

        AdStart.start(server, "7001");
        assertEquals("r0", loadNative(AdStart.screen(), "rotate"));
    }
}
