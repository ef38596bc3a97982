/*
 * Reads the title and URL from the launching intent in onCreate, puts the title on the action bar
 * with a back button that closes the screen, and loads the URL into the web view.
 */
package com.melvodor.lobi.sdk.activity.invitation;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.melvodor.lobi.libnakamap.BaseActivity;
import com.melvodor.lobi.libnakamap.components.ActionBar;
import com.melvodor.lobi.libnakamap.components.ActionBarContent;
import com.melvodor.lobi.sdk.R;

/**
 * Shows the page of an invitation link (EXTRA_URL) under the title EXTRA_TITLE.
 */
public class InvitationActivity extends BaseActivity {

    public static final String PATH_INVITATION = "/invitation";

    public static final String EXTRA_URL = "EXTRA_URL";

    public static final String EXTRA_TITLE = "EXTRA_TITLE";

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lobi_invitation_activity);

        final ActionBar bar = (ActionBar) findViewById(R.id.lobi_action_bar);
        final ActionBarContent content = (ActionBarContent) bar.getContent();
        // Both extras are read once here, and nothing reloads them afterwards.
        content.setText(getIntent().getStringExtra(EXTRA_TITLE));
        content.setOnBackButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                finish();
            }
        });

        final WebView webView = (WebView) findViewById(R.id.lobi_apps_webview);
        // The caller must supply EXTRA_URL; the page shown is whatever that string names.
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
