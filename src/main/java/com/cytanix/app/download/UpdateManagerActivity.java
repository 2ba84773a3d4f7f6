/*
 * Lists every stored download with its state and progress. loadData fills the list from
 * DownloadDao and, when launched with isStart, starts the tasks of the requested type, asking
 * first when Wi-Fi is off. The onDownloadUpdate override refreshes the row tagged with the given
 * URL. Back either sends the task to the background or finishes, and the delete button asks before
 * clearing everything.
 */
package com.cytanix.app.download;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.core.download.LoadInfo;
import cn.cytanix.nemo.core.download.db.DownloadDao;
import cn.cytanix.nemo.util.NetUtil;

import com.cytanix.app.widgets.DownloadBaseManagerActivity;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.heshan.jingwu.app.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 更新管理器界面，用于显示所有下载
 */
public class UpdateManagerActivity extends DownloadBaseManagerActivity {
	DownloadAdapter updateAdapter;
	private ListView listView;
	private TextView countText;
	private int megabyteUnit = 1024 * 1024;

	@Override
	protected Intent initView() {
		setContentView(R.layout.activity_update_manager);

		countText = (TextView) findViewById(R.id.count_tv);
		listView = (ListView) findViewById(R.id.update_lv);
		listView.setScrollingCacheEnabled(false);

		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		ImageView rightView = (ImageView) findViewById(R.id.app_common_bar_right_iv);
		rightView.setVisibility(View.VISIBLE);
		rightView.setOnClickListener(this);
		rightView.setImageResource(R.drawable.ic_titlebar_del);
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText("版本更新");

		// The returned intent names CytanixDownloadService for the base class.
		return new Intent(this, CytanixDownloadService.class);
	}

	@Override
	protected void onDownloadUpdate(String url, long completeSize, long totalSize, int status) {
		View view = listView.findViewWithTag(url);
		if (view != null && updateAdapter != null) {
			// indexOfChild counts only the visible rows, so add the first visible adapter position
			int visiblePosition = listView.getFirstVisiblePosition() + listView.indexOfChild(view);
			LoadInfo loadInfo = (LoadInfo) updateAdapter.getItem(visiblePosition);
			// Each row stores its URL as the plain tag and its ViewHolder under the layout id key.
			ViewHolder holder = (ViewHolder) view.getTag(R.layout.listitem_update_item);

			// States 0 and 3 show Continue, 4 shows Install, 5 shows Re-download, and 11 updates
			// the progress text and bar.
			switch (status) {
				case 0:
					holder.progressBar.setVisibility(View.GONE);
					holder.errorText.setVisibility(View.GONE);
					holder.actionButton.setText("继续");
					loadInfo.setState(0);
					break;
				case 3:
					loadInfo.setState(status);
					holder.actionButton.setText("继续");
					break;
				case 4:
					loadInfo.setState(status);
					holder.progressBar.setVisibility(View.GONE);
					holder.actionButton.setText("安装");
					break;
				case 5:
					loadInfo.setState(status);
					holder.progressBar.setVisibility(View.GONE);
					holder.actionButton.setText("重新下载");
					break;
				case 11:
					DecimalFormat format = new DecimalFormat("#.##");
					// Example: 2621440 of 5242880 bytes shows 2.5MB/5MB and sets the bar to 50.
					float completeMb = completeSize / (float) megabyteUnit;
					float totalMb = totalSize / (float) megabyteUnit;
					holder.progressText.setText(format.format(completeMb) + "MB/" + format.format(totalMb) + "MB");
					holder.progressBar.setProgress((int) (completeSize / (float) totalSize * 100));
					break;

			}
		}
	}

	@Override
	protected void loadData() {
		ArrayList<LoadInfo> loadInfos = DownloadDao.loadAllResources();

		// updateAdapter stays null when nothing is stored, which onDownloadUpdate checks for.
		if (loadInfos == null || loadInfos.size() == 0) {
			countText.setVisibility(View.GONE);
		} else {
			countText.setText(loadInfos.size() + "项内容可更新");
			updateAdapter = new DownloadAdapter(UpdateManagerActivity.this, loadInfos, this);
			listView.setAdapter(updateAdapter);
			if (getIntent().getBooleanExtra("isStart", false)) {
				int startType = getIntent().getIntExtra("type", 0);
				if (!NetUtil.isWifiOpen(this)) {
					ConfigurableDialog dialog = new ConfigurableDialog(this, 1);
					dialog.setHint("当前不在wifi网络下确定要更新？");
					dialog.setOkClickListener(new UpdateAllListener(this, dialog, loadInfos, startType));
				} else {
					for (LoadInfo info : loadInfos) {
						if (info.getResIndex() == startType && info.getState() != 4) {
							// Each start is delayed by one second through the list view's message
							// queue.
							listView.postDelayed(new RetryDownloadTask(this, info), 1000);
						}
					}
				}
			}
			// isStart is cleared so that a later loadData on the same intent does not start the
			// downloads again.
			getIntent().putExtra("isStart", false);

		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.app_common_bar_left_iv:
				// While outdated resources remain, the activity moves its task to the back instead
				// of finishing.
				if (DownloadDao.hasOutdatedResource()) {
					moveTaskToBack(true);
				} else {
					finish();
				}
				break;
			case R.id.app_common_bar_right_iv:
				ConfigurableDialog dialog = new ConfigurableDialog(UpdateManagerActivity.this, 1);
				dialog.setHint("确定要删除掉重新下载吗？");
				dialog.setOkClickListener(new DeleteConfirmListener(this, dialog));
				break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back follows the same rule as the title-bar back button.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (DownloadDao.hasOutdatedResource()) {
				moveTaskToBack(true);
			} else {
				finish();
			}
		}
		return super.onKeyDown(keyCode, event);
	}
}
