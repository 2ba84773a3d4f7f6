package com.orange.freetype;

/** Simple data structure that stores a character's bitmap, its size, advance and offset values. */
public class FreeTypeFontGenerator$FontData {
    public FreeTypeFontGenerator$FontData(FreeTypeFontGenerator pFreeTypeFontGenerator){
        this.generator = pFreeTypeFontGenerator;
    }
    /**
     * Links each glyph back to the generator that rendered it.
     */
    final FreeTypeFontGenerator generator;
    /** The size of the character's bitmap */
    public int width, height;
    /** The offset at which to draw the character's bitmap. */
    public int x, y;
    /** The character's bitmap data in RGBA8888 format. */
    public byte[] bitmapData;
    /** The character's xadvance **/
    public int xAdvance;

}
