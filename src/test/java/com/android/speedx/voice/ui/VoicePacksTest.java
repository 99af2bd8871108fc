package com.android.speedx.voice.ui;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.speedx.voice.FreshProcess;
import com.android.speedx.voice.R;
import com.android.speedx.voice.adapter.VoiceTypeDetailAdapter;
import com.android.speedx.voice.analytics.AppDataManager;
import com.android.speedx.voice.bean.BaseItemBean;
import com.android.speedx.voice.bean.VoiceDataBean;
import com.android.speedx.voice.bean.VoiceTypeDetailItemBean;
import com.android.speedx.voice.bean.VoiceTypeDetailParams;
import com.android.speedx.voice.ui.contract.VoiceTypeContract;
import com.android.speedx.voice.ui.presenter.VoiceSearchPresenter;
import com.android.speedx.voice.ui.view.activity.VoiceSearchActivity;
import com.android.speedx.voice.ui.view.activity.VoiceTypeDetailActivity;
import com.android.speedx.voice.utils.AppStatsHolder;
import com.android.speedx.voice.utils.floatwindow.AudioAttribute;
import com.android.speedx.voice.utils.floatwindow.AudioAttributeAdapter;
import com.android.speedx.voice.utils.floatwindow.MaxFloatWindowController;
import com.free.common.http.request.okhttp.OkHttpManager;
import com.free.common.utils.JsonUtils;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static com.android.speedx.voice.ui.DriftBackend.await;
import static com.android.speedx.voice.ui.DriftBackend.encode;
import static com.android.speedx.voice.ui.DriftBackend.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Voice packs, from the app's start (MainApplication from the manifest) and the intent the app builds for
 * each screen: a pack's clips loaded into the pack screen, and search (catalogue, hot voices, an empty keyword).
 */
@RunWith(RobolectricTestRunner.class)
public class VoicePacksTest {

    private static final MockWebServer server = new MockWebServer();
    /** Paths asked, in order. */
    private static final List<String> asked = Collections.synchronizedList(new ArrayList<>());

    /** Pack 7's clips at its own path (voiceTwoUrl); every hidden path (the bare base URL) the catalogue and hot list. */
    private static final Dispatcher BACKEND = new Dispatcher() {
        @Override
        public MockResponse dispatch(RecordedRequest request) {
            asked.add(request.getPath());
            String json = request.getPath().startsWith("/pack/7")
                    ? "[{'id':1,'name':'Meow','duration':3},{'id':2,'name':'Purr','duration':4},{'id':3,'name':'Hiss','duration':2}]"
                    : "{'voiceList':[{'voiceOneId':1,'voiceOneName':'Funny','voiceOneList':[{'voiceTwoId':7,'voiceTwoName':'Tabby'}]}],"
                    + "'data':[{'voiceTwoId':7,'voiceTwoName':'Tabby'},{'voiceTwoId':8,'voiceTwoName':'Dogs'}]}";
            return new MockResponse().setBody(encode(json.replace('\'', '"')));
        }
    };

    @BeforeClass
    public static void backend() throws Exception {
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        server.setDispatcher(BACKEND);
        System.setProperty("backend.url", server.url("/").toString());
    }

    @AfterClass
    public static void stop() throws Exception {
        server.shutdown();
        System.clearProperty("backend.url");
    }

    @Before
    public void fresh() throws Exception {
        FreshProcess.reset(); // whatever the test classes before left
        asked.clear();
    }

    @After
    public void freshProcess() throws Exception {
        requestsAtOnce(64); // OkHttp's default
        FreshProcess.reset(); // the next test starts as a new install
    }

    @Test
    public void packScreenLoadsTheClipsOfThePack() throws Exception {
        VoiceTypeDetailParams params = new VoiceTypeDetailParams(); // as VoiceListAdapter opens a pack of category 1
        params.setVoiceOneId(1);
        params.setVoiceInfo(JsonUtils.fromJson("{\"voiceTwoId\":7,\"voiceTwoName\":\"Cats\",\"voiceTwoIsVip\":1,"
                + "\"voiceTwoUrl\":\"pack/7\"}", VoiceDataBean.VoiceListBean.VoiceOneListBean.class));
        VoiceTypeDetailActivity.start(RuntimeEnvironment.getApplication(), params);
        VoiceTypeDetailActivity screen = open(VoiceTypeDetailActivity.class);
        RecyclerView clips = screen.findViewById(R.id.voice_activity_voice_type_detail_info_rl);
        await(() -> clips.getAdapter() != null);

        assertTrue(asked.toString(), asked.stream().anyMatch(path -> path.startsWith("/pack/7")));
        assertEquals("Cats", ((TextView) screen.findViewById(R.id.voice_activity_voice_type_detail_title_tv)).getText());
        List<String> rows = new ArrayList<>();
        for (Object item : ((VoiceTypeDetailAdapter) clips.getAdapter()).getData()) {
            BaseItemBean bean = (BaseItemBean) item;
            rows.add(bean.getItemType() == 1 ? ((VoiceTypeDetailItemBean) bean).getName() : "ad " + bean.getItemType());
            if (bean.getItemType() == 1) assertEquals(1, ((VoiceTypeDetailItemBean) bean).getVoiceOneId());
        }
        // this build's voices are all free (FeatureSwitch): no ad slots between the clips
        assertEquals(List.of("Meow", "Purr", "Hiss"), rows);
    }

    /**
     * Lets the app's client run max requests at once. At one, the answers come back in the order the app asked: the
     * search screen's version check (it reads an int under the hidden preference key "") before its catalogue (stored
     * as a string under that same key), as the app sends them; in parallel either may come first.
     */
    private static void requestsAtOnce(int max) throws Exception {
        Field client = OkHttpManager.class.getDeclaredField("client");
        client.setAccessible(true);
        ((OkHttpClient) client.get(null)).dispatcher().setMaxRequests(max);
    }

    @Test
    public void searchLoadsTheCatalogueAndHotVoicesAndRefusesAnEmptyKeyword() throws Exception {
        VoiceSearchActivity.start(RuntimeEnvironment.getApplication());
        requestsAtOnce(1);
        VoiceSearchActivity screen = open(VoiceSearchActivity.class);
        TagFlowLayout hot = screen.findViewById(R.id.voice_fragment_voice_search_hot_tfl);
        await(() -> hot.getChildCount() == 2 && !AppDataManager.getInstance().getFlatVoiceList().isEmpty());

        assertEquals("Dogs", ((TextView) hot.getChildAt(1).findViewById(R.id.voice_item_voice_search_hot_tv_count)).getText());
        assertEquals("Tabby", AppDataManager.getInstance().getFlatVoiceList().get(0).getVoiceTwoName());

        screen.findViewById(R.id.voice_activity_voice_search_glass_iv).performClick(); // the keyword field is empty
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(AppStatsHolder.SearchHistoryStore.getHistoryBean());
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("2"));
    }

    // a keyword's search runs its related keywords too, which this build hides as empty ones: the search still answers
    @Test
    public void aSearchAnswersAlongWithItsRelatedKeywords() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Map<String, Object[]> calls = new HashMap<>();
        new VoiceSearchPresenter(DriftBackend.view(VoiceTypeContract.VoiceTypePresenter.class, host, calls)).showTitle("Tabby");
        await(() -> calls.containsKey("onTypesLoaded"));

        assertEquals(Collections.emptyList(), calls.get("onTypesLoaded")[1]);
    }

    // the floating player's list of collected voices plays a voice three seconds after its tap: a second voice tapped
    // before then is the only one that plays
    @Test
    public void theFloatingPlayerPlaysOnlyTheLastVoiceTapped() throws Exception {
        List<DataSource> played = Collections.synchronizedList(new ArrayList<>());
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        AudioAttributeAdapter adapter = new AudioAttributeAdapter(new MaxFloatWindowController.CountdownCallback() {
            @Override public void onTick() { }
            @Override public void onCountdownChanged() { }
        });
        list.setAdapter(adapter);
        adapter.setItems(Arrays.asList(new AudioAttribute("Tabby", 1000, "/voices/tabby.mp3"),
                new AudioAttribute("Dogs", 1000, "/voices/dogs.mp3")));
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 2000);

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        await(() -> !played.isEmpty());
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Collections.singletonList(DataSource.toDataSource("/voices/dogs.mp3")), played);
    }
}
