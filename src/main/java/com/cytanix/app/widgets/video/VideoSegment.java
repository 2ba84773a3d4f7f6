/*
 * Serializable record of one recorded clip, holding its file path and duration, passed as a list
 * in the intent extra that CombineVideoTask reads.
 */
package com.cytanix.app.widgets.video;

import java.io.Serializable;

public class VideoSegment implements Serializable{
	private static final long serialVersionUID = 583957863747632856L;
	public String path;
	public int duration;
	public VideoSegment(String path, int duration) {
		this.path = path;
		this.duration = duration;
	}
}
