/*
 * Holds the typed values of one document in memory and converts them to and from a line-based text
 * format "name,type,value". dataMap keeps the values while keyList keeps each name once in
 * first-insertion order, so getStringContent writes entries in that order. The file constructor
 * parses the file line by line and sets isLoad only when reading finished without an exception;
 * the no-argument constructor starts empty and already loaded.
 */
package com.orange.util.document;

import com.orange.util.debug.Debug;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class DocumentData{
	
	HashMap<String, Object> dataMap = new HashMap<String, Object>();
	/**
	 * Insertion order of keys, used for output because a HashMap iterates in no fixed order.
	 */
	ArrayList<String> keyList = new ArrayList<String>();
	boolean isLoad = false ;
	
	public DocumentData(){
		isLoad = true ;
	}
	
	public DocumentData( File file ){
		BufferedReader bu = null ;
		try {
			bu = new BufferedReader(new FileReader(file) );
			String lineStr = null ;
			String valus[] = null ;
			while ( null != ( lineStr = bu.readLine() ) ) {
				// Lines that do not split into exactly three parts, or whose type is not one of
				// the four names below, are skipped; a value that Integer.valueOf or Long.valueOf
				// cannot parse throws, which ends the load with isLoad still false.
				valus = lineStr.split(",");
				if (valus != null && valus.length == 3) {
					if ( valus[1].equals("String") ) {
						setData(valus[0], valus[2]);
					}else if(valus[1].equals("int")){
						setData(valus[0], Integer.valueOf(valus[2]));
					}else if(valus[1].equals("long")){
						setData(valus[0], Long.valueOf(valus[2]));
					}else if(valus[1].equals("boolean")){
						setData(valus[0], Boolean.valueOf(valus[2]));
					}
				}
			}
			isLoad = true ;
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			if (bu !=null ) {
				try {
					bu.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/****
	 * 清理数据
	 */
	public void clean(){
		if (dataMap != null) {
			dataMap.clear();
		}
		if (keyList != null) {
			keyList.clear();
		}
	}
	
	public Object getData(String key){
		return dataMap.get( key );
	}
	
	public String getStringContent(){
		StringBuffer resultBuffer = new StringBuffer();
		Object obj = null ;
		String str = null ;
		String typeStr = null ;
		for (String string : keyList) {
			obj = dataMap.get(string);
			typeStr = null ;
			if (obj instanceof String ) {
				typeStr = "String";
			}else if(obj instanceof Integer ){
				typeStr = "int";
			}else if(obj instanceof Long ){
				typeStr = "long";
			}else if(obj instanceof Boolean ){
				typeStr = "boolean";
			}
			if (typeStr != null) {
				// The value is written through its toString, e.g. key "lv" holding Integer 3
				// becomes "lv,int,3".
				str = string+","+typeStr+","+obj+"\n";
				resultBuffer.append(str);
			}
		}
		return resultBuffer.toString();
	}
	
	public boolean isLoad(){
		return isLoad ;
	}
	
	/**
	 * The first type stored for a name wins: with "lv" holding Integer 3, setData("lv", 3L)
	 * compares Long with Integer, returns false and leaves the map unchanged. Replacing a value of
	 * the same type does not add the name to keyList again.
	 */
	public boolean setData(String name , Object data){
		Object obj = dataMap.get( name );
		if (obj != null) {
			if (obj.getClass() != data.getClass()) {// data是否一至
				if (Debug.DEBUG) {Debug.e("setData type error! The original data type and data type does not match the existing");}
				return false;
			}else {
				dataMap.put(name, data);
			}
		}else {
			dataMap.put(name, data);
			keyList.add(name);
		}
		return true;
	}
}
