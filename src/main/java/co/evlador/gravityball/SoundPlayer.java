/*
 * Wraps one sound resource in a SoundPool. load creates the pool and queues the resource, play and
 * playQuiet start it at full or half volume, and release frees the pool. load must come first,
 * because pool stays null until then and the other three methods would fail.
 */
package co.evlador.gravityball;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

/**
 * サウンド再生クラス
 * 
 */

public class SoundPlayer {
	private SoundPool pool;
	private int resourceId;
	/**
	 * The id returned by SoundPool.load, which every play call uses to pick the sample.
	 */
	private int soundId;
	private Context context;

	public SoundPlayer(Context context, int resourceId) {
		this.context = context;
		this.resourceId = resourceId;
	}

	/**
	 * サウンドを読み込む。
	 */
	public void load() {
		/** Sound Poolの読み込み */
		this.pool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		// SoundPool loads in the background, so a play request made right after load can stay
		// silent until loading has finished.
		this.soundId = this.pool.load(this.context, this.resourceId, 1);
	}

	/**
	 * サウンドを再生する。
	 * 
	 * @param loop
	 * @param speed
	 */
	public void play(int loop, float speed) {
		// A loop of 0 plays once and -1 repeats without end. A speed of 1.0 is the normal rate,
		// and SoundPool accepts rates from 0.5 to 2.0.
		this.pool.play(this.soundId, 1f, 1f, /* プライオリティ */0, loop, speed);
	}

	public void playQuiet(int loop, float speed) {
		// Same as play but at half volume on both channels; Chat_Ranking uses it for button
		// clicks.
		this.pool.play(this.soundId, 0.5f, 0.5f, /* プライオリティ */0, loop, speed);
	}

	/**
	 * サウンドを解放する。
	 */
	public void release() {
		this.pool.release();
	}
}
