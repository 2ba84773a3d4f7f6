/*
 * Engine callback for MessageSender.sendFileMessage. A non-zero result code goes to
 * ToastUtil.toast. A zero code copies the sent file into the image cache directory, named by its
 * MD5 string.
 */
package com.cytanix.app.chat.message;

import cn.cytanix.nemo.util.FileUtil;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.chat.media.ImageCacheManager;

import java.io.File;

class FileSaveCallback extends EngineCallback{

	final MessageSender owner;
	
	final String fileName;
	final String sourcePath;
	
	FileSaveCallback(MessageSender owner, String fileName, String sourcePath){
		
		this.owner = owner;
		this.fileName = fileName;
		this.sourcePath = sourcePath;
		
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap fishResult){
		
		if (resultCode != 0) {

			ToastUtil.toast(null, resultCode);

		} else {
			
			// 上传成功后，复制到缓存目录
			String cachePath = ImageCacheManager.cachePath;
			// cachePath is joined to the name with no separator, so it must already end with one;
			// an existing cached copy under that name is kept as is.
			if (!new File(cachePath + fileName).exists()) {
				FileUtil.copyFile(sourcePath, cachePath, fileName);
			}
			
		}
		
	}

}
