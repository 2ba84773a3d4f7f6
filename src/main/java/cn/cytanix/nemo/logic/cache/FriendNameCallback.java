/*
 * Handles the first reply of a two-request friend name lookup. A ProfileRecord under key 651 that
 * matches the id and has a non-blank title fills note, digest and access mode into the
 * CytanixString. A FRIEND_NOTE request is then submitted with a FriendNoteCallback that carries
 * this callback and the title. isDownloading stays set until that second callback runs.
 */
package cn.cytanix.nemo.logic.cache;

import cn.cytanix.nemo.logic.request.ProfileRecord;
import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsFriend;

/**
 * First step of the friend name: fills the profile fields, then asks for a second name before
 * setting the content.
 */
class FriendNameCallback extends EngineCallback{

    final BitmapManager manager;
    final long id;
    final CytanixString name;

    FriendNameCallback(BitmapManager manager, boolean ui, long id, CytanixString name) {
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
                // The reply must belong to the requested id, matched through createdAt.
                if (this.id == record.createdAt) {
                    String title = record.title;
                    if (title != null && title.trim().length() > 0) {
                        this.name.nameThumb = record.note;
                        this.name.sealArray = record.digest;
                        this.name.sex = record.accessMode;

                        CytanixMap parameter = new CytanixMap();
                        // The second request names the friend by key 1536 and sets -30432 to 1;
                        // the title rides along as the fallback content.
                        parameter.put(1536, this.id);
                        parameter.put(-30432, 1L);
                        BaseApp.getEngineLoader().submit(0, InsFriend.FRIEND_NOTE, parameter, new FriendNoteCallback(this,true,title));
                        // Returns without clearing isDownloading; FriendNoteCallback does that when the
                        // second reply arrives.
                        return;
                    }
                }
            }
        }
        // Reached on null data, missing bytes, an id mismatch or a blank title. No second request
        // is made and the content is left unchanged.
        this.name.isDownloading = false;
    }

}
