package com.cytanix.app.widgets.filter;

/**
 * The menu listener under the name some screens use.
 */
public interface FilterSelectListener extends com.cytanix.app.widgets.select.FilterSelectListener {
}
