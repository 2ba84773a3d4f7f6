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
		if (activity.fromFile) {
			activity.filePath = activity.getIntent().getStringExtra("filePath");
		} else {
			activity.filePath = FilePath.getTempPath() + "combine_" + DateUtil.getNowtimeKeyStr() + ".mp4";
			List<VideoSegment> videoSegments = (ArrayList<VideoSegment>) activity.getIntent().getSerializableExtra("VideoSdPathList");
			for (VideoSegment segment : videoSegments) {
				activity.pathList.add(segment.path);
			}
			if (activity.pathList.size() > 1) {
				success = VideoUtil.combineVideo(activity.pathList, activity.filePath);
				// On failure only the failure task is posted, which finishes the activity.
				if (!success) {
					activity.runOnUiThread(new CombineFailedTask(this));
				}
			} else {
				activity.filePath = activity.pathList.get(0);
			}
		}
		if (success) {
			activity.runOnUiThread(new CombineSuccessTask(this));
		}
	}
}
