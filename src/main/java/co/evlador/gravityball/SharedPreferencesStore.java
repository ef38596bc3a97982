/*
 * Persists scores, play count, ad settings, nickname and item counts in Android SharedPreferences.
 * Each group has its own private preferences file. Best score, play count, best fall count and
 * nickname each get one file; the ad pair shares "setNonAd" and the four item counts share
 * "setItem". Setters write with commit(), which saves synchronously on the calling thread. Getters
 * return 0, or null for the nickname, when nothing is stored. The class holds no state, so every
 * instance reads the same data.
 */
package co.evlador.gravityball;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesStore {

	public void setBestScore(Context context, long bestscore) {
		// インスタンスを取得
		SharedPreferences pref = context.getSharedPreferences("BestScore",
				Context.MODE_PRIVATE);

		// Editor取得
		SharedPreferences.Editor editor = pref.edit();

		// SharedPreferencesに保存
		// 第1引数：キー、第2引数：データ
		editor.putLong("score", bestscore);
		// commit() finishes the write before returning.
		editor.commit();
	}
	public void setPlayCount(Context context, int playcount) {
		// インスタンスを取得
		SharedPreferences pref = context.getSharedPreferences("PlayCount",
				Context.MODE_PRIVATE);

		// Editor取得
		SharedPreferences.Editor editor = pref.edit();

		// SharedPreferencesに保存
		// 第1引数：キー、第2引数：データ
		editor.putInt("playcount", playcount);
		editor.commit();
	}
	/**
	 * Both ad values are written in one commit. The prologue and ranking listeners skip their ads
	 * only when adValue reads 1.
	 */
	public void setAdSettings(Context context, int adValue, int adFlag) {
		// インスタンスを取得
		SharedPreferences pref = context.getSharedPreferences("setNonAd",
				Context.MODE_PRIVATE);

		// Editor取得
		SharedPreferences.Editor editor = pref.edit();

		// SharedPreferencesに保存
		// 第1引数：キー、第2引数：データ
		editor.putInt("setkoukoku", adValue);
		editor.putInt("setkoukokuflg", adFlag);
		editor.commit();
	}

	public void setBestFallBall(Context context, long bestfallball) {
		// インスタンスを取得
		SharedPreferences pref = context.getSharedPreferences("BestFallBall",
				Context.MODE_PRIVATE);

		// Editor取得
		SharedPreferences.Editor editor = pref.edit();

		// SharedPreferencesに保存
		// 第1引数：キー、第2引数：データ
		editor.putLong("fallball", bestfallball);
		editor.commit();
	}

	/**
	 * Passing a null nickname removes the key, so getNickname then returns null.
	 */
	public void setNickname(Context context, String nickname) {
		// インスタンスを取得
		SharedPreferences pref = context.getSharedPreferences("setname",
				Context.MODE_PRIVATE);

		// Editor取得
		SharedPreferences.Editor editor = pref.edit();

		editor.putString("setnicname", nickname);
		editor.commit();
	}

	/**
	 * All four item counts are saved in a single commit.
	 */
	public void setItemCounts(Context context, int balladd, int timeadd,
			int holeadd, int specaladd) {
		// インスタンスを取得
		SharedPreferences pref = context.getSharedPreferences("setItem",
				Context.MODE_PRIVATE);

		// Editor取得
		SharedPreferences.Editor editor = pref.edit();

		// SharedPreferencesに保存
		// 第1引数：キー、第2引数：データ
		editor.putInt("balladd", balladd);
		editor.putInt("timeadd", timeadd);
		editor.putInt("holeadd", holeadd);
		editor.putInt("specaladd", specaladd);
		editor.commit();
	}
	/**
	 * Returns the stored value as a boxed Long, or 0 when no score was ever saved.
	 */
	public Long getBestScore(Context context) {
		long bestScore;
		SharedPreferences sp = context.getSharedPreferences("BestScore",
				Context.MODE_PRIVATE);
		bestScore = sp.getLong("score", 0);

		return bestScore;

	}
	public int getPlayCount(Context context) {
		int playCount;
		SharedPreferences sp = context.getSharedPreferences("PlayCount",
				Context.MODE_PRIVATE);
		playCount = sp.getInt("playcount", 0);

		return playCount;

	}
	public int getAdValue(Context context) {
		int adCount;
		SharedPreferences sp = context.getSharedPreferences("setNonAd",
				Context.MODE_PRIVATE);
		adCount = sp.getInt("setkoukoku", 0);

		return adCount;

	}
	public int getAdFlag(Context context) {
		int adFg;
		SharedPreferences sp = context.getSharedPreferences("setNonAd",
				Context.MODE_PRIVATE);
		adFg = sp.getInt("setkoukokuflg", 0);

		return adFg;

	}

	/**
	 * GameCountdownTimer reads this on every tick; the default of 0 selects its default
	 * acceleration branch.
	 */
	public int getBallAdd(Context context) {
		int ballAdd;
		SharedPreferences sp = context.getSharedPreferences("setItem",
				Context.MODE_PRIVATE);
		ballAdd = sp.getInt("balladd", 0);

		return ballAdd;

	}

	public int getTimeAdd(Context context) {
		int timeAdd;
		SharedPreferences sp = context.getSharedPreferences("setItem",
				Context.MODE_PRIVATE);
		timeAdd = sp.getInt("timeadd", 0);

		return timeAdd;

	}

	public int getHoleAdd(Context context) {
		int holeAdd;
		SharedPreferences sp = context.getSharedPreferences("setItem",
				Context.MODE_PRIVATE);
		holeAdd = sp.getInt("holeadd", 0);

		return holeAdd;

	}

	public int getSpecialAdd(Context context) {
		int specialAdd;
		SharedPreferences sp = context.getSharedPreferences("setItem",
				Context.MODE_PRIVATE);
		specialAdd = sp.getInt("specaladd", 0);

		return specialAdd;

	}

	public Long getBestFallBall(Context context) {
		long bestFallBall;
		SharedPreferences sp = context.getSharedPreferences("BestFallBall",
				Context.MODE_PRIVATE);
		bestFallBall = sp.getLong("fallball", 0);

		return bestFallBall;

	}

	/**
	 * Returns null until a nickname has been saved.
	 */
	public String getNickname(Context context) {
		String nickname;
		SharedPreferences sp = context.getSharedPreferences("setname",
				Context.MODE_PRIVATE);
		nickname = sp.getString("setnicname", null);

		return nickname;

	}
}
