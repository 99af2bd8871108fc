package com.android.speedx.voice.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.speedx.voice.FreshProcess;
import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.adapter.DriftUserCommentAdapter;
import com.android.speedx.voice.analytics.AppDataManager;
import com.android.speedx.voice.audio.LoadingDialogManager;
import com.android.speedx.voice.analytics.ConfigLoader;
import com.android.speedx.voice.bean.ActiveRemoteConfig;
import com.android.speedx.voice.bean.DriftBottleServerInfo;
import com.android.speedx.voice.bean.DriftBottleThrowInfo;
import com.android.speedx.voice.bean.SecondReplyInfo;
import com.android.speedx.voice.bean.VoiceDriftBottleOpenTipsInfoBean.DriftCommentListBean.DriftCommentDetailBean;
import com.android.speedx.voice.listener.DriftBottleListCallback;
import com.android.speedx.voice.listener.DriftBottleListener;
import com.android.speedx.voice.ui.contract.DriftBottleView;
import com.android.speedx.voice.ui.contract.DriftUserMsgContract;
import com.android.speedx.voice.ui.presenter.DriftBottlePickThrowPresenter;
import com.android.speedx.voice.ui.presenter.DriftMessagePresenter;
import com.android.speedx.voice.ui.view.activity.DriftCommentActivity;
import com.android.speedx.voice.ui.view.activity.DriftUserMsgActivity;
import com.android.speedx.voice.ui.view.activity.MineDriftBottleActivity;
import com.android.speedx.voice.ui.view.widget.LetterSpacingTextView;
import com.android.speedx.voice.utils.AppStatsHolder;
import com.android.speedx.voice.utils.DriftBottlePicker;
import com.android.speedx.voice.utils.DriftBottleThrower;
import com.android.speedx.voice.utils.DriftSecondReplyUploader;
import com.android.speedx.voice.utils.GifLoader;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.free.common.net.client.error.RequestException;
import com.free.common.net.client.request.RequestCallback;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The drift-bottle jobs. The hub (MainDriftBottleActivity with DriftBottleFragment) can't be shown in this build (the
 * fragment parses a hidden colour) and MainActivity hides its drift tab (the all-free switch), so each job starts
 * where the hub hands on: the screen it opens, with the intent the app builds, or the helper it calls.
 */
@RunWith(RobolectricTestRunner.class)
public class DriftBottleTest {
    private static DriftBackend backend;

    @BeforeClass
    public static void serve() throws Exception {
        backend = DriftBackend.start();
    }

    @AfterClass
    public static void stop() throws Exception {
        backend.stop();
    }

    @Before
    public void fresh() {
        backend.reset();
    }

    /** Lays the list out on a tall page (the placeholder layouts give it no height of its own). */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 2000);
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static void click(RecyclerView list, int position, int id) {
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
    }

    @After
    public void freshProcess() throws Exception {
        FreshProcess.reset(); // the next test starts as a new install
    }


    // job 6: my bottles, text and voice on their own tabs, newest first; one with replies opens its detail
    @Test
    public void myBottlesSplitTextAndVoice() throws Exception {
        backend.coded("{'data':["
                + "{'drift_bottle_id':'t1','drift_url':'22met1','drift_type':2,'drift_text':'old text','reply_count':2},"
                + "{'drift_bottle_id':'v1','drift_url':'21mev1','drift_type':1,'drift_voice_url':'v1.wav','reply_count':0},"
                + "{'drift_bottle_id':'t2','drift_url':'22met2','drift_type':2,'drift_text':'new text','reply_count':0}]}");
        MineDriftBottleActivity.start(RuntimeEnvironment.getApplication());
        MineDriftBottleActivity screen = DriftBackend.open(MineDriftBottleActivity.class);
        RecyclerView texts = screen.findViewById(R.id.voice_frag_normal_drift_rl);
        RecyclerView voices = screen.findViewById(R.id.voice_frag_voice_drift_rl);
        DriftBackend.await(() -> texts.getAdapter() != null && voices.getAdapter() != null);
        layOut(texts);

        assertEquals(2, texts.getAdapter().getItemCount());
        assertEquals("new text", text(texts, 0, R.id.voice_item_drift_mine_text_content_tv));
        assertEquals("old text", text(texts, 1, R.id.voice_item_drift_mine_text_content_tv));
        assertEquals(1, voices.getAdapter().getItemCount());

        click(texts, 0, R.id.voice_item_drift_mine_text_root);
        assertNull(shadowOf(screen).getNextStartedActivity());
        click(texts, 1, R.id.voice_item_drift_mine_text_root);
        assertEquals(DriftCommentActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.VISIBLE, texts.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.voice_item_drift_mine_text_count_root_rl).getVisibility());
    }

    static final long NOW = 1_700_000_000_000L;
    static final String TIME = "{'data':{'currentTime':" + NOW + "}}";

    /** The backend's remote config, loaded as the app loads it. */
    static void config(String driftBottle) throws Exception {
        backend.coded("{'drift_bottle':" + driftBottle + "}");
        final boolean[] loaded = {false};
        ConfigLoader.loadActiveConfig(new RequestCallback<ActiveRemoteConfig>() {
            @Override
            public void onSuccess(ActiveRemoteConfig config) {
                loaded[0] = true;
            }

            @Override
            public void onError(RequestException e) {
                throw new AssertionError(e.getText());
            }
        });
        DriftBackend.await(() -> loaded[0]);
    }

    // job 2: picking a bottle. This build is the all-free one (CommonConfigHelper.isAllFree() is true), which
    // closes the drift bottles: the pick is refused with the backend's closing words, before any bottle is asked for
    @Test
    public void pickIsRefusedWhileDriftIsClosed() throws Exception {
        config("{'function_open':1,'pick_up_day_count':5,'function_close_tips':'drift is closed'}");
        backend.plain(TIME);
        final RequestException[] refused = new RequestException[1];
        DriftBottlePicker.pickDriftBottleDefault(new DriftBottleListCallback() {
            @Override
            public void onBottlesLoaded(HashMap<String, String> keys, long time, ArrayList<DriftBottleServerInfo> bottles) {
                throw new AssertionError("bottles");
            }

            @Override
            public void onBottleLoaded(String key, long time, DriftBottleServerInfo bottle) {
                throw new AssertionError("a bottle");
            }

            @Override
            public void onListError(RequestException e) {
                refused[0] = e;
            }
        });
        DriftBackend.await(() -> refused[0] != null);

        assertEquals(300, refused[0].getCode());
        assertEquals("drift is closed", refused[0].getText());
        assertEquals(Arrays.asList("GET /", "GET /"), backend.log());
    }

    // job 3: throwing a bottle, refused the same way while drift is closed; nothing is uploaded
    @Test
    public void throwIsRefusedWhileDriftIsClosed() throws Exception {
        config("{'function_open':1,'throw_day_count':5,'function_close_tips':'drift is closed'}");
        backend.plain(TIME);
        DriftBottleThrowInfo info = new DriftBottleThrowInfo();
        info.setDriftBottleType(2);
        info.setDriftBottleId("tb1");
        info.setText("hello sea");
        final RequestException[] refused = new RequestException[1];
        DriftBottleThrower.throwBottle(info, new DriftBottleListener() {
            @Override
            public void onBottleReceived(DriftBottleServerInfo bottle, long time) {
                throw new AssertionError("thrown");
            }

            @Override
            public void onBottleError(RequestException e) {
                refused[0] = e;
            }
        });
        DriftBackend.await(() -> refused[0] != null);

        assertEquals(300, refused[0].getCode());
        assertEquals("drift is closed", refused[0].getText());
        assertEquals(Arrays.asList("GET /", "GET /"), backend.log());
    }

    // job 4: a reply under a reply (text) is stored and reported as a success with the new count
    @Test
    public void replyToAReply() throws Exception {
        AppStatsHolder.AppLaunchStore.markStringSeen(StringFogHelper.encode("")); // the drift profile is set
        backend.plain(TIME);
        backend.coded("{}");
        DriftBottleServerInfo.ReplyDetailBean root = new DriftBottleServerInfo.ReplyDetailBean();
        root.setReplyId("r1");
        DriftBottleServerInfo.SendUserInfo author = new DriftBottleServerInfo.SendUserInfo();
        author.setSendUserId("other");
        root.setReplyUserInfo(author);
        SecondReplyInfo info = new SecondReplyInfo();
        info.setType(2);
        info.setText("me too");
        info.setSecondRootReplyId("r1");
        info.setRootReplyDetailBean(root);
        info.setPreReplyDetailBean(root);
        info.setDriftServerUrl("21otherb1");
        final int[] count = {-1};
        DriftSecondReplyUploader.sendSecondReply(info, new DriftSecondReplyUploader.ReplyCallback() {
            @Override
            public void onSuccess(int replyCount) {
                count[0] = replyCount;
            }

            @Override
            public void onError(int code, String error) {
                throw new AssertionError(code + " " + error);
            }
        });
        DriftBackend.await(() -> count[0] != -1);

        assertEquals(1, count[0]);
        assertTrue(backend.log().toString(), backend.log().contains("PUT "));
    }

    // the loading dialog the drift screens show their messages in: a message shown over another closes the one
    // before, so hiding the loading leaves none behind
    @Test
    public void aLoadingMessageOverAnotherLeavesNoDialogBehind() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingDialogManager.getInstance().showWithMessage(host, "sending");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        LoadingDialogManager.getInstance().showWithMessage(host, "sent");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        LoadingDialogManager.getInstance().dismissDelayed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        for (Dialog dialog : ShadowDialog.getShownDialogs()) assertFalse(dialog.isShowing());
    }

    // the comments on the VIP drift tips: a row reused for a commenter with a name and an age shows both
    @Test
    public void aReusedCommentRowShowsTheNextCommentersNameAndAge() {
        DriftCommentDetailBean nameless = new DriftCommentDetailBean();
        DriftCommentDetailBean named = new DriftCommentDetailBean();
        named.setUserName("Ann");
        named.setUserAge("24");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        DriftUserCommentAdapter adapter = new DriftUserCommentAdapter(new ArrayList<>(Arrays.asList(nameless, named)));
        list.setAdapter(adapter);
        BaseViewHolder row = (BaseViewHolder) adapter.onCreateViewHolder(list, DriftUserCommentAdapter.ITEM_TYPE_COMMENT);
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        assertEquals(View.VISIBLE, row.getView(R.id.voice_item_layout_vip_user_comment_user_name).getVisibility());
        assertEquals(View.VISIBLE, row.getView(R.id.voice_item_layout_vip_user_comment_user_age).getVisibility());
    }

    // a comment's spaced-out text, made in code, shows in the colour its layout attribute defaults to
    @Test
    public void spacedTextMadeInCodeIsVisible() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LetterSpacingTextView message = new LetterSpacingTextView(host);
        message.setText("hello");
        assertEquals(0xFFFFFFFF, message.getCurrentTextColor());
    }

    // the hub's throw animation: its end comes, and with it the hub's next step, even when the GIF's length can't be
    // read (here the decoder fields it reads are hidden)
    @Test
    public void theThrowAnimationEndsWhenItsLengthCannotBeRead() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ImageView throwAnimation = new ImageView(host);
        host.setContentView(throwAnimation);
        AtomicBoolean ended = new AtomicBoolean();
        GifLoader.loadGif(host, R.drawable.voice_throw_drift_bottle_gif_anim, throwAnimation, 1, () -> ended.set(true));
        DriftBackend.await(ended::get);
        assertTrue(ended.get());
    }

    // the messages, on their screen and as the hub's count: an answer that comes after the user left the screen is
    // dropped, the view is not asked to show it
    @Test
    public void messagesThatArriveAfterTheScreenClosedAreDropped() throws Exception {
        String messages = "{'msg':[{'drift_msg_id':'m1'},{'drift_msg_id':'m2'}]}";
        backend.coded(messages);
        backend.coded(messages);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Map<String, Object[]> screenCalls = new HashMap<>();
        Map<String, Object[]> hubCalls = new HashMap<>();
        new DriftMessagePresenter(DriftBackend.view(DriftUserMsgContract.DriftUserMsgPresenter.class, host, screenCalls)).onRefresh();
        new DriftBottlePickThrowPresenter(DriftBackend.view(DriftBottleView.DriftBottleViewCallback.class, host, hubCalls)).refreshMessageCount();
        // a message read before; set after the user id was read, since both sit under the one hidden preference key
        AppStatsHolder.DailyCounterStore.appendToStringList("m0");
        host.finish();
        screenCalls.clear();
        hubCalls.clear();
        DriftBackend.await(() -> !screenCalls.isEmpty() && !hubCalls.isEmpty());

        assertEquals(Arrays.asList("GET /", "GET /"), backend.log());
        assertEquals(Collections.singleton("getHostActivity"), screenCalls.keySet());
        assertEquals(Collections.singleton("getHostActivity"), hubCalls.keySet());
    }
}
