/*
 * Shows a dialog that previews a URL before it is sent and keeps the preview data for the caller.
 * The constructor shows the URL as subtitle, colors the ok button with common_divide_color and
 * calls loadPreview. loadPreview either fills a paper link at once or starts an UrlPreviewTask.
 * Either path sets loaded and switches the ok color to dialog_btn_content. cancelPreview stops a
 * running fetch, and deleteTempFiles removes the temp files the preview produced.
 */
package com.cytanix.app.chat.dialog;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.FileUtil;
import cn.cytanix.nemo.util.base.CytanixDialog;
import cn.cytanix.nemo.util.constant.FilePath;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.message.ChatMessageHelper;
import com.cytanix.heshan.jingwu.app.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 发送链接dialog
 */
public class UrlSendDialog extends CytanixDialog {
	
	TextView titleTv;
	private TextView subtitleTv;
	private ImageView iconIv;
	Button okBtn;
	private Button cancelBtn;
	
	private String url;
	/**
	 * Written by UrlPreviewTask on the UI thread once a preview result arrives.
	 */
	Boolean loaded = false;
	/**
	 * Kept so UrlPreviewTask can read resources for the ok button color.
	 */
	Context context;
	UrlPreviewTask previewTask;
	
	// 以下是需要传回的字段
	String localImagePath;
	/**
	 * Set only when the fetched result had a local image; deleteTempFiles removes it.
	 */
	String previewImagePath;
	byte[] imageBytes = null;
	String extraInfo = "";
	String titleText = "";
	String subtitleText = "";
	
	public UrlSendDialog(Context context, String url) {
		super(context, R.style.BaseDialogStyle);
		
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		setContentView(R.layout.dialog_chat_send_url);
		
		titleTv = (TextView) findViewById(R.id.dialog_hint_tv);
		subtitleTv = (TextView) findViewById(R.id.dialog_hint_two_tv);
		iconIv = (ImageView) findViewById(R.id.dialog_iv);
		iconIv.setImageResource(R.drawable.ic_chat_listitem_url);
		okBtn = (Button) findViewById(R.id.dialog_ok_btn);
		cancelBtn = (Button) findViewById(R.id.dialog_cancel_btn);
		okBtn.setText("发送");
		
		this.url = url;
		// Paper URLs also make the title view visible, and setPaperTitle fills it in loadPreview.
		if (ChatMessageHelper.isPaperUrl(this.url)) {
			titleTv.setVisibility(View.VISIBLE);
			subtitleTv.setText(this.url);
		} else {
			subtitleTv.setText(this.url);
		}
		
		// The ok button keeps this color until loading finishes, but its default listener
		// dismisses whether or not loading is done.
		okBtn.setTextColor(context.getResources().getColor(R.color.common_divide_color));
		this.context = context;
		bindOkListener();
		bindCancelListener();
		// Shown before the preview starts, so the URL is visible while details load.
		show();
		loadPreview();
	}
	
	/**
	 * 设置取消监听器
	 */
	private void bindCancelListener() {
		if (null != cancelBtn) {
			cancelBtn.setOnClickListener(new UrlCancelClickListener(this));
		}
	}
	
	/**
	 * 设置确定监听器
	 */
	private void bindOkListener() {
		if (null != okBtn) {
			okBtn.setOnClickListener(new UrlOkClickListener(this));
		}
	}
	
	/**
	 * 加载预览内容
	 */
	private void loadPreview() {
		if (ChatMessageHelper.isPaperUrl(this.url)) {
			// Element 1 and then element 0 go to setPaperTitle, and loaded is set at once without
			// waiting for that call.
			long[] paperAndCode = ChatMessageHelper.parsePaperCodes(this.url);
			CytanixApp.getInfoLoader().setPaperTitle(
					titleTv, iconIv, paperAndCode[1], paperAndCode[0]);
			loaded = true;
			okBtn.setTextColor(context.getResources().getColor(R.color.dialog_btn_content));
		} else {
			// The path is the temp directory plus "baiyu_" plus 17 digits running from year to
			// milliseconds.
			localImagePath = FilePath.getTempPath();
			long currentTime = System.currentTimeMillis();
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
			Date date = new Date(currentTime);
			String fileName = "baiyu_" + dateFormat.format(date);
			
			localImagePath += fileName;
			
			previewTask = new UrlPreviewTask(
					this, titleTv, subtitleTv, iconIv, url);
			// Runs on the AsyncTask executor; its results reach this dialog through the task's own
			// writes to the fields.
			previewTask.execute(new String[] {});
		}
	}

	/**
	 * 取消预览请求
	 */
	public void cancelPreview() {
		// Only a RUNNING task is cancelled; a pending or finished task is left in place and the
		// field keeps it.
		if (previewTask != null 
				&& previewTask.getStatus() == AsyncTask.Status.RUNNING) {
			// Once cancelled, the task never runs onPostExecute, so the dialog stays unloaded.
			previewTask.cancel(true);
			previewTask = null;
		}
	}
	
	public final void setOkListener(View.OnClickListener listener) {
		if (null != okBtn) {
			okBtn.setOnClickListener(listener);
		}
	}

	/**
	 * Returns the boxed flag, which starts false and becomes true after either loading path.
	 */
	public Boolean isLoaded() {
		return loaded;
	}

	public final void setCancelListener(View.OnClickListener listener) {
		if (null != cancelBtn) {
			cancelBtn.setOnClickListener(listener);
		}
	}

	/**
	 * Stays "" until a fetched title arrives.
	 */
	public String getTitleText() {
		return titleText;
	}
	
	public String getSubtitleText() {
		return subtitleText;
	}
	
	/**
	 * Null unless a thumbnail was compressed and read back.
	 */
	public byte[] getImageBytes() {
		return imageBytes;
	}

	public String getExtraInfo() {
		return extraInfo;
	}

	/**
	 * 删除临时文件
	 */
	public void deleteTempFiles() {
		// For paper URLs neither path is set, so nothing is deleted.
		if (DataUtil.isNotEmpty(localImagePath)) {
			FileUtil.deleteFile(localImagePath);
		}
		if (DataUtil.isNotEmpty(previewImagePath)) {
			FileUtil.deleteFile(previewImagePath);
		}
	}

}
