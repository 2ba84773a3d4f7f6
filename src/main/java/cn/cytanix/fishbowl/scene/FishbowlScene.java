/*
 * Builds the main fishbowl screen by attaching a background layer, a launch list layer, a menu
 * layer and the fish layer, then two bubble emitters. It tracks two account codes: the current
 * owner and the account whose bowl is shown. On creation it reads both codes from the host
 * activity and marks the scene read-only when only a friend code is present. Results returned from
 * other scenes switch the shown bowl and menu between the owner and a friend. onSceneCreate must
 * run before onSceneResult, because the result handler uses layers created there.
 */
package cn.cytanix.fishbowl.scene;

import android.view.KeyEvent;

import cn.cytanix.fishbowl.FishbowlMainActivity;
import cn.cytanix.fishbowl.layer.BowlBackgroundLayer;
import cn.cytanix.fishbowl.layer.BowlLayer;
import cn.cytanix.fishbowl.layer.BowlMenuLayer;
import cn.cytanix.fishbowl.layer.FishLaunchLayer;
import cn.cytanix.nemo.game.base.NemoGameActivity;
import cn.cytanix.nemo.game.base.NemoMatchScene;

import com.orange.content.SceneBundle;
import com.orange.entity.particle.SpriteParticleSystem;
import com.orange.entity.particle.emitter.RectangleParticleEmitter;
import com.orange.entity.particle.initializer.VelocityParticleInitializer;
import com.orange.entity.particle.modifier.AlphaParticleModifier;
import com.orange.entity.particle.modifier.ExpireParticleInitializer;
import com.orange.entity.particle.modifier.ScaleParticleModifier;
import com.orange.entity.scene.Scene;
import com.orange.opengl.texture.ITexture;
import com.orange.opengl.texture.region.TextureRegion;
import com.orange.res.RegionRes;

public class FishbowlScene extends NemoMatchScene {

	private BowlLayer fishView;			 //鱼
	private BowlBackgroundLayer topView;
	private FishLaunchLayer listView;
	private BowlMenuLayer bottomView;
	private NemoGameActivity host;
	private long ownerCode;	//当前账号
	private long viewerCode; //正在查看的鱼缸所属账号
	private boolean ready = false;
	/**
	 * Set only in onSceneCreate, and nothing here clears it again.
	 */
	private boolean readOnly = false;
	
	private void initViews() {
		topView = new BowlBackgroundLayer(this, vertexBufferManager);
		attachChild(topView);
		listView = new FishLaunchLayer(this, vertexBufferManager);
		attachChild(listView);
		
		bottomView = new BowlMenuLayer(this, vertexBufferManager);
		attachChild(bottomView);
		// The fish layer is 5/4 of the scene width and starts 1/8 width to the left, so it
		// overhangs both edges equally. A 480-wide scene gives a 600-wide layer from -60 to 540.
		fishView = new BowlLayer(this, vertexBufferManager);
		fishView.setWidth(getWidth() / 4.0f * 5);
		fishView.setHeight(getHeight() - 220);
		fishView.setLeftPositionX(-1 * getWidth() / 8.0f);
		fishView.setTopPositionY(0);
		attachChild(fishView);

		RegionRes.loadBitmapTextureFromAssets("cytanixFishbowl/fish_bubble.png");
		ITexture tex = RegionRes.getRegion("cytanixFishbowl/fish_bubble.png").getTexture();
		TextureRegion mTexReg = new TextureRegion(tex, 0, 0, tex.getWidth(), tex.getHeight());
		// Both emitters sit at height minus 210, just below the fish layer's bottom at height
		// minus 220, and 100 in from the left and right edges.
		addBubbleEmitter(100, getHeight() - 210, mTexReg, this);
		addBubbleEmitter(getWidth() - 100, getHeight() - 210, mTexReg, this);
	}

	public BowlLayer getFishView() {
		return fishView;
	}

	public void addBubbleEmitter(float x,float y,TextureRegion texture,
			Scene scene){
		// Particles spawn along a strip one ninth of the scene width wide and of zero height,
		// centred on the given point.
		RectangleParticleEmitter particleEmitter = new RectangleParticleEmitter(x, y
				,getWidth() / 9.0f,0);
		// Rate is 2 to 4 particles per second, with at most 16 alive at once.
		SpriteParticleSystem particleSystem = new SpriteParticleSystem(particleEmitter, 2,
				4, 16, texture,scene.getVertexBufferObjectManager());
		// Particles move straight along y at -90 with no x speed, live 5 to 12 seconds, grow from
		// scale 0 to 0.5 over their first 5 seconds, and go from alpha 0.2 to 1 between 0.8 and 1
		// second.
		particleSystem.addParticleInitializer(new VelocityParticleInitializer<>(0,0,-90,-90));
		particleSystem.addParticleInitializer(new ExpireParticleInitializer<>(5, 12));
		particleSystem.addParticleModifier(new ScaleParticleModifier<>(0, 5, 0, 0.5f));
		particleSystem.addParticleModifier(new AlphaParticleModifier<>(0.8f, 1f, 0.2f, 1f));
		scene.attachChild(particleSystem);
	}
	
	public void setViewerCode(long viewerCode) {
		this.viewerCode = viewerCode;
	}

	public FishLaunchLayer getListView() {
		return listView;
	}

	public void setOwnerCode(long ownerCode) {
		this.ownerCode = ownerCode;
	}

	public boolean isReadOnly() {
		return readOnly;
	}

	public long getViewerCode() {
		return viewerCode;
	}
	
	public long getOwnerCode() {
		return ownerCode;
	}

	@Override
	public boolean onKeyDown(int keyCode) {
		// Back always exits the game and consumes the key; every other key goes to the parent.
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			exitGame();
		} else {
			return super.onKeyDown(keyCode);
		}
		return true;
	}

	@Override
	public void onSceneCreate(SceneBundle bundle) {
		super.onSceneCreate(bundle);
		host = getGameActivity();
		if(host instanceof FishbowlMainActivity) {
			ownerCode = ((FishbowlMainActivity) host).getCurrentAccountCode();
			viewerCode = ((FishbowlMainActivity) host).getFriendCode();
			// With both codes nonzero, the scene stays editable.
			if(ownerCode == 0 && viewerCode != 0) {
				readOnly = true;
			}
		}
		initViews();
	}

	@Override
	public void onSceneResult(int requestCode, int resultCode, SceneBundle bundle) {
		super.onSceneResult(requestCode, resultCode, bundle);
		long account = 0;
		// 103 sets a new owner and reloads the owner's own bowl. 100 sets a friend as viewer and
		// loads that bowl. 102 makes the owner the viewer again. For 103 and 100, a zero or
		// missing account leaves everything unchanged.
		switch (resultCode) {
		case 103:
			account = bundle.getLongExtra("intent_cur_account_code", 0);
			if(account != 0) {
				setOwnerCode(account);
				fishView.loadOwnBowl();
				bottomView.showForUser(account);
			}
			break;

		case 100:
			account = bundle.getLongExtra("intent_cur_account_code", 0);
			if(account != 0) {
				setViewerCode(account);
				fishView.loadFriendBowl();
				bottomView.showForUser(account);
			}
			break;

		case 102:
			// No account is read from the bundle here; the stored owner code is reused.
			setViewerCode(ownerCode);
			fishView.loadOwnBowl();
			bottomView.showForUser(ownerCode);
			break;
			
		default:
			break;
		}
	}
}
