/*
 * Turns text into per-character RGBA bitmaps using FreeType. The constructor initializes a
 * FreeType library, loads a face from a file and sets a pixel size. setTextSize and setTextColor
 * change the state that LoadText reads on each call. LoadText renders each character into a cell
 * one advance wide and ascent-minus-descent tall, then tints it with the current color. dispose
 * releases the native face and library.
 */
package com.orange.freetype;

import com.orange.util.color.Color;
import com.orange.util.debug.Debug;
import com.orange.util.exception.AndEngineRuntimeException;

import java.util.ArrayList;

public class FreeTypeFontGenerator {
    public static final int NO_MAXIMUM = -1;

    final FreeType.Library library;
    final FreeType.Face face;
    final String filePath;
    boolean bitmapped = false;

    private static int maxTextureSize = 1024;

    public static int getMaxTextureSize() {
        return maxTextureSize;
    }

    public static void setMaxTextureSize(int pMaxTextureSize) {
        maxTextureSize = pMaxTextureSize;
    }

    public FreeTypeFontGenerator (String fontFileName) {
        this(fontFileName, true);
    }

    /** Loads a font from the given file.
     * @param cache passed on to FreeType when the face is created. */
    public FreeTypeFontGenerator (String fontFileName, boolean cache) {
        this.filePath = fontFileName;

        // Each generator owns its own library and face, and a null result from either call aborts
        // construction with a runtime exception.
        library = FreeType.initFreeType();
        if (library == null) throw new AndEngineRuntimeException("Couldn't initialize FreeType");

        face = FreeType.newFace(library, fontFileName, 0, cache);
        if (face == null) throw new AndEngineRuntimeException("Couldn't create face for font ");
        if (!FreeType.setPixelSizes(face, 0, 15)) throw new AndEngineRuntimeException("Couldn't set size for font ");

        // Replaces the initial 15-pixel size, so a new generator renders at 20 pixels until
        // setTextSize is called.
        setTextSize(20);
    }

    /** Renders each character of the given text into an RGBA bitmap in the current text color. Characters that
     * cannot be loaded or rendered are skipped. */
    public ArrayList<FreeTypeFontGenerator$FontData> LoadText (String pLoadText) {

        // create rectangles for each of the glyphs in the font
        ArrayList<FreeTypeFontGenerator$FontData> rects = new ArrayList<FreeTypeFontGenerator$FontData>();

        for (int index = 0; index < pLoadText.length(); index++) {
            char c = pLoadText.charAt(index);
            // These metrics are read for each character, so they reflect the size set most
            // recently through setTextSize.
            FreeType.SizeMetrics metrics = face.getSize().getMetrics();
            if (!FreeType.loadChar(face, c, FreeType.FT_LOAD_RENDER)) {
                Debug.d("FreeTypeFontGenerator", "Couldn't load char '" + c + "'");
                continue;
            }

            // A character that fails to load or render is logged and gets no entry, so the
            // returned list can be shorter than the input text.
            if (!FreeType.renderGlyph(face.getGlyph(), FreeType.FT_RENDER_MODE_NORMAL)) {
                Debug.d("FreeTypeFontGenerator", "Couldn't render char '" + c + "'");
                continue;
            }

            FreeType.GlyphSlot slot = face.getGlyph();
            FreeType.GlyphMetrics mm = slot.getMetrics();
            FreeType.Bitmap bitmap = slot.getBitmap();
            int bmWidth = bitmap.getWidth();
            int bmHeight = bitmap.getRows();
            byte[] pixels = bitmap.getBuffer();
            // copy the glyphs byte pixmap to a RGBA pixmap.

            int advance = FreeType.toInt(mm.getHoriAdvance());
            int leftBearing = FreeType.toInt(mm.getHoriBearingX());
            int rightBearing = FreeType.toInt(mm.getHoriBearingY());
            int ascent = FreeType.toInt(metrics.getAscender());
            int descent = FreeType.toInt(metrics.getDescender());

            // These are the blank rows above the glyph, using the vertical bearing held in
            // rightBearing. For example, with an ascent of 15 and a bearing of 11, the glyph
            // starts at cell row 4, and a descent of -4 gives a height of 19.
            int topAdjustedHeight = (ascent - rightBearing);
            int height = ascent - descent;

            // Holds one coverage byte per pixel in row-major order. Here x counts rows and y
            // counts columns, and each row is advance bytes long.
            byte[] argb8888 = new byte[height * advance];
            for (int x = 0; x < height; x++) {
                if (x < topAdjustedHeight) {
                    for (int y = 0; y < advance; y++) {
                        argb8888[x * advance + y] = 0;
                    }
                } else {
                    if ((x - topAdjustedHeight) >= bmHeight) {

                        for (int y = 0; y < advance; y++) {
                            argb8888[x * advance + y] = 0;
                        }

                    } else {
                        for (int y = 0; y < advance; y++) {
                            // Columns left of the bearing or past the bitmap width stay zero. The
                            // others copy the source byte shifted by leftBearing columns and
                            // topAdjustedHeight rows.
                            if (y < leftBearing) {
                                argb8888[x * advance + y] = 0;
                            } else if (y - leftBearing >= bmWidth) {

                                argb8888[x * advance + y] = 0;
                            } else {
                                argb8888[x * advance + y] = pixels[(x - topAdjustedHeight) * bitmap.getWidth() + y - leftBearing];
                            }
                        }
                    }

                }
            }

            FreeTypeFontGenerator$FontData fontData = new FreeTypeFontGenerator$FontData(this);

            fontData.x = 0;
            fontData.y = 0;
            // The cell width is the advance rather than the bitmap width, so horizontal spacing is
            // built into each bitmap.
            fontData.width = advance;
            fontData.height = height;

            byte[] rgba = new byte[argb8888.length*4];
            for(int i=0;i<argb8888.length;i++){
                // The color channels are scaled by 255 and are identical for every pixel. Only the
                // alpha byte varies, taken from glyph coverage.
                rgba[i*4] = (byte)(mColor.getRed() * 255);
                rgba[i*4 + 1] = (byte)(mColor.getGreen() * 255);
                rgba[i*4 + 2] = (byte)(mColor.getBlue() * 255);
                rgba[i*4 + 3] = argb8888[i];
            }

            fontData.bitmapData = rgba;

            fontData.xAdvance =advance;

            rects.add(fontData);
        }

        return rects;
    }

    /** Releases the FreeType face and library of this generator. */
    public void dispose () {
        // The face is released before the library it was created from.
        FreeType.doneFace(face);
        FreeType.doneFreeType(library);
    }

    public FreeType.SizeMetrics getSizeMetrics() {
        return face.getSize().getMetrics();
    }

    Color mColor = Color.BLACK;

    public void setTextColor(Color pColor){
        this.mColor = pColor;
    }

    public void setTextSize(int pTextSize){
        FreeType.setPixelSizes(face, 0, pTextSize);
    }

}
