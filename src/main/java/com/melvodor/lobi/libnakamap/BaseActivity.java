/*
 * Base class of the SDK activities, keeping PathRouter's stack of live screens in step with the
 * activity lifecycle. Both onCreate forms report creation, and onDestroy reports destruction, so
 * every screen is on the stack from creation to destruction. The second form also takes a
 * PathRouterEventReceiver, registers it and keeps it, and onDestroy unregisters it.
 */
package com.melvodor.lobi.libnakamap;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.melvodor.lobi.libnakamap.components.PathRouter;
import com.melvodor.lobi.libnakamap.components.PathRouterEventReceiver;

/**
 * Base of the SDK screens. Each one is kept on PathRouter's stack from onCreate to onDestroy, so
 * that paths start over the top screen and popToPath can finish the screens above a path. A screen
 * that passes a PathRouterEventReceiver to onCreate gets its broadcasts while it lives.
 */
public class BaseActivity extends FragmentActivity {

    private PathRouterEventReceiver mPathRouterEventReceiver;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PathRouter.onActivityCreated(this);
    }

    /**
     * Subclasses call this from their own onCreate(Bundle) as super.onCreate(state, receiver), so
     * it must not call the overridable onCreate(Bundle) again.
     */
    protected void onCreate(final Bundle savedInstanceState, final PathRouterEventReceiver receiver) {
        super.onCreate(savedInstanceState);
        // The receiver must not be null, since it is registered right away.
        PathRouter.onActivityCreated(this);
        mPathRouterEventReceiver = receiver;
        receiver.register();
    }

    @Override
    protected void onDestroy() {
        if (mPathRouterEventReceiver != null) {
            // Unregistering comes before the screen leaves the stack. The field is cleared so that
            // a second onDestroy does not unregister again.
            mPathRouterEventReceiver.unregister();
            mPathRouterEventReceiver = null;
        }
        PathRouter.onActivityDestroyed(this);
        super.onDestroy();
    }
}
