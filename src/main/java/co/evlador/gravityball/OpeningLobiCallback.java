package co.evlador.gravityball;

import com.melvodor.lobi.sdk.LobiCoreAPI.APICallback;

import org.json.JSONObject;

/**
 * Lobi API callback for the opening screen that ignores the status and JSON it receives.
 */
class OpeningLobiCallback implements APICallback {

	final OpeningActivity activity;

	OpeningLobiCallback(OpeningActivity a) {
		activity = a;
	}

	@Override
	public void onResult(int status, JSONObject jsonObj) {

	}
	
	
}
