/*
 * Handles a land profile reply. It decodes the ProfileRecord under key 651. When the record
 * matches the id and has a non-blank title, it sets note as thumb and title as content before
 * ending the download.
 */
package cn.cytanix.nemo.logic.cache;

import cn.cytanix.nemo.logic.request.ProfileRecord;
import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * Fills a land name from the profile record.
 */
class LandNameCallback extends EngineCallback{

    final BitmapManager manager;
    final long id;
    final CytanixString name;

    LandNameCallback(BitmapManager manager, boolean ui, long id, CytanixString name) {
        super(ui);
        this.manager = manager;
        this.id = id;
        this.name = name;
    }

    @Override
    public void callbackProcess(int result, CytanixMap data) {
        if (data != null) {
            byte[] bytes = data.getByteArray(651);
            if (bytes != null) {
                ProfileRecord record = new ProfileRecord();
                record.setData(bytes);
                String title = record.title;
                // Here the requested id is compared with createdAt, not with a uid field.
                if (this.id == record.createdAt && title!= null && title.trim().length() > 0) {
                    this.name.nameThumb = record.note;
                    this.name.setContent(title);
                }
            }
        }
        // Reset on every path so a failed lookup can be retried.
        this.name.isDownloading = false;
    }

}
