package core.andrutil.nnad.config;

import android.app.Application;

import com.android.ad.slot.AdStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.InetAddress;

import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The ad config: fetched from the backend, kept for the next start, fetched again at most hourly. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdConfigRulesTest {

    private static final String CONFIG = AdStart.json("{'values':{'':'5001'},'groups':[{'name':'reward','slots':"
            + "[{'type':'tt_reward_video','codeId':'901'},{'type':'ks_reward','codeId':'907'}]}],"
            + "'policies':{'ks_reward':{'timeoutMs':5000}}}");

    private final MockWebServer server = new MockWebServer();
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

    @Test
    public void configIsKeptForTheNextStartAndNotFetchedAgainWithinTheHour() throws Exception {
        AdStart.start(server, "7001");
        assertEquals(1, server.getRequestCount());

        backend.config = null; // the backend is down at the next start
        AdStart.start(server, "7001");
        AdStart.settleConfig();
        assertEquals(1, server.getRequestCount());
        com.android.ad.slot.AdConfig2 config = AdConfigManager.getCachedConfig();
        assertEquals("ks_reward", config.getEntry("reward").slots.get(1).type);
        assertEquals(5000, config.findPolicy("ks_reward").timeoutMs);
        assertEquals("5001", config.getString(""));
    }

    @Test
    public void answerThatIsNoConfigIsNotKeptAndTheNextStartFetchesAgain() throws Exception {
        backend.config = "<html>busy</html>";
        AdStart.begin(server, AdStart.TT_APP_ID, "7001");
        AdStart.settleConfig();
        assertTrue(AdConfigManager.getCachedConfig().groups.isEmpty());

        backend.config = CONFIG;
        AdStart.start(server, "7001");
        assertEquals(2, server.getRequestCount());
        assertEquals("901", AdConfigManager.getCachedConfig().getEntry("reward").slots.get(0).codeId);
    }
}
