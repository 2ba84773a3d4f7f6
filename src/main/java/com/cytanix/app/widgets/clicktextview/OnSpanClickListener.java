package com.cytanix.app.widgets.clicktextview;

/**
 * The span click listener under the name some screens use.
 */
public interface OnSpanClickListener extends TextClickListener {
}
