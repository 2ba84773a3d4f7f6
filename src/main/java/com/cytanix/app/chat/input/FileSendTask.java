package com.cytanix.app.chat.input;

import com.cytanix.app.chat.message.MessageSender;

/**
 * Sends a file message for the current chat. It reads the chat id and time when it runs, not when
 * it is built, and attaches the panel's voiceSeconds.
 */
class FileSendTask implements Runnable {
    final String text;
    final ChatInputPanel host;

    FileSendTask(ChatInputPanel host, String text) {
        this.host = host;
        this.text = text;
    }

    @Override
    public void run() {
        host.getChatContext().getActivity();
        MessageSender sender = new MessageSender();
        sender.sendFileMessage(host.getChatContext().getChatParam().msgId,
                host.getChatContext().getChatParam().time, text, host.voiceSeconds);
    }
}
