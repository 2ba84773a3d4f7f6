package com.cytanix.app.widgets.photoalbum;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.cytanix.nemo.util.debug.DebugUtil;

import com.cytanix.app.widgets.CytanixFragment;
import com.cytanix.app.widgets.photoalbum.adapter.PhotoSelectionHost;
import com.cytanix.app.widgets.photoalbum.data.PhotoAlbumInfo;
import com.cytanix.heshan.jingwu.app.R;

/**
 * Plays the video at the host's current index of the preview list; a tap plays or pauses it.
 * The host's title checkbox selects it and its bottom bar shows its size.
 */
public class VideoPlayFragment extends CytanixFragment {

	SurfaceHolder holder;
	MediaPlayer player;
	boolean playing;
	boolean prepared;
	String path;
	ImageView pauseIcon;
	private PhotoSelectionHost host;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		host = (PhotoSelectionHost) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_video_play, container, false);
		SurfaceView surfaceView = (SurfaceView) view.findViewById(R.id.video_play_sv);
		pauseIcon = (ImageView) view.findViewById(R.id.video_play_pause_iv);
		int index = host.getCurrentIndex();
		PhotoAlbumInfo info = host.getHost().getInfo(index);
		path = info.path;
		newPlayer();
		surfaceView.getHolder().addCallback(new VideoSurfaceCallback(this));
		surfaceView.setOnTouchListener(new VideoTouchListener(this));
		host.setPathIndex(info.path, index);
		host.setInfoAt(info, 3);
		return view;
	}

	@Override
	public void onPause() {
		super.onPause();
		if (player != null && playing) {
			player.pause();
			playing = false;
			pauseIcon.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * A new player for this fragment's video; a file it can't read leaves it without a source, so
	 * its prepare fails.
	 */
	final void newPlayer() {
		player = new MediaPlayer();
		try {
			player.setDataSource(path);
		} catch (Exception e) {
			DebugUtil.printe("VideoPlayFragment", "Exception:" + e);
		}
	}

	final void releasePlayer() {
		if (player != null) {
			player.release();
			player = null;
		}
		playing = false;
		prepared = false;
	}
}
