/*
 * Screen with a chat button and a ranking button: onCreate sets up the Lobi SDK, gives each button
 * its own ChatRankingClickListener and loads a click sound that onDestroy releases. The back key
 * is caught to show dialog 0, which asks whether to return to the main screen.
 */
package co.evlador.gravityball;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;

import com.melvodor.lobi.sdk.LobiCore;

public class Chat_Ranking extends Activity {
	private Button chatButton;
	private Button rankingButton;
	boolean resumed;
	SoundPlayer soundPlayer;
	
	@Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_ranking);
        LobiCore.setup(getApplicationContext());
        chatButton = (Button) findViewById(R.id.Chat_button);
        rankingButton = (Button) findViewById(R.id.Ranking_button);
        chatButton.setOnClickListener(new ChatRankingClickListener(this));
        rankingButton.setOnClickListener(new ChatRankingClickListener(this));
        
        //クリック音
  		soundPlayer=new SoundPlayer(getApplicationContext(),R.raw.se_maoudamashii_magical02);
  		// Loading here pairs with the release in onDestroy, so the sound is available for the
  		// whole life of the activity.
  		soundPlayer.load();

	}
	
	@Override
	public Dialog onCreateDialog(int id){
		Dialog dialog;
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		//メイン画面へ戻る確認処理
		switch(id){
		// Only id 0 builds a dialog; the positive button is labelled as staying and the negative
		// one as going back.
		case 0:
			builder.setMessage("メイン画面に戻りますか?")
			.setCancelable(false)
			.setPositiveButton("戻らない",new NoOpDialogListener(this))
			.setNegativeButton("戻る", new OpeningActivityDialogListener(this));
			dialog = builder.create();
			break;
		default:
			dialog = null;
			
		}
		return dialog;
	}
	//端末バックキー押された時の処理
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {

		// バックキーの処理
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// ダイアログを表示します。
			showDialog(0);
				// Returning true without calling super keeps the default back handling from
				// finishing the activity, so the dialog decides instead.
				return true;
			}
		return false;
		}
	
	@Override
	protected void onResume(){
		super.onResume();
		resumed=false;
	}
	
	@Override
	protected void onDestroy(){
		super.onDestroy();
		soundPlayer.release();
	}
       }
