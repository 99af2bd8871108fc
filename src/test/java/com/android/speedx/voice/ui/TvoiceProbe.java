package com.android.speedx.voice.ui;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.android.speedx.voice.AppHostPrint;
import com.android.speedx.voice.R;
import com.android.speedx.voice.audio.VoicePlayer;
import com.android.speedx.voice.bean.VoiceDataBean;
import com.android.speedx.voice.bean.VoiceTypeDetailParams;
import com.android.speedx.voice.ui.view.activity.MineCollectionActivity;
import com.android.speedx.voice.ui.view.activity.VoiceSearchActivity;
import com.android.speedx.voice.ui.view.activity.VoiceTypeDetailActivity;
import com.free.common.utils.PayloadCodec;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.net.InetAddress;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TvoiceProbe {
    static MockWebServer server;
    @BeforeClass
    public static void up() throws Exception {
        server = new MockWebServer();
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        System.setProperty("backend.url", server.url("/").toString());
        server.setDispatcher(new Dispatcher() {
            @Override public MockResponse dispatch(RecordedRequest r) {
                System.out.println("REQ " + r.getMethod() + " " + r.getPath());
                if (r.getPath().startsWith("/pack")) return new MockResponse().setBody(enc("[{'id':1,'name':'a','url':'" + server.url("/clip/1.mp3") + "','duration':3},{'id':2,'name':'b','url':'x','duration':4}]".replace('\'', '"')));
                if (r.getPath().startsWith("/clip")) return new MockResponse().setBody("ID3audio");
                return new MockResponse().setBody(enc("{\"voiceList\":[{\"voiceOneId\":1,\"voiceOneName\":\"Funny\",\"voiceOneUrl\":\"cat/1\",\"voiceOneList\":[{\"voiceTwoId\":7,\"voiceTwoName\":\"Cats\"}]}]}"));
            }
        });
    }

    static String enc(String json) {
        try {
            java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
            try (java.util.zip.GZIPOutputStream gz = new java.util.zip.GZIPOutputStream(bytes)) {
                gz.write(java.net.URLEncoder.encode(json, "UTF-8").getBytes("UTF-8"));
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes.toByteArray()) hex.append(String.format("%02x", b));
            String s = "zz" + hex.charAt(0) + "z" + hex.substring(1) + "zz";
            return s.substring(0, 100) + "zzzzz" + s.substring(100);
        } catch (Exception e) { throw new RuntimeException(e); }
    }

    static void settle(int n) {
        for (int i = 0; i < n; i++) {
            try {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250));
                Thread.sleep(25);
            } catch (Throwable t) { System.out.println("LOOPER EXC"); t.printStackTrace(System.out); }
        }
    }

    static void bindDownloader() {
        Application app = RuntimeEnvironment.getApplication();
        FileDownloadService.SeparateProcessService svc = Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get();
        IBinder binder = svc.onBind(new Intent(app, FileDownloadService.SeparateProcessService.class));
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FileDownloadService.SeparateProcessService.class), binder);
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    static View find(View v, int id) { return v.findViewById(id); }

    VoiceTypeDetailParams params(int vip) {
        VoiceDataBean.VoiceListBean.VoiceOneListBean info = new VoiceDataBean.VoiceListBean.VoiceOneListBean();
        info.setVoiceTwoId(7); info.setVoiceTwoName("Cats"); info.setVoiceTwoUrl("pack/7"); info.setVoiceTwoIsVip(vip);
        VoiceTypeDetailParams p = new VoiceTypeDetailParams();
        p.setVoiceOneId(1); p.setVoiceInfo(info);
        return p;
    }

    @Test
    public void detail() throws Exception {
        bindDownloader();
        Activity a = null;
        try {
            a = Robolectric.buildActivity(VoiceTypeDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), VoiceTypeDetailActivity.class).putExtra(VoiceTypeDetailActivity.EXTRA_PARAMS, params(0))).setup().get();
            settle(12);
            RecyclerView rv = a.findViewById(R.id.voice_activity_voice_type_detail_info_rl);
            System.out.println("ITEMS " + rv.getAdapter().getItemCount() + " children " + rv.getChildCount());
            View row = rv.getChildAt(0);
            row.findViewById(R.id.voice_item_voice_type_detail_root).performClick();
            settle(20);
            System.out.println("PLAYING " + VoicePlayer.getInstance().isPlaying());
            a.findViewById(R.id.voice_activity_voice_type_detail_favorite_ll).performClick();
            settle(4);
            AppHostPrint.print(a);
            rv.getChildAt(1).findViewById(R.id.voice_item_voice_type_detail_collection_iv).performClick();
            settle(4);
            System.out.println("COLLECTION " + com.android.speedx.voice.utils.VoiceTypeCache.getVoiceTypeJson());
            rv.getChildAt(0).findViewById(R.id.voice_item_voice_type_detail_share_tv).performClick();
            settle(20);
            Intent next = shadowOf(a).getNextStartedActivity();
            System.out.println("NEXT " + next + " " + (next == null ? null : next.getExtras()));
            a.findViewById(R.id.voice_activity_voice_type_detail_multi_collection_ll).performClick();
            settle(4);
            next = shadowOf(a).getNextStartedActivity();
            System.out.println("NEXT2 " + next);
        } catch (Throwable t) { t.printStackTrace(System.out); }
    }

    @Test
    public void locked() throws Exception {
        try {
            Activity a = Robolectric.buildActivity(VoiceTypeDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), VoiceTypeDetailActivity.class).putExtra(VoiceTypeDetailActivity.EXTRA_PARAMS, params(1))).setup().get();
            settle(12);
            RecyclerView rv = a.findViewById(R.id.voice_activity_voice_type_detail_info_rl);
            rv.getChildAt(0).findViewById(R.id.voice_item_voice_type_detail_root).performClick();
            settle(8);
            System.out.println("POPUPS " + shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
            System.out.println("DIALOG " + org.robolectric.shadows.ShadowDialog.getLatestDialog());
            android.widget.PopupWindow pw = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            if (pw != null) { AppHostPrint.print(pw.getContentView(), "P "); pw.getContentView().findViewById(R.id.voice_view_unlock_dialog_unlock_btn).performClick(); settle(8);
              System.out.println("DIALOG2 " + org.robolectric.shadows.ShadowDialog.getLatestDialog()); }
        } catch (Throwable t) { t.printStackTrace(System.out); }
    }

    @Test
    public void search() throws Exception {
        try {
            Thread.setDefaultUncaughtExceptionHandler((t, e) -> { System.out.println("UNCAUGHT " + t); e.printStackTrace(System.out); });
            Activity a = Robolectric.buildActivity(VoiceSearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), VoiceSearchActivity.class)).setup().get();
            settle(12);
            EditText et = a.findViewById(R.id.voice_activity_voice_search_et);
            et.setText("Cat");
            et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            settle(12);
            AppHostPrint.print(a);
        } catch (Throwable t) { t.printStackTrace(System.out); }
    }

    @Test
    public void collection() throws Exception {
        try {
            Activity a = Robolectric.buildActivity(MineCollectionActivity.class, new Intent(RuntimeEnvironment.getApplication(), MineCollectionActivity.class)).setup().get();
            settle(4);
            AppHostPrint.print(a);
        } catch (Throwable t) { t.printStackTrace(System.out); }
    }
}
