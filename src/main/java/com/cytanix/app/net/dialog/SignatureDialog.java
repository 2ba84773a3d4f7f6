/*
 * Dialog for entering a signature of up to 30 characters. initViews attaches SignatureTextWatcher
 * to enforce the limit and update the counter, SignatureConfirmListener to deliver the text, and a
 * PopupDismissListener for cancel. The constructor shows the dialog itself, so creating it is
 * enough to display it.
 */
package com.cytanix.app.net.dialog;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.cytanix.nemo.util.base.CytanixDialog;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

public class SignatureDialog extends CytanixDialog {

    /**
     * Package-private so that the watcher and the confirm listener can read and rewrite it.
     */
    EditText signatureEdit;
    TextView countText;
    private Button confirmButton;
    private Button cancelButton;

    public SignatureDialog(CytanixActivity activity, StringCallback callback) {
        super(activity, R.style.BaseDialogStyle);
        setContentView(R.layout.dialog_fishnet_verify);
        initViews(callback);
        show();
    }

    private void initViews(StringCallback callback) {
        signatureEdit = (EditText) findViewById(R.id.fishnet_dialog_content_et);
        countText = (TextView) findViewById(R.id.fishnet_dialog_textNum_tv);
        confirmButton = (Button) findViewById(R.id.dialog_ok_btn);
        cancelButton = (Button) findViewById(R.id.dialog_cancel_btn);
        signatureEdit.addTextChangedListener(new SignatureTextWatcher(this));
        confirmButton.setOnClickListener(new SignatureConfirmListener(this, callback));
        cancelButton.setOnClickListener(new PopupDismissListener(this));
    }
}
