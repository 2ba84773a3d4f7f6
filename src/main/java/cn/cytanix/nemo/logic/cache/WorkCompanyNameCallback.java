/*
 * Writes a downloaded work company title into the shared CytanixString and clears its downloading
 * flag so the name can be requested again.
 */
package cn.cytanix.nemo.logic.cache;

import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * Fills a work company name from the reply's title.
 */
class WorkCompanyNameCallback extends EngineCallback {

    final BitmapManager manager;
    final CytanixString name;

    /**
     * ui goes unchanged to EngineCallback.
     */
    WorkCompanyNameCallback(BitmapManager manager, boolean ui, CytanixString name) {
        super(ui);


        this.manager = manager;
        this.name = name;

    }

    @Override
    public void callbackProcess(int result, CytanixMap data) {
        // The result code is not checked; any reply carrying a non-blank title under 256 is used.
        if (data != null) {
            String title = data.getString(256);
            if (title != null && title.trim().length() > 0) {
                this.name.setContent(title);
            }
        }
        // Reset even when no title came back.
        this.name.isDownloading = false;
    }

}
