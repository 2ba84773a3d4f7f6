/*
 * Binds purchase letters into list rows using the shared friend-message row layout. getView
 * inflates or recycles a row, resets it and passes it to bindItemContent. That method picks the
 * title and icon by displayType, then sets the category label, the time and a purchase summary
 * built by LetterTextFormatter. This adapter attaches no click listener and sets no view tags, so
 * its rows do nothing when tapped.
 */
package com.cytanix.app.letter.message;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.letter.BaseLetterAdapter;
import com.cytanix.app.letter.data.LetterMessage;
import com.cytanix.app.letter.loader.LetterDataLoader;
import com.cytanix.app.letter.loader.LetterRequester;
import com.cytanix.app.letter.text.LetterTextFormatter;
import com.cytanix.app.letter.text.LetterViewHolder;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * Adapter for purchase letters; each type from 71 to 77 sets its own title and icon.
 */
public class StoreMessageAdapter extends BaseLetterAdapter {

    /**
     * The fragment argument is not kept. items is held by reference, so changes to the list show
     * only after notifyDataSetChanged.
     */
    public StoreMessageAdapter(CytanixActivity activity, Fragment fragment, ArrayList<LetterMessage> items, LetterDataLoader dataSource, LetterRequester loader, ViewGroup listView) {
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

    /**
     * The position is used as the id, so ids move when items are inserted or removed.
     */
    @Override
    public long getItemId(int position) { return position; }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LetterMessage item = items.get(position);
        LetterViewHolder holder;
        // A new row is inflated and its views cached in the holder only when there is no recycled
        // view.
        if (convertView == null) {
            holder = new LetterViewHolder();
            // This adapter caches its views in the headIv, titleTv, contentTv and timeTv holder
            // fields, not in headView, nameView or messageView.
            convertView = inflater.inflate(R.layout.listitem_letter_friendmessage, parent, false);

            holder.rootLayout = convertView.findViewById(R.id.rly);
            holder.headIv = (ImageView) convertView.findViewById(R.id.head_iv);
            holder.titleTv = (TextView) convertView.findViewById(R.id.title_tv);
            holder.contentTv = (TextView) convertView.findViewById(R.id.content_tv);
            holder.timeTv = (TextView) convertView.findViewById(R.id.time_tv);
            // contentView holds the category label, which bindItemContent sets for every type.
            holder.contentView = (TextView) convertView.findViewById(R.id.msgtype_tv);

            convertView.setTag(holder);
        } else {
            holder = (LetterViewHolder) convertView.getTag();
        }

        // Recycled rows keep views from the previous item, so they are reset before binding.
        resetDetailHolder(holder);

        bindItemContent(holder, item);

        return convertView;
    }

    private void bindItemContent(LetterViewHolder holder, LetterMessage item) {
        // Types outside 71 to 77 keep the title and icon left by resetDetailHolder.
        switch (item.displayType) {
            // Types 71 and 72 share the fish-seal icon, and 73 and 77 share the fish-scale icon.
            case 71:
                holder.titleTv.setText("鱼章购买");
                holder.headIv.setImageResource(R.drawable.ic_letter_listitem_fishseal);
                break;
            case 72:
                holder.titleTv.setText("鱼符购买");
                holder.headIv.setImageResource(R.drawable.ic_letter_listitem_fishseal);
                break;
            case 73:
                holder.titleTv.setText("鱼鳞购买");
                holder.headIv.setImageResource(R.drawable.ic_letter_listitem_fishscale);
                break;
            case 74:
                holder.titleTv.setText("鱼竿购买");
                holder.headIv.setImageResource(R.drawable.ic_letter_listitem_fishpod);
                break;
            case 75:
                holder.titleTv.setText("鱼网购买");
                holder.headIv.setImageResource(R.drawable.ic_letter_listitem_fishnet);
                break;
            // Type 76 shows the provider's name under key 368 as the title and has its own
            // category label.
            case 76:
                long provider = item.data.getLong(368);
                CytanixApp.getInfoLoader().setName(holder.titleTv, provider, 1.0F);
                holder.headIv.setImageResource(R.drawable.ic_letter_listitem_buyfish);
                holder.contentView.setText("商户充鱼");
                break;
            case 77:
                holder.titleTv.setText("金鳞鱼购买");
                holder.headIv.setImageResource(R.drawable.ic_letter_listitem_fishscale);
                break;
        }

        // Every type except 76 shows the shop label, unknown types included.
        if (item.displayType != 76) {
            holder.contentView.setText("道具商城");
        }

        // The time text is set for every displayType, including ones with no case above.
        holder.timeTv.setText(item.dateText);
        // The content line is built for every type, including unlisted ones.
        holder.contentTv.setText(LetterTextFormatter.getPurchaseText(item));

    }

}
