/*
 * Static int arrays of attribute ids, one group per styleable. Every group lists its ids in
 * ascending order, and an attribute's position in its array is the index used to read it. The two
 * named fields at the end alias groups 01 and 05 rather than copying them, so a change to an
 * element shows through both names. The arrays are final references, but their elements can still
 * be changed.
 */
package com.cytanix.app.attrs;

/**
 * Attribute id arrays of the custom view styleables.
 */
public final class StyleableIds {  
  
    /**
     * Also exposed as ATTR_ID_GROUP_01, so any change to its order or length affects readers of
     * both names.
     */
    public static final int[] attrIdGroup01 = new int[] { 
        2130771976,  
        2130771977,  
        2130771978  
    };  
    
    /**
     * The largest group, with eighteen consecutive ids; inserting or removing one shifts the index
     * of every later attribute.
     */
    public static final int[] attrIdGroup02 = new int[] {
        2130772023,
        2130772024,
        2130772025,
        2130772026,
        2130772027,
        2130772028,
        2130772029,
        2130772030,
        2130772031,
        2130772032,
        2130772033,
        2130772034,
        2130772035,
        2130772036,
        2130772037,
        2130772038,
        2130772039,
        2130772040
    };
    
    public static final int[] attrIdGroup03 = new int[] {
        2130771974
    };
    
    public static final int[] attrIdGroup04 = new int[] {
        2130771979,
        2130771980,
        2130771981
    };

    /**
     * The trailing comma is allowed, so this group has three elements. It is the same array as
     * strokeTextView.
     */
    public static final int[] attrIdGroup05 = new int[] {
        2130771982,
        2130771983,
        2130771984,
    };
    
    public static final int[] attrIdGroup06 = new int[] {
        2130771968,
        2130771969,
        2130771970,
        2130771971,
        2130771972,
        2130771973
    };
    
    public static final int[] attrIdGroup07 = new int[] {
        2130771995,
        2130771996,
        2130771997,
        2130771998
    };
    
    public static final int[] attrIdGroup08 = new int[] {
        2130771999,
        2130772000,
        2130772001
    };
    
    public static final int[] attrIdGroup09 = new int[] {
        2130771985,
        2130771986,
        2130771987,
        2130771988,
        2130771989,
        2130771990,
        2130771991
    };

    /**
     * Mixes ids from two numeric ranges but keeps them in ascending order, like the other groups.
     */
    public static final int[] attrIdGroup10 = new int[] {
        16842976,
        16843003,
        16843004,
        16843049,
        16843051,
        16843685,
        2130771975
    };
    
    public static final int[] attrIdGroup11 = new int[] {
        16842930,
        2130772019
    };
    
    public static final int[] attrIdGroup12 = new int[] {
        2130771992,
        2130771993,
        2130771994
    };

    public static final int[] attrIdGroup13 = new int[] {
        2130772010,
        2130772011,
        2130772012,
        2130772013,
        2130772014,
        2130772015,
        2130772016,
        2130772017,
        2130772018
    };
    
    public static final int[] attrIdGroup14 = new int[] { 
        2130772002,
        2130772003,
        2130772004,
        2130772005,
        2130772006,
        2130772007,
        2130772008,
        2130772009
    };  
    
    public static final int[] attrIdGroup15 = new int[] { 
        2130772020,
        2130772021,
        2130772022
    };  

    /** ClickTextView's attributes (normal colour, pressed colour, underline). */
    public static final int[] ATTR_ID_GROUP_01 = attrIdGroup01;

    /** StrokeTextView's attributes (stroke width, stroke on, stroke colour). */
    public static final int[] strokeTextView = attrIdGroup05;
}
