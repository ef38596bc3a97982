/*
 * Handles clicks on the chat and ranking buttons of a Chat_Ranking screen: it plays the click
 * sound at half volume and opens the matching Lobi screen.
 */
package co.evlador.gravityball;

import android.view.View;

import com.melvodor.lobi.sdk.chat.LobiChat;
import com.melvodor.lobi.sdk.ranking.LobiRanking;

class ChatRankingClickListener
	implements View.OnClickListener
{
	final Chat_Ranking ranking;

	ChatRankingClickListener(Chat_Ranking ranking)
	{
		this.ranking = ranking;
	}

	public void onClick(View v)
	{
		switch (v.getId()) {
		case R.id.Chat_button:
			// resumed is a shared guard for both buttons. The first click sets it, and while it
			// stays true, further clicks on either button do nothing.
			if (!this.ranking.resumed) {
				this.ranking.resumed = true;
				this.ranking.soundPlayer.playQuiet(0, 1.0F);
				LobiChat.presentGroupList();
			}
			break;
		case R.id.Ranking_button:
			if (!this.ranking.resumed) {
				this.ranking.resumed = true;
				this.ranking.soundPlayer.playQuiet(0, 1.0F);
				LobiRanking.presentRanking();
			}
			break;
		}
	}
}
