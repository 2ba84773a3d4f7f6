/*
 * Button made of a tiled sprite plus an optional text label centred on it, and sized to the
 * sprite. Touches drive the state, and the state picks the sprite tile. The listener is told only
 * when a press that began on the button is released inside it.
 */
package cn.cytanix.nemo.game.widget;

import com.orange.entity.group.EntityGroup;
import com.orange.entity.scene.Scene;
import com.orange.entity.sprite.TiledSprite;
import com.orange.entity.text.Text;
import com.orange.input.touch.TouchEvent;
import com.orange.opengl.font.IFont;
import com.orange.opengl.vbo.VertexBufferObjectManager;
import com.orange.util.texturepack.ITiledTexturePackTextureRegion;

public class TiledButton extends EntityGroup {
	
	private ButtonState state;
	
	private boolean enabled = true;
	
	private TiledSprite sprite;
	private Text label;
	
	private final int tileCount;

	/**
	 * @param font can be null
	 */
	public TiledButton(Scene scene, ITiledTexturePackTextureRegion textureRegion, VertexBufferObjectManager vbo,  IFont font, String buttonText) {
		super(scene);

		this.tileCount = textureRegion.getTileCount();
		this.initView(textureRegion, font, buttonText, vbo);
	}
	
	private void initView(ITiledTexturePackTextureRegion textureRegion, IFont font, String buttonText, VertexBufferObjectManager vbo) {
		sprite = new TiledSprite(0, 0, textureRegion, vbo);
		attachChild(sprite);
		
		setWidth(sprite.getWidth());
		setHeight(sprite.getHeight());
		
		if (font != null) {
			label = new Text(0, 0, font, buttonText, 255, vbo);
			
			label.setCentrePositionY(sprite.getCentreY());
			label.setCentrePositionX(sprite.getCentreX());
			attachChild(label);
		}
		
		setWrapSize();
		
		setIgnoreTouch(false);
	}
	
	protected void setState(ButtonState newButtonStatus) {
		// state starts as null, so the first call always sets a tile; repeating the current state
		// changes nothing.
		if(newButtonStatus != this.state) {
			this.state = newButtonStatus;
			// A region with fewer than three tiles shows tile 0 when disabled.
			if(this.state == ButtonState.DISABLED && this.tileCount >= 3) {
				sprite.setCurrentTileIndex(2);
			}else if(this.state == ButtonState.PRESSED) {
				sprite.setCurrentTileIndex(1);
			}else {
				sprite.setCurrentTileIndex(0);
			}
		}
	}
	
	private ButtonListener listener;
	public void setListener(ButtonListener listener) {
		this.listener = listener;
	}
	
	public boolean isEnabled() {
		return this.enabled;
	}

	@Override
	public boolean contains(float pX, float pY) {
		// An invisible button reports no hit, so a touch on it counts as outside.
		if (!isVisible()) return false;
		else return super.contains(pX, pY);
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent touchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Example: a down event sets PRESSED; moving off the button sets NORMAL, so a later up
		// does nothing. A down followed by an up on the button sets NORMAL and calls the listener.
		if(!isEnabled()) {
			this.setState(ButtonState.DISABLED);
		}else if(touchEvent.isActionDown()) {
			this.setState(ButtonState.PRESSED);
		}else if(!this.contains(touchEvent.getX(), touchEvent.getY())) {
			this.setState(ButtonState.NORMAL);
		}else if(touchEvent.isActionUp() && this.state == ButtonState.PRESSED) {
			this.setState(ButtonState.NORMAL);
			if(listener != null) {
				listener.onButtonTouched(this, true, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		}
		// Every touch that reaches this method is reported as handled.
		return true;
	}
}
