/*
 * Writes a server label into a TextView once a query succeeds, as prefix, label, a space, then
 * suffix. A non-zero result, missing data, a missing byte field 651 or an empty label leaves the
 * current text unchanged.
 */
package com.cytanix.app.circle.circlework.task;

import android.text.TextUtils;
import android.widget.TextView;

import cn.cytanix.nemo.logic.request.ServerInfoReply;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class SetTextCallback extends EngineCallback {

    final TaskBaseActivity activity;
    final TextView view;
    final String prefix;
    final String suffix;

    SetTextCallback(TaskBaseActivity activity, TextView view, String prefix, String suffix) {
        this.activity = activity;
        this.view = view;
        this.prefix = prefix;
        this.suffix = suffix;
    }

    @Override
    public void callbackProcess(int result, CytanixMap data) {
        if (0 != result || data == null) {
            return;
        }

        byte[] serverByte = data.getByteArray(651);
        if (serverByte == null) {
            return;
        }

        ServerInfoReply server = new ServerInfoReply();
        server.setData(serverByte);
        // For example, prefix "A: ", label "Gold" and suffix "pts" give "A: Gold pts". With an
        // empty prefix and suffix the result is "Gold " with a trailing space.
        if (!TextUtils.isEmpty(server.label)) {
            view.setText(prefix + server.label + " " + suffix);
        }
    }

}
