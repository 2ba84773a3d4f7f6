/*
 * Builds the gallery cards for the cards screen, one per record in the activity's items list. Each
 * card is inflated once with its child views cached in a GalleryViewHolder. On every bind its
 * texts are refilled and new listeners are attached that capture that record's values. Those
 * listeners reach back through this adapter to the activity to hide the keyboard, close the
 * screen, open details or send a collect request.
 */
package cn.cytanix.fishbowl.detail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.fishbowl.LayoutIds;
import cn.cytanix.fishbowl.ViewIds;
import cn.cytanix.fishbowl.fishinfo.FishTypes;
import cn.cytanix.fishbowl.model.FishRecord;
import cn.cytanix.fishbowl.widget.BaseGalleryAdapter;
import cn.cytanix.fishbowl.widget.BowlGalleryEditText;
import cn.cytanix.fishbowl.widget.FancyCoverFlow;
import cn.cytanix.nemo.util.DeviceUtil;

class BowlGalleryAdapter extends BaseGalleryAdapter {
	Context context;
	
	final BowlGalleryActivity activity;

	public BowlGalleryAdapter(BowlGalleryActivity activity, Context context) {
		super();
		this.activity = activity;
		
		this.context = context;
	}

	@Override
	public int getCount() {
		// Reads the activity's list on each call, so the count follows that list as it is when
		// asked.
		return activity.items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the record; the record is read from activity.items
		// during binding.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getGalleryItemView(int position, View convertView, ViewGroup parent) {
		GalleryViewHolder holder;
		if (convertView == null) {
			holder = new GalleryViewHolder(this);
			convertView = View.inflate(context, LayoutIds.GALLERY_ITEM, null);
			holder.fishImage = (ImageView) convertView.findViewById(ViewIds.FISH_IMAGE);
			holder.nameText = (TextView) convertView.findViewById(ViewIds.NAME_TEXT);
			holder.weightText = (TextView) convertView.findViewById(ViewIds.WEIGHT_TEXT);
			holder.fillButton = (TextView) convertView.findViewById(ViewIds.FILL_BUTTON);
			holder.amountEdit = (BowlGalleryEditText) convertView.findViewById(ViewIds.AMOUNT_EDIT);
			holder.closeButton = (ImageView) convertView.findViewById(ViewIds.CLOSE_BUTTON);
			holder.collectButton = (TextView) convertView.findViewById(ViewIds.COLLECT_BUTTON);
			// The fixed 220 by 365 dip size is set only when a card is first inflated; a recycled
			// card keeps it.
			convertView.setLayoutParams(new FancyCoverFlow.LayoutParams((int) DeviceUtil.dip2px(220), (int) DeviceUtil.dip2px(365)));
			convertView.setTag(holder);
		} else {
			holder = (GalleryViewHolder) convertView.getTag();
		}

		FishRecord item = activity.items.get(position);
		// The record's level, accountCode and count fields serve as the fish type, the collectable
		// amount and the extra added to it when details open.
		int fishType = item.level;
		long amount = item.accountCode;
		int which = item.count;
		holder.fishImage.setImageResource(FishTypes.getFishIconRes(fishType, amount));
		holder.nameText.setText(FishTypes.getFishName(fishType));
		// Shows the collectable amount followed by "g".
		holder.weightText.setText("可收" + amount + "g");
		holder.collectButton.setText("收鱼");

		// Listeners are replaced on every bind, so a recycled card never keeps values captured for
		// an earlier position.
		holder.fillButton.setOnClickListener(new FillAmountListener(this, holder, amount));

		holder.closeButton.setOnClickListener(new CloseClickListener(this));

		holder.fishImage.setOnClickListener(new ImageClickListener(this, fishType, amount, which));
		holder.nameText.setOnClickListener(new TextClickListener(this, fishType, amount, which));
		
		// 输入框onTouch事件
		holder.amountEdit.setOnTouchListener(new EditTouchListener(this, holder));
		// 输入框onKey事件
		holder.amountEdit.setOnKeyListener(new EditKeyListener(this));
		// 输入框onAction
		holder.amountEdit.setOnEditorActionListener(new EditorActionListener(this));

		// 收鱼按钮
		holder.collectButton.setOnClickListener(new SubmitClickListener(this, holder, amount, fishType));

		return convertView;
	}

}
