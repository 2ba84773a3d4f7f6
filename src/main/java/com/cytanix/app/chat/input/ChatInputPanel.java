/*
 * Builds the chat input bar inside the message list's header view and drives its states: text mode
 * or voice mode (inputMode), and a dictionary mode that swaps the send and plus controls for a
 * back button. The footer panels (faces, fish dictionary, fish face list) share one footer
 * container, fetched from the message model the first time it is needed. Clicks on the bar's
 * controls arrive at onClick, which routes to toggleVoiceMode, the panel openers, sendMessage or
 * showInput. The edit box's focus, touch and key events go to small listener classes that reach
 * back into this panel's package-visible fields. sendMessage reads the edit text, the pending
 * mention list and the extraData map, then clears all three. onMessageAction shows or hides a
 * popup at the top that summarizes an incoming notice.
 */
package com.cytanix.app.chat.input;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.constant.FilePath;
import cn.cytanix.nemo.util.face.ExpressionUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.ChatContext;
import com.cytanix.app.chat.dialog.UrlSendDialog;
import com.cytanix.app.chat.face.fishcanon.FishDictionaryPanel;
import com.cytanix.app.chat.face.fish.FishFacePanel;
import com.cytanix.app.chat.item.ChatLayoutType;
import com.cytanix.app.chat.item.SystemNoticeAdapter;
import com.cytanix.app.chat.layout.ChatHolder;
import com.cytanix.app.chat.layout.ChatInputBar;
import com.cytanix.app.chat.message.ChatCommonData;
import com.cytanix.app.chat.message.ChatMessageHelper;
import com.cytanix.app.chat.message.MessageSender;
import com.cytanix.app.widgets.button.RecordListener;
import com.cytanix.app.widgets.button.RecorderButton;
import com.cytanix.app.widgets.button.RecorderConfig;
import com.cytanix.app.widgets.face.FacePanel;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class ChatInputPanel extends ChatHolder implements View.OnClickListener, ChatInputBar, RecordListener {

  /**
   * Input mode: 0 shows the text box and 1 shows the hold-to-talk record button. toggleVoiceMode
   * flips between them and resetInputState forces 0; no other value is ever assigned.
   */
  int inputMode = 0;

  // 输入栏根容器
  private LinearLayout inputContainer;
  // 键盘管理类
  private InputMethodManager inputMethodManager;
  // 底部面板容器
  private LinearLayout panelContainer;
  // 输入框根布局
  private View rootView;
  // 输入条
  EditText messageEdit;
  // 表情标签页
  private FacePanel smileyPanel;
  // 鱼表情列表面板
  private FishFacePanel faceListPanel;
  // 经文字典
  private FishDictionaryPanel fishCanonPanel;

  // UI组件
  private ImageView voiceIcon;
  private ImageView faceIcon;
  private ImageView keyboardIcon;
  /**
   * plusIcon and backLayout are package-visible so TouchListener can restore them when it leaves
   * dictionary mode.
   */
  ImageView plusIcon;
  RelativeLayout sendLayout;
  RelativeLayout backLayout;
  private Button sendButton;
  private Button backButton;
  private RecorderButton recordButton;

  // 输入框控制
  private boolean sendEnabled = true;
  /**
   * While true, the send area and the plus icon stay hidden and backLayout is shown.
   * showFishDictionary and showScenes set it; showInput, toggleVoiceMode and TouchListener clear
   * it.
   */
  boolean dictMode = false;

  // 候选的@人
  private ArrayList<CytanixMap> attachedMaps;
  // 附加数据
  private CytanixMap extraData;
  
  /**
   * Read from a string resource for each panel and used as the face size when notice text is
   * rendered with expressions. A non-numeric resource makes Float.parseFloat throw, so the panel
   * cannot be constructed.
   */
  float staticFaceSize = Float.parseFloat(BaseApp
      .getApplication().getResources().getString(R.string.chat_face_static_size));

  // 监听器
  private View.OnFocusChangeListener focusListener = new FocusListener(this);

  /**
   * These listeners receive this panel before the constructor body runs. They only keep the
   * reference, and initViews attaches them to messageEdit.
   */
  private View.OnTouchListener touchListener = new TouchListener(this);

  private View.OnKeyListener keyListener = new BackspaceKeyListener(this);

  // 消息提醒弹窗
  PopupWindow popupWindow;
  /**
   * popupWindow and popupView are built together on the first non-zero onMessageAction, and
   * hideInput drops them.
   */
  LinearLayout popupView;

  // 聊天窗口界面
  public ChatInputPanel(ChatContext parent) {
    super(parent);

    // The header view is cast to LinearLayout, and the bar is inflated without a parent and then
    // appended to it; a header of any other type makes this cast fail.
    inputContainer = (LinearLayout) getChatController().getMessageModel().getHeaderView();
    rootView = LayoutInflater.from(getChatController().getActivity()).inflate(getLayoutId(), null);
    inputContainer.addView(rootView);

    inputMode = 0;
    attachedMaps = new ArrayList<CytanixMap>();
    extraData = new CytanixMap();

    // initViews must come after inflation because it looks up every control inside rootView.
    initViews(rootView);
  }

  /**
   * 显示表情小图标面板
   * 
   * @param current
   *          当前显示标签
   */
  private void showSmileyPanel(String current) {

    // 表情面板占领页面，影响经文字典的隐藏
    hideFishCanon();

    // The FacePanel is created once and reused. The footer container is fetched on first need and
    // shared with the dictionary and fish face panels.
    if (null == smileyPanel) {
      smileyPanel = new FacePanel(getChatController().getFaceHelper());
      if (panelContainer == null) {
        panelContainer = (LinearLayout) getChatController().getMessageModel().getFooterView();
      }
      smileyPanel.setContext(getChatController().getActivity());
      smileyPanel.setContainer(panelContainer);
    }
    smileyPanel.selectLabel(current);
  }

  /**
   * 显示表情小图标面板
   * 
   * @param current
   *          当前显示标签
   * @param labelVisible
   *          是否显示底部标签
   */
  private void showSmileyPanel(String current, boolean labelVisible) {

    // 表情面板占领页面，影响经文字典的隐藏
    hideFishCanon();

    // Same lazy setup as the one-argument overload. Only the last call differs: it lets the caller
    // choose whether the label strip is shown.
    if (null == smileyPanel) {
      smileyPanel = new FacePanel(getChatController().getFaceHelper());
      if (panelContainer == null) {
        panelContainer = (LinearLayout) getChatController().getMessageModel().getFooterView();
      }
      smileyPanel.setContext(getChatController().getActivity());
      smileyPanel.setContainer(panelContainer);
    }
    smileyPanel.showLabel(current, labelVisible);
  }

  private void showFishCanon(String type) {
    // The dictionary panel is built once, taking the chat parameters' time as target code and
    // msgId as group code. Later calls reuse it with those codes even if the parameters have
    // changed since.
    if (null == fishCanonPanel) {
      if (panelContainer == null) {
        panelContainer = (LinearLayout) getChatController().getMessageModel().getFooterView();
      }
      fishCanonPanel = new FishDictionaryPanel(
          getChatController().getActivity(), panelContainer);
      fishCanonPanel.onFaceClick(getChatController().getFaceHelper());
      fishCanonPanel.setTargetCode(getChatController().getChatParam().time);
      fishCanonPanel.setGroupCode(getChatController().getChatParam().msgId);
    }
    fishCanonPanel.show(type);
  }

  /**
   * 弹出链接发送对话框
   * 
   * @param text
   *          输入的文字
   */
  private void showFishDialog(String text, long session) {
    // The edit text passes through the emoji helper's convertText. The converted string is what
    // the dialog receives and what SendFishListener sends.
    String address = getChatController().getEmojiHelper().convertText(
        text);
    final UrlSendDialog popup = new UrlSendDialog(getChatController()
        .getActivity(), address);
    // Cancel clears the edit box and the dialog's temp files. OK sends a rich message, but only
    // once the dialog reports that it is loaded.
    popup.setCancelListener(new ClearTextListener(this, popup));
    popup.setOkListener(new SendFishListener(this, popup, session, address));
  }

  /**
   * 发送文本消息
   */
  private void sendMessage() {
    // session
    long session = getChatController().getChatParam().msgId;
    // text
    String text = messageEdit.getText().toString();
    
    // Text that the emoji helper flags goes to the link dialog instead of being sent from here.
    if (getChatController().getEmojiHelper().hasEmoji(text)) {

      showFishDialog(text, session);

    } else {

      // A mention message needs two things: a pending mention (an attached map, or a non-zero long
      // under key 48 in extraData) and a session for which CodeUtil.getType returns 5. Every other
      // case sends plain text; for example, two attached maps in a session of type 3 still send
      // plain text.
      if (this.attachedMaps.size() > 0 || extraData.getLong(48) != 0) {
        int type = CodeUtil.getType(session);
        if (type == 5) {
          new MessageSender().sendMentionMessage(session,
              getChatController().getChatParam().time, text,
              this.attachedMaps, extraData);
        } else {
          new MessageSender().sendTextMessage(session,
              getChatController().getChatParam().time, text);
        }
      } else {
        new MessageSender().sendTextMessage(session,
            getChatController().getChatParam().time, text);
      }

    }
    // 最后对输入整体状态进行清空操作
    messageEdit.setText("");
    // The reset, starting with the setText above, runs on every path, including the dialog path.
    // That means the edit box is emptied as soon as the dialog is created, and the dialog keeps
    // only its converted copy.
    this.attachedMaps.clear();
    // extraData may be the very map handed in through removeMention, so these puts write into that
    // same map.
    extraData.put(48, 0L);
    extraData.put(256, "");
    scrollToBottom();
  }
  
  /**
   * 界面自动滚动到底部
   */
  final void scrollToBottom() {
    ListView listView = getChatController().getMessageModel().getListView();
    // 改变显示界面
    listView.setSelection(listView.getBottom());
  }

  /**
   * 复位底部窗口状态
   */
  private void resetInputState() {

    // Only voice mode needs resetting; in text mode the bar is left as it is. The send area or the
    // plus icon is chosen by whether the text holds anything but whitespace: "   " counts as
    // empty, " a " does not.
    if (inputMode == 1) {
      inputMode = 0;

      messageEdit.setVisibility(View.VISIBLE);
      voiceIcon.setVisibility(View.VISIBLE);
      recordButton.setVisibility(View.GONE);
      keyboardIcon.setVisibility(View.GONE);
      faceIcon.setVisibility(View.VISIBLE);
      plusIcon.setVisibility(View.GONE);

      if (messageEdit.getText().toString().trim().replaceAll(" ", "")
          .length() > 0) {
        sendLayout.setVisibility(View.VISIBLE);
      } else {
        plusIcon.setVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * 隐藏经文字典
   */
  private void hideFishCanon() {
    // release is called on the existing panel, but the field keeps the instance, so showFishCanon
    // reuses it next time.
    if (null != fishCanonPanel) {
      fishCanonPanel.release();
    }
  }

  /**
   * Binds the controls from the inflated layout and wires them. The record button reports to this
   * panel, and messageEdit gets the length watcher plus the focus, touch, key and click listeners.
   * Every icon and button routes through onClick.
   */
  protected void initViews(View rootView) {
    messageEdit = (EditText) rootView.findViewById(R.id.chat_edit_msg_et);
    voiceIcon = (ImageView) rootView.findViewById(R.id.chat_edit_voice_iv);
    sendButton = (Button) rootView.findViewById(R.id.chat_edit_send_btn);
    backButton = (Button) rootView.findViewById(R.id.chat_edit_back_btn);
    recordButton = (RecorderButton) rootView.findViewById(R.id.chat_edit_presstalk_btn);
    keyboardIcon = (ImageView) rootView.findViewById(R.id.chat_edit_keybroad_iv);
    plusIcon = (ImageView) rootView.findViewById(R.id.chat_edit_plus_iv);
    faceIcon = (ImageView) rootView.findViewById(R.id.chat_edit_face_iv);
    sendLayout = (RelativeLayout) rootView.findViewById(R.id.chat_edit_send_rlyt);
    backLayout = (RelativeLayout) rootView.findViewById(R.id.chat_edit_back_rlyt);

    recordButton.setRecordListener(this);
    messageEdit.addTextChangedListener(new LengthLimitWatcher(this));
    messageEdit.setOnFocusChangeListener(focusListener);
    messageEdit.setOnTouchListener(touchListener);
    messageEdit.setOnKeyListener(keyListener);
    messageEdit.setOnClickListener(this);

    faceIcon.setOnClickListener(this);
    plusIcon.setOnClickListener(this);
    voiceIcon.setOnClickListener(this);
    keyboardIcon.setOnClickListener(this);
    sendButton.setOnClickListener(this);
    backButton.setOnClickListener(this);
  }

  /**
   * 显示或隐藏系统通知的弹出窗口
   * 
   * @param message
   *          系统消息
   * @param count
   *          总数量
   */
  @Override
  public void onMessageAction(ChatCommonData message, int count) {
    // A count of 0 hides any existing popup but keeps it for reuse, and leaves its content as it
    // was.
    if (count == 0) {
      if (null != popupWindow) {
        popupWindow.dismiss();
      }
      return;
    }

    // 处理弹窗
    if (null == popupWindow) {
      // The first non-zero call builds the popup at full width and content height. The close icon
      // is handled by DismissClickListener and taps on the body by PanelClickListener.
      popupView = (LinearLayout) View.inflate(getChatController().getActivity(),
          R.layout.popwin_chat_group_private, null);
      popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.FILL_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT);
      popupView.setGravity(Gravity.CENTER);
      popupView.findViewById(R.id.chat_group_private_close_iv).setOnClickListener(
          new DismissClickListener(this));
      popupView.setOnClickListener(new PanelClickListener(this));
    }

    // The popup's y offset is the on-screen top of the chat_group_private_empty view, so the popup
    // lines up with that view wherever the layout puts it.
    final int[] location = new int[2];
    getChatController().getActivity().findViewById(R.id.chat_group_private_empty)
        .getLocationOnScreen(location);
    popupWindow.showAtLocation(popupView, Gravity.TOP, 0,
        location[1]);

    TextView contentTv = (TextView) popupView
        .findViewById(R.id.chat_group_private_tv);
    TextView numTv = (TextView) popupView
        .findViewById(R.id.chat_group_private_num_tv);

    // 处理文字
    // 通过消息的布局类型得出不同的设置
    if (message.typeFlag == ChatLayoutType.wordLeft.ordinal() || message.typeFlag == ChatLayoutType.wordRight.ordinal()) {
      // Mention notices get a prefix and the sender's member name, then expressions and links are
      // rendered; other word messages keep their existing spannableText.
      if (message.ownerAccountA == 1) {
        // The computed text is stored back into message.spannableText, so the message object
        // itself is changed.
        String adapter = ChatMessageHelper.buildAtText(message);
        CharSequence name = CytanixApp.getInfoLoader().getMemberName(message.groupCode, message.accountCode).toString();
        adapter = "[有人@我]" + name + "\b:\b" + adapter;
        message.spannableText = ChatMessageHelper.linkify(ExpressionUtil.getExpressionText(adapter, staticFaceSize));
      } else if (message.ownerAccountB == 1) {
        String adapter = message.text;
        CharSequence name = CytanixApp.getInfoLoader().getMemberName(message.groupCode, message.accountCode).toString();
        adapter = "[有人悄悄@我]" + name + "\b:\b" + adapter;
        message.spannableText = ChatMessageHelper.linkify(ExpressionUtil.getExpressionText(adapter, staticFaceSize));
      }
      contentTv.setText(message.spannableText);
    } else if (message.typeFlag == ChatLayoutType.GroupDicLeft.ordinal() || message.typeFlag == ChatLayoutType.GroupDicRight.ordinal()) {
      // Without extraMap only the bare prefix is shown. Otherwise the text is built from three
      // parts: the sender's name, looked up from the chat's msgId and message.extraLongD3; the
      // fish name from key 256, or, when that is empty, the name of the code read under key 706;
      // and the amount under key 710. For example, sender A, fish B and 5 give [有人送我鱼]送给A一条B5克.
      String str = "[有人送我鱼]";
      if (message.extraMap != null) {
        String sendName = CytanixApp.getInfoLoader().getMemberName(getChatController().getChatParam().msgId, message.extraLongD3).toString();
        String fishName = message.extraMap.getString(256);
        long realCode = CodeUtil.getRealFishCode(message.extraMap.getLong(706));
        fishName = DataUtil.isEmpty(fishName) ? CytanixApp.getInfoLoader().getName(realCode).toString() : fishName;
        long num = message.extraMap.getLong(710);
        str = "[有人送我鱼]送给"+sendName+"一条"+fishName+""+num+"克";
      }
      contentTv.setText(str);
    } else {
      // Any other layout type takes its text from SystemNoticeAdapter for this chat's msgId.
      contentTv.setText(SystemNoticeAdapter.getNoticeText(message, getChatController().getChatParam().msgId));
    }

    // 处理提醒
    numTv.setText("共" + count + "条");

  }

  /*
   * 实现RecorderButton的rec语音配置
   */
  @Override
  public void applyConfig(RecorderConfig config) {
    // Seven drawables in a fixed order: volume levels 0 to 4, then cancel, then too short. The
    // array is handed over as it is, so reordering it changes which image goes with which index.
    int[] embeds = {
        R.drawable.ic_chat_record_volume_0,
        R.drawable.ic_chat_record_volume_1,
        R.drawable.ic_chat_record_volume_2,
        R.drawable.ic_chat_record_volume_3,
        R.drawable.ic_chat_record_volume_4,
        R.drawable.ic_chat_record_cancel,
        R.drawable.ic_chat_record_too_short };
    config.levelImages = embeds;
    
    config.dialogStyle = R.style.ChatActivityRecorderButton;
    
    // Both the path prefix and the path point at the temp directory.
    config.filePathPrefix = FilePath.getTempPath();
    config.filePath = FilePath.getTempPath();
    config.maxDuration = 1000 * 60;

    config.normalBackground = R.drawable.btn_chattalk_type_normal;
    config.recordingBackground = R.drawable.btn_chattalk_type_press;
  }

  /**
   * The last recording's length in whole seconds, rounded by onRecordFinished before the
   * FileSendTask thread starts.
   */
  int voiceSeconds = 0;

  // 计算时间，发送语音消息
  @Override
  public void onRecordFinished(String filePath, long duration) {
    voiceSeconds = 0;

    // 实时录制秒数
    // 此处单位为毫秒
    if (duration % 1000 < 500) {
      if (duration / 1000 < 1) {
        voiceSeconds = 1;
      } else {
        voiceSeconds = (int) (duration / 1000);
      }
    } else {
      voiceSeconds = (int) (duration / 1000 + 1);
    }
    // Sending runs on a new plain thread, so this callback returns without waiting for it.
    new Thread(new FileSendTask(this,filePath)).start();

  }

  @Override
  public boolean isEditing() {
    // Returns sendEnabled, which starts as true and is changed by no method in this class.
    return sendEnabled;
  }

  @Override
  public boolean addMention(CytanixMap item) {
    // Appends without checking for duplicates; the result is always true.
    attachedMaps.add(item);
    return true;
  }

  @Override
  public void showGames() {
    // Opens the face panel on the session's game tab and leaves voice mode.
    showSmileyPanel(getChatController().getChatParam().extra);

    // 复位输入栏状态
    resetInputState();
  }

  @Override
  public void showInput() {
    dictMode = false;
    backLayout.setVisibility(View.GONE);

    // When the text is not blank, the send area is shown except in voice mode. Blank text brings
    // back the plus icon in either mode.
    if (messageEdit.getText().toString().trim().replaceAll(" ", "")
        .length() > 0) {
      if (inputMode != 1) sendLayout.setVisibility(View.VISIBLE);
    } else {
      plusIcon.setVisibility(View.VISIBLE);
    }
    // Opens the face panel on the label named by the chat parameters' title, with the label strip
    // visible.
    showSmileyPanel(getChatController().getChatParam().title, true);
  }

  @Override
  public void hideInput() {
    hideFishCanon();
    // Dropping the popup, not only dismissing it, makes the next onMessageAction inflate a fresh
    // one.
    if (popupWindow != null) {
      popupWindow.dismiss();
      popupWindow = null;
    }
  }

  @Override
  public void showFishDictionary() {
    // Dictionary mode hides send and plus and shows the back button, whose click returns through
    // showInput.
    dictMode = true;
    sendLayout.setVisibility(View.GONE);
    plusIcon.setVisibility(View.GONE);
    backLayout.setVisibility(View.VISIBLE);

    showFishCanon("fish_dictionary");
  }

  @Override
  public EditText getInputEditText() {
    return messageEdit;
  }

  @Override
  public View getInputBar() {
    return rootView;
  }

  @Override
  public ArrayList<CytanixMap> getMentions() {
    // Returns the live list, so callers that add or remove items change what the next sendMessage
    // sees.
    return attachedMaps;
  }

  @Override
  public CytanixMap getCurrentMention() {
    return extraData;
  }

  @Override
  public void removeMention(CytanixMap item) {
    // Replaces extraData with the given map itself. sendMessage later reads key 48 from that map
    // and resets keys 48 and 256 in it.
    this.extraData = item;
  }

  @Override
  public void refreshFaces() {
    if (panelContainer == null) {
      panelContainer = (LinearLayout) getChatController().getMessageModel().getFooterView();
    }
    // Empties the shared footer container, dropping whatever panel views it held, then adds the
    // reloaded face view. The dictionary panel is not released here.
    panelContainer.removeAllViews();
    if (null == smileyPanel) {
      smileyPanel = new FacePanel(getChatController().getFaceHelper());
    }
    panelContainer.addView(smileyPanel.reloadPanelView(getChatController().getActivity()));
  }

  @Override
  public void showScenes() {
    // Enters dictionary mode as showFishDictionary does, but fills the footer with a fish face
    // list instead.
    dictMode = true;
    sendLayout.setVisibility(View.GONE);
    plusIcon.setVisibility(View.GONE);
    backLayout.setVisibility(View.VISIBLE);

    // A new FishFacePanel is built on every call for the chat's msgId and refreshed at once; the
    // previous one is discarded.
    faceListPanel = null;
    if (panelContainer == null) {
      panelContainer = (LinearLayout) getChatController().getMessageModel().getFooterView();
    }
    faceListPanel = new FishFacePanel(getChatController().getActivity(),
        panelContainer);
    faceListPanel.setRoomId(getChatController().getChatParam().msgId);
    faceListPanel.refresh();
  }

  /**
   * Called from the constructor, so an override runs before a subclass's own field initializers
   * have run.
   */
  protected int getLayoutId() {
    return R.layout.include_chat_edit;
  }

  /**
   * 控制语音发送按钮的显示与隐藏
   */
  public void toggleVoiceMode() {
    // Entering voice mode hides the edit box and send area and shows the record button, keyboard
    // icon and plus icon.
    if (inputMode == 0) {
      inputMode = 1;
      messageEdit.setVisibility(View.GONE);
      voiceIcon.setVisibility(View.GONE);
      sendLayout.setVisibility(View.GONE);
      recordButton.setVisibility(View.VISIBLE);
      keyboardIcon.setVisibility(View.VISIBLE);
      plusIcon.setVisibility(View.VISIBLE);

      // Voice mode also leaves dictionary mode, so the back button is hidden.
      if (dictMode) {
        dictMode = false;
        backLayout.setVisibility(View.GONE);
      }
    } else if (inputMode == 1) {
      inputMode = 0;
      messageEdit.setVisibility(View.VISIBLE);
      voiceIcon.setVisibility(View.VISIBLE);
      recordButton.setVisibility(View.GONE);
      keyboardIcon.setVisibility(View.GONE);
      plusIcon.setVisibility(View.GONE);

      // In dictionary mode, send and plus stay hidden. Otherwise the send area or the plus icon is
      // chosen by the same blank-text test as resetInputState.
      if (!dictMode) {
        if (messageEdit.getText().toString().trim()
            .replaceAll(" ", "").length() > 0) {
          sendLayout.setVisibility(View.VISIBLE);
        } else {
          plusIcon.setVisibility(View.VISIBLE);
        }
      }
    }

    // Both directions end by hiding the soft keyboard and refreshing the chat menu.
    this.hideKeyboard();
    getChatController().getMenu().refresh();
  }

  /**
   * 隐藏键盘
   */
  public void hideKeyboard() {
    // The input method manager is fetched on first use and cached.
    if (inputMethodManager == null) {
      inputMethodManager = (InputMethodManager) getChatController().getActivity().getSystemService(
          Context.INPUT_METHOD_SERVICE);
    }

    // Hides the keyboard only when an input method is active and the edit box exists, using the
    // edit box's window token.
    if (inputMethodManager.isActive() && messageEdit != null) {
      inputMethodManager.hideSoftInputFromWindow(
          messageEdit.getWindowToken(), 0);
    }
  }

  public void toggleFacePanel() {
    // Opens the face panel on the label named by the chat parameters' url, then leaves voice mode.
    showSmileyPanel(getChatController().getChatParam().url);

    // 复位输入栏状态
    resetInputState();
  }

  public void showPlusPanel() {
    // Same as toggleFacePanel, but opens the label named by the title.
    showSmileyPanel(getChatController().getChatParam().title);

    // 复位输入栏状态
    resetInputState();
  }

  @Override
  public void onClick(View v) {
    // The voice icon and the keyboard icon both call toggleVoiceMode, so either one flips the
    // mode. A tap on the edit box only refreshes the menu, and the back button returns through
    // showInput.
    switch (v.getId()) {
      // 控制语音输入或者键盘输入
      case R.id.chat_edit_voice_iv:
        toggleVoiceMode();
        break;
        
      case R.id.chat_edit_keybroad_iv:
        toggleVoiceMode();
        break;
        
      case R.id.chat_edit_msg_et:
        getChatController().getMenu().refresh();
        break;
        
        // 表情操作
      case R.id.chat_edit_face_iv:
        toggleFacePanel();
        break;
        
        // 加号栏操作
      case R.id.chat_edit_plus_iv:
        showPlusPanel();
        break;
        
        // 发送消息操作
      case R.id.chat_edit_send_btn:
        sendMessage();
        break;
        
        // 返回模式操作
      case R.id.chat_edit_back_btn:
        showInput();
        break;
    }
  }
}
