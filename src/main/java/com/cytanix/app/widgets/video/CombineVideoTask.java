/*
 * Background job that decides which file the preview will play. That file is the intent's filePath
 * when opened from chat, the only recorded segment when there is one, or a new merged file in the
 * temp folder built from all segments. Segment paths are collected into the activity's tempFiles.
 * A failed merge posts CombineFailedTask; every other path posts CombineSuccessTask.
 */
package com.cytanix.app.widgets.video;

import cn.cytanix.nemo.util.DateUtil;
import cn.cytanix.nemo.util.VideoUtil;
import cn.cytanix.nemo.util.constant.FilePath;

import java.util.ArrayList;
import java.util.List;

class CombineVideoTask implements Runnable {
	final VideoPreviewActivity activity;
	CombineVideoTask(VideoPreviewActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void run() {
		boolean success = true;
		if (activity.fromChat) {
			activity.videoPath = activity.getIntent().getStringExtra("filePath");
		} else {
			activity.videoPath = FilePath.getTempPath() + "combine_" + DateUtil.getNowtimeKeyStr() + ".mp4";
			// The extra is cast unchecked to a list of VideoSegment, and the number of segments
			// decides whether merging is needed.
			List<VideoSegment> videoSegments = (ArrayList<VideoSegment>) activity.getIntent().getSerializableExtra("VideoSdPathList");
			for (VideoSegment segment : videoSegments) {
				activity.tempFiles.add(segment.path);
			}
			if (activity.tempFiles.size() > 1) {
				success = VideoUtil.combineVideo(activity.tempFiles, activity.videoPath);
				if (!success) {
					activity.runOnUiThread(new CombineFailedTask(this));
				}
			} else {
				// With a single segment no merge happens and its own file is played; an empty list
				// reaches here too, and get(0) then throws.
				activity.videoPath = activity.tempFiles.get(0);
			}
		}
		// success stays true on the chat and single-segment paths, so only a failed merge skips
		// the success task.
		if (success) {
			activity.runOnUiThread(new CombineSuccessTask(this));
		}
	}
}
