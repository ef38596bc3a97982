package co.evlador.gravityball;

import com.melvodor.lobi.sdk.LobiCoreAPI.APICallback;

import org.json.JSONObject;

class OpeningSignupCallback implements APICallback {

	final OpeningNicknameClickListener parent;

	OpeningSignupCallback(OpeningNicknameClickListener p) {
		parent = p;
	}

	@Override
	public void onResult(int status, JSONObject jsonObj) {
		// The 300-stone bonus runs only on status 0, and only if pointsBeforeSignup was 0 when the dialog was
		// confirmed.
		if (status == 0 && parent.parent.activity.pointsBeforeSignup == 0) {
			parent.parent.activity.lobiHelper.awardPoints(300);

		}
	}
}
