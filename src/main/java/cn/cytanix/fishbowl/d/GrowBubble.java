/*
 * Builds a bubble that shows a grow score: a background sprite scaled by the score's character
 * count, with a centred gold label on top. Scores above 9999 are shown in units of ten thousand
 * with a "W" suffix.
 */
package cn.cytanix.fishbowl.d;

import com.orange.entity.group.EntityGroup;
import com.orange.entity.scene.Scene;
import com.orange.entity.sprite.Sprite;
import com.orange.entity.text.AutoWrap;
import com.orange.entity.text.Text;
import com.orange.opengl.vbo.VertexBufferObjectManager;
import com.orange.res.RegionRes;
import com.orange.util.HorizontalAlign;

import cn.cytanix.fishbowl.res.FishbowlUtil;

/** 
 * 生长气泡
 */
public class GrowBubble extends EntityGroup {

	private Sprite background;
	private Text label;

	public GrowBubble(Scene scene, VertexBufferObjectManager pVertexBufferObjectManager, long growScore) {
		super(scene);
		buildContent(pVertexBufferObjectManager, growScore);
	}

	private void buildContent(VertexBufferObjectManager pVertexBufferObjectManager, long growScore) {
		String score = growScore + "";
		// Integer division truncates, so 25000 becomes "2W" while 9999 stays "9999".
		if (growScore > 9999) {
			score = growScore / 10000L + "W";
		}

		background = new Sprite(0, 0, RegionRes.getRegion("bowl_fish_grow_bubble"), pVertexBufferObjectManager);
		// Length picks the scale: "7" gives 0.7, "42" or "2W" 0.85, "350" 1.05 and "9999" 1.25.
		if (score.length() > 3) {
			background.setScale(1.25f);
		} else if (score.length() > 2) {
			background.setScale(1.05f);
		} else if (score.length() > 1) {
			background.setScale(0.85f);
		} else {
			background.setScale(0.7f);
		}
		attachChild(background);

		label = new Text(0, 0, FishbowlUtil.getFont(getEngine()), "", 15, pVertexBufferObjectManager);
		label.setScale(FishbowlUtil.scaleValue(24));
		label.setAutoWrap(AutoWrap.WORDS);
		label.setHorizontalAlign(HorizontalAlign.CENTER);
		label.setColor(0.99215686f, 0.8392157f, 0.30588236f);
		attachChild(label);

		setWrapSize();
		label.setText(score);
		// The label sits at 3/7 of the background's height and at the group's horizontal centre.
		label.setCentrePositionY(background.getHeight() * 3f / 7F);
		label.setCentrePositionX(getCentreX());
	}
}
