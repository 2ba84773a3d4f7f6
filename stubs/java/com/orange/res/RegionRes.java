// Stand-in for the orange engine's region store: a region (and its texture) is made from its name; nothing is drawn.
package com.orange.res;

import com.orange.opengl.texture.ITexture;
import com.orange.util.texturepack.ITiledTexturePackTextureRegion;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Texture packs and bitmaps are recorded by path when loaded. Their art is not read: every region
 * name gives a one-tile region of REGION_SIZE pixels, kept so that a name always gives the same
 * region.
 */
public class RegionRes {

	static final int REGION_SIZE = 64;

	private static final Set<String> sLoaded = new HashSet<String>();
	private static final Map<String, Region> sRegions = new HashMap<String, Region>();

	public static synchronized void loadTexturesFromAssets(String[] pPaths) {
		for (String path : pPaths) {
			sLoaded.add(path);
		}
	}

	public static synchronized void loadBitmapTextureFromAssets(String pPath) {
		sLoaded.add(pPath);
	}

	public static synchronized boolean isLoaded(String pPath) {
		return sLoaded.contains(pPath);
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
