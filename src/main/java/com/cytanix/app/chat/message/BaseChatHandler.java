/*
 * Keeps the state of one chat's message list. Incoming batches wait in per-state lists such as
 * waiting, sending, updating, recall, read, state, cancel and delete, and helper methods merge
 * them into historyList by non-zero createTime or by itemKey. refreshList then copies historyList
 * into displayList, which backs getCount, getMessage and the adapter. The redraw methods walk only
 * the ListView rows that are visible and pass each matching row's existing child view to the
 * adapter's getView. Selected messages are taken out of selectedList as they are flagged, and the
 * input panel is then given the last remaining selection and the count.
 */
package com.cytanix.app.chat.message;

import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.broadcast.IBroadcastCallback;
import cn.cytanix.nemo.util.broadcast.IBroadcastMethod;
import cn.cytanix.nemo.util.debug.DebugUtil;

import com.cytanix.app.chat.ChatContext;
import com.cytanix.app.chat.item.ChatLayoutType;
import com.cytanix.app.chat.layout.ChatAdapter;
import com.cytanix.app.chat.layout.ChatHolder;
import com.cytanix.app.chat.layout.ChatInputBar;
import com.cytanix.app.chat.layout.ChatMessageList;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

/**
 * 消息处理
 *
 */
abstract public class BaseChatHandler extends ChatHolder implements IBroadcastCallback, IBroadcastMethod, ChatMessageList {


    /**
     * Used by refreshList to post a ReloadRunnable, so it must be set before refreshList runs with
     * a message model present.
     */
    protected Handler handler;
    protected ChatContext chatContext;

    /**
     * Rows that back the adapter. refreshList rebuilds this list as a copy of historyList, so
     * changes merged into historyList appear only after the next refreshList.
     */
    protected ArrayList<ChatCommonData> displayList;
    //历史消息
    protected ArrayList<ChatCommonData> historyList;
    //等待发送的消息
    protected ArrayList<ChatCommonData> waitingList;
    //发送中
    protected ArrayList<ChatCommonData> sendingList;
    //更新中
    protected ArrayList<ChatCommonData> updatingList;
    //撤回中
    protected ArrayList<ChatCommonData> recallList;
    //已读
    protected ArrayList<ChatCommonData> readList;
    //状态
    protected ArrayList<ChatCommonData> stateList;
    //取消
    protected ArrayList<ChatCommonData> cancelList;
    //删除
    protected ArrayList<ChatCommonData> deleteList;
    //选中的消息
    protected ArrayList<ChatCommonData> selectedList;

    /**
     * Parsed from a string resource when the object is built. A resource that is not a valid float
     * makes construction throw NumberFormatException.
     */
    float staticFaceSize = Float.parseFloat(BaseApp.getApplication().getResources().getString(R.string.chat_face_static_size));
    /**
     * Stays true until the first refreshList that finds a message model. That call jumps to the
     * end of the list once.
     */
    boolean initialScroll = true;
    boolean canRefresh = true;

    /**
     * Every list starts empty and non-null, so hasAnyPending and the other state tests can run
     * straight after construction.
     */
    public BaseChatHandler(ChatContext context) {
        super(context);
        chatContext = context;
        displayList = new ArrayList<>();
        historyList = new ArrayList<>();
        //等待发送
        waitingList = new ArrayList<>();
        sendingList = new ArrayList<>();
        updatingList = new ArrayList<>();
        recallList = new ArrayList<>();
        readList = new ArrayList<>();
        stateList = new ArrayList<>();
        cancelList = new ArrayList<>();
        deleteList = new ArrayList<>();
        selectedList = new ArrayList<>();
    }


    @Override
    public int getCount() {
        return displayList == null ? 0 : displayList.size();
    }
    @Override
    public int getMessageType(int position) {
        // There is no bounds check beyond the null test. A position at or past getCount() throws
        // from ArrayList.get.
        return displayList == null ? 0 : Integer.valueOf(displayList.get(position).typeFlag);
    }
    /**
     * 刷新一条消息的界面
     *
     */
    @Override
    public void addMessage(ChatCommonData message) {
        // Returns quietly when any link from the context to the list view or the adapter is
        // missing, so callers may invoke it before the list is attached.
        if (chatContext == null || chatContext.getMessageModel() == null || chatContext.getMessageModel().getListView() == null || chatContext.getFooter() == null) {
            return;
        }
        ListView listView = chatContext.getMessageModel().getListView();
        ChatAdapter adapter = chatContext.getFooter();

        // Only rows from the first to the last visible position are redrawn. A message that is off
        // screen is drawn at its next normal getView.
        int start = listView.getFirstVisiblePosition();
        int end = listView.getLastVisiblePosition();
        for (int i = start; i <= end; i++) {
            ChatCommonData chatCommonData = (ChatCommonData) listView.getItemAtPosition(i);
            // A match on non-zero createTime is tried first, then itemKey equality. Example: a
            // message with createTime 0 and itemKey 42 redraws the first visible row whose itemKey
            // is 42.
            if (message.createTime != 0 && message.createTime == chatCommonData.createTime) {
                // getChildAt counts from the first visible row, so position i maps to child i -
                // start. That view is handed to getView as the view to reuse, without calling
                // notifyDataSetChanged.
                View view = listView.getChildAt(i - start);
                adapter.getView(i, view, listView);
                break;
            } else if (message.itemKey == chatCommonData.itemKey) {
                View view = listView.getChildAt(i - start);
                adapter.getView(i, view, listView);
                break;
            }
        }
    }
    /**
     * 移动到历史消息
     *
     */
    protected void moveToHistory(ArrayList<ChatCommonData> messageList) {
        if (messageList == null || messageList.size() == 0) {
            return;
        }
        // Works from a copy, so removeAll takes away every entry that was moved and the entries
        // now belong to historyList.
        ArrayList<ChatCommonData> temp = new ArrayList<ChatCommonData>(messageList);
        historyList.addAll(temp);
        messageList.removeAll(temp);
    }
    /**
     * 替换满足条件的数据
     *
     * @param target 目标数组
     * @param source 源数组
     */
    protected void replaceMatching(ArrayList<ChatCommonData> target, ArrayList<ChatCommonData> source) {
        // sourceSize is read again after each removal, so the inner loop never indexes past the
        // shrunk source.
        int targetSize = target.size();
        int sourceSize = source.size();
        if (targetSize == 0 || sourceSize == 0)
            return;

        for (int i = 0; i < targetSize; i++) {
            ChatCommonData t = target.get(i);
            int k = 0;
            while (k < sourceSize) {
                ChatCommonData s = source.get(k);
                // A target entry with createTime 0 or sendTime 5 is never replaced. A matched
                // source entry is removed, so it fills at most one slot. Example: target [A(10)]
                // with source [B(10), C(20)] leaves target [B] and source [C].
                if (t.createTime != 0 && t.createTime == s.createTime && t.sendTime != 5L) {
                    target.set(i, s);
                    source.remove(k);
                    sourceSize = source.size();
                    break;
                }
                k++;
            }
        }
    }
    /**
     * 把源材料集合中 sendTime != 5 的添加到arySet中
     *
     * @param source 源材料
     *
     */
    protected void collectToSet(ArrayList<ChatCommonData> source, HashSet<ChatCommonData> arySet) {
        // Entries with sendTime 5 are skipped. The HashSet merges duplicates according to the
        // equals method of ChatCommonData. A null or empty source adds nothing, but arySet must
        // not be null.
        if (source != null && source.size() != 0) {
            int sourceSize = source.size();
            for (int i = 0; i < sourceSize; i++) {
                if (source.get(i).sendTime != 5L) {
                    arySet.add(source.get(i));
                }
            }
        }
    }
    /**
     * 通过坐标点来获取消息
     * @param position 坐标点
     * @return ChatCommonData
     */
    @Override
    public ChatCommonData getMessage(int position){
        // There is no bounds check, so position must be below getCount().
        return displayList.get(position);
    }

    @Override
    public synchronized ChatCommonData getMessageByCode(long msgCode) {
        // A linear search of displayList by itemKey that returns the first match or null. Messages
        // that are in historyList but not yet refreshed into displayList are not found.
        int size = displayList.size();
        for (int i = 0; i < size; i++){
            ChatCommonData chatCommonData = displayList.get(i);
            if (chatCommonData.itemKey == msgCode){
                return chatCommonData;
            }
        }
        return null;
    }
    /**
     * 添加历史消息
     *
     */
    protected synchronized void prependHistory(ArrayList<ChatCommonData> historyData) {
        if (historyData == null || historyData.size() == 0) {
            return;
        }
        // Inserted as one block at index 0, keeping the batch's own order ahead of the older
        // history. The same entries are then removed from waitingList, while historyData is left
        // unchanged.
        ArrayList<ChatCommonData> temp = new ArrayList<ChatCommonData>(historyData);
        historyList.addAll(0, temp);
        waitingList.removeAll(temp);
    }
    /**
     * 更新数据 刷新界面
     *
     */
    protected void refreshItems(ArrayList<ChatCommonData> messageList) {
        if (chatContext == null || chatContext.getMessageModel() == null || chatContext.getMessageModel().getListView() == null || chatContext.getFooter() == null) {
            return;
        }
        ListView listView = chatContext.getMessageModel().getListView();
        ChatAdapter adapter = chatContext.getFooter();

        int start = listView.getFirstVisiblePosition();
        int end = listView.getLastVisiblePosition();

        // For each visible row, messageList is scanned and the row is redrawn on the first message
        // that matches by non-zero createTime or by itemKey. The cost is the number of visible
        // rows times the size of messageList, and messageList must not be null.
        for (int i = start; i <= end; i++) {
            int forCount = messageList.size();
            for (int j = 0; j < forCount; j++) {
                ChatCommonData chatCommonData = messageList.get(j);
                if (chatCommonData.createTime != 0 && chatCommonData.createTime == ((ChatCommonData) listView.getItemAtPosition(i)).createTime) {
                    View view = listView.getChildAt(i - start);
                    adapter.getView(i, view, listView);
                    break;
                } else if (chatCommonData.itemKey == ((ChatCommonData) listView.getItemAtPosition(i)).itemKey) {
                    View view = listView.getChildAt(i - start);
                    adapter.getView(i, view, listView);
                    break;
                }
            }
        }
    }

    /**
     * 返回firstCode之后的第一条消息code，跳过自己发的未读消息
     * @return 没有找到时返回0
     */
    @Override
    public long getLastCode() {
        // Walks historyList in order and skips entries whose itemKey is 0. After the entry equal
        // to getFirstCode() is found, returns the next key, skipping entries with readState 1 from
        // the current account. Example: keys [5, 7(own, readState 1), 9] with first code 5 give 9.
        // Returns 0 if the first code is missing or is the last entry.
        long lastCode = 0;
        boolean isFind = false;
        for (ChatCommonData historyMessage :historyList){
            long itemKey = historyMessage.itemKey;
            int readState = historyMessage.readState;
            if (itemKey == 0){
                continue;
            }
            if (isFind && readState == 1
                    && historyMessage.accountCode == BaseApp.getApplication().getAccountCode()){
                continue;
            }
            final long firstCode = getFirstCode();
            if (itemKey == firstCode){
                isFind = true;
                continue;
            }
            if (isFind){
                lastCode = itemKey;
                break;
            }
        }
        return lastCode;
    }

    /**
     * 把数据源给重新赋值displayList.addAll(historyList);,
     */
    void refreshList(int position) {
        // displayList becomes a full copy of historyList before the adapter is notified, so any
        // merges must be done before this call.
        displayList.clear();
        displayList.addAll(historyList);
        if (chatContext != null && chatContext.getMessageModel() != null) {
            chatContext.getMessageModel().getListView();
            ChatAdapter footer = chatContext.getFooter();
            if (footer != null) {
                footer.notifyDataSetChanged();
            }
            if (initialScroll) {//首次加载
                ListView listView = chatContext.getMessageModel().getListView();
                listView.setSelection(listView.getBottom());
                initialScroll = false;
            } else {
                // After the first load, the list moves only when position is non-zero, so passing
                // 0 keeps the current scroll.
                if (position != 0) {//移动到指定位置
                    chatContext.getMessageModel().getListView().setSelection(position);
                }
            }
            //重新获取焦点
            if (chatContext.getInputPanel().isEditing()) {
                chatContext.getInputPanel().getInputBar().requestFocus();
            }
            // Runs reload 5 ms later on the handler's looper rather than inside this call, so
            // selected rows are handled against the new data.
            handler.postDelayed(new ReloadRunnable(this), 5L);
        }

    }
    /**
     * 更新已有的相同时间或者相同itemKey的数据，没有则添加
     *
     */
    protected void updateMessages(ArrayList<ChatCommonData> messageList) {
        if (messageList == null || messageList.size() == 0) {
            return;
        }
        // Each entry in the copy replaces the first history entry that matches by non-zero
        // createTime or by itemKey. An entry with no match is appended.
        ArrayList<ChatCommonData> temp = new ArrayList<ChatCommonData>(messageList);
        for (int i = 0, size = temp.size(); i < size; i++) {
            ChatCommonData tempData = temp.get(i);
            int historySize = historyList.size();
            int j = 0;
            for (; j < historySize; j++) {
                ChatCommonData historyData = historyList.get(j);
                if ((tempData.createTime != 0 && historyData.createTime == tempData.createTime)
                        || historyData.itemKey == tempData.itemKey) {
                    DebugUtil.printd("updateData", "1=====>msgCode:" + tempData.itemKey + ", state:" + tempData.sendTime
                            + ", msgType" + tempData.msgType + "\n2=====>msgCode:" + historyData.itemKey + ", state:" +
                            historyData.sendTime + ", msgType" + historyData.msgType);
                    // Two guards leave the stored entry as it is. An update whose msgType is not 2
                    // cannot overwrite a stored sendTime of 4 unless it also carries 4. A msgType
                    // 2 update with equal sendTime and msgType counts as unchanged. Both guards
                    // break with j below historySize, so the update is not appended either.
                    if (tempData.msgType != 2 && historyData.sendTime == 4L && tempData.sendTime != 4L) {
                        break;
                    }
                    if (tempData.msgType == 2 && historyData.sendTime == tempData.sendTime && historyData.msgType == tempData.msgType) {
                        break;
                    }
                    // Both branches copy readState onto the old object and then store the new
                    // object in its slot, so the list holds tempData after either branch.
                    if (tempData.readState == 1 && historyData.readState == 0) {
                        historyData.readState = tempData.readState;
                        historyList.set(j, tempData);
                    } else {
                        historyData.readState = tempData.readState;
                        historyList.set(j, tempData);
                    }
                    break;//对比更新时只有一条被选中，更新后退出循环
                }
            }
            //没有找到则直接把新的加到集合
            if (j == historySize || historySize == 0) {
                // add new
                historyList.add(tempData);
            }
        }
        // Clears every processed entry from the caller's list, including those skipped by the
        // guards.
        messageList.removeAll(temp);
    }

    @Override
    public ArrayList<ChatCommonData> getMessages(){
        return displayList;
    }
    /**
     * 更新相同itemKey数据的itemCode
     *
     */
    protected void updateCodes(ArrayList<ChatCommonData> messageList) {
        if (messageList == null || messageList.size() == 0) {
            return;
        }
        // For each update, the first history entry with the same itemKey and a smaller itemCode is
        // given the larger code, so itemCode never decreases. Updates with no such entry are
        // dropped and not added to history.
        ArrayList<ChatCommonData> temp = new ArrayList<ChatCommonData>(messageList);
        for (int i = 0, size = temp.size(); i < size; i++) {
            ChatCommonData tempData = temp.get(i);
            int historySize = historyList.size();
            for (int j = 0; j < historySize; j++) {
                ChatCommonData historyData = historyList.get(j);
                if (historyData.itemKey == tempData.itemKey && historyData.itemCode < tempData.itemCode) {
                    historyData.itemCode = tempData.itemCode;
                    historyList.set(j, historyData);
                    break;//对比更新时只有一条被选中，更新后退出循环
                }
            }
        }
        messageList.removeAll(temp);
    }
    /**
     * 刷新可见的语音消息
     */
    @Override
    public void clearMessages() {
        // Removes nothing. Visible rows whose typeFlag is the voiceLeft or voiceRight layout
        // ordinal are redrawn through the adapter, in the same way as addMessage.
        if (chatContext != null && chatContext.getMessageModel() != null &&
                chatContext.getMessageModel().getListView() != null && chatContext.getFooter() != null) {
            ListView listView = chatContext.getMessageModel().getListView();
            ChatAdapter adapter = chatContext.getFooter();

            int start = listView.getFirstVisiblePosition();
            int end = listView.getLastVisiblePosition();

            // Errors on each row are swallowed so one bad row does not stop the rest.
            for (int i = start; i <= end; i++) {
                try {
                    ChatCommonData chatCommonData = (ChatCommonData) listView.getItemAtPosition(i);
                    if (chatCommonData.typeFlag == ChatLayoutType.voiceLeft.ordinal()
                            || chatCommonData.typeFlag == ChatLayoutType.voiceRight.ordinal()) {
                        View view = listView.getChildAt(i - start);
                        adapter.getView(i, view, listView);
                    }
                } catch (Exception e) {
                }
            }
        }
    }
    /**
     * 移除消息
     *
     */
    protected void removeMessages(ArrayList<ChatCommonData> messageList) {
        if (messageList == null || messageList.size() == 0) {
            return;
        }
        // A history entry with non-zero createTime matches only by createTime, and one with
        // createTime 0 matches only by itemKey. Example: an entry with createTime 0 and itemKey 8
        // is removed by any update with itemKey 8.
        ArrayList<ChatCommonData> temp = new ArrayList<ChatCommonData>(messageList);
        for (int i = 0, size = temp.size(); i < size; i++) {
            ChatCommonData tempData = temp.get(i);
            int historySize = historyList.size();
            for (int j = 0; j < historySize; j++) {
                ChatCommonData historyData = historyList.get(j);
                if (historyData.createTime != 0 && historyData.createTime == tempData.createTime ||
                        (historyData.createTime == 0 && historyData.itemKey == tempData.itemKey)) {
                    // remove(Object) takes out the first equal element, and the loop breaks at
                    // once, so the shrunk list is not indexed past its end.
                    historyList.remove(historyData);
                    break;//对比更新时只有一条被选中，更新后退出循环
                }
            }
        }
        messageList.removeAll(temp);
    }
    /**
     * 处理可见区域内的选中消息
     */
    @Override
    public synchronized void reload() {
        if (chatContext == null || chatContext.getMessageModel() == null || chatContext.getMessageModel().getListView() == null) {
            return;
        }
        ListView listView = chatContext.getMessageModel().getListView();
        // For each visible row, the first selected message that matches it is flagged with 1
        // through MessageSender and removed from selectedList, so each selection that is shown is
        // handled once.
        if (selectedList != null && selectedList.size() > 0) {
            int start = listView.getFirstVisiblePosition();
            int end = listView.getLastVisiblePosition();

            for (int i = start; i <= end; i++) {
                // The size is read again for every row because removals shrink selectedList.
                int selectedSize = selectedList.size();
                for (int j = 0; j < selectedSize; j++) {
                    ChatCommonData comparedMessage = selectedList.get(j);
                    if (comparedMessage.createTime != 0 && comparedMessage.createTime == ((ChatCommonData) listView.getItemAtPosition(i)).createTime
                            || comparedMessage.itemKey == ((ChatCommonData) listView.getItemAtPosition(i)).itemKey) {
                        new MessageSender().sendMessageFlag(comparedMessage, 1);
                        selectedList.remove(comparedMessage);
                        break;
                    }
                }
            }
            // The input panel receives the last remaining element of selectedList, or null,
            // together with the remaining count.
            int selectedCount = getSelectedCount();
            ChatCommonData lastSelectedMessage = selectedCount > 0 ? selectedList.get(selectedCount - 1) : null;
            ChatInputBar inputBar = chatContext.getInputPanel();
            inputBar.onMessageAction(lastSelectedMessage, getSelectedCount());
        }
    }
    /**
     * 按时间排序
     * @param chatDataArray
     */
    protected void sortByTime(ArrayList<ChatCommonData> chatDataArray) {
        // Sorts in place, ascending by chatTime and then by roomId.
        Collections.sort(chatDataArray, new ChatTimeComparator(this));
    }
    /**
     * 移除重复的数据
     *
     * @return 移除的数量
     */
    protected int removeDuplicates(ArrayList<ChatCommonData> chatDataArray) {
        int count = 0;
        // When element i has a later element with the same itemKey, element i is removed and i
        // steps back, so the last copy of each key is kept. Example: keys [3, 5, 3] become [5, 3]
        // and the method returns 1. The cost is quadratic in the list size.
        for (int i = 0; i < chatDataArray.size(); i++) {
            for (int j = i + 1; j < chatDataArray.size(); j++) {
                if (chatDataArray.get(i).itemKey == chatDataArray.get(j).itemKey){
                    chatDataArray.remove(i);
                    count++;
                    i--;
                    break;
                }
            }
        }
        return count;
    }
    /**
     * 定位到最后一条选中的消息
     */
    @Override
    public synchronized void notifyChanged() {
        if (chatContext == null || chatContext.getMessageModel() == null || chatContext.getMessageModel().getListView() == null) {
            return;
        }
        // Takes the last selection and finds its first match in displayList by non-zero createTime
        // or by itemKey. It then scrolls there, flags the match with 1 and drops it from
        // selectedList, so each call handles one selection. If nothing matches, the selection
        // stays in selectedList but the input panel is still updated.
        int selectedCount = getSelectedCount();
        ListView listView = chatContext.getMessageModel().getListView();
        if (selectedCount > 0 && listView != null) {
            ChatCommonData selectedMessage = selectedList.get(selectedCount - 1);
            int displayCount = displayList.size();
            for (int i = 0; i < displayCount; i++) {
                ChatCommonData comparedMessage = displayList.get(i);
                if (comparedMessage.createTime != 0 && comparedMessage.createTime == selectedMessage.createTime ||
                        comparedMessage.itemKey == selectedMessage.itemKey) {
                    listView.setSelection(i);
                    new MessageSender().sendMessageFlag(comparedMessage, 1);
                    selectedList.remove(comparedMessage);
                    break;
                }
            }
            int selectedCount1 = getSelectedCount();
            ChatCommonData lastSelectedMessage = selectedCount1 > 0 ? selectedList.get(selectedCount1 - 1) : null;
            ChatInputBar inputBar = chatContext.getInputPanel();
            inputBar.onMessageAction(lastSelectedMessage, getSelectedCount());
        }
    }
    /**
     * 标识分割线
     * @param chatDataArray
     */
    protected void markTimeSeparators(ArrayList<ChatCommonData> chatDataArray) {
        if (chatDataArray != null && chatDataArray.size() > 0) {
            // The first message always shows its time. A later message is marked only when its
            // chatTime is more than 10 * 60 past the last marked time, not past its neighbour's.
            // Example: times 0, 300, 700, 900 mark 0 and 700.
            chatDataArray.get(0).enabled = true;
            long currentChatTime = chatDataArray.get(0).chatTime; //记录最近一次显示的时间
            int chatDataArraySize = chatDataArray.size();
            for (int i = 0; i < chatDataArraySize - 1; i++) {
                long chatTime = chatDataArray.get(i + 1).chatTime;
                if (chatTime - currentChatTime > 10 * 60) {
                    chatDataArray.get(i + 1).enabled = true;
                    currentChatTime = chatDataArray.get(i + 1).chatTime;
                } else {
                    chatDataArray.get(i + 1).enabled = false;
                }
            }
        }
    }
    /**
     * 是否有发送中、更新中或撤回中的消息
     *
     * @return boolean
     */
    protected boolean hasInProgress() {
        return sendingList.size() != 0 || updatingList.size() != 0 || recallList.size() != 0;
    }
    /**
     * 判断是否只有取消或删除的消息
     *
     */
    protected boolean hasOnlyDeletes() {
        // True when the cancel or delete list has entries while the recall, updating, sending,
        // waiting, read and state lists are all empty.
        return (cancelList.size() != 0 || deleteList.size() != 0) &&
                recallList.size() == 0 && updatingList.size() == 0 && sendingList.size() == 0 && waitingList.size() == 0 &&
                readList.size() == 0 && stateList.size() == 0;
    }
    /**
     * 表示有等待的消息
     */
    protected boolean hasWaiting() {
        return waitingList.size() != 0;
    }
    /**
     * 是否有已读、状态、取消或删除的消息
     *
     */
    protected boolean hasPendingStates() {
        return readList.size() != 0 || stateList.size() != 0 || cancelList.size() != 0 || deleteList.size() != 0;
    }
    /**
     * 是否有任何待处理的消息
     * @return boolean
     */
    protected synchronized boolean hasAnyPending() {
        // The three tests together cover all eight per-state lists, and leave out displayList,
        // historyList and selectedList.
        return hasInProgress() || hasWaiting() || hasPendingStates();
    }

    public int getSelectedCount() {
        return selectedList == null ? 0 : selectedList.size();
    }
}
