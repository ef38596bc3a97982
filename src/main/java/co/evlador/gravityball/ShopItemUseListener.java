/*
 * Dialog handler that confirms the pending item adds on the shop screen. It first points the ad
 * manager's points text at the shop's gravityText and spends ballCost points. Then, for each kind
 * whose added flag is set, it shows the image for the current count on that kind's add button and
 * puts the kind's icon in the set-item slot chosen by itemCount. It reads the counts and itemCount
 * as the shop left them and changes only the flags, itemImage and the images.
 * ShopItemConsumeListener undoes the counts for the same flags.
 */
package co.evlador.gravityball;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.ImageView;

class ShopItemUseListener implements DialogInterface.OnClickListener {
	final ShopActivity shop;

	ShopItemUseListener(ShopActivity shop) {
		this.shop = shop;
	}

	@Override
	public void onClick(DialogInterface dialog,
			int which) {
		// which identifies the pressed dialog button. It is only logged, so every button this
		// listener is attached to acts the same.
		Log.e("ダイアログ", String.valueOf(which));
		shop.adManager.setPointsText(this.shop.gravityText);
		// The amount spent is always ballCost, whichever kinds the flags select, and it is spent
		// even when no flag is set.
		shop.adManager.spendPoints(shop.ballCost);
		Log.e("ballbuttonflg", String.valueOf(shop.ballAdded));
		Log.e("balladdflg", String.valueOf(shop.ballItemCount));
		Log.e("itemcountflg", String.valueOf(shop.itemCount));
		// Each kind is handled only while its added flag is set. The flag is then cleared, so a
		// second click does not redo it. If several flags are set, each block runs and itemImage
		// ends on the last slot filled.
		if (shop.ballAdded == true) {
			// The button image number is the count plus one: count 1 shows ball_add_image2, 2
			// shows ball_add_image3 and 3 shows ball_add_image4. A count outside 1 to 3 changes
			// neither the button nor a slot, though the flag is still cleared.
			if (shop.ballItemCount == 1) {
				shop.ballAddButton
						.setImageResource(R.drawable.ball_add_image2);
				// itemCount 1 to 3 picks one of the three set-item slots; any other value fills
				// none. itemImage holds whichever slot was filled last, whatever the item kind.
				switch (shop.itemCount) {
				// Example: itemCount 2 looks up set_item_image2 and gives it the ball3 icon. The
				// lookup runs on every click, so no old view reference is reused.
				case 1:
					shop.itemImage = (ImageView) shop
							.findViewById(R.id.set_item_image1);
					shop.itemImage.setImageResource(R.drawable.ball3);
					break;
				case 2:
					shop.itemImage = (ImageView) shop
							.findViewById(R.id.set_item_image2);
					shop.itemImage.setImageResource(R.drawable.ball3);
					break;
				case 3:
					shop.itemImage = (ImageView) shop
							.findViewById(R.id.set_item_image3);
					shop.itemImage.setImageResource(R.drawable.ball3);
					break;
				}
			} else if (shop.ballItemCount == 2) {
				// The slot choice repeats the count-1 case exactly; only the button image differs.
				shop.ballAddButton
						.setImageResource(R.drawable.ball_add_image3);
				switch (shop.itemCount) {
				case 1:
					shop.itemImage = (ImageView) shop
							.findViewById(R.id.set_item_image1);
					shop.itemImage.setImageResource(R.drawable.ball3);
					break;
				case 2:
					shop.itemImage = (ImageView) shop
							.findViewById(R.id.set_item_image2);
					shop.itemImage.setImageResource(R.drawable.ball3);
					break;
				case 3:
					shop.itemImage = (ImageView) shop
							.findViewById(R.id.set_item_image3);
					shop.itemImage.setImageResource(R.drawable.ball3);
					break;
				}
			} else if (shop.ballItemCount == 3) {
				shop.ballAddButton
						.setImageResource(R.drawable.ball_add_image4);
				switch (shop.itemCount) {
				case 1:
					shop.itemImage = (ImageView) shop
							.findViewById(R.id.set_item_image1);
					shop.itemImage.setImageResource(R.drawable.ball3);
					break;
				case 2:
					shop.itemImage = (ImageView) shop
							.findViewById(R.id.set_item_image2);
					shop.itemImage.setImageResource(R.drawable.ball3);
					break;
				case 3:
					shop.itemImage = (ImageView) shop
							.findViewById(R.id.set_item_image3);
					shop.itemImage.setImageResource(R.drawable.ball3);
					break;
				}
			}
			shop.ballAdded = false;
		}

		// Time mirrors ball: counts 1 to 3 show time_add_image2 to time_add_image4 on
		// timeAddButton, and the chosen slot gets the time_add icon.
		if (shop.timeAdded == true) {
			if (shop.timeItemCount == 1) {
				shop.timeAddButton
						.setImageResource(R.drawable.time_add_image2);
				switch (shop.itemCount) {
				case 1:
					shop.itemImage = (ImageView) shop
							.findViewById(R.id.set_item_image1);
					shop.itemImage.setImageResource(R.drawable.time_add);
					break;
				case 2:
					shop.itemImage = (ImageView) shop
							.findViewById(R.id.set_item_image2);
					shop.itemImage.setImageResource(R.drawable.time_add);
					break;
				case 3:
					shop.itemImage = (ImageView) shop
							.findViewById(R.id.set_item_image3);
					shop.itemImage.setImageResource(R.drawable.time_add);
					break;
				}
			} else if (shop.timeItemCount == 2) {
				shop.timeAddButton
						.setImageResource(R.drawable.time_add_image3);
				switch (shop.itemCount) {
				case 1:
					shop.itemImage = (ImageView) shop
							.findViewById(R.id.set_item_image1);
					shop.itemImage.setImageResource(R.drawable.time_add);
					break;
				case 2:
					shop.itemImage = (ImageView) shop
							.findViewById(R.id.set_item_image2);
					shop.itemImage.setImageResource(R.drawable.time_add);
					break;
				case 3:
					shop.itemImage = (ImageView) shop
							.findViewById(R.id.set_item_image3);
					shop.itemImage.setImageResource(R.drawable.time_add);
					break;
				}
			} else if (shop.timeItemCount == 3) {
				shop.timeAddButton
						.setImageResource(R.drawable.time_add_image4);
				switch (shop.itemCount) {
				case 1:
					shop.itemImage = (ImageView) shop
							.findViewById(R.id.set_item_image1);
					shop.itemImage.setImageResource(R.drawable.time_add);
					break;
				case 2:
					shop.itemImage = (ImageView) shop
							.findViewById(R.id.set_item_image2);
					shop.itemImage.setImageResource(R.drawable.time_add);
					break;
				case 3:
					shop.itemImage = (ImageView) shop
							.findViewById(R.id.set_item_image3);
					shop.itemImage.setImageResource(R.drawable.time_add);
					break;
				}
			}
			shop.timeAdded = false;
		}

		// Big hole has only a count of 1 with images: bighole_add_image2 goes on its button and
		// the hole icon goes in the slot. Other counts change nothing but the flag.
		if (shop.bigHoleAdded == true) {
			if (shop.bigHoleItemCount == 1) {
				shop.bigHoleAddButton
						.setImageResource(R.drawable.bighole_add_image2);
				switch (shop.itemCount) {
				case 1:
					shop.itemImage = (ImageView) shop
							.findViewById(R.id.set_item_image1);
					shop.itemImage.setImageResource(R.drawable.hole);
					break;
				case 2:
					shop.itemImage = (ImageView) shop
							.findViewById(R.id.set_item_image2);
					shop.itemImage.setImageResource(R.drawable.hole);
					break;
				case 3:
					shop.itemImage = (ImageView) shop
							.findViewById(R.id.set_item_image3);
					shop.itemImage.setImageResource(R.drawable.hole);
					break;
				}
			}
			shop.bigHoleAdded = false;
		}

		// Special works the same way: with a count of 1, specialButton shows specal_image2 and the
		// slot gets specalball. Any other count only clears the flag.
		if (shop.specialAdded == true) {
			if (shop.specialItemCount == 1) {
				shop.specialButton
						.setImageResource(R.drawable.specal_image2);
				switch (shop.itemCount) {
				case 1:
					shop.itemImage = (ImageView) shop
							.findViewById(R.id.set_item_image1);
					shop.itemImage.setImageResource(R.drawable.specalball);
					break;
				case 2:
					shop.itemImage = (ImageView) shop
							.findViewById(R.id.set_item_image2);
					shop.itemImage.setImageResource(R.drawable.specalball);
					break;
				case 3:
					shop.itemImage = (ImageView) shop
							.findViewById(R.id.set_item_image3);
					shop.itemImage.setImageResource(R.drawable.specalball);
					break;
				}
			}
			shop.specialAdded = false;
		}
	}

}
