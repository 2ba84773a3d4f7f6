/*
 * Adds nothing to CytanixWebActivity; every launch helper in MallUrls passes this class as the
 * activity that hosts the mall page models.
 */
package com.cytanix.app.mall;

import com.cytanix.app.widgets.webview.CytanixWebActivity;

public class CytanixMallActivity extends CytanixWebActivity {
}
