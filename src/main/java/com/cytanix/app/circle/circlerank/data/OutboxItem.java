/*
 * Plain data holder for one out-box row, made only of public mutable fields with no logic, so
 * other code fills and reads them directly.
 */
package com.cytanix.app.circle.circlerank.data;

/**
 * One row of the out-box: the head (type, result code, account, entry id) and the texts that
 * AbsOutboxModel reads from the sent message, its reply and its picture maps.
 */
public class OutboxItem {

	public int type;
	public int code;
	public long iconId;
	public long id;
	public int paramA;
	public int paramB;

	public String typeText;
	public String dateText;
	public String replyContent;
	public String contentText;

	public long ownerId;
	public long senderId;
	public long targetId;
}
