/*
 * Chat voice playback. Audio plays through a shared MediaPlayUtil and goes to the speakerphone or
 * the earpiece according to the app's speaker-mode flag, and the proximity sensor can switch that
 * route while playing. The constructor makes this object the player's completion callback and
 * looks up the proximity sensor; the host must pair registerSensor and unregisterSensor. When
 * playback finishes, onCompletion updates the message list's current code and may start playing
 * the file cached for the list's last code.
 */
package com.cytanix.app.chat.media;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;

import cn.cytanix.nemo.util.base.BaseApp;

import com.cytanix.app.a.CompletionCallback;
import com.cytanix.app.a.MediaPlayUtil;
import com.cytanix.app.chat.ChatContext;
import com.cytanix.app.chat.layout.ChatHolder;
import com.cytanix.app.chat.layout.ChatMessageList;
import com.cytanix.app.chat.layout.TextCallback;
import com.cytanix.app.chat.message.ChatCommonData;
import com.cytanix.app.chat.message.MessageSender;
import com.cytanix.app.widgets.CytanixActivity;

/**
 * 该类是声音播放器，所有的声音播放都从这里播
 */
public class VoicePlayer extends ChatHolder implements SensorEventListener, CompletionCallback, TextCallback {
	
	private MediaPlayUtil audioPlayer;
	private SensorManager sensorManager;
	private Sensor proximitySensor;
	private String currentText;
	/**
	 * Set after super(chatContext) returns and before the constructor body runs, so the
	 * constructor can use it.
	 */
	private CytanixActivity activity = getChatController().getActivity();	
	
	

	public VoicePlayer(ChatContext chatContext) {
		super(chatContext);
		if (audioPlayer == null) {
            audioPlayer = MediaPlayUtil.getInstance(activity);
        }
        audioPlayer.setCallback(this);
        sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        // On a device without a proximity sensor this is null.
        proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
	}

	@Override
	public void clear() {
		if (audioPlayer != null) {
			audioPlayer.pause();
		}
	}

	@Override
	public void setText(String text) {
		if (audioPlayer != null) {
			if (BaseApp.getApplication().isSpeakerMode()) {
				audioPlayer.getAudioManager().setSpeakerphoneOn(true);
				audioPlayer.setAudioMode(AudioManager.MODE_NORMAL);
			} else {
				audioPlayer.getAudioManager().setSpeakerphoneOn(false);
				audioPlayer.getAudioManager().setRouting(AudioManager.MODE_NORMAL, AudioManager.ROUTE_EARPIECE, AudioManager.ROUTE_ALL);
				// In earpiece mode the volume keys adjust the voice-call stream instead of the
				// media stream.
				activity.setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
				int sdk = Build.VERSION.SDK_INT;
				// Below API 22 the in-call mode is used; from API 22 on, the communication mode is
				// used.
				if(sdk < 22){
					audioPlayer.setAudioMode(AudioManager.MODE_IN_CALL);
				} else {
					audioPlayer.setAudioMode(AudioManager.MODE_IN_COMMUNICATION);
				}
			}
			currentText = text;
			audioPlayer.play(text);
		}
	}
	
	public void registerSensor(){
    	if(sensorManager != null){
    		// Events arrive at the normal rate until unregisterSensor is called.
    		sensorManager.registerListener(this, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
    	}
    }
    public void unregisterSensor(){
    	if(sensorManager != null){
    		sensorManager.unregisterListener(this);
    	}
    }

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		ChatContext chatContext = getChatController();
		if (chatContext != null) {
			ChatMessageList topBar = chatContext.getTopBar();
			if (topBar != null) {
				ChatCommonData msgDataNew = new ChatCommonData();
				msgDataNew.itemKey = topBar.getFirstCode();
				if (topBar.isEmpty()) {
					long lastCode = topBar.getLastCode();
					if (lastCode == 0l) {
						topBar.setCurrentCode(0l);
					} else {
						 ChatCommonData msgDataOld = topBar.getMessageByCode(lastCode);
						 if (msgDataOld != null) {
							 topBar.setCurrentCode(msgDataOld.itemKey);
							 String cachePath = ImageCacheManager.getCachePath(msgDataOld);
							 if (cachePath != null) {
								 MessageSender msgSend = new MessageSender();
								 msgSend.sendMessageAttribute(msgDataOld, 1);
								 setText(cachePath);
							 }
							 topBar.addMessage(msgDataOld);
						 }
					}
				} else {
					topBar.setCurrentCode(0l);
				}
				topBar.addMessage(msgDataNew);
			}
		}
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// Sensor readings are ignored while the app's handle-speaker flag is set.
		if (!BaseApp.getApplication().isHandleSpeakerMode()) {
			float distance = event.values[0]; //返回与传感器对象的距离，以厘米为单位
			ChatContext chatContext = getChatController();
			if (chatContext != null) {
				ChatMessageList messageList = chatContext.getTopBar();
				if (messageList != null) {
					// Only a reading equal to the sensor's maximum range counts as far, which
					// selects the speaker; any smaller value selects the earpiece. For example,
					// with a 5.0 cm range, 5.0 gives the speaker and 0.0 gives the earpiece. Both
					// cases save the mode to the app and clear the list's messages.
					if (distance == proximitySensor.getMaximumRange()) {
						audioPlayer.getAudioManager().setSpeakerphoneOn(true);
						audioPlayer.setAudioMode(AudioManager.MODE_NORMAL);
						BaseApp.getApplication().setIsSpeakerMode(true);
						messageList.clearMessages();
					} else {
						audioPlayer.getAudioManager().setSpeakerphoneOn(false);
						audioPlayer.getAudioManager().setRouting(AudioManager.MODE_NORMAL, AudioManager.ROUTE_EARPIECE, AudioManager.ROUTE_ALL);
						activity.setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
						int sdk = Build.VERSION.SDK_INT;
						if(sdk < 22){
						    audioPlayer.setAudioMode(AudioManager.MODE_IN_CALL);
						} else {
							audioPlayer.setAudioMode(AudioManager.MODE_IN_COMMUNICATION);
						}
						BaseApp.getApplication().setIsSpeakerMode(false);
						messageList.clearMessages();
					}
				}
			}
		}
		
	}


}
