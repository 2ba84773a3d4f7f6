/*
 * Handles the reply to an entity profile request. It decodes the bytes under key 50 as an
 * ExtendedProfileReply. If they match the requested id, it copies the nickname, the signature and
 * a company type into the shared CytanixString, then ends its downloading state.
 */
package cn.cytanix.nemo.logic.cache;

import cn.cytanix.nemo.logic.request.ExtendedProfileReply;
import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * Fills an entity name from the profile reply.
 */
class EntityNameCallback extends EngineCallback{

    final BitmapManager manager;
    final long id;
    final CytanixString name;

    EntityNameCallback(BitmapManager manager, boolean ui, long id, CytanixString name) {
        super(ui);


        this.manager = manager;
        this.id = id;
        this.name = name;
    }

    @Override
    public void callbackProcess(int result, CytanixMap data) {
        if (data != null) {
            byte[] bytes = data.getByteArray(50);//返回数据
            if (bytes != null) {
                ExtendedProfileReply record = new ExtendedProfileReply();
                record.setData(bytes);
                String title = record.nickname;
                // Ignored when the reply belongs to another id or has a blank nickname, so the
                // existing content stays.
                if (this.id == record.uid && title!= null && title.trim().length() > 0) {
                    //设置商户类型
                    this.name.companyType = record.typeH >> 4 & 0xf;
                    // companyType above is (typeH >> 4) & 0xf, since the shift binds tighter than
                    // &; typeH 0x5A gives 5.
                    this.name.nameThumb = record.signature;
                    // setContent runs last, after companyType and nameThumb are set.
                    this.name.setContent(title);
                }
            }
        }
        // Cleared on every path so a later call can retry.
        this.name.isDownloading = false;
    }

}
