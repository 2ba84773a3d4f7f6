/*
 * Serializable paper record: a code, an owner code, a title and raw image bytes that PushDialog
 * decodes into a bitmap.
 */
package com.cytanix.app.net.boat;

import java.io.Serializable;

public class NetPaperInfo implements Serializable {

	private static final long serialVersionUID = 7541934206708411184L;

	public long													paperCode			;//	 纸条代码
	public long													ownerCode			;//  贴主实体代码
	public String												title				;//  纸条描述
	public byte[]												imageBytes			;//  照片

}
