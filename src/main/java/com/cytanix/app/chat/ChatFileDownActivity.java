/*
 * Shows a chat document and lets the user download and open it. onCreate reads a ChatCommonData
 * from the "info" extra and builds the local path from its name and chat time. It then shows Open
 * if that file is already on disk, or Download labelled with the formatted size. Download checks
 * free space, switches to the progress button and submits FileDownRunnable to the app thread pool.
 * Progress arrives through a broadcast registered in onCreate and unregistered in onDestroy, and
 * broadcastCallback swaps to Open once the file exists.
 */
package com.cytanix.app.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.broadcast.CytanixBroadCastManager;
import cn.cytanix.nemo.util.broadcast.IBroadcastCallback;
import cn.cytanix.nemo.util.broadcast.factory.BroadCastConstants;
import cn.cytanix.nemo.util.broadcast.factory.BroadcastAction;
import cn.cytanix.nemo.util.broadcast.factory.DefaultBroadTask;
import cn.cytanix.nemo.util.constant.FilePath;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.chat.link.FileOpener;
import com.cytanix.app.chat.message.ChatBaseData;
import com.cytanix.app.chat.message.ChatCommonData;
import com.cytanix.app.chat.message.ChatDataBuilder;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.io.File;

/**
 *聊天--文档下载界面。
 */

public class ChatFileDownActivity  extends CytanixActivity implements IBroadcastCallback{

    ChatCommonData fileInfo;
	Button openButton;
	Button downloadButton;
	Button progressButton;
	TextView cancelText;
	private TextView nameText;
	
	String localPath;

	/**
	 * 格式化文件显示时的大小
	 */
	private String formatSize(long size) {
		// Uses the largest unit the size reaches (B, KB, MB or GB) and two decimal digits that are
		// cut off, not rounded. The digits are dropped when both are zero, and a size of zero
		// shows as "0KB".
		String s;
		if (size == 0) {
			s = "0KB";
		} else if (size < 1024) {
			s = size + "B";
		} else if (size < 1048576) {
			long i1 = size / 1024;
			long y1 = size % 1024;
			// These are the tenths and hundredths of a KB in the remainder. For 1536: i1 = 1, y1 =
			// 512, i2 = 5120 / 1024 = 5, i3 = 51200 / 1024 % 10 = 0, giving "1.50KB". By the same
			// steps 1100 gives "1.07KB" and 2048 gives "2KB".
			long i2 = y1 * 10 / 1024;
			long i3 = y1 * 100 / 1024 % 10;
			if (i2 == 0 && i3 == 0) {
				s = i1 + "KB";
			} else {
				s = i1 + "." + i2 + i3 + "KB";
			}
		} else if (size < 1073741824) {
			long i1 = size / 1048576;
			long y1 = size % 1048576;
			// Same rule for MB, taking the tenths and hundredths of a MB in the remainder.
			long i2 = y1 * 10 / 1048576;
			long i3 = y1 * 100 / 1048576 % 10;
			if (i2 == 0 && i3 == 0) {
				s = i1 + "MB";
			} else {
				s = i1 + "." + i2 + i3 + "MB";
			}
		} else {
			long i1 = size / 1073741824;
			long y1 = size % 1073741824;
			// For GB the digits are the tenths and hundredths of a GB in the remainder.
			long i2 = y1 * 10 / 1073741824;
			long i3 = y1 * 100 / 1073741824 % 10;
			if (i2 == 0 && i3 == 0) {
				s = i1 + "GB";
			} else {
				s = i1 + "." + i2 + i3 + "GB";
			}
		}
		
		return s;
	}
	
	/**
	 * 存放至本地文件时生成本地路径
	 */
	final String buildLocalPath(String fileName, long chatTime) {
		// Only the last path segment of the name is kept. A null name stays null, and string
		// concatenation then writes it as "null".
		String baseName = fileName == null ? null : new File(fileName).getName();
		String absoluteName = FilePath.getDocumentPath() + baseName;
		
		// The chat time goes before the extension, so same-named files from different messages get
		// different paths. For example "report.pdf" with chatTime 123 becomes "report123.pdf" in
		// the document folder.
		int point = absoluteName.lastIndexOf("."); 
		String prefixName = "";  // 前缀名
		String elementName = ""; // 后缀名
		if (point != -1)  {
			prefixName = absoluteName.substring(0, point);
			elementName = absoluteName.substring(point);
		} else {
			prefixName = absoluteName;
		}
		// With no dot in the name, the whole path is the prefix and the extension stays empty.
		return prefixName + chatTime + elementName;
	} 
	
	/**
	 * 开启下载
	 */
	private void startDownload() {
		// The space needed is the size divided by 1024, plus one, compared with
		// FileOpener.getAvailableSpace(). For a size of 3000 that is 2 + 1 = 3.
		boolean hasSpace = FileOpener.getAvailableSpace() >= fileInfo.awardCost/1024 + 1;

		if(!hasSpace){
			toast("存储空间不足");
			return;
		}
		
		openButton.setVisibility(View.GONE);
		downloadButton.setVisibility(View.GONE);
		progressButton.setVisibility(View.VISIBLE);
		cancelText.setVisibility(View.GONE);
		String text = "下载中" + "\b\b(\b\b" + 0 + "%" + "\b\b)";
		progressButton.setText(text);
		
		toast("开始下载");
		submitDownloadTask();
	}
	
	boolean fileExists(String path) {
		return path != null && new File(path).exists();
	}
	
	//下载
	private void submitDownloadTask() {
		// The download runs on the app thread pool rather than the UI thread, and its progress
		// comes back through broadcastCallback.
		BaseApp.getApplication().getThreadPool().submit(new FileDownRunnable(this));
	}
	
	/**
	 * 下载进度
	 */
	@Override
	public void broadcastCallback(BroadcastAction bean, Object doo) {
		// Expects the broadcast object to be an Intent carrying a CytanixMap under "media_pic".
		// The itemCode that ChatDataBuilder.buildCancelData builds from it is shown as the
		// percentage.
		Intent dataIntent = (Intent) doo;
		CytanixMap map = (CytanixMap) dataIntent.getSerializableExtra("media_pic");
		ChatBaseData baseData = ChatDataBuilder.buildCancelData(map);
		
		// 更新进度
		String text = "下载中" + "\b\b(\b\b" + baseData.itemCode + "%" + "\b\b)";
		progressButton.setText(text);
		
		//是否检测本地文件已存在
		if(fileExists(localPath))
		{
			openButton.setVisibility(View.VISIBLE);
			downloadButton.setVisibility(View.GONE);
			progressButton.setVisibility(View.GONE);
			cancelText.setVisibility(View.GONE);
		}else{
			// While the file is still absent, a report of 0 or 100 submits the download task
			// again; any other value only updates the text.
			if (baseData.itemCode == 100 || baseData.itemCode ==0) {
				submitDownloadTask();
			}
		}
		
	}
	
	/**
	 * 点击
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		case R.id.chat_file_open_btn:
			FileOpener.open(localPath, BaseApp.getApplication());
			break;
		case R.id.chat_file_download_btn:
			startDownload();
			break;
		case R.id.chat_file_cancel_tv:
			toast("功能建设中");
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//Intent
		Intent intent = getIntent();
		if(null == intent){
			ToastUtil.toast("数据错误");
			finish();
			return;
		}else {
			// A missing intent or info shows a toast and closes the screen.
			fileInfo = (ChatCommonData) intent.getSerializableExtra("info");
			if(null == fileInfo){
				ToastUtil.toast("数据错误");
				finish();
				return;
			}
		}
		
 		String title = fileInfo.faceText;
		//注册下载进度广播
		CytanixBroadCastManager.getInstance().registerBroadManager(this, this.getUniqueId(), this).registerBroad(BroadCastConstants.gActionPicCommand, DefaultBroadTask.class);
		setContentView(R.layout.activity_chat_document);
		
		ImageView leftButton = (ImageView) this.findViewById(R.id.app_common_bar_left_iv);
		
		TextView titleText = (TextView) findViewById(R.id.app_common_bar_title_tv);
		titleText.setText(title);
		
		nameText = (TextView) findViewById(R.id.chat_file_name_tv);
		nameText.setText(title);
		
		openButton = (Button) findViewById(R.id.chat_file_open_btn);
		downloadButton = (Button) findViewById(R.id.chat_file_download_btn);
		progressButton = (Button) findViewById(R.id.chat_file_progress_btn);
		cancelText = (TextView) findViewById(R.id.chat_file_cancel_tv);
		
		leftButton.setOnClickListener(this);
		openButton.setOnClickListener(this);
		downloadButton.setOnClickListener(this);
		cancelText.setOnClickListener(this);
		
		// The Open button and the existence check in broadcastCallback both use this same path
		// later.
		localPath = buildLocalPath(fileInfo.faceText, fileInfo.chatTime);
		if(fileExists(localPath)){
			openButton.setVisibility(View.VISIBLE);
			downloadButton.setVisibility(View.GONE);
			progressButton.setVisibility(View.GONE);
			cancelText.setVisibility(View.GONE);
		}else{
			openButton.setVisibility(View.GONE);
			downloadButton.setVisibility(View.VISIBLE);
			String downloadEmoji = "下载"+ "\b\b(\b\b"+formatSize(fileInfo.awardCost)+"\b\b)";
			downloadButton.setText(downloadEmoji);
			progressButton.setVisibility(View.GONE);
			cancelText.setVisibility(View.GONE);
		}
	}
	
	@Override
	protected void onDestroy() {
		CytanixBroadCastManager.getInstance().unregisterBroadManager(this, this.getUniqueId());
		super.onDestroy();
	}
}
