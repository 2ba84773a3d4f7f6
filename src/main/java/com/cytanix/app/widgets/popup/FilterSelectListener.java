package com.cytanix.app.widgets.popup;

/**
 * The menu listener under the name some screens use.
 */
public interface FilterSelectListener extends com.cytanix.app.widgets.select.FilterSelectListener {
}
