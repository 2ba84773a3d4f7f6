/*
 * Android version of IFileManage that resolves external and internal storage paths through
 * FileUtils with the held Context and lists or opens bundled assets through that Context's
 * AssetManager.
 */
package com.orange.util.file;

import android.content.Context;

import com.orange.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class AndroidFileManage extends IFileManage{

	Context mContext ;
	
	public AndroidFileManage(Context pContext) {
		mContext = pContext ;
	}
	
	@Override
	public String getAbsolutePathOnExternalStorage(String pPath){
		return FileUtils.getAbsolutePathOnExternalStorage(mContext, pPath);
	}
	
	@Override
	public String getAbsolutePathOnInternalStorage(String pPath){
		return FileUtils.getAbsolutePathOnInternalStorage(mContext, pPath);
	}

	public Context getContext(){
		return mContext ;
	}

	@Override
	public File getFileFromAsset(String pFileName){
		// TODO 获取assets中的文件 
		return null ;
	}

	@Override
	public String[] getFileListFromAssetDirectory(String pPath) throws IOException {
		// Returns the names of the asset entries directly under pPath.
		return mContext.getAssets().list(pPath);
	}
	
	@Override
	public InputStream getInputStreamFromAsset(String pFileName) throws IOException {
		// The caller owns the returned stream and must close it.
		return mContext.getAssets().open(pFileName);
	}
}
