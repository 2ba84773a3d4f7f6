/*
 * Routes a click on a game-pool row. Only a view whose tag is a LetterMessage does anything; any
 * other tag, or none, is ignored. Screens are started from the adapter's activity, which is given
 * at construction.
 */
package com.cytanix.app.letter.message;

import android.content.Intent;
import android.view.View;

import com.cytanix.app.letter.data.LetterMessage;
import com.cytanix.app.net.FishNetActivity;
import com.cytanix.app.pool.PoolMainActivity;

/**
 * Fish-net messages open the fish-net screen. Every other type opens the pool screen using the
 * pool code (2052) and action code (787).
 */
class GamePoolMessageClickListener implements View.OnClickListener {

	final GamePoolMessageAdapter adapter;
	
	GamePoolMessageClickListener(GamePoolMessageAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		Object tag = v.getTag();
		if (tag instanceof LetterMessage) {
			LetterMessage letter = (LetterMessage) tag;
			switch (letter.displayType) {
			case 51: // 鱼网
				Intent intent = new Intent(adapter.activity, FishNetActivity.class);
				// SINGLE_TOP reuses the fish-net screen when it is already on top instead of
				// stacking a second copy.
				intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				adapter.activity.startActivity(intent);
				break;
			default:
				long poolCode = letter.data.getLong(2052);
				long actionCode = letter.data.getLong(787);
				// Both codes come from the message the row was bound with. For non-fish-net rows
				// this matches the account code used for that row's icon.
				PoolMainActivity.start(adapter.activity, poolCode, actionCode, 0, 0);
				break;
			}
		}
	}

}
