/*
 * Serializable text holder with a fixed key. Its content starts out equal to the key, and a
 * "prefix-suffix" key can be read as two numbers. Public fields carry extra data along with it.
 */
package cn.cytanix.nemo.util.base;

import android.content.Intent;

import java.io.Serializable;

public class CytanixString implements Serializable {

	private static final long serialVersionUID = 5309118123008719338L;

	private String mKey;
    private String mContent;
    
    public String nameThumb;
    public int level;
    public int sex;
    public long num;
    
    public byte[] sealArray;
    public boolean isDownloading;
    
    public int companyType;
    public long longitude, latitude;
    public String address;
    
	public CytanixString(String key) {
        mKey = key;
        mContent = key;
    }

    public long getCode() {
    	String code = mKey;
    	long ret = 0;
    	// Parses the text after the first '-': "12-345" gives 345, while a key with no '-', a
    	// non-numeric tail, or "12-3-4" gives 0.
    	int pos = code.indexOf("-");
    	if (pos > -1) {
	    	try {
	    		ret = Long.parseLong(code.substring(pos + 1));
	    	} catch (NumberFormatException e) {
			}
    	}
    	return ret;
    }
    
    public long getFirstCode() {
    	String code = mKey;
    	long ret = 0;
    	int pos = code.indexOf("-");
    	// pos > 0 requires at least one character before '-', so "-7" gives 0 here while getCode
    	// gives 7.
    	if (pos > 0) {
    		try {
    			ret = Long.parseLong(code.substring(0, pos));
    		} catch (NumberFormatException e) {
    		}
    	}
    	return ret;
    }
    
    public String getKey() {
        return mKey;
    }
    
    public boolean isEmpty() {
    	// A fresh instance counts as empty because the constructor sets the content to the key.
    	return mContent.length() == 0 || mContent.equals(mKey);
    }
    
    public int length() {
        return mContent.length();
    }
    
    public void setContent(String content) {
        if (content == null) {
            mContent = "";
        } else {
            mContent = content;
        }
        
  
        // Broadcasts this object as a Serializable extra under "key"; setContentOnly is the
        // variant that sends no broadcast.
        Intent intent = new Intent("com.cytanix.app.CytanixString");
        intent.putExtra("key", this);
        BaseApp.getApplication().sendBroadcast(intent);
    }
    
    public void setContentOnly(String content) {
    	if (content == null) {
    		mContent = "";
    	} else {
    		mContent = content;
    	}
    }
    
    @Override
    public String toString() {
        return mContent;
    }
}
