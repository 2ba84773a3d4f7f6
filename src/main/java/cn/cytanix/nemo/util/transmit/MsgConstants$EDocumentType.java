/*
 * Numeric codes for document formats, with 0 for unknown and 1 to 5 for known kinds; being static,
 * they are read from the class without building an instance.
 */
package cn.cytanix.nemo.util.transmit;

/**
 * 文档类型
 *
 */
public class MsgConstants$EDocumentType{

	final MsgConstants msgConstants;

	public MsgConstants$EDocumentType(MsgConstants msgConstants) {
		this.msgConstants = msgConstants;
	}

	public static final int DOCUMENT_TYPE_UNKOWN	= 0;	//未知
	public static final int DOCUMENT_TYPE_TXT		= 1;	//txt文档
	public static final int DOCUMENT_TYPE_WORD	 	= 2;	//word文档
	public static final int DOCUMENT_TYPE_PDF		= 3;	//PDF文档
	public static final int DOCUMENT_TYPE_EXCEL	 	= 4;	//Excel文档
	public static final int DOCUMENT_TYPE_PPT		= 5;	//PPT文档
}
