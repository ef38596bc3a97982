package com.melvodor.lobi.libnakamap.ranking.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;

import com.melvodor.lobi.libnakamap.datastore.Session;
import com.melvodor.lobi.libnakamap.ranking.api.ApiClient;
import com.melvodor.lobi.libnakamap.value.UserValue;
import com.melvodor.lobi.sdk.LobiCore;
import com.melvodor.lobi.stub.LobiServer;
import com.melvodor.lobi.stub.StubServerConfig;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each action family of the web-page bridge, as a page's nakamapbridge: URL reaches fromUrl.
 */
@RunWith(RobolectricTestRunner.class)
public class NakamapBridgeTest {

    @Before
    public void setUp() {
        LobiCore.setup(RuntimeEnvironment.getApplication());
    }

    @Test
    public void checkInstalledAnswersEachAdWithItsPackageState() {
        // The first ad names a package the test expects to be installed and the second one that is
        // not, so each answer is the ad_id with a boolean.
        String ads = "[{\"ad_id\":\"a1\",\"package\":\"co.evlador.gravityball\"},{\"ad_id\":\"a2\",\"package\":\"no.such.app\"}]";
        // Uri.encode keeps the array's brackets, quotes and commas inside a single query value.
        NakamapBridge bridge = NakamapBridge.fromUrl("nakamapbridge://check_installed?referrer=top&ads=" + Uri.encode(ads));
        // check_installed is action 1.
        assertEquals(1, bridge.getAction());
        assertEquals("javascript:helper.bridge.call(\"check_installed@top\", "
                + "[{\"ad_id\":\"a1\",\"is_installed\":true},{\"ad_id\":\"a2\",\"is_installed\":false}])", bridge.getScript());
    }

    @Test
    public void checkInstalledWithoutAdsAnswersAnEmptyList() {
        // With no ads parameter the answer is an empty array.
        assertEquals("javascript:helper.bridge.call(\"check_installed@top\", [])",
                NakamapBridge.fromUrl("nakamapbridge://check_installed?referrer=top").getScript());
    }

    @Test
    public void storedPairsComeBackInTheStorageUpdate() {
        // A save sends nothing back to the page, so getScript is null; the value is stored decoded
        // as "9 balls".
        assertNull(NakamapBridge.fromUrl("nakamapbridge://storage_save?key=best&value=" + Uri.encode("9 balls")).getScript());
        // Saving the same key again overwrites it, so "best" ends up holding "12".
        NakamapBridge.fromUrl("nakamapbridge://storage_save?key=best&value=12");
        // A pair without its value stores nothing.
        NakamapBridge.fromUrl("nakamapbridge://storage_save?key=lost");
        // The update answers with every stored pair as one JSON object; "lost" is absent because
        // it came without a value.
        assertEquals("javascript:helper.bridge.call(\"storage_update@p1\", {\"best\" : \"12\"})",
                NakamapBridge.fromUrl("nakamapbridge://storage_update?referrer=p1").getScript());
    }

    @Test
    public void urlWithoutQueryStillActs() {
        // A URL with no query still maps to storage_update, action 8. The missing referrer leaves
        // nothing after "@".
        NakamapBridge bridge = NakamapBridge.fromUrl("nakamapbridge://storage_update");
        assertEquals(8, bridge.getAction());
        assertEquals("javascript:helper.bridge.call(\"storage_update@\", {})", bridge.getScript());
        // Only the nakamapbridge scheme is acted on; an http URL gets action 0 even with a known
        // host.
        assertEquals(0, NakamapBridge.fromUrl("http://storage_update?referrer=x").getAction());
    }

    @Test
    public void clipboardGetsTheText() {
        // The encoded text decodes back to "score 300!" and becomes the first item of the primary
        // clip.
        NakamapBridge.fromUrl("nakamapbridge://clipboard?text=" + Uri.encode("score 300!"));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("score 300!", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void adClickIsTrackedOnTheServer() throws Exception {
        LobiServer server = LobiServer.start();
        try {
            ApiClient.setConfig(new StubServerConfig(server));
            server.users.put("u1", user("u1", "t1"));
            Session.setCurrentUser(new UserValue(new JSONObject().put("uid", "u1").put("token", "t1")));
            NakamapBridge.fromUrl("nakamapbridge://ad_click?ad_id=ad7");
            // The click is sent in the background, so the loop polls up to 400 times at 50 ms,
            // about 20 s.
            for (int i = 0; i < 400 && !records(server).contains("click:ad7:"); i++) {
                Thread.sleep(50);
            }
            // The whole record list must be exactly one ad7 click, so a duplicate request would
            // fail here.
            assertEquals("[click:ad7:]", records(server));
        } finally {
            ApiClient.setConfig(null);
            server.stop();
        }
    }

    @Test
    public void profileUpdatesAnswerTheReferrerAndHandOnTheParams() {
        NakamapBridge updated = NakamapBridge.fromUrl("nakamapbridge://updated_profile?referrer=" + Uri.encode("my page"));
        assertEquals("javascript:helper.bridge.call(\"updated_profile@my\\u0020page\")", updated.getScript());
        assertNull(updated.getParams());
        NakamapBridge update = NakamapBridge.fromUrl("nakamapbridge://update_profile?referrer=r&name=Ball");
        // update_profile is action 12. It answers under the updated_profile name and hands on its
        // other query values, here name=Ball.
        assertEquals(12, update.getAction());
        assertEquals("javascript:helper.bridge.call(\"updated_profile@r\")", update.getScript());
        assertEquals("Ball", update.getParams().get("name"));
    }

    private static LobiServer.User user(String uid, String token) {
        LobiServer.User user = new LobiServer.User();
        user.uid = uid;
        user.token = token;
        user.name = uid;
        return user;
    }

    /**
     * Reads the records under a lock on the server object, because the request thread adds to them
     * while the test polls.
     */
    private static String records(LobiServer server) {
        synchronized (server) {
            return server.records.toString();
        }
    }
}
