/*
 * Forwards a link with the user's comment. onCreate rejects a missing intent, empty content or a
 * negative type, reads an optional title, article and thumbnail from the "info" bundle, and
 * chooses what to display. When a non-paper link lacks a usable title or article paired with a
 * thumbnail, generateShareImage starts LinkInfoTask. sendShare picks a fallback title and either
 * posts at once through CycleRequest.shareUrl or, when no thumbnail bytes exist, starts
 * ShareImageTask on a new thread.
 */
package com.cytanix.app.circle.circlerank;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.BitmapUtil;
import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.FileUtil;
import cn.cytanix.nemo.util.constant.FilePath;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.message.ChatMessageHelper;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 转发URL
 *
 */
public class UrlShareActivity extends CytanixActivity {

	private ImageView thumbView;

	private TextView contentView;

	private ImageView confirmView;

	EditText inputEdit;

	String shareContent;

	int shareType;

	private Bundle infoBundle;

	String urlTitle;
	String urlArticle;
	byte[] urlThumb;
	Handler handler;
	String tempFilePath;
	String thumbFilePath;

	/**
	 * For paper links, the displayed text wins; if it is empty and the title is empty, the article
	 * is used. For other links, an empty title falls back to the article, then to the displayed
	 * text.
	 */
	private void sendShare() {
		String extra = inputEdit.getText().toString().trim();
		String content = contentView.getText().toString().trim();
		
		if (ChatMessageHelper.isPaperUrl(shareContent)) {
			// 论文问题
			if (DataUtil.isNotEmpty(content)) {
				urlTitle = content;
			} else {
				// 设置标题使用默认值
				if (DataUtil.isEmpty(urlTitle)) {
					urlTitle = urlArticle;
				}
			}

			// Paper links are posted without thumbnail bytes.
			new CycleRequest().shareUrl(extra, shareContent, urlTitle, null, shareType, 0, true);
			toast("分享成功");
		} else {
			// 普通链接
			// 设置标题使用默认值
			if (DataUtil.isEmpty(urlTitle)) {
				if (DataUtil.isEmpty(urlArticle)) {
					urlTitle = content;
				} else {
					urlTitle = urlArticle;
				}
			}
            if (null == urlThumb || urlThumb.length <= 0) {
                // With no thumbnail bytes, posting is left to ShareImageTask on a background
                // thread with the comment, so no success toast is shown here.
                new Thread(new ShareImageTask(this, extra)).start();
            } else {
                new CycleRequest().shareUrl(extra, shareContent, urlTitle, urlThumb, shareType, 0, true);
                // Temporary files are removed only after a direct post.
                if (DataUtil.isNotEmpty(tempFilePath)) {
                    FileUtil.deleteFile(tempFilePath);
                }
                if (DataUtil.isNotEmpty(thumbFilePath)) {
                    FileUtil.deleteFile(thumbFilePath);
                }
                toast("分享成功");
            }
		}
	}

	private void generateShareImage() {
		tempFilePath = FilePath.getTempPath();
		long time = System.currentTimeMillis();
		// The name carries a timestamp down to the millisecond, so two calls in the same
		// millisecond produce the same path.
		String timeTag = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date(time));
		tempFilePath += "baiyu_" + timeTag;
		// LinkInfoTask receives the thumbnail, text and confirm views so it can update them.
		new LinkInfoTask(this, thumbView, contentView, confirmView, shareContent).execute(new String[0]);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

			case R.id.app_common_bar_left_iv:
				finish();
				break;
			case R.id.app_common_bar_right_iv:
				sendShare();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// Each failed check shows a toast, finishes and returns before any layout is set.
		if (intent == null) {
			toast("数据错误");
			finish();
			return;
		}

		shareContent = intent.getStringExtra("content");
		if (DataUtil.isEmpty(shareContent)) {
			toast("数据错误");
			finish();
			return;
		}

		// A missing type defaults to -1 and fails the check. Type 0 titles with the issuer's
		// circle name, type 1 with a fixed text, and any other type leaves the title empty.
		shareType = intent.getIntExtra("type", -1);
		if (shareType < 0) {
			toast("数据错误");
			finish();
			return;
		}

		infoBundle = intent.getBundleExtra("info");

		if (infoBundle != null) {
			urlTitle = infoBundle.getString("urlTitle");
			urlArticle = infoBundle.getString("urlArticle");
			urlThumb = infoBundle.getByteArray("urlThumb");
		}

		setContentView(R.layout.activity_friend_cycle_share);

		if (shareType == 0) {
			((TextView) findViewById(R.id.app_common_bar_title_tv)).setText("分享至" + mApplication.getEntityIssuer().circleName);
		} else if (shareType == 1) {
			((TextView) findViewById(R.id.app_common_bar_title_tv)).setText("分享至娱乐圈");
		} else {
			((TextView) findViewById(R.id.app_common_bar_title_tv)).setText("");
		}

		confirmView = (ImageView) findViewById(R.id.app_common_bar_right_iv);
		confirmView.setImageResource(R.drawable.ic_chat_white_confirm);
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		findViewById(R.id.app_common_bar_right_iv).setOnClickListener(this);

		thumbView = (ImageView) findViewById(R.id.share_iv);
		thumbView.setImageResource(R.drawable.ic_chat_listitem_url);

		contentView = (TextView) findViewById(R.id.share_tv);
		contentView.setText(shareContent);

		inputEdit = (EditText) findViewById(R.id.share_input_et);
		inputEdit.addTextChangedListener(new InputWatcher(this));

		// Display priority: paper title lookup, then title with thumbnail, then article with
		// thumbnail, then partial data plus a generated share image.
		if (ChatMessageHelper.isPaperUrl(shareContent)) {
			long[] codes = ChatMessageHelper.parsePaperCodes(shareContent);
			CytanixApp.getInfoLoader().setPaperTitle(contentView, thumbView, codes[1], codes[0]);

			confirmView.setVisibility(View.VISIBLE);

		} else if (DataUtil.isNotEmpty(urlTitle) && null != urlThumb && urlThumb.length > 0) {
			// 有标题有图

			confirmView.setVisibility(View.VISIBLE);

			// 显示标题
			contentView.setText(urlTitle);

			// 显示图片
			Bitmap bitmap = BitmapUtil.getBitmap(urlThumb);
			thumbView.setImageBitmap(bitmap);

		} else if (DataUtil.isNotEmpty(urlArticle) && null != urlThumb && urlThumb.length > 0) {
			// 有文章有图

			confirmView.setVisibility(View.VISIBLE);

			contentView.setText(urlArticle);

			Bitmap bitmap = BitmapUtil.getBitmap(urlThumb);
			thumbView.setImageBitmap(bitmap);
		} else {
			if (DataUtil.isNotEmpty(urlTitle)) {
				contentView.setText(urlTitle);
			} else if (DataUtil.isNotEmpty(urlArticle)) {
				contentView.setText(urlArticle);
			}

			if (null != urlThumb && urlThumb.length > 0) {
				Bitmap bitmap = BitmapUtil.getBitmap(urlThumb);
				thumbView.setImageBitmap(bitmap);
			}

			// 缺少可直接使用的标题和缩略图，生成分享图
			generateShareImage();
		}

		// The handler is created last and released in onDestroy.
		handler = new ShareSuccessHandler(this);
	}

	@Override
	protected void onDestroy() {
		if (handler != null) {
			handler = null;
		}
		super.onDestroy();
	}

}
