/*
 * Stores typed key/value pairs in small text files under a "document/" folder on external storage,
 * one file per pFileName. Each get reads and parses the whole file through DocumentData and
 * returns the caller's default when the file is missing, could not be parsed, lacks the key, or
 * holds the key under another type. Each put reloads the file, or starts from an empty
 * DocumentData when none loads, sets the value, and rewrites the entire file only if setData
 * accepted it. Nothing is cached between calls, so every get or put reads the file again.
 */
package com.orange.util.document;

import com.orange.engine.device.Device;
import com.orange.util.debug.Debug;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/********************************************************************************
 * Document类属于util包 , 类似于一个轻量级的数据库,提供对文件存储的支持
 * 
 * 这个是为开发者提供帮助 ,保存数据文件等...
 *******************************************************************************/
public class Document {
	
	/**
	 * Relative folder prefix joined to pFileName by plain concatenation before it is resolved to
	 * an absolute path, so the trailing slash is required.
	 */
	static String documentPath = "document/";
	
	public static boolean getBoolean( String pFileName ,String pName , boolean pOther){
		DocumentData d = getDocument(pFileName);
		if (d != null) {
			Object data = d.getData(pName);
			// The instanceof check makes types strict: a key stored as "score,int,5" read through
			// getLong with default 7 returns 7, not 5.
			if (data != null && data instanceof Boolean) {
				return (Boolean) data;
			}
		}
		return pOther;
	}
	
	/**
	 * Returns null both for a missing file and for one whose parsing threw, so callers treat an
	 * unreadable file like an absent one; a later put then starts from empty data and the save
	 * replaces the old file contents.
	 */
	private static DocumentData getDocument(String pFileName) {
		String dataFilePath = Device.getDevice().getFileManage().getAbsolutePathOnExternalStorage(documentPath+pFileName);
		File file = new File(dataFilePath);
		if (file.exists()) {
			DocumentData d = new DocumentData(file);
			if (d.isLoad) {
				return d;
			}else {
				d.clean();
			}
		}
		return null;
	}
	
	public static int getInt( String pFileName , String pName , int pOther ){
		DocumentData d = getDocument(pFileName);
		if (d != null) {
			Object data = d.getData(pName);
			if (data != null && data instanceof Integer) {
				return ( Integer )data;
			}
		}
		return pOther;
	}
	
	public static long getLong(String pFileName,String pName , long pOther){
		DocumentData d = getDocument(pFileName);
		if (d != null) {
			Object data = d.getData(pName);
			if (data != null && data instanceof Long) {
				return (Long) data;
			}
		}
		return pOther;
	}
	
	public static String getString(String pFileName,String pName , String pOther){
		DocumentData d = getDocument(pFileName);
		if (d != null) {
			Object data = d.getData(pName);
			if (data != null && data instanceof String) {
				return (String) data;
			}
		}
		return pOther;
	}
	
	public static boolean putBoolean(String pFileName,String pName,boolean putData){
		boolean r = false ;
		DocumentData d = getDocument(pFileName);
		if (d != null) {
			// setData returns false when the key already holds a different type, in which case
			// nothing is written and the put reports false.
			r = d.setData(pName, putData);
		}else {
			d = new DocumentData();
			r = d.setData(pName, putData);
		}
		if (r) {
			r = saveDocument(pFileName, d);
		}
		return r;
	}
	
	public static boolean putInt(String pFileName,String pName,int putData){
		boolean r = false ;
		DocumentData d = getDocument(pFileName);
		if (d != null) {
			r = d.setData(pName, putData);
		}else {
			d = new DocumentData();
			r = d.setData(pName, putData);
		}
		if (r) {
			r = saveDocument(pFileName, d);
		}
		return r;
	}
	
	public static boolean putLong(String pFileName,String pName,long putData){
		boolean r = false ;
		DocumentData d = getDocument(pFileName);
		if (d != null) {
			r = d.setData(pName, putData);
		}else {
			d = new DocumentData();
			r = d.setData(pName, putData);
		}
		if (r) {
			r = saveDocument(pFileName, d);
		}
		return r;
	}
	
	public static boolean putString(String pFileName ,String pName,String putData){
		boolean r = false ;
		// Each stored line has the form "name,type,value", so a value containing a comma would
		// split into more than three parts and be skipped on the next load. Only the value is
		// checked here, not pName.
		if (putData.indexOf(",") != -1) {
			Debug.d("putString", "pString does not contain ','");
			return false;
		}
		DocumentData d = getDocument(pFileName);
		if (d != null) {
			r = d.setData(pName, putData);
		}else {
			d = new DocumentData();
			r = d.setData(pName, putData);
		}
		if (r) {
			r = saveDocument(pFileName, d);
		}
		return r;
	}
	
	/**
	 * Serialises every entry and writes it over the file; FileOutputStream opens without append,
	 * so earlier contents are replaced. Any exception while creating or writing the file yields
	 * false.
	 */
	private static boolean saveDocument( String pFileName , DocumentData pData ){
		String r = pData.getStringContent();
		//确保目录是存在的 
		String documentFoldPat = Device.getDevice().getFileManage().getAbsolutePathOnExternalStorage(documentPath);
		File foldFile = new File( documentFoldPat );
		// Creates the folder and any missing parents before the file is opened.
		foldFile.mkdirs();
		
		FileOutputStream output = null ;
		String dataFilePat = Device.getDevice().getFileManage().getAbsolutePathOnExternalStorage(documentPath+pFileName);
		boolean r_result = true ;
		try {
			//判断文件是否存在
			File file = new File( dataFilePat );
			if (!file.exists()) {
				file.createNewFile();
			}
			output = new FileOutputStream( file );
			output.write( r.getBytes( "utf-8" ) );
		} catch (Exception e) {
			if( Debug.DEBUG ){Debug.e("saveDocument", e );}
			r_result = false ;
		}finally{
			if ( output != null) {
				try {
					output.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return r_result;
	}
	
}
