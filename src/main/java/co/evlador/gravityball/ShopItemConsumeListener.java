/*
 * Dialog handler that takes back a pending item add. For each item kind whose added flag is set,
 * it lowers that kind's count by one and the shared itemCount by one, then clears the flag. Ball
 * and time handle counts 1 to 3, while big hole and special handle only a count of 1. Any other
 * count leaves both values as they are, but the flag is still cleared.
 */
package co.evlador.gravityball;

import android.content.DialogInterface;

class ShopItemConsumeListener implements DialogInterface.OnClickListener {
	final ShopActivity shop;

	ShopItemConsumeListener(ShopActivity shop) {
		this.shop = shop;
	}

	@Override
	public void onClick(DialogInterface dialog,
			int which) {

		// Example: with ballItemCount 2 and itemCount 3, the result is ballItemCount 1 and
		// itemCount 2.
		if (shop.ballAdded == true) {
			if (shop.ballItemCount == 1) {
				shop.ballItemCount = 0;
				// itemCount moves down only from 1, 2 or 3. At 0 or above 3 it stays as it is, so
				// this listener never makes it negative.
				switch (shop.itemCount) {
				case 1:
					shop.itemCount = 0;
					break;
				case 2:
					shop.itemCount = 1;
					break;
				case 3:
					shop.itemCount = 2;
					break;
				}
			} else if (shop.ballItemCount == 2) {
				shop.ballItemCount = 1;
				switch (shop.itemCount) {
				case 1:
					shop.itemCount = 0;
					break;
				case 2:
					shop.itemCount = 1;
					break;
				case 3:
					shop.itemCount = 2;
					break;
				}
			} else if (shop.ballItemCount == 3) {
				shop.ballItemCount = 2;
				switch (shop.itemCount) {
				case 1:
					shop.itemCount = 0;
					break;
				case 2:
					shop.itemCount = 1;
					break;
				case 3:
					shop.itemCount = 2;
					break;
				}
			}
			// The flag is cleared even when the count matched no case, so a later click cannot
			// decrement again for the same add.
			shop.ballAdded = false;
		}

		// The blocks are independent. With both the ball and time flags set, itemCount falls
		// twice, for example from 3 to 1.
		if (shop.timeAdded == true) {
			if (shop.timeItemCount == 1) {
				shop.timeItemCount = 0;
				switch (shop.itemCount) {
				case 1:
					shop.itemCount = 0;
					break;
				case 2:
					shop.itemCount = 1;
					break;
				case 3:
					shop.itemCount = 2;
					break;
				}
			} else if (shop.timeItemCount == 2) {
				shop.timeItemCount = 1;
				switch (shop.itemCount) {
				case 1:
					shop.itemCount = 0;
					break;
				case 2:
					shop.itemCount = 1;
					break;
				case 3:
					shop.itemCount = 2;
					break;
				}
			} else if (shop.timeItemCount == 3) {
				shop.timeItemCount = 2;
				switch (shop.itemCount) {
				case 1:
					shop.itemCount = 0;
					break;
				case 2:
					shop.itemCount = 1;
					break;
				case 3:
					shop.itemCount = 2;
					break;
				}
			}
			shop.timeAdded = false;
		}

		// Big hole only goes from exactly 1 to 0. Any other count is left alone.
		if (shop.bigHoleAdded == true) {
			if (shop.bigHoleItemCount == 1) {
				shop.bigHoleItemCount = 0;
				switch (shop.itemCount) {
				case 1:
					shop.itemCount = 0;
					break;
				case 2:
					shop.itemCount = 1;
					break;
				case 3:
					shop.itemCount = 2;
					break;
				}
			}
			shop.bigHoleAdded = false;
		}

		// Special follows the same rule as big hole, going only from 1 to 0.
		if (shop.specialAdded == true) {
			if (shop.specialItemCount == 1) {
				shop.specialItemCount = 0;
				switch (shop.itemCount) {
				case 1:
					shop.itemCount = 0;
					break;
				case 2:
					shop.itemCount = 1;
					break;
				case 3:
					shop.itemCount = 2;
					break;
				}
			}
			shop.specialAdded = false;
		}
	}
}
