/*
 * Animated fish that picks random spawn points, reports a swim speed and a tilt angle, and plays
 * tile ranges per direction. Its kind sets frame timing, speed and whether tilt is computed.
 * Touches move it through a press state, so the listener fires only when a press made on the
 * sprite is released inside it.
 */
package cn.cytanix.fishbowl.d;

import android.graphics.PointF;

import com.orange.entity.sprite.AnimatedSprite;
import com.orange.input.touch.TouchEvent;
import com.orange.opengl.vbo.VertexBufferObjectManager;

import cn.cytanix.nemo.game.widget.ButtonListener;

public class FishSprite extends AnimatedSprite {

	private SpriteState state = SpriteState.NORMAL; // 精灵状态
	private ButtonListener touchListener;// 点击事件
	private AnimationFrame[] frames = new AnimationFrame[4];
	private int direction;// 鱼的方向
	private PointF spawnPoint;
	private int frameDuration = 200;
	private int kind;
	private boolean clickable;
	private boolean wandering;

	public FishSprite(float pX, float pY, String pFileName, int kind, VertexBufferObjectManager vbo) {
		super(pX, pY, pFileName, vbo);
		this.kind = kind;
		// Kinds 49996 to 49999 use 120 ms frames, a fixed speed of 4 and no tilt; every other kind
		// uses 200 ms frames, a random speed and a computed tilt.
		if (this.kind == 49997 || this.kind == 49998 || this.kind == 49996 || this.kind == 49999) {
			clickable = false;
			wandering = false;
			frameDuration = 120;
		} else {
			clickable = true;
			wandering = true;
			frameDuration = 200;
		}
		reset();
	}

	// 随机生成一个点
	private PointF randomPoint(float worldWidth, float worldHeight) {
		// x runs from -1/8 to 9/8 of the width, so points can fall just off either side; for width
		// 800, x lies in [-100, 900). y lies in [0, height - 220).
		float x = (float) (Math.random() * (worldWidth / 4 * 5) - worldWidth / 8);
		float y = (float) Math.random() * (worldHeight - 220);
		return new PointF(x, y);
	}

	public float getSpeed() {
		if (!wandering) {
			return 4f;
		} else {
			// Each call draws a fresh speed in [1, 2).
			return (float) (1 + Math.random());
		}
	}

	public int calcAngle(float fishX, float fishY, float lX, float lY) {
		int angle = 0;
		if (clickable) {
			float w = Math.abs(lX - fishX);
			float h = Math.abs(lY - fishY);
			if (w != 0) {
				// The result is half the line's angle in degrees: dx 100 and dy 100 give 45
				// degrees, so 22 after integer division. A vertical line (w == 0) keeps 0.
				angle = (int) (Math.atan(h / w) / Math.PI * 180) / 2;
				// With direction 0 the angle mirrors to 360 minus itself when the target's y is
				// greater; with any other direction it mirrors when the target's y is smaller.
				if (direction == 0) {
					if (lY > fishY) {
						angle = 360 - angle;
					}
				} else {
					if (lY < fishY) {
						angle = 360 - angle;
					}
				}
			}
		}
		return angle;
	}

	private AnimationFrame getFrame(int direction) {
		// Entries are null until setFrames supplies them, so animations need frames set first.
		return frames[direction];
	}

	public PointF pickSpawnPoint(float worldWidth, float worldHeight, boolean x) {
		// A false flag returns the stored point, which is null if none was ever set.
		if (x) {
			spawnPoint = randomPoint(worldWidth, worldHeight);
		}
		return spawnPoint;
	}

	private void reset() { // 精灵重置
		setIgnoreTouch(false);// 精灵接受点击事件
		setState(SpriteState.NORMAL);// 精灵的状态为正常
	}

	public void playAnimation(int success) {
		direction = success;
		AnimationFrame frame = getFrame(success);
		stopAnimation();
		// Loops the range at the per-kind duration; playOnce plays it once at 75 ms a frame and
		// reports to its listener.
		animate(new long[] { frameDuration }, frame.firstTile, frame.lastTile, true, null);
	}

	public void playOnce(int direction, IAnimationListener listener) {
		this.direction = direction;
		AnimationFrame frame = getFrame(direction);
		stopAnimation();
		animate(new long[] { 75 }, frame.firstTile, frame.lastTile, false, listener);
	}

	public void setSpawnPoint(PointF spawnPoint) {
		this.spawnPoint = spawnPoint;
	}

	protected void setState(SpriteState state) {// 设置精灵状态
		if (state == this.state) {
			return;
		}

		this.state = state;
	}

	public void setTouchListener(ButtonListener onFishTouchListener) {// 设置点击事件监听
		this.touchListener = onFishTouchListener;
	}

	public void setFrames(AnimationFrame[] frames) {
		this.frames = frames;
	}

	public int getDirection() {
		return direction;
	}

	@Override
	public boolean contains(float x, float y) {
		if (!isVisible()) {
			return false;
		}

		return super.contains(x, y);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// A press down marks PRESSED, and any later event outside the sprite clears that mark. A
		// release inside while PRESSED clears the mark and fires the listener. Every event is
		// consumed.
		if (pEvent.isActionDown()) {
			setState(SpriteState.PRESSED);
		} else if (!this.contains(pEvent.getX(), pEvent.getY())) {// 不在精灵点击范围内
			setState(SpriteState.NORMAL);
		} else if (pEvent.isActionUp() && this.state == SpriteState.PRESSED) {
			setState(SpriteState.NORMAL);
			if (this.touchListener != null) {
				this.touchListener.onButtonTouched(this, true, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		}

		return true;
	}
}
