/*
 * Forwards a chat picture to up to nine chosen friends or to one group, reading the picture's
 * ChatBaseData and position from the bundle. Each target is sent straight through MessageSender
 * when a bitmap and thumbnail are cached. Otherwise engine command 2053 is issued for the image
 * data, with a callback that carries the target code.
 */
package com.cytanix.app.chat;

import android.content.Intent;
import android.graphics.Bitmap;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.message.ChatBaseData;
import com.cytanix.app.chat.message.MessageSender;
import com.cytanix.app.friendselect.AbsSelectFriendModel;
import com.cytanix.app.friendselect.ChooseListener;
import com.cytanix.app.widgets.CytanixActivity;

import java.util.ArrayList;

public class ChatPicSelectModel extends AbsSelectFriendModel{

    ChatBaseData mMeidaBeam;
    Bitmap mMediaBmp;
    byte[] mThumbByte;
    int mPicPosition;
    private int mPicType;

    public ChatPicSelectModel(CytanixActivity activity, Intent bundle, ChooseListener iSelectEvent) {
        super(activity, bundle, iSelectEvent);
    }

    @Override
    protected int setMultiCheckNum() {
        // Cap on multi-selection; multiFriendChoosed checks the same limit of 9 again.
        return 9;
    }

    @Override
    protected void parseBundle() {
        if (mBundle != null) {
            // sendImage uses mMeidaBeam without a null check, so a bundle without "meidaBeam" must
            // not reach a send.
            mMeidaBeam = (ChatBaseData) mBundle.getSerializable("meidaBeam");
            mPicPosition = mBundle.getInt("picPosition");
        }
    }

    @Override
    public boolean isNeedGroup() {
        return true;
    }

    @Override
    public void initFragment() {
        mISelectEvent.enterChooseMulti();
    }

    @Override
    public void groupChoosed(CytanixMap group) {
        if (group != null) {
            // A zero group code is ignored; a non-zero one is sent with isNeedFinish true, and
            // that flag is passed on to the callback.
            long groupCode = group.getLong(48);
            if (groupCode != 0) {
                sendImage(groupCode, true);
            }
        }
    }

    @Override
    public void multiFriendChoosed(ArrayList<CytanixMap> candidateList) {
        if (candidateList != null && candidateList.size() >= 1) {
            // More than nine candidates sends nothing and only shows a toast. Within the list,
            // each candidate whose code is zero is skipped.
            if (candidateList.size() > 9) {
                ToastUtil.toast("最多选择9个");
            } else {
                for (int i = 0; i < candidateList.size(); i++) {
                    long code = candidateList.get(i).getLong(48);
                    if (code != 0) {
                        if (mMediaBmp != null && mThumbByte != null) {
                            MessageSender sender = new MessageSender();
                            sender.sendImage(mMediaBmp, mThumbByte, code);
                        } else {
                            sendImage(code, false);
                        }
                    }
                }
                // The success toast and finish come right after the loop, without waiting for the
                // engine callbacks of targets sent through sendImage.
                ToastUtil.toast("发送成功");
                mActivity.finish();
            }
        } else {
            ToastUtil.toast("请先选择转发人");
        }
    }

    /**
     * 获取媒发送媒体的详细信息
     */
    private void getMediaImagebytes(ChatBaseData mediaBeam, int imgLoaction, long groupCode, boolean isNeedFinish) {
        CytanixMap map = new CytanixMap();
        // The request body is keyed by numeric field ids. getThumbImagebytes builds the same map
        // except that it puts 0L instead of 1L at key 662 and uses PicSaveCallback instead of
        // PicThumbCallback.
        map.put(-30461, mediaBeam.itemKey);
        map.put(17, mediaBeam.itemExtraA);
        map.put(662, 1L);
        map.put(-30453, mediaBeam.itemExtraB);
        map.put(-31736, mediaBeam.itemBytes);

        // picposition
        CytanixMap beam = new CytanixMap();
        beam.put(292, mediaBeam.itemFlagA);
        beam.put(-31728, mediaBeam.itemFlagB);
        beam.put(706, imgLoaction);
        map.put(-30456, beam);

        byte[] bytes = map.toByteArray();
        EngineCallback callback = new PicThumbCallback(this, groupCode, isNeedFinish);
        // Issued for the signed-in account code with the serialised map and its byte length. The
        // result arrives in PicThumbCallback together with the target code and the finish flag.
        CytanixApp.getInstance().getTransmiter().engineCmd(callback, 2053, CytanixApp.getInstance().getAccountCode(), 0, 0, bytes, bytes.length);
    }

    /**
     * 获取图片缩略图
     */
    final void getThumbImagebytes(ChatBaseData mediaBeam, int imgLoaction, long groupCode, boolean isNeedFinish) {
        CytanixMap map = new CytanixMap();
        map.put(-30461, mediaBeam.itemKey);
        map.put(17, mediaBeam.itemExtraA);
        map.put(662, 0L);
        map.put(-30453, mediaBeam.itemExtraB);
        map.put(-31736, mediaBeam.itemBytes);

        // picposition
        CytanixMap beam = new CytanixMap();
        beam.put(292, mediaBeam.itemFlagA);
        beam.put(-31728, mediaBeam.itemFlagB);
        beam.put(706, imgLoaction);
        map.put(-30456, beam);

        byte[] bytes = map.toByteArray();
        EngineCallback callback = new PicSaveCallback(this, groupCode, isNeedFinish);
        CytanixApp.getInstance().getTransmiter().engineCmd(callback, 2053, CytanixApp.getInstance().getAccountCode(), 0, 0, bytes, bytes.length);
    }

    private void sendImage(long groupCode, boolean isNeedFinish) {
        mPicType = 1;
        getMediaImagebytes(mMeidaBeam, mPicPosition, groupCode, isNeedFinish);
    }
}
