package com.cytanix.app.widgets.easygridview;

/**
 * The grid listener under the name some screens use.
 */
public interface EasyGridListener extends OnGridEventListener {
}
