// Stand-in for the FreeType font library: this build has none, so initFreeType gives no library (FreeTypeFontGenerator then throws) and no face, glyph or bitmap can exist.
package com.orange.freetype;

public class FreeType {

	public static final int FT_LOAD_RENDER = 4;
	public static final int FT_RENDER_MODE_NORMAL = 0;

	/**
	 * Gives null, where FreeType's FT_Init_FreeType would create a library instance.
	 */
	public static Library initFreeType() {
		return null;
	}

	/**
	 * Throws instead of opening a face as FreeType does; so do all the calls below, and no nested
	 * handle class is ever built, so nothing here reaches a font.
	 */
	public static Face newFace(Library pLibrary, String pFilePath, int pFaceIndex, boolean pCache) {
		throw new IllegalStateException("no FreeType");
	}

	public static boolean setPixelSizes(Face pFace, int pWidth, int pHeight) {
		throw new IllegalStateException("no FreeType");
	}

	public static boolean loadChar(Face pFace, char pChar, int pFlags) {
		throw new IllegalStateException("no FreeType");
	}

	public static boolean renderGlyph(GlyphSlot pSlot, int pRenderMode) {
		throw new IllegalStateException("no FreeType");
	}

	public static void doneFace(Face pFace) {
		throw new IllegalStateException("no FreeType");
	}

	public static void doneFreeType(Library pLibrary) {
		throw new IllegalStateException("no FreeType");
	}

	/** 26.6 fixed point to whole pixels. */
	public static int toInt(int pValue) {
		return pValue >> 6;
	}

	public static final class Library {
		private Library() {
		}
	}

	public static final class Face {
		private Face() {
		}

		public Size getSize() {
			throw new IllegalStateException("no FreeType");
		}

		public GlyphSlot getGlyph() {
			throw new IllegalStateException("no FreeType");
		}
	}

	public static final class Size {
		private Size() {
		}

		public SizeMetrics getMetrics() {
			throw new IllegalStateException("no FreeType");
		}
	}

	public static final class SizeMetrics {
		private SizeMetrics() {
		}

		public int getAscender() {
			throw new IllegalStateException("no FreeType");
		}

		public int getDescender() {
			throw new IllegalStateException("no FreeType");
		}
	}

	public static final class GlyphSlot {
		private GlyphSlot() {
		}

		public GlyphMetrics getMetrics() {
			throw new IllegalStateException("no FreeType");
		}

		public Bitmap getBitmap() {
			throw new IllegalStateException("no FreeType");
		}
	}

	public static final class GlyphMetrics {
		private GlyphMetrics() {
		}

		public int getHoriAdvance() {
			throw new IllegalStateException("no FreeType");
		}

		public int getHoriBearingX() {
			throw new IllegalStateException("no FreeType");
		}

		public int getHoriBearingY() {
			throw new IllegalStateException("no FreeType");
		}
	}

	public static final class Bitmap {
		private Bitmap() {
		}

		public int getWidth() {
			throw new IllegalStateException("no FreeType");
		}

		public int getRows() {
			throw new IllegalStateException("no FreeType");
		}

		public byte[] getBuffer() {
			throw new IllegalStateException("no FreeType");
		}
	}
}
