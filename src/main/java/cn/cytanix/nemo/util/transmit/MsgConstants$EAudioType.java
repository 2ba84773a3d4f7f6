/*
 * Numeric codes for audio formats, numbered 0 to 8 with 0 as the unknown value; the constants are
 * static, so the constructor's stored reference plays no part in reading them.
 */
package cn.cytanix.nemo.util.transmit;

/**
 * 音频类型
 *
 */
public class MsgConstants$EAudioType{

	final MsgConstants msgConstants;

	public MsgConstants$EAudioType(MsgConstants msgConstants) {
		this.msgConstants = msgConstants;
	}

	public static final int AUDIO_TYPE_UNKOWN	= 0;	//未知
	public static final int AUDIO_TYPE_OGG	 	= 1;	//OGG
	public static final int AUDIO_TYPE_MP3	 	= 2;	//MP3
	public static final int AUDIO_TYPE_WAV	 	= 3;	//WAV
	public static final int AUDIO_TYPE_ACC		= 4;	//ACC
	public static final int AUDIO_TYPE_WEBM		= 5;	//WEBM
	public static final int AUDIO_TYPE_RM		= 6;	//RM
	public static final int AUDIO_TYPE_WMA		= 7;	//WMA
	public static final int AUDIO_TYPE_AM    	= 8;	//AM
}
