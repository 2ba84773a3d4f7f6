/*
 * Serializable entry shown by MultipleTextView: display text plus the selection flag it toggles.
 */
package com.cytanix.app.widgets.dragview;

import java.io.Serializable;

public class TextItem implements Serializable {

    private static final long serialVersionUID = 4938830441362857014L;

    public String text;
    protected boolean selected;

}
