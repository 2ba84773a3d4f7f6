/*
 * Base for chat message rows. Each instance is registered under two layout types and inflates the
 * self-side layout for one and the other-side layout for the other. createView reuses or builds a
 * holder, fills in the common header views, and lets the subclass add its own views through
 * initHolder. bindContent then sets the date, send state, sender name and avatar before the
 * subclass's bindHolder runs. Taps on the content go through a delayed click listener, so a second
 * tap triggers the mention rewrite in onItemLongClick.
 */
package com.cytanix.app.chat.layout;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.ChatContext;
import com.cytanix.app.chat.message.ChatCommonData;
import com.cytanix.app.chat.message.ChatData;
import com.cytanix.app.chat.viewholder.MessageBaseHolder;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * 消息布局项基类
 */
public abstract class ChatMessageLayout<T extends MessageBaseHolder> extends BaseItemLayout implements ItemActionListener, ViewHolderBinder<T> {
    
    /** 使用自己一侧布局的类型，其余类型使用对方一侧布局 */
    private int viewType;
    
    protected BaseApp app;
    
    /**
     * 构造方法 
     * 
     * @param chatController 上下文对象
     * @param layouts 布局项集合
     * @param type 布局项类型
     * @param viewType 另一个注册的布局项类型
     */
    public ChatMessageLayout(ChatContext chatController, SparseArray<BaseItemLayout> layouts, int type, int viewType) {
        super(chatController, layouts, type);
        layouts.put(viewType, this);
        // The field keeps the first key. With type 2 and viewType 3, rows of type 2 use
        // getSelfLayoutId and rows of type 3 use getOtherLayoutId.
        this.viewType = type;
        this.app = BaseApp.getApplication();
    }
    
    /**
     * 是否为对应type
     */
    public boolean isViewType(int type) {
        return viewType == type;
    }
    
    private int getLayoutId(int itemViewType) {
        return (itemViewType == viewType) ? getSelfLayoutId() : getOtherLayoutId();
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public View createView(int position, View contentView, ViewGroup parent, int itemViewType) {
        final T holder;
        // The layout resource ID is also the tag key. A recycled view that was inflated for the
        // other side, or never tagged, has no holder under this key, so a fresh view is inflated.
        if (contentView == null || contentView.getTag(getLayoutId(itemViewType)) == null) {
            holder = createHolder();
            contentView = View.inflate(context, getLayoutId(itemViewType), null);
            // nameView is bound to chat_time_tv and later shows the date text, while timeView is
            // bound to chat_name_tv and receives the sender name.
            holder.nameView = (TextView) contentView.findViewById(R.id.chat_time_tv);
            holder.avatarView = (ImageView) contentView.findViewById(R.id.chat_head_iv);
            // Both avatar listeners are single shared instances; they find the row's message
            // through the avatar tag set in bindContent.
            holder.avatarView.setOnClickListener(avatarClickListener);
            holder.avatarView.setOnLongClickListener(headLongClickListener);
            holder.timeView = (TextView) contentView.findViewById(R.id.chat_name_tv);
            holder.statusView = (ImageView) contentView.findViewById(R.id.chat_fail_iv);
            holder.progressBar = (ProgressBar) contentView.findViewById(R.id.chat_pbar);
            holder.contentView = contentView.findViewById(R.id.chat_content_view);
            // The common views are found before initHolder, so subclasses can use them there; the
            // holder is tagged only after it is initialised.
            initHolder(holder, position, contentView, parent);
            contentView.setTag(getLayoutId(itemViewType), holder);
        } else {
            holder = (T) contentView.getTag(getLayoutId(itemViewType));
        }
        final ChatCommonData message = chatController.getTopBar().getMessage(position);
        // Overwrites roomCode on the message object itself with the chat param's time, on every
        // bind.
        message.roomCode = chatController.getChatParam().time;
        bindContent(holder, message, itemViewType);
        bindHolder(message, holder, itemViewType);
        return contentView;
    }

    protected void bindContent(T holder, ChatCommonData message, int itemViewType) {
        // Recycled rows may still show state from an earlier message, so these views are hidden
        // first and re-shown only by the flags below.
        holder.nameView.setVisibility(View.GONE);
        holder.progressBar.setVisibility(View.GONE);
        holder.statusView.setVisibility(View.GONE);
        holder.avatarView.setTag(message);
        if (message.enabled) {
            holder.nameView.setText(message.chatDateText);
            holder.nameView.setVisibility(View.VISIBLE);
        }
        // sendTime 10 shows statusView and 5 shows progressBar; any other value leaves both
        // hidden.
        if (message.sendTime == 10) {
            holder.statusView.setVisibility(View.VISIBLE);
        }
        if (message.sendTime == 5) {
            holder.progressBar.setVisibility(View.VISIBLE);
        }
        long myuid = chatController.getChatParam().msgId;
        // When the type of msgId is 5, the name is loaded with setMemberName, which also receives
        // msgId; otherwise it is loaded with setName by account code alone.
        if (CodeUtil.getType(myuid) == 5) {
            CytanixApp.getInfoLoader().setMemberName(holder.timeView, myuid, message.accountCode, 0.0F);
        } else {
            CytanixApp.getInfoLoader().setName(holder.timeView, message.accountCode, 0.0F);
        }
        ChatData ct = chatController.getChatParam();
        // For chat type 5, or when msgId equals the current account code, a fixed drawable is
        // used: the file-assistant icon if extraLongC15 is non-zero, otherwise the phone icon.
        // Other chats load the sender's icon, with ic_default passed as the default.
        if (ct != null && ct.type == 5) {
            if (message.extraLongC15 != 0) {
                holder.avatarView.setImageResource(R.drawable.ic_letter_listitem_fileassistant);
            } else {
                holder.avatarView.setImageResource(R.drawable.ic_chat_phone);
            }
        } else if (myuid == BaseApp.getApplication().getAccountCode()) {
            if (message.extraLongC15 != 0) {
                holder.avatarView.setImageResource(R.drawable.ic_letter_listitem_fileassistant);
            } else {
                holder.avatarView.setImageResource(R.drawable.ic_chat_phone);
            }
        } else {
            CytanixApp.getInfoLoader().setIcon(holder.avatarView, message.accountCode, R.drawable.ic_default);
        }
        // The sender name is shown only in type-5 chats and only for messages from other accounts.
        if (CodeUtil.getType(myuid) == 5) {
            if (message.accountCode == BaseApp.getApplication().getAccountCode()) {
                holder.timeView.setVisibility(View.GONE);
            } else {
                holder.timeView.setVisibility(View.VISIBLE);
            }
        } else {
            holder.timeView.setVisibility(View.GONE);
        }
        // The listeners are replaced on every bind because they capture this position's message.
        bindLongClick(holder.contentView, message);
    }
    
    /**
     * 处理发送失败的消息
     * 
     * @param message
     */
    protected boolean checkMessage(ChatCommonData message) {
        return chatController.getMessageSender().canCopy(message);
    }
    
    @Override
    public void onItemClick(View view, ChatCommonData message) {
        
    }
    
    @Override
    public void onItemLongClick(View view, ChatCommonData message) {
        // Acts only in type-5 chats and only on messages from other accounts. The input is rebuilt
        // as a fixed prefix, the sender name and a backspace character, followed by what remains
        // of the input.
        long myuid = chatController.getChatParam().msgId;
        if (CodeUtil.getType(myuid) == 5 && message.accountCode != BaseApp.getApplication().getAccountCode()) {
            String originalText = chatController.getInputPanel().getInputEditText().getText().toString();
            CytanixMap mention = chatController.getInputPanel().getCurrentMention();
            // The current mention's text is removed from the input when both are non-empty and the
            // input contains it, so an old prefix is not repeated.
            if (mention != null) {
                String mentionStr = mention.getString(256);
                if (DataUtil.isNotEmpty(originalText) && DataUtil.isNotEmpty(mentionStr) && originalText.length() >= mentionStr.length()) {
                    if (originalText.contains(mentionStr)) {
                        originalText = originalText.replace(mentionStr, "");
                    }
                }
            }
            String userName = getSenderName(view);
            final String newMentionStr = "悄悄@" + userName + "\b";
            if (mention == null) {
                mention = new CytanixMap();
            }
            // The current mention map is reused when present and is overwritten with the new
            // account code and prefixed name before it is passed to removeMention.
            mention.put(48, message.accountCode);
            mention.put(256, "悄悄@" + userName);
            chatController.getInputPanel().removeMention(mention);
            ArrayList<CytanixMap> mentions = chatController.getInputPanel().getMentions();
            if (mentions != null && mentions.size() > 0) {
                // Removes each listed mention's @name plus backspace token. For example, the input
                // @Ann, backspace, hi with Ann listed leaves hi, and the final text is the prefix,
                // Bob, backspace, hi when Bob is the sender.
                for (int i = 0; i < mentions.size(); i++) {
                    String mentionStr = mentions.get(i).getString(256);
                    originalText = originalText.replace("@" + mentionStr + "\b", "");
                }
            }
            final String newOriginalText = originalText.trim();
            if (mentions != null && mentions.size() > 0) {
                mentions.clear();
            }
            String finalText = newMentionStr + newOriginalText;
            chatController.getInputPanel().getInputEditText().setText(finalText);
            chatController.getInputPanel().getInputEditText().setSelection(finalText.length());
        }
    }
        
    /**
     * 消息长点击事件
     * 
     * @param view
     * @param message
     */
    public boolean onMessageLongClick(View view, ChatCommonData message) {
        // Returning false leaves the long click unconsumed for messages with sendTime 4.
        return false;
    }
    
    /**
     * 设置长按与点击监听
     * 
     * @param view
     * @param data
     */
    private void bindLongClick(final View view, final ChatCommonData data) {
        view.setOnLongClickListener(new MessageLongClickListener(this, data));
        // bindClick wraps this layout in a ClickDelayListener, so onItemClick fires after a delay
        // and a second tap calls onItemLongClick instead.
        bindClick(view, this, data);
    }
    
    /**
     * 头像点击监听 
     */
    private View.OnClickListener avatarClickListener = new AvatarClickListener(this);
    
    private View.OnLongClickListener headLongClickListener = new NameLongClickListener(this);

    String getSenderName(View contentView) {
        // Walks up from the parent. findViewById on each ViewGroup searches its whole subtree, so
        // the nearest ancestor that contains chat_name_tv supplies the name; an empty string is
        // returned if none does.
        ViewParent view = contentView.getParent();
        while (view instanceof ViewGroup) {
            View findNameView = ((ViewGroup) view).findViewById(R.id.chat_name_tv);
            if (findNameView instanceof TextView) {
                return ((TextView) findNameView).getText().toString();
            } else {
                view = view.getParent();
            }
        }
        return "";
    }
    
}
