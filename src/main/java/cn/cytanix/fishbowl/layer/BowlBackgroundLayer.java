/*
 * Builds a fixed aquarium backdrop in the constructor by attaching sprites from named regions in
 * order. First comes a water background that leaves a 220-unit strip free at the bottom, then a
 * bottom band and a menu strip filling that strip. Corals, grass and stones follow, each placed
 * relative to sprites added before it. No state is kept after construction.
 */
package cn.cytanix.fishbowl.layer;

import com.orange.entity.layer.MatchLayer;
import com.orange.entity.scene.Scene;
import com.orange.entity.sprite.Sprite;
import com.orange.opengl.vbo.VertexBufferObjectManager;
import com.orange.res.RegionRes;

public class BowlBackgroundLayer extends MatchLayer {

	public BowlBackgroundLayer(Scene scene, VertexBufferObjectManager v) {
		super(scene);
		initSprites(v);
	}

	private void initSprites(VertexBufferObjectManager v) {

		Sprite rect = new Sprite(0, 0, RegionRes.getRegion("bowl_background"), v);
		rect.setWidth(getWidth());
		// The bottom 220 units stay free for the menu strip, e.g. a layer height of 1280 gives a
		// background ending at 1060; BowlLayer uses the same 220 margin for fish placement and
		// taps.
		rect.setHeight(getHeight() - 220);
		rect.setBottomPositionY(getHeight() - 220);
		attachChild(rect);
		
		Sprite shadowGrass = new Sprite(0, 0, RegionRes.getRegion("bowl_shadow_grass"), v);
		shadowGrass.setBottomPositionY(getHeight() - 160);
		shadowGrass.setCentrePositionX(getCentreX());
		attachChild(shadowGrass);
		
		Sprite rect1 = new Sprite(0, 0, RegionRes.getRegion("bowl_bottom"), v);
		rect1.setWidth(getWidth());
		// The band's bottom sits 15 units below the background's bottom, so it overlaps the top of
		// the menu strip.
		rect1.setBottomPositionY(rect.getBottomY() + 15);
		attachChild(rect1);

		Sprite menu = new Sprite(0, 0, RegionRes.getRegion("bowl_menu"), v);
		menu.setWidth(getWidth());
		menu.setTopPositionY(rect.getBottomY());
		menu.setBottomPositionY(getHeight());
		attachChild(menu);

		Sprite coral1 = new Sprite(0, 0, RegionRes.getRegion("bowl_coral1"), v);
		// The first group is centred at one third of the width; grass and stone below are offset
		// 15 from this coral's x.
		coral1.setCentrePositionX(getWidth() / 3);
		coral1.setBottomPositionY(rect.getBottomY() - 50);
		attachChild(coral1);

		Sprite grass1 = new Sprite(0, 0, RegionRes.getRegion("bowl_grass1"), v);
		grass1.setCentrePositionX(coral1.getX() + 15);
		grass1.setBottomPositionY(coral1.getBottomY() + 5);
		attachChild(grass1);

		Sprite stone1 = new Sprite(0, 0, RegionRes.getRegion("bowl_stone1"), v);
		stone1.setCentrePositionX(coral1.getX() + 15);
		stone1.setBottomPositionY(coral1.getBottomY() + 15);
		attachChild(stone1);

		Sprite coral2 = new Sprite(0, 0, RegionRes.getRegion("bowl_coral2"), v);
		// The second coral sits 10 units in from the right edge on the same baseline as the first
		// stone.
		coral2.setRightPositionX(getWidth() - 10);
		coral2.setBottomPositionY(stone1.getBottomY());
		attachChild(coral2);

		Sprite grass2 = new Sprite(0, 0, RegionRes.getRegion("bowl_grass2"), v);
		grass2.setCentrePositionX(coral2.getCentreX());
		grass2.setBottomPositionY(coral2.getBottomY());
		attachChild(grass2);

		Sprite stone2 = new Sprite(0, 0, RegionRes.getRegion("bowl_stone2"), v);
		stone2.setLeftPositionX(coral2.getCentreX());
		stone2.setBottomPositionY(coral2.getBottomY() + 3);
		attachChild(stone2);
	}
}
