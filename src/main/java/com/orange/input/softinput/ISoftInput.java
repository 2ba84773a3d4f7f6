/*
 * Declares one method that shows a soft input, given a font texture path, default text, input type
 * code, maximum length and a listener.
 */
package com.orange.input.softinput;

public abstract class ISoftInput {
    public static final int INPUT_TYPE_DEFAULT = 0;
    public static final int INPUT_TYPE_PASSWORD = 1;
    public static final int INPUT_TYPE_NUMBER = 2;

    public abstract void showSoftInput(String pfontTexturepath, String pDefaultInput,int pInputType, int pMaxLength, ISoftInput$OnSoftInputListener pOnSoftInputListener);
}
