package com.melvodor.lobi.libnakamap.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.melvodor.lobi.libnakamap.api.ApiClient;
import com.melvodor.lobi.libnakamap.api.ResponseCallback;
import com.melvodor.lobi.libnakamap.api.SignUpResult;
import com.melvodor.lobi.libnakamap.datastore.PrefStore;
import com.melvodor.lobi.libnakamap.datastore.Session;
import com.melvodor.lobi.libnakamap.value.UserValue;
import com.melvodor.lobi.libnakamap.value.ValueModel;
import com.melvodor.lobi.libnakamap.ranking.bridge.AppIdentity;
import com.melvodor.lobi.stub.LobiServer;
import com.melvodor.lobi.stub.StubServerConfig;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AdTrackingTest {
    private Application app;
    private LobiServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        PrefStore.init(app);
        server = LobiServer.start();
        ApiClient.setConfig(new StubServerConfig(server));
        // Signs up through the SDK's request, as a new user does.
        final UserValue[] user = new UserValue[1];
        // The sign-up reply comes on another thread. The latch is counted down on success and on
        // both error paths, so a failure ends the wait early, and the array carries the user out
        // of the callback.
        final CountDownLatch done = new CountDownLatch(1);
        Map<String, String> params = new HashMap<String, String>();
        params.put("name", "alice");
        ApiClient.executeSignUpFreeTask(params, new ResponseCallback<SignUpResult>() {
            public void onResponse(SignUpResult result) {
                user[0] = result.user;
                done.countDown();
            }

            public void onError(int status, String body) {
                done.countDown();
            }

            public void onError(Throwable e) {
                done.countDown();
            }
        });
        // await returns false after ten seconds; on an error user[0] stays null and the session is
        // set to null.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        Session.setCurrentUser(user[0]);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Matches on the kind followed by ":", so "conversion" matches "conversion:ad7:..." but not a
     * longer kind that starts with the same word.
     */
    private List<String> records(String kind) {
        List<String> found = new ArrayList<String>();
        synchronized (server) {
            for (String r : server.records) {
                if (r.startsWith(kind + ":")) found.add(r);
            }
        }
        return found;
    }

    /**
     * As the system delivers an implicit broadcast to the receivers the manifest declares (Robolectric's
     * sendBroadcast drops their data filters).
     */
    private void deliver(Intent intent) throws Exception {
        // The package manager applies the manifest's filters, including the package: data scheme,
        // and exactly one receiver must match.
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(intent, 0);
        assertEquals(1, receivers.size());
        ((BroadcastReceiver) Class.forName(receivers.get(0).activityInfo.name).newInstance()).onReceive(app, intent);
    }

    @Test
    public void conversionOfAClickedAdIsTrackedOnce() throws Exception {
        // Marks ad7 as clicked, which creates the pending installation entry the loop below waits
        // to see cleared.
        SdkConstants.markAdClicked("ad7");
        // The system's implicit broadcast for a new package goes where the manifest's filters take it.
        Intent installed = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.app"));
        deliver(installed);
        // The conversion is reported in the background, so the loop polls up to 500 times at 10 ms
        // until the table is empty.
        for (int i = 0; i < 500 && !PrefStore.getValues(SdkConstants.AD_INSTALLATION_TABLE).isEmpty(); i++)
            Thread.sleep(10);
        assertTrue(PrefStore.getValues(SdkConstants.AD_INSTALLATION_TABLE).isEmpty());
        // The second install broadcast finds no pending click, so the server should still hold
        // only one conversion record.
        deliver(installed);
        // The record holds the kind, the ad id and the app's install id.
        assertEquals("[conversion:ad7:" + AppIdentity.getInstance().getInstallId() + "]", records("conversion").toString());
    }

    @Test
    public void recommendedAdRefreshesOnlyWhenExpired() throws Exception {
        ValueModel ad = new ValueModel(new JSONObject().put("id", "ad1"));
        // Seeds both the in-memory cache and the stored copy with the same ad object.
        RecommendAdManager.cachedAd = ad;
        PrefStore.setRecommendAd(ad);
        // An hour-old fetch is still fresh, so refresh keeps the very same cached instance.
        RecommendAdManager.lastFetchTime = new Date(System.currentTimeMillis() - 60 * 60 * 1000);
        RecommendAdManager.getInstance().refresh(app);
        assertSame(ad, RecommendAdManager.cachedAd);

        // A day-old fetch has expired, so refresh clears both copies and requests a new ad.
        RecommendAdManager.lastFetchTime = new Date(System.currentTimeMillis() - 24 * 60 * 60 * 1000);
        RecommendAdManager.getInstance().refresh(app);
        assertNull(RecommendAdManager.cachedAd);
        assertNull(PrefStore.getRecommendAd());
        // The stand-in has no ad to recommend: one request went out and its 404 came back.
        List<ShadowLog.LogItem> answers = new ArrayList<ShadowLog.LogItem>();
        // The fetch's answer shows only in the log. The loop polls up to 500 times at 10 ms,
        // scanning the SdkConstants.TAG lines for the 404 answer and stopping at the first scan
        // that finds one.
        for (int i = 0; i < 500 && answers.isEmpty(); i++) {
            Thread.sleep(10);
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(SdkConstants.TAG)) {
                if (item.msg.startsWith("recommended ad ng(404)")) answers.add(item);
            }
        }
        assertEquals(1, answers.size());
    }
}
