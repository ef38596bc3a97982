/*
 * Both callbacks do nothing unless the app overrides them.
 */
package com.socdm.d.adgeneration;

/**
 * Told by the banner when its ad opens a full-size view: the expanded page or a video.
 */
public abstract class ADGListener {

	public void onExpand() {
	}

	public void onPlayVideo() {
	}
}
