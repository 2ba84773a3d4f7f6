/*
 * Shows the bubbles that BowlLayer.feedFish launches. Each launch attaches a GrowBubble anchored
 * by its right and bottom edges at the given point and moves it on a 4-second eased path.
 * FishLaunchListener removes it at the end and lets the bowl layer accept a tap again.
 */
package cn.cytanix.fishbowl.layer;

import cn.cytanix.fishbowl.d.GrowBubble;
import cn.cytanix.fishbowl.scene.FishbowlScene;
import cn.cytanix.nemo.game.base.NemoGameActivity;

import com.orange.entity.layer.MatchLayer;
import com.orange.entity.modifier.PathModifier;
import com.orange.entity.sprite.AnimatedSprite;
import com.orange.opengl.vbo.VertexBufferObjectManager;
import com.orange.util.modifier.ease.EaseSineInOut;

import java.util.ArrayList;
import java.util.List;

public class FishLaunchLayer extends MatchLayer {


	private List<PathModifier> modifiers = new ArrayList<PathModifier>();
	/**
	 * Package-private so FishLaunchListener can reach the bowl layer through the scene.
	 */
	FishbowlScene gameScene = (FishbowlScene) getScene();
	private NemoGameActivity activity;
	private VertexBufferObjectManager vboManager;
	private List<AnimatedSprite> sprites = new ArrayList<AnimatedSprite>();
	
	public FishLaunchLayer(FishbowlScene scene, VertexBufferObjectManager v) {
		super(scene);
		this.vboManager = v;
		activity = (NemoGameActivity) getScene().getEngine().getActivityObject();
		initTouch();
	}
	
	private void initTouch() {
		setIgnoreTouch(false);
	}
	
	public void launchFish(float x, float y, long fishLevel){
		// Values below 1 create no bubble, so no path end follows from this call.
		if(fishLevel < 1)return;
		GrowBubble fish = new GrowBubble(gameScene, vboManager, fishLevel);
		attachChild(fish);
		fish.setRightPositionX(x);
		fish.setBottomPositionY(y);
		// The path mirrors y about zero, e.g. from 500 to -500, so bubbles starting lower travel
		// farther in the same 4 seconds.
		PathModifier.Path path = new PathModifier.Path(2).to(x, y)
		.to(x, -y);
		fish.registerEntityModifier(new PathModifier(4f, path, null, new FishLaunchListener(this), EaseSineInOut.getInstance()));
	}
}
