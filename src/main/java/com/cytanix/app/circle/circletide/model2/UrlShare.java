/*
 * Parses a link share. text2 comes from the top-level map, while the title, author and QR image
 * bytes come from the nested map under key 650. parse then writes those bytes to a file and keeps
 * the file's path in qrFilePath. description is not set here.
 */
package com.cytanix.app.circle.circletide.model2;

import android.content.Context;

import cn.cytanix.nemo.util.FileUtil;
import cn.cytanix.nemo.util.constant.FilePath;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.circle.circletide.TideReplyCallback;
import com.cytanix.app.circle.circletide.detail.item.ShareItem;
import com.cytanix.app.circle.circletide.detail.item.ShareUrlItem;
import com.cytanix.app.circle.circletide.layout.ShareViewFactory;
import com.cytanix.app.circle.circletide.layout.UrlShareLayout;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class UrlShare extends TideContent implements Serializable {
	
	private static final long serialVersionUID = -1449063408391212236L;
	
	public String shareTitle;
	public String shareAuthor;
	public String description;
	public String qrFilePath;
	public byte[] qrData;
	
	@Override
	public void parse(CytanixMap contentMap) {
		text2 = contentMap.getString(-32764);
		CytanixMap contentMap2 = contentMap.getCytanixMap(650);
		
		shareTitle = contentMap2.getString(266);
		shareAuthor = contentMap2.getString(696);
		// qrData is kept on the object as well as written out, so the same bytes are available
		// both in memory and from the file.
		qrData = contentMap2.getByteArray(264);
		// Save the QR image bytes to a timestamped file
		String date = new SimpleDateFormat("yyyy-MM-dd_mm-ss").format(new Date());
		// The path is the QR base path, a hyphen and the formatted current time. Each parse
		// therefore writes a new file whose name depends on the moment parse runs.
		qrFilePath = FilePath.getQRPath() +"-"+date;
		FileUtil.writeBytes(qrFilePath, qrData);
    }
	
	@Override
	protected ShareItem createBlock(Context context, TideReplyCallback callback) {
		return new ShareUrlItem(context, this, callback);
	}

	@Override
	public ShareViewFactory createLayout(Context context, TideReplyCallback callback) {
		return new UrlShareLayout(context, callback);
	}

}
