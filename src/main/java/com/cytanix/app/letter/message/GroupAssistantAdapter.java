/*
 * Binds group-assistant letters to list rows, each showing a title, a body and a date. The body is
 * chosen by the letter's display type and built from keyed fields in its data map, with ids turned
 * into names through the app's info loader. Rows are recycled through a LetterViewHolder kept as
 * the view's tag.
 */
package com.cytanix.app.letter.message;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.cytanix.nemo.logic.base.BonusRecord;
import cn.cytanix.nemo.logic.request.ReplyHeader;
import cn.cytanix.nemo.util.base.CytanixString;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.letter.BaseLetterAdapter;
import com.cytanix.app.letter.data.LetterMessage;
import com.cytanix.app.letter.loader.LetterDataLoader;
import com.cytanix.app.letter.loader.LetterRequester;
import com.cytanix.app.letter.text.LetterViewHolder;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class GroupAssistantAdapter extends BaseLetterAdapter {

    /**
     * Keeps the caller's list object itself rather than a copy, so changes the caller makes to it
     * appear after notifyDataSetChanged.
     */
    public GroupAssistantAdapter(CytanixActivity activity, Fragment fragment, ArrayList<LetterMessage> items, LetterDataLoader dataSource, LetterRequester loader, ViewGroup listView) {
        super(activity);
        this.items = items;
        this.dataSource = dataSource;
        this.loader = loader;
        this.listView = listView;
    }

    @Override
    public int getCount() { return items.size(); }

    @Override
    public Object getItem(int position) { return items.get(position); }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id follows the slot and not the letter when the
        // list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LetterMessage item = items.get(position);
        LetterViewHolder holder;
        // A new row inflates the layout once and caches its four views in the holder; a recycled
        // row takes that holder back from its tag.
        if (convertView == null) {
            holder = new LetterViewHolder();
            convertView = inflater.inflate(R.layout.listitem_letter_groupassistant, parent, false);
            holder.titleTv = (TextView) convertView.findViewById(R.id.title_tv);
            holder.contentTv = (TextView) convertView.findViewById(R.id.content_tv);
            holder.timeTv = (TextView) convertView.findViewById(R.id.time_tv);
            holder.dividerView = convertView.findViewById(R.id.divider1_v);
            convertView.setTag(holder);
        } else {
            holder = (LetterViewHolder) convertView.getTag();
        }
        // Only the last row hides its divider; the else branch is needed because a recycled view
        // may have been the last row before.
        if (position == items.size() - 1) {
            holder.dividerView.setVisibility(View.GONE);
        } else {
            holder.dividerView.setVisibility(View.VISIBLE);
        }

        resetDetailHolder(holder);
        bindAssistantContent(holder, item);

        return convertView;
    }

    /**
     * Chooses title and body by displayType; a type with no case sets only the title, while the
     * date is set for every type.
     */
    private void bindAssistantContent(LetterViewHolder holder, LetterMessage item) {
        String content = null;
        switch (item.displayType) {
            case 86:
                holder.titleTv.setText("系统分配角色");
                holder.contentTv.setText(item.content);
                break;
            case 87:
                holder.titleTv.setText("商家分配角色");
                holder.contentTv.setText(item.content);
                break;
            case 88:
                holder.titleTv.setText("股票抽奖中奖提醒");
                // The id in key 50 is shown as a name and key 25 as the share count.
                content = "恭喜您，在" + CytanixApp.getInfoLoader().getName(item.data.getLong(50)) + "的抽奖活动获得" + item.data.getLong(25) + "股股票";
                holder.contentTv.setText(content);
                break;
            case 89:
                holder.titleTv.setText("系统自动回收鱼消息");
                holder.contentTv.setText("您总共回收" + item.data.getLong(669) + "g鱼");
                break;
            case 90:
                // The title is the sender's name, set directly on the view; a nonzero key 680
                // picks the "all fished out" wording over the plain one.
                CytanixApp.getInfoLoader().setName(holder.titleTv, item.from, 1.0F);
                CytanixString bombUserName = CytanixApp.getInfoLoader().getName(item.data.getLong(338));
                if (item.data.getLong(680) != 0) {
                    content = "您投放" + bombUserName + "的鱼都被捞光了";
                } else {
                    content = "您投放" + bombUserName + "的鱼都被捞了";
                }
                holder.contentTv.setText(content);
                break;
            case 91:
                holder.titleTv.setText("商家营业执照审核");
                CytanixString companyName = CytanixApp.getInfoLoader().getName(item.data.getLong(50));
                long result = item.data.getLong(682);
                // Only result 1 counts as approved; any other value, 0 included, takes the
                // rejected path.
                if (result == 1L) {//审核成功
                    holder.contentTv.setText(companyName + " 营业执照审核通过");
                } else {
                    String reason = item.data.getString(658);
                    // The reason line is added only when key 658 holds non-empty text.
                    if (reason.isEmpty()) {
                        holder.contentTv.setText(companyName + " 营业执照审核未通过");
                    } else {
                        holder.contentTv.setText(companyName + " 营业执照审核未通过 \n未通过原因：" + reason);
                    }
                }
                break;
            case 92://鱼有效期回退
                holder.titleTv.setText("银鱼回退");
                // Each byte array in list 651 is decoded as a BonusRecord whose time field is the
                // id for the name lookup, and one line is written per record.
                if (item.data != null) {
                    ArrayList<byte[]> list = item.data.getList_ByteArray(651);
                    if (list != null && list.size() > 0) {
                        String conten = "";
                        for (int i = 0; i < list.size(); i++) {
                            BonusRecord record = new BonusRecord();
                            record.setData(list.get(i));
                            CytanixString user = CytanixApp.getInfoLoader().getName(record.time);
                            // Both tests reduce to i being the final index, e.g. i = 2 of 3, which
                            // appends without a newline and ends the loop, so the lines are joined
                            // with no trailing newline.
                            if (list.size() == 1 || list.size() - i - 1 == 0) {
                                conten += "赠送给好友" + user + "的银鱼，由于对方7天未领取，已退回到您的账户";
                                break;
                            } else {
                                conten += "赠送给好友" + user + "的银鱼，由于对方7天未领取，已退回到您的账户\n";
                            }
                        }
                        holder.contentTv.setText(conten);
                    } else {
                        String message = "赠送给好友的银鱼，由于对方7天未领取，已退回到您的账户";
                        holder.contentTv.setText(message);
                    }
                } else {
                    String message = "赠送给好友的银鱼，由于对方7天未领取，已退回到您的账户";
                    holder.contentTv.setText(message);
                }
                break;
            case 93:
                holder.titleTv.setText("银鱼过期");
                if (item.data != null) {
                    ArrayList<byte[]> list = item.data.getList_ByteArray(651);
                    if (list != null && list.size() > 0) {
                        String conten = "";
                        for (int i = 0; i < list.size(); i++) {
                            // Joins entries the same way as case 92, but each decodes as a
                            // ReplyHeader: timestamp is the id for the name, and code / 1000 is
                            // the grams, truncated by integer division, so 2500 shows as 2g.
                            ReplyHeader header = new ReplyHeader();
                            header.setData(list.get(i));
                            CytanixString user = CytanixApp.getInfoLoader().getName(header.timestamp);
                            if (list.size() == 1 || list.size() - i - 1 == 0) {
                                conten += "您银鱼账户上 " + user + " 的" + (header.code / 1000) + "g银鱼已过期";
                                break;
                            } else {
                                conten += "您银鱼账户上 " + user + " 的" + (header.code / 1000) + "g银鱼已过期\n";
                            }
                        }
                        holder.contentTv.setText(conten);
                    } else {
                        String message = "您账户上的个人银鱼30天未流通，回退给商家";
                        holder.contentTv.setText(message);
                    }
                } else {
                    String message = "您账户上的个人银鱼30天未流通，回退给商家";
                    holder.contentTv.setText(message);
                }
                break;
            default:
                holder.titleTv.setText("产品分配角色");
        }
        // The date is set after the switch, so every type, the default included, shows it.
        holder.timeTv.setText(item.dateText);
    }
}
