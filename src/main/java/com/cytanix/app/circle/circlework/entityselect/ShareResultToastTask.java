/*
 * Maps a submission result code to a toast on the activity: 0 reports success and closes the
 * screen, 338, 517, 542 and 1795 get specific failure texts, and any other code gets the generic
 * failure text.
 */
package com.cytanix.app.circle.circlework.entityselect;

class ShareResultToastTask implements Runnable {

    final ShareResultCallback callback;
    final int resultCode;
    
    ShareResultToastTask(ShareResultCallback callback, int resultCode) {
        super();
        this.callback = callback;
        this.resultCode = resultCode;
    }
    
    @Override
    public void run() {
        switch (resultCode) {
        case 0:
            callback.activity.toast("分享成功！");
            // Only success finishes, so after a failure the form stays open for another try.
            callback.activity.finish();
            break;
        case 338:
            callback.activity.toast("分享失败, 请重试！");
            break;
        case 517:
            callback.activity.toast("分享失败, 该资讯不存在！");
            break;
        case 542:
            callback.activity.toast("分享失败, 鱼数不足！");
            break;
        case 1795:
            callback.activity.toast("分享失败, 权限不足！");
            break;
        default:
            callback.activity.toast("分享失败！");
            break;
        }
    }
    
}
