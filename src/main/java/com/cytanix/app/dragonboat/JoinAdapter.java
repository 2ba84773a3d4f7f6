/*
 * Lists boats on the join screen and drives the steps of joining one. Kind 0 rows use the record
 * id for the icon and name and show lap minus count over lap. Other rows are ExtendedRecords keyed
 * by distance and show count over getLaneCount. Taps go to BoatItemClickListener. requestJoin
 * starts a check whose callback calls signUp or joinFriendBoat, and their callbacks lead on to
 * showGrabDialog or the share step.
 */
package com.cytanix.app.dragonboat;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsBoat;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.dragonboat.dialog.GrabBoatDialog;
import com.cytanix.app.dragonboat.model.BoatRecord;
import com.cytanix.app.dragonboat.model.ExtendedRecord;
import com.cytanix.app.dragonboat.model.ScoreCalculator;
import com.cytanix.app.widgets.dialog.ActionSheetItem;
import com.cytanix.app.widgets.dialog.MenuDialog;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;
import java.util.List;

class JoinAdapter<T extends BoatRecord> extends BaseAdapter {

    final DragonboatJoinActivity activity;
    /**
     * The list starts empty so getCount works before setItems. setItems keeps the passed list
     * itself, so later changes made to it show after notifyDataSetChanged.
     */
    private ArrayList<T> items = new ArrayList<T>();
    private LayoutInflater inflater;

    public JoinAdapter(DragonboatJoinActivity activity, Context context) {
        this.activity = activity;
        inflater = LayoutInflater.from(context);
    }

    public void setItems(ArrayList<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        final BoatSlotViewHolder holder;
        // A new row is inflated and its children cached in a holder; a recycled row reuses the
        // holder from its tag.
        if (v == null) {
            holder = new BoatSlotViewHolder(this);
            v = inflater.inflate(R.layout.listitem_dragon_boat_join, null);
            holder.headImage = (ImageView) v.findViewById(R.id.item_dragon_boat_join_head_iv);
            holder.nameText = (TextView) v.findViewById(R.id.item_dragon_boat_join_name_tv);
            holder.countText = (TextView) v.findViewById(R.id.item_dragon_boat_join_award_tv);
            holder.iconImage = (ImageView) v.findViewById(R.id.item_dragon_boat_join_iv);
            holder.matchText = (TextView) v.findViewById(R.id.item_dragon_boat_join_count_tv);
            holder.detailView = v.findViewById(R.id.listitem_dragon_boat_divider);
            holder.dayView = v.findViewById(R.id.listitem_dragon_boat_divider_margin);
            v.setTag(holder);
        } else {
            holder = (BoatSlotViewHolder) v.getTag();
        }

        BoatRecord item = items.get(position);

        // The prize text is HTML so that the amount from ScoreCalculator.totalScore(item.time) is
        // drawn in orange, followed by "g".
        holder.countText.setText(Html.fromHtml("奖金：<font color='#ff9800'>" + ScoreCalculator.totalScore(item.time) + "g</font>"));
        if (item.getKind() == 0) {
            CytanixApp.getInfoLoader().setIcon(holder.headImage, item.id, R.drawable.ic_chat_fishcanon_load);
            CytanixApp.getInfoLoader().setName(holder.nameText, item.id, 1.0F);
            holder.iconImage.setImageResource(R.drawable.btn_dragon_boat_join_match_selector);
            // For kind 0, count is the number of free places: lap 8 with count 3 shows "5/8". A
            // count of 0 or less shows lap over lap and disables the button.
            if (item.count > 0) {
                holder.matchText.setText((item.lap - item.count) + "/" + item.lap);
                // The button is enabled only when the record is unchecked and its id is not in the
                // activity's joinedIds.
                holder.iconImage.setEnabled(!item.checked && !activity.joinedIds.contains(item.id));
            } else {
                holder.matchText.setText(item.lap + "/" + item.lap);
                holder.iconImage.setEnabled(false);
            }
        } else {
            CytanixApp.getInfoLoader().setIcon(holder.headImage, ((ExtendedRecord) item).distance, R.drawable.ic_default);
            CytanixApp.getInfoLoader().setName(holder.nameText, ((ExtendedRecord) item).distance, 1.0F);
            holder.iconImage.setImageResource(R.drawable.btn_dragon_boat_join_member_selector);
            // For other kinds, count is the number of members so far: 4 of 6 lanes shows "4/6".
            // When count equals the lane count, the row is full and disabled.
            if (item.count != item.getLaneCount()) {
                holder.matchText.setText(item.count + "/" + item.getLaneCount());
                holder.iconImage.setEnabled(!item.checked && !activity.joinedIds.contains(item.id));
            } else {
                holder.matchText.setText(item.getLaneCount() + "/" + item.getLaneCount());
                holder.iconImage.setEnabled(false);
            }
        }
        // The last row shows the full divider and hides the margined one; every other row does the
        // reverse.
        if (position == getCount() - 1) {
            holder.detailView.setVisibility(View.VISIBLE);
            holder.dayView.setVisibility(View.GONE);
        } else {
            holder.detailView.setVisibility(View.GONE);
            holder.dayView.setVisibility(View.VISIBLE);
        }

        // A new listener is made on each call because a recycled row may now hold another item. It
        // is set on both the button and the head image, so both taps act on this item.
        BoatItemClickListener listener = new BoatItemClickListener(this, item);
        holder.iconImage.setOnClickListener(listener);
        holder.headImage.setOnClickListener(listener);
        return v;
    }

    // First step of joining; JoinActionCallback continues with signUp or joinFriendBoat
    void requestJoin(BoatRecord item) {
        CytanixMap v = new CytanixMap();
        v.put(50, item.id);
        activity.showLoading(1);
        activity.submit(0, InsBoat.BOAT_GAME_BOAT_JOIN_CHECK, v, new JoinActionCallback(this, item));
    }

    final void signUp(BoatRecord item) {
        CytanixMap v = new CytanixMap();
        v.put(50, item.id);
        // The current account's display name goes with the grab request, and the reply is handled
        // by GrabBoatCallback.
        v.put(256, CytanixApp.getInfoLoader().getName(CytanixApp.getInstance().getAccountCode()).toString());
        activity.submit(0, InsBoat.BOAT_ENTITY_BOAT_ROB, v, new GrabBoatCallback(this, item));
    }

    final void joinFriendBoat(BoatRecord item) {
        CytanixMap v = new CytanixMap();
        v.put(50, item.id);
        // The cast means only ExtendedRecords may come here; JoinActionCallback sends only records
        // whose kind is not 0.
        v.put(821, ((ExtendedRecord) item).distance);
        v.put(660, 0L);
        v.put(290, 0L);
        v.put(691, 0L);
        activity.submit(0, InsBoat.BOAT_ENTITY_BOAT_MEMBER, v, new JoinBoatCallback(this, item));
    }

    final void requestQuit(BoatRecord item, long paperCode, long sender) {
        // The same cast applies, so any record that is not an ExtendedRecord throws a
        // ClassCastException here.
        ExtendedRecord i = (ExtendedRecord) item;
        CytanixMap v = new CytanixMap();
        v.put(739, 2L);
        v.put(50, item.id);
        v.put(821, i.distance);
        v.put(737, item.time);
        v.put(738, item.time);
        v.put(747, sender);
        v.put(700, paperCode);
        activity.submit(1, InsBoat.BOAT_GAME_BOAT_SHARE, v, new ShareBoatCallback(this));
    }

    final void showGrabDialog(BoatRecord item, long paperCode, long boatPaperCode, long boatSender, String text, int resId, boolean refresh, boolean isMyGod) {
        // Each call replaces grabDialog with a new dialog. Its confirm listener carries the item,
        // the codes and isMyGod for the step that follows.
        grabDialog = new GrabBoatDialog(activity, text, resId, refresh, new ConfirmClickListener(this, item, paperCode, boatPaperCode, boatSender, isMyGod));
        grabDialog.show();
    }

    GrabBoatDialog grabDialog;

    final void showShareDialog(BoatRecord item, long paperCode, long sender, long boatPaperCode, boolean showRing) {
        List<ActionSheetItem> c = new ArrayList<ActionSheetItem>();
        // The group option is always offered; the second option is added only when showRing is
        // true.
        c.add(new ActionSheetItem("群", R.drawable.ic_bottom_share_group, 0));
        if (showRing) {
            c.add(new ActionSheetItem("娱乐圈", R.drawable.ic_share_enjoy_cycle, 1));
        }
        new MenuDialog(activity, c, new BoatOptionClickListener(this, item, paperCode, sender, boatPaperCode), true);
    }
}
