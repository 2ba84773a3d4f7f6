/*
 * Handles the group-member name reply for BitmapManager.getMemberName and writes the result into
 * the holder it was given. A non-blank decoded name is copied in with its thumb. Otherwise the
 * member's standalone cached name stands in, unless mode 2 or 3 demands a fresh one. Failing that,
 * the holder is passed on to takeFriendName with its downloading flag still set.
 */
package cn.cytanix.nemo.logic.cache;

import cn.cytanix.nemo.logic.request.ContentReply;
import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class MemberNameLookupCallback extends EngineCallback{

    final BitmapManager manager;
    final CytanixString name;
    final long memberId;
    final int mode;

    MemberNameLookupCallback(BitmapManager manager, boolean ui, CytanixString name, long memberId, int mode) {
        super(ui);


        this.manager = manager;
        this.name = name;
        this.memberId = memberId;
        this.mode = mode;
    }

    @Override
    public void callbackProcess(int result, CytanixMap data) {
        if (data != null) {
            byte[] bytes = data.getByteArray(2050);
            if (bytes != null) {
                ContentReply record = new ContentReply(0L);
                record.setData(bytes);
                // A null map, a missing 2050 field or a whitespace-only name all count as no
                // answer and fall through to the fallback below.
                if (record.content != null && record.content.trim().length() > 0) {
                    this.name.nameThumb = record.thumb;
                    this.name.setContent(record.content);
                    this.name.isDownloading = false;
                    return;
                }
            }
        }
        CytanixString cache = this.manager.getCytanixString(this.memberId);
        if (!cache.isEmpty() && this.mode != 2 && this.mode != 3) {
            this.name.nameThumb = cache.nameThumb;
            this.name.setContent(cache.toString());
            this.name.isDownloading = false;
        } else {
            // isDownloading is left true here, so getMemberName makes no new request while the
            // friend lookup for this holder is pending.
            this.manager.takeFriendName(this.memberId, this.name, this.mode);
        }
    }

}
