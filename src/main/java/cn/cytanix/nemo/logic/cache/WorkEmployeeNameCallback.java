/*
 * Decodes a contact record from the reply and copies its nickname into the shared CytanixString,
 * then clears the downloading flag whether or not a name arrived.
 */
package cn.cytanix.nemo.logic.cache;

import cn.cytanix.nemo.logic.request.ContactReply;
import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * Fills a work employee name from the contact reply.
 */
class WorkEmployeeNameCallback extends EngineCallback{

    final BitmapManager manager;
    final CytanixString name;

    WorkEmployeeNameCallback(BitmapManager manager, boolean ui, CytanixString name) {
        super(ui);


        this.manager = manager;
        this.name = name;

    }

    @Override
    public void callbackProcess(int result, CytanixMap data) {
        // The result code is ignored; only the presence of bytes under 661 decides whether a name
        // is read.
        if (data != null) {
            byte[] bytes = data.getByteArray(661);
            if (bytes != null) {
                ContactReply record = new ContactReply();
                // ContactReply parses the raw bytes itself before nickname is read.
                record.setData(bytes);
                String title = record.nickname;
                // A blank nickname leaves the entry unchanged; nameThumb is never set here.
                if (title != null && title.trim().length() > 0) {
                    this.name.setContent(title);
                }
            }
        }
        // Always cleared so a later call can retry.
        this.name.isDownloading = false;
    }

}
