/*
 * Game activity that reads the current account code and friend code from its launch intent extras.
 * It creates a FishbowlEngineScene as its launcher and turns result intents into SceneBundles for
 * scenes. FishbowlHelper reads the two codes through the getters.
 */
package cn.cytanix.fishbowl;

import android.content.Intent;
import android.os.Bundle;

import cn.cytanix.nemo.game.base.NemoGameActivity;
import cn.cytanix.nemo.game.base.NemoGameLauncher;

import com.orange.content.SceneBundle;

public class FishbowlMainActivity extends NemoGameActivity {

	private long currentAccountCode;
	private long friendCode;
	
	@Override
	public NemoGameLauncher createLauncher() {
		FishbowlEngineScene fishbowlEngineScene = new FishbowlEngineScene(this, false);
		return fishbowlEngineScene;
	}

	@Override
	protected SceneBundle createSceneBundle(int controlId, int id, Intent data) {
		SceneBundle sceneBundle = new SceneBundle();
		if(null != data) {
			switch (id) {
			case 100:
			case 103:
				sceneBundle.putLongExtra("intent_cur_account_code", data.getLongExtra("intent_cur_account_code", 0L));
				
				break;
			default:
				break;
			}
		} else {
			sceneBundle = null;
		}
		
		return sceneBundle;
	}
	
	public long getCurrentAccountCode() {
		return currentAccountCode;
	}

	public long getFriendCode() {
		return friendCode;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Bundle bundle = new Bundle();
		bundle = getIntent().getExtras();
		// Without extras both codes stay 0, and FishbowlHelper.collectBowlInfos then skips them.
		if (bundle != null) {
			// A missing key gives 0, which callers treat as "no account".
			currentAccountCode = bundle.getLong("intent_cur_account_code", 0L);
			friendCode = bundle.getLong("intent_friend_code", 0L);
		}		
		// The fields are filled before super.onCreate, so they are already set for anything the
		// superclass runs during creation.
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onStart() {
		super.onStart();
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
}
