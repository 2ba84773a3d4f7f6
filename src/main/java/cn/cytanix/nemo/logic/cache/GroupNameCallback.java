/*
 * Handles a group info reply: a non-blank title under key 256 becomes the content, with thumb from
 * -30441 and num from key 669 of the nested map under 2048.
 */
package cn.cytanix.nemo.logic.cache;

import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * Fills a group name and, when given, its number.
 */
class GroupNameCallback extends EngineCallback{

    final BitmapManager manager;
    final CytanixString name;

    GroupNameCallback(BitmapManager manager, boolean ui, CytanixString name) {
        super(ui);


        this.manager = manager;
        this.name = name;
    }

    @Override
    public void callbackProcess(int result, CytanixMap data) {
        if (data != null) {
            String title = data.getString(256);
            if (title != null && title.trim().length() > 0) {
                this.name.nameThumb = data.getString(-30441);

                CytanixMap mb = data.getCytanixMap(2048);
                // Without the nested map, num keeps its previous value while thumb and content are
                // still replaced.
                if(mb != null){
                    this.name.num = mb.getLong(669);
                }
                // Content is set last, after thumb and num are in place.
                this.name.setContent(title);
            }
        }
        // Cleared on every path so the group name can be requested again.
        this.name.isDownloading = false;
    }

}
