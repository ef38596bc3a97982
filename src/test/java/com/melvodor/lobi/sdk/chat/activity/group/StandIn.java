/*
 * Holds the server and app setup that the group-list tests share. The constructor sets up
 * LobiCore, starts the server, points ApiClient at it and registers the routes that taps open.
 * signIn and createGroup go through ApiClient's own tasks and block on a latch until this object's
 * callback answers, so users and groups are made the way the app makes them. openList replays the
 * launch path through the root screen and keeps its controller, so that stop can destroy the
 * activity before the server stops.
 */
package com.melvodor.lobi.sdk.chat.activity.group;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.melvodor.lobi.libnakamap.api.ApiClient;
import com.melvodor.lobi.libnakamap.api.GroupDetailResponse;
import com.melvodor.lobi.libnakamap.api.ResponseCallback;
import com.melvodor.lobi.libnakamap.api.SignUpResult;
import com.melvodor.lobi.libnakamap.components.PathRouter;
import com.melvodor.lobi.libnakamap.datastore.Session;
import com.melvodor.lobi.libnakamap.value.UserValue;
import com.melvodor.lobi.sdk.LobiCore;
import com.melvodor.lobi.sdk.activity.RootActivity;
import com.melvodor.lobi.sdk.activity.profile.ProfileActivity;
import com.melvodor.lobi.sdk.chat.LobiChat;
import com.melvodor.lobi.sdk.chat.activity.ChatActivity;
import com.melvodor.lobi.stub.LobiServer;
import com.melvodor.lobi.stub.StubServerConfig;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** The server stand-in with users and groups made through its API, for the group list's tests. */
public final class StandIn implements ResponseCallback<Object> {
    /**
     * Public so tests can read and change the server's groups and members directly.
     */
    public final LobiServer server;
    /**
     * Shared between send and the callbacks. Each send replaces the latch, so only one request may
     * be in flight at a time.
     */
    private CountDownLatch done;
    private Object value;
    /**
     * Null until openList runs. Tests drive its lifecycle directly, and stop destroys it.
     */
    ActivityController<GroupListActivity> list;

    /** The stand-in, and the chat and profile paths the taps open, registered as LobiChatModule does. */
    public StandIn() {
        LobiCore.setup(RuntimeEnvironment.getApplication());
        // The server is started before ApiClient's config is built around it.
        server = LobiServer.start();
        ApiClient.setConfig(new StubServerConfig(server));
        PathRouter.registerPath("/grouplist/chat", ChatActivity.class);
        PathRouter.registerPath("/profile", ProfileActivity.class);
    }

    /**
     * Opens the list as the hub's chat button does: LobiChat.presentGroupList starts the root
     * screen, which routes "/grouplist" (registered as LobiChatModule.registerPath does) and ends.
     */
    public GroupListActivity openList() {
        Application app = RuntimeEnvironment.getApplication();
        // "/grouplist" is registered before presentGroupList, so the root screen can resolve that
        // path when it routes.
        PathRouter.registerPath("/grouplist", GroupListActivity.class);
        LobiChat.presentGroupList();
        // Builds the root screen from the intent presentGroupList started, lets it route, and then
        // destroys it, since it only forwards.
        Robolectric.buildActivity(RootActivity.class, shadowOf(app).getNextStartedActivity())
                .setup().destroy();
        // The next started intent is the one the root screen routed for "/grouplist".
        list = Robolectric.buildActivity(GroupListActivity.class, shadowOf(app).getNextStartedActivity());
        return list.setup().get();
    }

    public void stop() {
        if (list != null) {
            list.destroy();
        }
        server.stop();
    }

    @Override
    public void onResponse(Object response) {
        value = response;
        done.countDown();
    }

    @Override
    public void onError(int statusCode, String body) {
        // Error answers release the waiter without setting a value, so send returns null for a
        // failed request.
        done.countDown();
    }

    @Override
    public void onError(Throwable e) {
        done.countDown();
    }

    /**
     * The flag chooses between the sign-up task and the group-creation task. The value is cleared
     * first, so a previous answer is never returned. The assertion fails the test if no callback
     * arrives within 10 seconds.
     */
    private Object send(Map params, boolean signUp) throws InterruptedException {
        done = new CountDownLatch(1);
        value = null;
        if (signUp) {
            ApiClient.executeSignUpFreeTask(params, this);
        } else {
            ApiClient.executeGroupCreateTask(params, this);
        }
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return value;
    }

    /** A new user, made the current one. */
    public UserValue signIn(String name) throws InterruptedException {
        Map params = new HashMap();
        params.put("name", name);
        UserValue user = ((SignUpResult) send(params, true)).user;
        // Making the new user current means later API calls and screens act as that user, which is
        // why the sign-in order in a test matters.
        Session.setCurrentUser(user);
        return user;
    }

    /** A group led by leader ("public" or "private"), inviting the users in the "u1,u2" list. */
    public String createGroup(UserValue leader, String name, String type, String users)
            throws InterruptedException {
        Map params = new HashMap();
        params.put("token", leader.getToken());
        params.put("name", name);
        params.put("type", type);
        params.put("category", "games");
        params.put("users", users);
        return ((GroupDetailResponse) send(params, false)).group.getUid();
    }

    /** Runs the main looper until condition holds, while the requests answer on their threads. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The deadline is 10 seconds. Each pass idles the main looper so that posted callbacks
        // run, then sleeps 20 ms to give the request threads time to answer. fail throws, so the
        // loop only ends on success or by failing.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(20);
        }
    }
}
