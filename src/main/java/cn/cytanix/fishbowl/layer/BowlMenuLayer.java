/*
 * Runs the bottom button bar of the bowl scene. The own bowl gets back, friend, record and scene
 * buttons at odd ninths of the width. A viewed bowl gets back, an optional friend button and a
 * send button at odd sevenths. Button tags route touches in onButtonTouched. currentId tracks
 * whose bowl is shown and is read by FishSendCallback as the recipient.
 */
package cn.cytanix.fishbowl.layer;

import cn.cytanix.fishbowl.detail.BowlDataResultActivity;
import cn.cytanix.fishbowl.detail.BowlSceneActivity;
import cn.cytanix.fishbowl.fishinfo.FishTypes;
import cn.cytanix.fishbowl.scene.FishbowlScene;
import cn.cytanix.nemo.game.base.NemoGameActivity;
import cn.cytanix.nemo.game.widget.ButtonListener;
import cn.cytanix.nemo.game.widget.TiledButton;

import com.orange.entity.Entity;
import com.orange.entity.layer.MatchLayer;
import com.orange.opengl.vbo.VertexBufferObjectManager;
import com.orange.res.RegionRes;

public class BowlMenuLayer extends MatchLayer implements ButtonListener {

	private FishbowlScene gameScene = (FishbowlScene) getScene();
	private TiledButton backButton;
	private TiledButton friendButton;
	private TiledButton recordButton;
	private TiledButton sceneButton;
	private TiledButton fishHouseButton;

	private VertexBufferObjectManager vboManager;
	NemoGameActivity activity;
	/**
	 * Package-private because FishSendCallback reads it when sending.
	 */
	long currentId;

	public BowlMenuLayer(FishbowlScene scene, VertexBufferObjectManager v) {
		super(scene);
		this.vboManager = v;
		activity = (NemoGameActivity) getScene().getEngine().getActivityObject();
		if (gameScene.isReadOnly()) {
			currentId = gameScene.getViewerCode();
			showForUser(currentId);
		} else {
			currentId = gameScene.getOwnerCode();
			initButtons(v);
		}
	}

	private void initButtons(VertexBufferObjectManager v) {
		detachChildren();
		backButton = new TiledButton(gameScene, RegionRes.getRegion("bowl_back"), v, null, "");
		// Odd ninths of the width, e.g. a width of 720 places buttons at 80, 240, 400 and 560,
		// each 15 units above the bottom.
		backButton.setTopPositionX(getWidth() / 9f);
		backButton.setBottomPositionY(getHeight() - 15);
		backButton.setTag(1);
		backButton.setListener(this);
		attachChild(backButton);

		friendButton = new TiledButton(gameScene, RegionRes.getRegion("bowl_friend"), v, null, "");
		friendButton.setTopPositionX(getWidth() / 9f * 3);
		friendButton.setBottomPositionY(getHeight() - 15);
		friendButton.setTag(2);
		friendButton.setListener(this);
		attachChild(friendButton);
		
		recordButton = new TiledButton(gameScene, RegionRes.getRegion("bowl_record"), v, null, "");
		recordButton.setTopPositionX(getWidth() / 9f * 5);
		recordButton.setBottomPositionY(getHeight() - 15);
		recordButton.setTag(3);
		recordButton.setListener(this);
		attachChild(recordButton);
		
		sceneButton = new TiledButton(gameScene, RegionRes.getRegion("bowl_scene"), v, null, "");
		sceneButton.setTopPositionX(getWidth() / 9f * 7);
		sceneButton.setBottomPositionY(getHeight() - 15);
		sceneButton.setTag(4);
		sceneButton.setListener(this);
		attachChild(sceneButton);
	}

	/**
	 * A viewer match builds the viewer bar; an owner match then rebuilds the own bar, since
	 * initButtons detaches first. When both codes match, the own bar wins. With no match the bar
	 * is kept but currentId still changes.
	 */
	public void showForUser(long userCode) {
		currentId = userCode;
		if (gameScene.getViewerCode() == currentId) {
			detachChildren();
			backButton = new TiledButton(gameScene, RegionRes.getRegion("bowl_back"), vboManager, null, "");
			backButton.setTopPositionX(getWidth() / 7f);
			backButton.setBottomPositionY(getHeight() - 15);
			backButton.setTag(1);
			backButton.setListener(this);
			attachChild(backButton);
			if (!gameScene.isReadOnly()) {
				friendButton = new TiledButton(gameScene, RegionRes.getRegion("bowl_friend"), vboManager, null, "");
				friendButton.setTopPositionX(getWidth() / 7f * 3);
				friendButton.setBottomPositionY(getHeight() - 15);
				friendButton.setTag(2);
				friendButton.setListener(this);
				attachChild(friendButton);
			}
			fishHouseButton = new TiledButton(gameScene, RegionRes.getRegion("bowl_fish_house"), vboManager, null, "");
			fishHouseButton.setTopPositionX(getWidth() / 7f * 5);
			fishHouseButton.setBottomPositionY(getHeight() - 15);
			fishHouseButton.setTag(5);
			fishHouseButton.setListener(this);
			attachChild(fishHouseButton);
		}
		if (gameScene.getOwnerCode() == currentId) {
			initButtons(vboManager);
		}
	}

	@Override
	public void onButtonTouched(Entity pEntity, boolean pInBound, float pX,
			float pY) {
		// Tags: 1 back, 2 friend select, 3 record, 4 scene, 5 send.
		switch (pEntity.getTag()) {
		case 1:
			if (currentId == gameScene.getOwnerCode()) {
				getScene().getEngine().finishGame();
			} else if (currentId == gameScene.getViewerCode()) {
				if (gameScene.isReadOnly()){
					getScene().getEngine().finishGame();
				}else {
					currentId = gameScene.getOwnerCode();
					gameScene.getFishView().loadOwnBowl();
					showForUser(currentId);
				}
			}
			break;
		case 2:
			FishTypes.openFriendSelect(activity);
			break;
		case 3:
			BowlDataResultActivity.start(activity, gameScene.getOwnerCode());
			break;
		case 4:
			BowlSceneActivity.start(activity);
			break;
		case 5:
			// Dialog creation is posted to the Android UI thread.
			activity.runOnUiThread(new OpenSendDialogTask(this));
		default:
			break;
		}
	}
}
