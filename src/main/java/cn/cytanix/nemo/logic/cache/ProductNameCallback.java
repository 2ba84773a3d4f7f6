/*
 * Handles a product profile reply. It decodes the BriefProfileReply under key 10. When its uid
 * matches the requested id and the title is non-blank, it sets note as thumb and title as content.
 */
package cn.cytanix.nemo.logic.cache;

import cn.cytanix.nemo.logic.request.BriefProfileReply;
import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * Fills a product name from the brief profile reply.
 */
class ProductNameCallback extends EngineCallback{

    final BitmapManager manager;
    final long id;
    final CytanixString name;

    ProductNameCallback(BitmapManager manager, boolean ui, long id, CytanixString name) {
        super(ui);


        this.manager = manager;
        this.id = id;
        this.name = name;
    }

    @Override
    public void callbackProcess(int result, CytanixMap data) {
        if (data != null) {
            // Key 10 is read here, where the land and friend callbacks read 651 and the entity
            // callback reads 50.
            byte[] bytes = data.getByteArray(10);
            if (bytes != null) {
                BriefProfileReply record = new BriefProfileReply();
                record.setData(bytes);
                String title = record.title;
                // Accepted only when the uid matches the requested id and the title is not blank;
                // otherwise the old content is kept.
                if (this.id == record.uid && title != null && title.trim().length() > 0) {
                    this.name.nameThumb = record.note;
                    // Content goes last, after nameThumb, as in the other name callbacks.
                    this.name.setContent(title);
                }
            }
        }
        // Always cleared, even on failure, so a later getter call may request again.
        this.name.isDownloading = false;
    }

}
