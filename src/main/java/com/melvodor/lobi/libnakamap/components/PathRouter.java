/*
 * Routes navigation requests by path string to registered Activity classes and tracks the live SDK
 * screens in a static list. Screens must call onActivityCreated and onActivityDestroyed so that
 * the list matches what is open. openPath and PathRouterEventReceiver both lead into startPath,
 * which either starts a new Activity from the topmost unfinished screen or, for the root path,
 * calls popToPath. All state is static and shared by every caller.
 */
package com.melvodor.lobi.libnakamap.components;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Opens the SDK screens by path ("/grouplist", "/grouplist/chat", ...). The modules register the
 * Activity of each path; startPath starts it over the top screen with the bundle as extras. The
 * screens (BaseActivity) report themselves, so the router keeps the stack of open screens: "/" is
 * its bottom, and popToPath finishes the screens above a path.
 */
public final class PathRouter {

    private static final String TAG = "PathRouter";

    public static final String ACTION_PATH = "com.melvodor.lobi.libnakamap.components.PathRouter.ACTION_PATH";

    public static final String EXTRA_PATH = "path";

    public static final String PATH_ROOT = "/";

    /**
     * Path to Activity class; registering the same path again replaces the earlier class.
     */
    private static final Map<String, Class<? extends Activity>> sPaths = new HashMap<String, Class<? extends Activity>>();

    /**
     * Open screens in creation order, oldest first, so the last entry is the newest screen.
     */
    private static final ArrayList<Activity> sStack = new ArrayList<Activity>();

    /**
     * Kept as an application context so it outlives any single screen.
     */
    private static Context sContext;

    private PathRouter() {
    }

    /**
     * The application context that starts a path while no SDK screen is open (the SDK's setup
     * gives it).
     */
    public static void setContext(final Context context) {
        sContext = context.getApplicationContext();
    }

    public static void registerPath(final String path, final Class<? extends Activity> activityClass) {
        sPaths.put(path, activityClass);
    }

    public static void openPath(final String path) {
        final Bundle extras = new Bundle();
        extras.putString(EXTRA_PATH, path);
        startPath(extras);
    }

    /**
     * Starts the Activity registered for extras' "path" with the extras. The root path brings the
     * bottom screen back instead.
     */
    public static void startPath(final Bundle extras) {
        // A missing extra gives null, which matches no registered path and ends at the warning
        // below.
        final String path = extras.getString(EXTRA_PATH);
        if (PATH_ROOT.equals(path)) {
            popToPath(path);
            return;
        }
        final Class<? extends Activity> activityClass = sPaths.get(path);
        if (activityClass == null) {
            Log.w(TAG, "no activity registered for " + path);
            return;
        }
        final Activity top = getTopActivity();
        // Starting from the top screen keeps the new screen in that screen's task; with no open
        // screen the stored application context is used.
        final Context context = top != null ? top : sContext;
        if (context == null) {
            Log.w(TAG, "no context to start " + path);
            return;
        }
        final Intent intent = new Intent(context, activityClass);
        intent.putExtras(extras);
        if (top == null) {
            // Starting an Activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, or
            // the platform throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Finishes every screen above the topmost one opened for path; for "/" every screen above the
     * bottom one. Nothing happens when no screen shows the path.
     */
    public static void popToPath(final String path) {
        // For "/" the index defaults to 0, the bottom screen, when no screen reports "/" itself;
        // other paths start at -1, meaning not found. With the stack [A /grouplist, B
        // /grouplist/chat, C /ranking] and the path "/grouplist", the index is 0 and C then B are
        // finished.
        int index = PATH_ROOT.equals(path) ? 0 : -1;
        // Searching from the top picks the newest screen when several share the path.
        for (int i = sStack.size() - 1; i >= 0; i--) {
            if (path.equals(getPath(sStack.get(i)))) {
                index = i;
                break;
            }
        }
        if (index < 0) {
            return;
        }
        for (int i = sStack.size() - 1; i > index; i--) {
            // Each screen leaves the list before finish is called, so its later
            // onActivityDestroyed finds nothing to remove.
            sStack.remove(i).finish();
        }
    }

    /**
     * The path a screen was opened for: its "path" extra, else the path registered for its class.
     */
    public static String getPath(final Activity activity) {
        final Intent intent = activity.getIntent();
        final String path = intent != null ? intent.getStringExtra(EXTRA_PATH) : null;
        if (path != null) {
            return path;
        }
        // The fallback compares exact classes, so a subclass of a registered class does not match;
        // with one class under several paths, the HashMap's iteration order decides which path is
        // returned.
        for (final Map.Entry<String, Class<? extends Activity>> entry : sPaths.entrySet()) {
            if (entry.getValue() == activity.getClass()) {
                return entry.getKey();
            }
        }
        return null;
    }

    static Activity getTopActivity() {
        for (int i = sStack.size() - 1; i >= 0; i--) {
            // Finishing screens are skipped so that a new screen is not started from one that is
            // closing.
            if (!sStack.get(i).isFinishing()) {
                return sStack.get(i);
            }
        }
        return null;
    }

    public static void onActivityCreated(final Activity activity) {
        // Each new screen refreshes the fallback context.
        sContext = activity.getApplicationContext();
        sStack.add(activity);
    }

    public static void onActivityDestroyed(final Activity activity) {
        sStack.remove(activity);
    }
}
