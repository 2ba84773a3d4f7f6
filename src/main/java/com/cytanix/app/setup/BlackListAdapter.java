/*
 * Backs a list of blacklisted contacts in which each row is a horizontally sliding view that
 * reveals a remove action and a delete action. Rows arrive through setItems, and getView binds
 * each one and puts a fresh BlackListItemTag on its three clickable views. The shared click
 * listeners read that tag to open a confirmation dialog or a profile. The adapter tracks at most
 * one slid-open row in scrollView: handle closes the previous row when another opens, and
 * resetScroll closes it on any list scroll state change or after a successful remove or delete.
 */
package com.cytanix.app.setup;

import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.widget.HorizontalSlideScrollView;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.friend.main.FriendAdapter;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

class BlackListAdapter extends BaseAdapter implements AbsListView.OnScrollListener, HorizontalSlideScrollView.OnScrollOpen {

    SetupBlackListActivity context;
    /**
     * Rows currently shown; setItems replaces them all, removeItem drops one by position, and the
     * result callbacks drop one by entry.
     */
    ArrayList<CytanixMap> list;

    private LinearLayout.LayoutParams itemParams;
    private ViewGroup listView;
    /**
     * The single row last reported open through handle, or null before any row has opened.
     */
    private HorizontalSlideScrollView scrollView;
    /**
     * Combined measured width of the delete and remove views; 0 means it has not been measured
     * yet, and it is measured only once.
     */
    private int scrollMenuWidth;

    /**
     * One instance of each listener serves every row, because each click reads the
     * BlackListItemTag set on the clicked view.
     */
    private View.OnClickListener removeListener = new BlackListRemoveListener(this);
    private View.OnClickListener deleteListener = new BlackListDeleteListener(this);
    private View.OnClickListener profileListener = new BlackListProfileListener(this);

    final SetupBlackListActivity activity;

    /**
     * listView must be assigned before initListView runs, and it must be a ListView because
     * initListView casts it.
     */
    public BlackListAdapter(SetupBlackListActivity activity,
            SetupBlackListActivity context, ViewGroup listView) {
        this.activity = activity;
        this.context = context;
        this.list = new ArrayList<CytanixMap>();
        this.listView = listView;

        initListView();
    }

    /**
     * The OK listener carries the tag, so the request targets the friend that was bound to the row
     * when it was clicked.
     */
    void confirmRemove(BlackListItemTag tag) {
        ConfigurableDialog dialog = new ConfigurableDialog(context, 1);

        dialog.setHint("确认将该联系人移出黑名单？");
        dialog.setOkClickListener(new RemoveConfirmListener(this, tag, dialog));
    }

    private void initListView() {
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        // Each row's content layout gets the full screen width, so the remove and delete views
        // beside it come into view only when the row is slid.
        itemParams = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT);
        ((ListView) listView).setOnScrollListener(this);
    }

    void confirmDelete(BlackListItemTag tag) {
        ConfigurableDialog dialog = new ConfigurableDialog(context, 1);

        dialog.setHint("删除好友后，将把您从对方好友列表删除，并且删除聊天记录");
        dialog.setOkText("删除");
        dialog.setOkClickListener(new DeleteConfirmListener(this, tag, dialog));
    }

    public void resetScroll() {
        // Scrolls only when the open row is actually offset, so a row already at rest is not
        // animated.
        if (null != scrollView && scrollView.getScrollX() != 0) {
            scrollView.smoothScrollTo(0, 0);
        }
    }

    /**
     * remove item
     * 
     * @param position index of the item to remove
     */
    public void removeItem(int position) {
        try {
            // An out-of-range position throws inside the try and is only printed, leaving the list
            // and the view unchanged.
            list.remove(position);
            this.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setItems(ArrayList<CytanixMap> entryList) {
        // A null list only refreshes the view and keeps the current rows.
        if (null == entryList) {
            this.notifyDataSetChanged();
        } else {
            this.list.clear();
            this.list.addAll(entryList);
            // The caller's list is emptied after copying, so the caller must not expect its
            // contents afterwards.
            entryList.clear();
            this.notifyDataSetChanged();
        }
    }

    public CytanixMap getEntry(int index) {
        return list.get(index);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return getEntry(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so an id changes when an earlier row is removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final BlackListViewHolder viewHolder;
        View view;

        // New views are inflated and wired only when nothing is recycled; a recycled row reuses
        // the holder stored as its tag.
        if (null == convertView) {
            viewHolder = new BlackListViewHolder(this);

            view = LayoutInflater.from(context).inflate(R.layout.listitem_black, parent, false);

            viewHolder.itemLayout = view.findViewById(R.id.setup_black_item_llyt);
            viewHolder.itemLayout.setOnClickListener(profileListener);

            viewHolder.removeView = view.findViewById(R.id.setup_black_remove_rlyt);
            viewHolder.removeView.setOnClickListener(removeListener);

            viewHolder.deleteView = view.findViewById(R.id.setup_black_delete_rlyt);
            viewHolder.deleteView.setOnClickListener(deleteListener);

            viewHolder.nameText = (TextView) view.findViewById(R.id.setup_black_name_tv);
            viewHolder.headImage = (ImageView) view.findViewById(R.id.head_iv);
            viewHolder.sealImages = new ImageView[7];
            viewHolder.sealImages[0] = (ImageView) view.findViewById(R.id.friend_seal_monday_iv);
            viewHolder.sealImages[1] = (ImageView) view.findViewById(R.id.friend_seal_tuesday_iv);
            viewHolder.sealImages[2] = (ImageView) view.findViewById(R.id.friend_seal_wednesday_iv);
            viewHolder.sealImages[3] = (ImageView) view.findViewById(R.id.friend_seal_thursday_iv);
            viewHolder.sealImages[4] = (ImageView) view.findViewById(R.id.friend_seal_friday_iv);
            viewHolder.sealImages[5] = (ImageView) view.findViewById(R.id.friend_seal_saturday_iv);
            viewHolder.sealImages[6] = (ImageView) view.findViewById(R.id.friend_seal_sunday_iv);
            // The seal container is made visible only when sealMode is 1 at inflation time.
            if (CytanixApp.getInstance().getEntityIssuer().sealMode == 1) {
                view.findViewById(R.id.friend_seal_llyt).setVisibility(View.VISIBLE);
            }
            // The inflated layout's root must be a HorizontalSlideScrollView, since it is cast to
            // one.
            HorizontalSlideScrollView scrollView = (HorizontalSlideScrollView) view;
            /** 横向滑动禁止弹力 **/
            scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            // UNSPECIFIED specs make each view report its natural width; for example, widths of
            // 180 and 200 px give 380, and every later row reuses that value.
            if (scrollMenuWidth == 0) {
                int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                viewHolder.deleteView.measure(widthSpec, heightSpec);
                viewHolder.removeView.measure(widthSpec, heightSpec);
                scrollMenuWidth = viewHolder.deleteView.getMeasuredWidth()+viewHolder.removeView.getMeasuredWidth();
            }
            // Every row reports to this adapter's handle and receives the shared menu width.
            scrollView.setOnScrollStopListner(scrollMenuWidth, this);
            viewHolder.itemLayout.setLayoutParams(itemParams);
            view.setTag(viewHolder);
        } else {
            viewHolder = (BlackListViewHolder) convertView.getTag();
            view = convertView;
        }

        CytanixMap entry = getEntry(position);
        // The friend id from key 48 feeds the tag, the head icon and the last name fallback.
        long friendId = entry.getLong(48);

        // The shown name falls back from the remark at key 269 to the name at key 256 and then to
        // the id as text; with both strings empty and an id of 1001, the row shows "1001".
        String remark = entry.getString(269);
        if (DataUtil.isNotEmpty(remark)) {
            viewHolder.nameText.setText(remark);
        } else {
            String name = entry.getString(256);
            if (DataUtil.isNotEmpty(name)) {
                viewHolder.nameText.setText(name);
            } else {
                viewHolder.nameText.setText(friendId + "");
            }
        }

        // A new tag is made on every bind and shared by all three clickable views, so a recycled
        // row never keeps the previous entry or position.
        final BlackListItemTag tag = new BlackListItemTag(this);
        tag.friendId = friendId;
        tag.position = position;
        tag.entry = entry;
        viewHolder.deleteView.setTag(tag);
        viewHolder.removeView.setTag(tag);
        viewHolder.itemLayout.setTag(tag);

        // R.drawable.ic_default is passed as the fallback image for this friend's icon.
        CytanixApp.getInfoLoader().setIcon(viewHolder.headImage, friendId, R.drawable.ic_default);

        // One seal per day, as in the friend list.
        FriendAdapter.showSeals(viewHolder.sealImages, entry.getIntArray(1));
        return view;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        resetScroll();
    }

    @Override
    public void handle(HorizontalSlideScrollView srollView) {
        // If the same row opens again, nothing changes; otherwise the previously open row is slid
        // back when it is offset, and the new row becomes the tracked one.
        if (null != scrollView) {
            if (scrollView == srollView) {
                return;
            } else if (scrollView.getScrollX() != 0) {
                scrollView.smoothScrollTo(0, 0);
            }
        }
        scrollView = srollView;
    }

}
