/*
 * Shows the fish of either the owner's bowl (mode 0) or a friend's bowl (mode 1), requested from a
 * service whose reply goes to FishListCallback. Each fish is a FishSprite whose tag is its index
 * in fishes, and that tag also indexes modifiers, the path modifier currently driving it. Fish
 * swim along two-point eased paths toward new spawn points. A press scatters every fish away from
 * the finger, and action 2 sends them back to random points. A short tap in the own bowl launches
 * bubbles on the scene's list view; canTap then stays false until FishLaunchListener sets it
 * again.
 */
package cn.cytanix.fishbowl.layer;

import android.graphics.PointF;

import cn.cytanix.fishbowl.d.AnimationFrame;
import cn.cytanix.fishbowl.d.FishSprite;
import cn.cytanix.fishbowl.detail.BowlGalleryActivity;
import cn.cytanix.fishbowl.fishinfo.FishTypes;
import cn.cytanix.fishbowl.model.FishRecord;
import cn.cytanix.fishbowl.c.RewardDialog;
import cn.cytanix.fishbowl.scene.FishbowlScene;
import cn.cytanix.nemo.game.base.NemoGameActivity;
import cn.cytanix.nemo.game.base.NemoMatchScene;
import cn.cytanix.nemo.game.widget.ButtonListener;
import cn.cytanix.nemo.util.DateUtil;
import cn.cytanix.nemo.util.sharepreference.FishBowlSp;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.orange.entity.Entity;
import com.orange.entity.IEntity;
import com.orange.entity.layer.MatchLayer;
import com.orange.entity.modifier.IEntityModifier;
import com.orange.entity.modifier.PathModifier;
import com.orange.input.touch.TouchEvent;
import com.orange.opengl.vbo.VertexBufferObjectManager;
import com.orange.util.adt.list.SmartList;
import com.orange.util.modifier.ease.EaseSineInOut;

import java.util.ArrayList;
import java.util.List;

public class BowlLayer extends MatchLayer implements ButtonListener {

	/**
	 * Created lazily in placeFishes; holds the time of the last visit to the own bowl.
	 */
	private FishBowlSp bowlPrefs;
	private PathListener touchListener = new PathListener(this);
	/**
	 * Indexed by fish tag, so the modifier a fish runs can be unregistered before a new one
	 * starts.
	 */
	private List<IEntityModifier> modifiers = new ArrayList<IEntityModifier>();

	/**
	 * Cleared by a feeding tap and set again by FishLaunchListener when a launched bubble finishes
	 * its path.
	 */
	private boolean canTap = true;
	/**
	 * 0 means the own bowl, where feeding, the gallery and the daily reward are enabled; 1 means a
	 * friend's bowl.
	 */
	private int mode = 0;
	List<FishRecord> fishes = new ArrayList<FishRecord>();
	/**
	 * Keeps a second press before action 2 from scattering the fish again.
	 */
	boolean touching = false;
	private long downTime = 0;
	private long upTime = 0;

	/**
	 * Field initializers run after super(scene), so getScene() already returns the scene here.
	 */
	private FishbowlScene gameScene = (FishbowlScene) getScene();
	private VertexBufferObjectManager vboManager;

	NemoGameActivity activity;

	public BowlLayer(FishbowlScene scene, VertexBufferObjectManager v) {
		super(scene);
		this.vboManager = v;
		// The activity is set before either load call because loadFishes sends its request through
		// it.
		activity = (NemoGameActivity) getScene().getEngine().getActivityObject();
		if (gameScene.isReadOnly()) {
			loadFriendBowl();
		} else {
			loadOwnBowl();
		}
	}

	/**
	 * The fish with this tag must be attached. Animation 0 plays when the new point lies to the
	 * left, animation 1 otherwise. The path listener is touchListener, unlike retreatFish.
	 */
	final void swimFish(int tag) {
		FishSprite fish = (FishSprite) getChildByTag(tag);
		PointF spawnPoint = fish.pickSpawnPoint(getWidth(), getHeight(), false);

		if (fish.getX() > spawnPoint.x) {
			fish.playAnimation(0);
		} else {
			fish.playAnimation(1);
		}

		PathModifier.Path path = new PathModifier.Path(2).to(fish.getX(), fish.getY()).to(spawnPoint.x, spawnPoint.y);

		fish.setRotation(fish.calcAngle(fish.getX(), fish.getY(), spawnPoint.x, spawnPoint.y));
		
		// Straight-line distance between the fish and its new spawn point.
		float d = (float) Math.sqrt(Math.abs(fish.getX() - spawnPoint.x) * Math.abs(fish.getX() - spawnPoint.x) + Math.abs(fish.getY() - spawnPoint.y) * Math.abs(fish.getY() - spawnPoint.y));
		
		// Distance over layer width, times 6 and the fish's speed: a width of 720, distance 360
		// and speed 1 give 3 seconds. The next line raises any result under 1 second to 1.
		float duration = Math.abs(d) / getWidth() * 6.0f * fish.getSpeed();

		duration = Math.max(duration, 1f);
		IEntityModifier modifier = new PathModifier(duration, path, null, touchListener, EaseSineInOut.getInstance());
		// Appending only lands at index tag when tags arrive in order 0, 1, 2 and so on, which
		// placeFishes ensures; later calls replace the slot.
		if (modifiers.size() - 1 < tag) {
			modifiers.add(modifier);
		} else {
			modifiers.set(tag, modifier);
		}
		fish.registerEntityModifier(modifiers.get(tag));

	}

	/**
	 * type becomes the tag and must equal the record's index in fishes. The start point is random
	 * across the width and above the bottom 220 units.
	 */
	private void addFish(int type, int level, long fishlevel, VertexBufferObjectManager v) {
		FishSprite fish = new FishSprite(0, 0, FishTypes.getFishKey(level, fishlevel), level, v);

		fish.setX((float) Math.random() * getWidth());
		fish.setY((float) Math.random() * (getHeight() - 220));
		float fishScale = FishTypes.getFishScale(level, fishlevel);
		fish.setWidth(fish.getWidth() * fishScale);
		fish.setHeight(fish.getHeight() * fishScale);
		attachChild(fish);
		// The tag is set before swimFish, which finds the fish by tag.
		fish.setTag(type);
		fish.setTouchListener(this);
		// Frame ranges 0 and 1 are the swimming loops chosen by direction; 2 and 3 are played once
		// as turns in moveFish.
		fish.setFrames(new AnimationFrame[] { new AnimationFrame(6, 11), new AnimationFrame(0, 5), 
				       new AnimationFrame(12, 16), new AnimationFrame(17, 21) });
		fish.pickSpawnPoint(getWidth(), getHeight(), true);
		swimFish(type);
	}

	/**
	 * 让鱼游动
	 * 
	 * @param tag
	 *            鱼的标签
	 * @param isToref
	 *            是否需要恢复移除
	 * @param pos
	 *            目标位置
	 */
	final void moveFish(int tag, boolean isToref, PointF pos) {
		FishSprite fish = (FishSprite) getChildByTag(tag);
		// Without a target a new spawn point is picked with flag true; a given target is stored on
		// the fish instead.
		if (pos == null) {
			pos = fish.pickSpawnPoint(getWidth(), getHeight(), true);
		} else {
			fish.setSpawnPoint(pos);
		}
		float angle = (360 - fish.calcAngle(fish.getX(), fish.getY(), pos.x, pos.y));

		// A turn animation plays only when the target lies opposite the current direction.
		// AnimationListener gets the tag and isToref and takes over when it ends; with no turn,
		// the fish retreats or swims straight away.
		if (fish.getX() > pos.x
				&& (fish.getDirection() == 1 || fish.getDirection() == 3)) {
			fish.playOnce(2, new AnimationListener(this, tag, isToref));
			fish.setRotation(angle);

		} else if (fish.getX() < pos.x
				&& (fish.getDirection() == 0 || fish.getDirection() == 2)) {
			fish.playOnce(3, new AnimationListener(this, tag, isToref));
			fish.setRotation(angle);

		} else {
			if (isToref) {
				retreatFish(tag);
			} else {
				swimFish(tag);
			}
		}

	}

	/**
	 * The account code selects whose fish are returned; FishListCallback gets the reply.
	 */
	private void loadFishes(long accountCode) {
		CytanixMap param = new CytanixMap();
		param.put(704, 2L);
		param.put(-30432, 3L);
		param.put(5, accountCode);
		activity.requestService(1, 2293762, param, new FishListCallback(this));
	}

	/**
	 * Every child must be a fish whose tag indexes modifiers, or modifiers.get throws.
	 */
	private void scatterFish(PointF touchPoint) {
		SmartList<IEntity> children = getChildren();
		if (children == null) {
			return;
		}
		for (IEntity entity : children) {
			int type = entity.getTag();
			entity.unregisterEntityModifier(modifiers.get(type));

			float halfWidth = entity.getWidth() * entity.getScaleX() / 2f;
			float halfHeight = entity.getHeight() * entity.getScaleY() / 2f;

			PointF targetPoint = new PointF();
			targetPoint.x = touchPoint.x;
			targetPoint.y = touchPoint.y;

			// Horizontal target, e.g. centre 100 and half width 20: touch x 50 gives 140 (away to
			// the right), touch x 90 gives 120, touch x 150 gives 60.
			if (entity.getCentreX() - halfWidth > targetPoint.x) {
				targetPoint.x = entity.getCentreX() + 2 * halfWidth;
			} else if (entity.getCentreX() + halfWidth > targetPoint.x) {
				targetPoint.x = entity.getCentreX() + halfWidth;
			} else {
				targetPoint.x = entity.getCentreX() - 2 * halfWidth;
			}

			// Vertical target, e.g. centre 300 and half height 10: touch y 400 gives 280, touch y
			// 305 gives 290, touch y 200 gives 320.
			if (entity.getCentreY() + halfHeight < targetPoint.y) {
				targetPoint.y = entity.getCentreY() - 2 * halfHeight;
			} else if (entity.getCentreY() - halfHeight < targetPoint.y) {
				targetPoint.y = entity.getCentreY() - halfHeight;
			} else {
				targetPoint.y = entity.getCentreY() + 2 * halfHeight;
			}
			// isToref is true, so the fish ends on retreatFish's fixed 2-second path instead of a
			// swim.
			moveFish(type, true, targetPoint);
		}
	}

	/**
	 * Same start as swimFish, but with a fixed 2-second duration and no path listener.
	 */
	final void retreatFish(int tag) {
		FishSprite fish = (FishSprite) getChildByTag(tag);
		PointF spawnPoint = fish.pickSpawnPoint(getWidth(), getHeight(), false);

		if (fish.getX() > spawnPoint.x) {
			fish.playAnimation(0);
		} else {
			fish.playAnimation(1);
		}

		PathModifier.Path path = new PathModifier.Path(2).to(fish.getX(), fish.getY()).to(spawnPoint.x, spawnPoint.y);
		fish.setRotation(fish.calcAngle(fish.getX(), fish.getY(), spawnPoint.x, spawnPoint.y));
		IEntityModifier modifier = new PathModifier(2, path, null, null, EaseSineInOut.getInstance());
		if (modifiers.size() - 1 < tag) {
			modifiers.add(modifier);
		} else {
			modifiers.set(tag, modifier);
		}
		fish.registerEntityModifier(modifiers.get(tag));
	}

	/**
	 * Any mode other than 0 or 1 places nothing and shows no toast; touch is enabled in every
	 * case.
	 */
	final void tryPlaceFishes() {

		switch (mode) {
		case 0:
			if (fishes != null && fishes.size() != 0) {
				placeFishes();
			} else {
				activity.toastOnUIThread("您鱼缸里面还没有鱼！");
			}
			break;
		case 1:
			if (fishes != null && fishes.size() != 0) {
				placeFishes();
			} else {
				activity.toastOnUIThread("您的好友鱼缸里面还没有鱼！");
			}
			break;
		}
		setIgnoreTouch(false);
	}

	/**
	 * Tags run from 0 to size minus 1. Each call passes a record's level and accountCode to
	 * addFish.
	 */
	private void placeFishes() {
		for (int i = 0; i < fishes.size(); i++) {
			addFish(i, fishes.get(i).level, fishes.get(i).accountCode, vboManager);
		}
		// 如果是自己的鱼缸 进行提示
		if (mode == 0) {
			if (bowlPrefs == null) {
				bowlPrefs = new FishBowlSp();
			}
			long currentTimeMillis = System.currentTimeMillis();
			// The reward check runs on the first own-bowl visit of a calendar day. It stores the
			// current time first, so a second visit that day skips it.
			if (!DateUtil.isTheSameDay(currentTimeMillis, bowlPrefs.getLastTimeIntoBowl())) {
				bowlPrefs.setLastTimeIntoBowl(currentTimeMillis);
				ArrayList<FishRecord> earlyIncomings = new ArrayList<FishRecord>();
				// 筛出前几次进入鱼缸所获得的鱼的积分
				for (FishRecord fish : fishes) {
					// Only records with a positive score go into the reward dialog; when none
					// qualify, no dialog opens.
					if (fish.score > 0)earlyIncomings.add(fish);
				}
				if (earlyIncomings.size() > 0) {
					new RewardDialog(activity, earlyIncomings).show();
				}
			}
		}
	}

	/**
	 * Launches one bubble per child whose tag indexes fishes, offset by one width and one height
	 * from the child's position. The value passed is that record's accountCode.
	 */
	private void feedFish() {
		SmartList<IEntity> children = getChildren();
		if (children == null || children.size() == 0)return;
		for (IEntity entity : children) {
			int type = entity.getTag();
			if (fishes != null && type < fishes.size()) {
			gameScene.getListView().launchFish(entity.getX() - entity.getWidth(),
					entity.getY() - entity.getHeight(), fishes.get(type).accountCode);
			}
		}

	}

	/**
	 * A viewer code of 0 leaves the layer unchanged. Otherwise the fish are removed before the new
	 * list loads; old modifier slots are overwritten since tags restart at 0.
	 */
	public void loadFriendBowl() {
		long friendCode = gameScene.getViewerCode();
		if (friendCode != 0) {
			detachChildren();
			mode = 1;
			loadFishes(friendCode);
		}
	}

	/**
	 * The gallery opens only in the own bowl and receives the touched fish's tag.
	 */
	@Override
	public void onButtonTouched(Entity pEntity, boolean pInBound, float pX, float pY) {
		if (mode == 0) BowlGalleryActivity.start(((NemoMatchScene)getScene()).getGameActivity(), pEntity.getTag());
	}

	public void setCanTap(boolean canTap) {
		this.canTap = canTap;
	}

	public void loadOwnBowl() {
		long roleCode = gameScene.getOwnerCode();
		if (roleCode != 0) {
			detachChildren();
			mode = 0;
			loadFishes(roleCode);
		}
	}

	/**
	 * Each fish drops its current modifier and heads to a freshly picked spawn point, turning
	 * first if needed.
	 */
	public void restoreFishes() {
		SmartList<IEntity> children = getChildren();
		if (children != null) {
			for (IEntity entity : children) {
				entity.unregisterEntityModifier(modifiers.get(entity.getTag()));
				moveFish(entity.getTag(), false, null);
			}
		}
	}

	/**
	 * Action 0 records the press time and scatters the fish. Action 2 takes the elapsed time from
	 * that press.
	 */
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		float x = pSceneTouchEvent.getX();
		float y = pSceneTouchEvent.getY();

		switch (pSceneTouchEvent.getAction()) {
		case 0:
			downTime = System.currentTimeMillis();
			if (!touching) {
				touching = true;
				scatterFish(new PointF(x, y));
			}
			break;
		case 2:
			upTime = System.currentTimeMillis();
			// Feeding needs y inside the area above the bottom 220 units, under 500 ms since
			// action 0, canTap true and the own bowl.
			if (y < getHeight() - 220) {
				if ((upTime - downTime) < 500 && canTap) {
					canTap = false;
					if (mode == 0) {
						feedFish();
					}
				}
			}
			if (touching) {
				touching = false;
				restoreFishes();
			}
			break;
		}
		// The event is always reported as handled.
		return true;
	}
}
