/*
 * Grid adapter for one page of face icons. It picks an icon-only cell or an icon-with-name cell
 * from the label's isShowName flag, so every cell on a page has the same type. Cell heights and
 * margins come from cellHeight and the screen width. cellHeight is the pager height passed in or,
 * when that is zero, a fallback computed from the screen height. Cells reuse a ViewHolder stored
 * as the convert view's tag.
 */
package com.cytanix.app.widgets.face.pageview;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.face.LableBean;
import cn.cytanix.nemo.util.face.PageIcon;

import com.cytanix.heshan.jingwu.app.R;

import java.util.List;

public class FaceGridAdapter extends BaseAdapter {

	private LableBean label;
	private WindowManager windowManager;
    /**
     * Reference height from which every cell height and vertical margin is derived.
     */
    private int cellHeight;
    
	private List<PageIcon> icons;
    
	private Context context;
    
    FaceGridAdapter(Context context, List<PageIcon> list, LableBean label, int height) {
    	windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        this.context = context;
        this.icons = list;
        this.label = label;
        this.cellHeight = height;
        // A zero height comes from a pager that has not been laid out yet. The fallback is a third
        // of the screen height divided by 1.7: 1920 px gives 1920/3 = 640, then 640/1.7 ≈ 376.47,
        // truncated to 376.
        if (cellHeight == 0) {
        	DisplayMetrics dm = new DisplayMetrics();    
            WindowManager mWindowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
            mWindowManager.getDefaultDisplay().getMetrics(dm);  
            cellHeight = (int)((dm.heightPixels / 3) / 1.7);
		}
    }
    
	public int getCount() {
		return icons != null ? icons.size() : 0;
	}

	public Object getItem(int position) {
		 return null;
	}

	public long getItemId(int position) {
		return 0L;
	}

	@Override
	public int getViewTypeCount() {
		// Two layouts exist, the text cell (type 0) and the image cell (type 1), so the grid can
		// recycle each kind separately.
		return 2;
	}
	
	@Override
	public int getItemViewType(int position) {
		// The type depends only on the label, never on the position.
		if(this.label.isShowName) {
			return 0;
		} else {
			return 1;
		}
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View cellView = null;
		switch (getItemViewType(position)) {
		case 0:
			cellView = getTextCellView(position, convertView, parent);
			break;
		default:
			cellView = getImageCellView(position, convertView, parent);
			break;
		}
		return cellView;
	}

	
	/**
	 * 加载表情的 cell
	 */
	private View getImageCellView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A null convertView means there is no recycled cell. One is inflated and its icon view is
		// cached in a holder tag, so later binds skip findViewById.
		if (convertView == null) {
			holder = new ViewHolder(this);
        	convertView = View.inflate(context, R.layout.griditem_face_view, null);
        	holder.icon = (ImageView) convertView.findViewById(R.id.chat_view_face_listitem_iv);
            convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		PageIcon icon = icons.get(position);
		holder.icon.setImageDrawable(icon.getDrawable());
		int screenWidth = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        // The icon is a fifth of cellHeight tall, so 376 gives 75 px. Its vertical margins are
        // cellHeight/24, here 15 px.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, cellHeight * 1 / 5);
        // Seven columns are assumed. Positions 0, 7, 14 start a row and get no left margin, and
        // positions 6, 13, 20 end one and get no right margin. All others get screenWidth/100 on
        // both sides, which is 10 px on a 1080 px wide screen.
        if (position % 7 == 0) {
        	params.setMargins(0, cellHeight / 24, screenWidth / 100, cellHeight / 24);
		}else if((position + 1) % 7 ==0) {
			params.setMargins(screenWidth / 100, cellHeight / 24, 0, cellHeight / 24);
		} else {
			params.setMargins(screenWidth / 100, cellHeight / 24, screenWidth / 100, cellHeight / 24);
		}
        holder.icon.setLayoutParams(params);
		return convertView;
	}

	/**
	 * 加载表情名称的 cell
	 */
	private View getTextCellView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if(convertView == null) {
			holder = new ViewHolder(this);
			convertView = View.inflate(context, R.layout.griditem_face_view_type, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.chat_view_type_listitem_iv);
			holder.label = (TextView) convertView.findViewById(R.id.chat_view_type_listitem_tv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		PageIcon icon = icons.get(position);
		holder.icon.setImageDrawable(icon.getDrawable());
		// Square brackets are stripped from the face name for display, so [smile] shows as smile.
		// An empty or missing name shows nothing.
		String labelString = DataUtil.isNotEmpty(icon.faceName) ? icon.faceName.replace("[", "").replace("]", "") : "";
		holder.label.setText(labelString);
		// Icons whose level is gif get #999999 text and all others get #333333. The color is set
		// on every bind because a recycled cell keeps its previous color.
		if (DataUtil.isNotEmpty(icon.level) && icon.level.equals("gif")) {
			holder.label.setTextColor(Color.parseColor("#999999"));
		}else {
			holder.label.setTextColor(Color.parseColor("#333333"));
		}
		ViewGroup.LayoutParams param;
		int screenWidth = windowManager.getDefaultDisplay().getWidth();
		// isShowBtnVisiable is set by PageHandler when the icons exceed one page. In that case
		// five columns are assumed, with screenWidth/80 between cells and no margin on the outer
		// edge of the first and last column. Otherwise the icon only gets a top margin of
		// cellHeight/22. Either way the icon is a third of cellHeight tall.
		if(label.isShowBtnVisiable) {
			param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, cellHeight * 1 / 3);
			if (position % 5 == 0) {
		    	((RelativeLayout.LayoutParams)param).setMargins(0, 0, screenWidth / 80, 0);
			}else if((position + 1) % 5 ==0) {
				((RelativeLayout.LayoutParams)param).setMargins(screenWidth / 80, 0, 0, 0);
			} else {
				((RelativeLayout.LayoutParams)param).setMargins(screenWidth / 80, 0, screenWidth / 80, 0);
			}
			holder.icon.setLayoutParams(param);
		}else {
			param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, cellHeight * 1 / 3);
			((RelativeLayout.LayoutParams)param).setMargins(0, cellHeight / 22, 0, 0);
			holder.icon.setLayoutParams(param);
		}
		return convertView;
	}
}
