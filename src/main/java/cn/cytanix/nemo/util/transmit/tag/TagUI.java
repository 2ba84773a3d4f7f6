/*
 * Holds shared constants with no behaviour: string keys grouped by their prefixes (letter, chat,
 * swipe, rank, media) and two sets of integer codes. DATA_ codes number message kinds from 0 to
 * 12, as their own comments describe, and UI_ codes are flags in the 100000 range. Classes reach
 * them by name through the interface or by implementing it.
 */
package cn.cytanix.nemo.util.transmit.tag;

public interface TagUI {

	/**接口分隔**/
	public static final String LETTER_MSG = "letter_msg";
	public static final String LETTER_TARGET = "letter_target";
	public static final String LETTER_DELETE = "letter_delete";
	public static final String LETTER_BLUETOOTH = "letter_bluetooth";
	public static final String LETTER_BATCH_FLAT = "letter_batch_flat";

	/***聊天信息/推啊信息**/
	public static final String CHAT_DATA = "chat_msg_data";
	public static final String CHAT_MAP = "chat_map";
	public static final String CHAT_ROOM_CODE = "chat_room_code";
	public static final String CHAT_DUMB_DATA = "chat_dumb_data";//传输消息（隐藏信息）
	public static final String CHAT_TOAST_CONTENT = "chat_toast_content";
	
	/**城市消息**/
	public static final String SWIPE_MSG_DATA = "swipe_msg_data";
	public static final String SWIPE_ACTION_TYPE = "swipe_action_type";
	
	/***收到的东西类型**/
	public static final String CHAT_REVEICE_TYPE= "chat_reveice_type";
	/**延时时间**/
	public static final String CHAT_DELAY_TIME = "chat_delay_time";
	/***聊天类型**/
	public static final String CHAT_LAYOUT_TYPE = "chat_layout_type";
	
	/** Activity **/
	public static final String RANK_MSG = "rank_msg";
	public static final String RANK_BAR = "rank_bar";
	public static final String RANK_FROM = "rank_from";
	public static final String MEDIA_PIC = "media_pic";
	public static final String RANK_BROADCAST = "rank_broadcast";
	
	/**
	 * The DATA_ values are distinct and run without gaps from 0 to 12, so the next free value is
	 * 13.
	 */
	public static final int DATA_NOR = 0;//普通消息
	public static final int DATA_MEDIA = 1;//图片类消息
	public static final int DATA_DUMB = 2;//隐藏消息（传输通道）
	public static final int DATA_DEL = 3;//删除消息
	public static final int DATA_NATIVE = 4;//本地类消息
	public static final int DATA_BATCH = 5; //批量派发
	public static final int DATA_HISTORY_SINGLE = 6; //删除一条聊天消息
	public static final int DATA_VOICE_READ = 7;//语音消息已听
	public static final int DATA_CLEAR_HITORY =8;//清空历史消息
	
	public static final int DATA_CLOSE_CURRENT =9;//关闭当前页
	public static final int DATA_CLOSE_NO_CURRENT =10;//关闭后台页
	public static final int DATA_NIL = 11;//空消息
	public static final int DATA_BTN = 12;//头像发出按钮
	
	/**鱼UI标记**/
	public static final int UI_GENERAL = 100000; //general ui  普通的UI
	public static final int UI_PICTURELINE_FLAG = 100007;//PICTURE_LINE_FLAG 图钉类fish
	public static final int UI_PICTUREFISH_FLAG = 100006;//PICTURE_FISH_FLAG 封面类fish
	
	public static final int UI_CHAT_NAME_CODE = 100008; //聊天内容昵称类型
	public static final int UI_CHAT_PROGRESS_FLAG = 100009; //进度条
	
	
}
