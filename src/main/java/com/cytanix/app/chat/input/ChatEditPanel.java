/*
 * Text entry row placed in the chat header, with a message field, a picture button and a send
 * button. Sending trims nothing but skips blank input. Text that contains emoji goes through a
 * send dialog, whose cancel and confirm listeners reach back into this panel's inputEdit. Other
 * text is sent at once as a plain text message. Either way the field is cleared and the list is
 * scrolled. The ChatInputBar methods have no effect here: actions are ignored, and the getters
 * return null or false.
 */
package com.cytanix.app.chat.input;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.chat.ChatContext;
import com.cytanix.app.chat.dialog.UrlSendDialog;
import com.cytanix.app.chat.layout.ChatHolder;
import com.cytanix.app.chat.layout.ChatInputBar;
import com.cytanix.app.chat.message.ChatCommonData;
import com.cytanix.app.chat.message.MessageSender;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class ChatEditPanel extends ChatHolder implements View.OnClickListener, ChatInputBar {
    private ImageView picView;
    EditText inputEdit;
    Button sendBtn;

    /**
     * Instance initializers run after the superclass constructor and before the constructor body,
     * so getChatContext() must already work once super(context) returns.
     */
    private LinearLayout parentLayout = (LinearLayout) getChatContext().getMessageModel().getHeaderView();
    private View rootView = LayoutInflater.from(getChatContext().getActivity()).inflate(this.getLayoutRes(), null);

    public ChatEditPanel(ChatContext context) {
        super(context);
        // The inflated row must be attached before bindViews wires its children and listeners.
        parentLayout.addView(rootView);
        this.bindViews(rootView);
    }

    /**
     * The converted text is handed to both the dialog and ConfirmClickListener, so what is sent
     * matches what the dialog was built with.
     */
    private void showSendDialog(String text, long roomCode) {
        text = getChatContext().getEmojiHelper().convertText(text);
        UrlSendDialog dialog = new UrlSendDialog(getChatContext().getActivity(), text);
        dialog.setCancelListener(new CancelClickListener(this, dialog));
        dialog.setOkListener(new ConfirmClickListener(this, dialog, roomCode, text));
    }

    private void sendMessage() {
        // Whitespace-only input is ignored, but non-blank text is sent untrimmed.
        if (inputEdit.getText().toString().trim().length() > 0) {
            long roomCode = getChatContext().getChatParam().msgId;
            String text = inputEdit.getText().toString();
            if (getChatContext().getEmojiHelper().hasEmoji(text)) {
                showSendDialog(text, roomCode);
            } else {
                MessageSender sender = new MessageSender();
                sender.sendTextMessage(roomCode, getChatContext().getChatParam().time, text);
            }
            // The field is cleared at once even on the dialog path, before the user confirms or
            // cancels.
            inputEdit.setText("");
            scrollToBottom();
        }
    }

    private void scrollToBottom() {
        ListView listView = getChatContext().getMessageModel().getListView();
        listView.setSelection(listView.getBottom());
    }

    protected void bindViews(View rootView) {
        inputEdit = (EditText) rootView.findViewById(R.id.chat_edit_msg_et);
        picView = (ImageView) rootView.findViewById(R.id.chat_edit_pic_iv);
        sendBtn = (Button) rootView.findViewById(R.id.chat_edit_send_btn);

        // EditPanelTextWatcher sees every edit of the message field.
        inputEdit.addTextChangedListener(new EditPanelTextWatcher(this));
        picView.setOnClickListener(this);
        sendBtn.setOnClickListener(this);
    }

    @Override
    public void onMessageAction(ChatCommonData msg, int actionId) {

    }

    @Override
    public void showGames() {

    }

    @Override
    public void hideInput() {

    }

    @Override
    public void showInput() {

    }

    @Override
    public void showScenes() {

    }

    @Override
    public void refreshFaces() {

    }

    @Override
    public boolean addMention(CytanixMap map) {
        return false;
    }

    @Override
    public void removeMention(CytanixMap map) {

    }

    @Override
    public EditText getInputEditText() {
        return null;
    }

    @Override
    public View getInputBar() {
        return null;
    }

    @Override
    public ArrayList<CytanixMap> getMentions() {
        return null;
    }

    @Override
    public CytanixMap getCurrentMention() {
        return null;
    }

    @Override
    public boolean isEditing() {
        return false;
    }

    @Override
    public void showFishDictionary() {

    }

    protected int getLayoutRes() {
        return R.layout.include_chat_edit_file;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.chat_edit_send_btn:
                sendMessage();
                break;
            case R.id.chat_edit_pic_iv:
                // The picture button only clears the media picker.
                getChatContext().getMediaPicker().clear();
                break;
            default:
                break;
        }
    }
}
