// Stand-in for the orange engine's region store: a region (and its texture) is made from its name; no art is read, nothing is drawn.
package com.orange.res;

import com.orange.opengl.texture.ITexture;
import com.orange.util.texturepack.ITiledTexturePackTextureRegion;

import java.util.HashMap;
import java.util.Map;

/**
 * Nothing is drawn, so texture packs and bitmaps are not read: every region name gives a one-tile
 * region of REGION_SIZE pixels, kept so that a name always gives the same region.
 */
public class RegionRes {

	static final int REGION_SIZE = 64;

	private static final Map<String, Region> sRegions = new HashMap<String, Region>();

	public static void loadTexturesFromAssets(String[] pPaths) {
	}

	public static void loadBitmapTextureFromAssets(String pPath) {
	}

	public static synchronized ITiledTexturePackTextureRegion getRegion(String pName) {
		Region region = sRegions.get(pName);
		if (region == null) {
			region = new Region();
			sRegions.put(pName, region);
		}
		return region;
	}

	private static class Region implements ITiledTexturePackTextureRegion, ITexture {

		@Override
		public float getSourceWidth() {
			return REGION_SIZE;
		}

		@Override
		public float getSourceHeight() {
			return REGION_SIZE;
		}

		@Override
		public int getTileCount() {
			return 1;
		}

		@Override
		public ITexture getTexture() {
			return this;
		}

		@Override
		public int getWidth() {
			return REGION_SIZE;
		}

		@Override
		public int getHeight() {
			return REGION_SIZE;
		}
	}
}
