/*
 * Builds a VideoView in code, with no layout file, and starts playback at once.
 */
package com.socdm.d.adgeneration;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Plays the ad's video given in the extra "movieUrl" full screen and closes when it ends.
 */
public class ADGVideoView extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		VideoView video = new VideoView(this);
		// The MediaController gives the user pause and seek controls over the playing video.
		video.setMediaController(new MediaController(this));
		video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				// Closes the screen as soon as playback ends, returning to the ad.
				finish();
			}
		});
		setContentView(video);
		String url = getIntent().getStringExtra("movieUrl");
		// Without a "movieUrl" extra nothing plays and the screen stays empty until back is
		// pressed.
		if (url != null) {
			video.setVideoURI(Uri.parse(url));
			video.start();
		}
	}
}
