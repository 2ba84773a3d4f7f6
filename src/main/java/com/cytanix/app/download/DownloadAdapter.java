/*
 * Feeds a list of LoadInfo download records into list rows. getView inflates a row or reuses a
 * recycled one, keeping its views in a ViewHolder. It fills in the name, description and progress,
 * then bindHolder sets the button label and progress bar visibility from the item's state and
 * attaches new click listeners. Those listeners read the adapter's context and downloadManager
 * fields. clear empties the shared list in place and refreshes the rows.
 */
package com.cytanix.app.download;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cytanix.app.CytanixApp;
import com.cytanix.heshan.jingwu.app.R;

import cn.cytanix.nemo.core.download.DownloadListener;
import cn.cytanix.nemo.core.download.LoadInfo;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 下载适配器
 */
public class DownloadAdapter extends BaseAdapter {
	Context context;
	DownloadListener downloadManager;
	private ArrayList<LoadInfo> items;
	
	/**
	 * Divisor that turns byte counts into megabytes for the progress label: 1048576 bytes is 1MB.
	 */
	private int bytesPerMb = 1024 * 1024;
	
	public DownloadAdapter(Context context, ArrayList<LoadInfo> items, DownloadListener downloadManager) {
		this.context = context;
		this.downloadManager = downloadManager;
		this.items = items;
	}
	
	/**
	 * Listeners are created again on every bind, so a recycled row always acts on the item it
	 * shows now, not the one it was first inflated for.
	 */
	private void bindHolder(LoadInfo item, ViewHolder holder) {
		holder.detailLayout.setOnClickListener(new DetailToggleListener(this, holder));
		// Hidden first, so the switch only has to show it for states 1, 2, 3 and 11; every other
		// state leaves it gone.
		holder.progressBar.setVisibility(View.GONE);
		
		switch (item.getState()) {
		case 0:
			holder.actionButton.setText("更新");
			break;
		case 1:
		case 11:
			holder.actionButton.setText("暂停");
			holder.progressBar.setVisibility(View.VISIBLE);
			break;
		case 2:
			holder.actionButton.setText("暂停");
			holder.progressBar.setVisibility(View.VISIBLE);
			break;
		case 3:
			holder.actionButton.setText("继续");
			holder.progressBar.setVisibility(View.VISIBLE);
			break;
		case 4:
			holder.actionButton.setText("安装");
			holder.progressBar.setVisibility(View.GONE);
			break;
		case 5:
			holder.actionButton.setText("重新下载");
			holder.progressBar.setVisibility(View.GONE);
			break;
		default:
			holder.progressBar.setVisibility(View.GONE);
			holder.actionButton.setText("出错");
			break;
		}
		
		// The pattern keeps at most two decimals and drops trailing zeros, so 1572864 of 3145728
		// bytes reads 1.5MB/3MB.
		DecimalFormat df = new DecimalFormat("#.##");
		holder.progressText.setText(df.format((float) item.getComplete() / bytesPerMb) + "MB/" +
				df.format((float) item.getFileSize() / bytesPerMb) + "MB");
		
		holder.actionButton.setOnClickListener(new DownloadClickListener(this, item, holder));
	}
	
	public void clear() {
		items.clear();
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		// A null list reports zero rows instead of throwing.
		return null == items ? 0 : items.size();
	}
	
	@Override
	public Object getItem(int arg0) {
		// With no items a blank LoadInfo is returned instead of null; otherwise the position is
		// looked up directly in the list.
		if (null == items || 0 == items.size()) {
			return new LoadInfo();
		} else {
			return items.get(arg0);
		}
	}
	
	@Override
	public long getItemId(int arg0) {
		return arg0;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {
		ViewHolder viewHolder = null;
		
		if (null == convertView) {
			viewHolder = new ViewHolder(this);
			convertView = View.inflate(context, R.layout.listitem_update_item, null);
			viewHolder.actionButton = (Button) convertView.findViewById(R.id.update_btn);
			viewHolder.icon = (ImageView) convertView.findViewById(R.id.app_iv);
			viewHolder.nameText = (TextView) convertView.findViewById(R.id.appname_tv);
			viewHolder.errorText = (TextView) convertView.findViewById(R.id.error_tv);
			viewHolder.descText = (TextView) convertView.findViewById(R.id.desc_tv);
			viewHolder.progressText = (TextView) convertView.findViewById(R.id.update_progress_tv);
			viewHolder.progressBar = (ProgressBar) convertView.findViewById(R.id.update_pb);
			viewHolder.detailLayout = convertView.findViewById(R.id.detail_llyt);
			
			// The holder is stored under a keyed tag so it does not clash with the plain tag that
			// later holds the item's URL.
			convertView.setTag(R.layout.listitem_update_item, viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag(R.layout.listitem_update_item);
		}
		
		LoadInfo item = (LoadInfo) getItem(position);
		
		viewHolder.nameText.setText(CytanixApp.getInstance().getEntityIssuer().appName + UpdateChecker.formatVersionName(item.getVersion()));
		viewHolder.errorText.setVisibility(View.GONE);
		// Collapsed on every bind because a recycled view may come from a row whose description
		// was expanded.
		viewHolder.descText.setVisibility(View.GONE);
		viewHolder.descText.setText(TextUtils.isEmpty(item.getDesc()) ? "无描述" : item.getDesc());
		
		viewHolder.progressBar.setMax(100);
		// Progress is only set when the size is positive; the value is the truncated percentage,
		// so 524288 of 2097152 bytes gives 25.
		if (item.getFileSize() > 0) {
			viewHolder.progressBar.setProgress((int)((float)item.getComplete() / item.getFileSize() * 100));
		}
		bindHolder(item, viewHolder);
		
		convertView.setTag(item.getUrl());
		
		return convertView;
	}
}
