/*
 * Joins MP4 clips into one file with mp4parser and converts single videos through FFMpegUtil,
 * reporting success as a boolean. combineVideo gathers the audio and video tracks of every clip in
 * list order, appends each kind into one track and writes the built container to the target path.
 * compressMPEG4Video also checks the output file before reporting success.
 */
package cn.cytanix.nemo.util;

import cn.cytanix.nemo.core.media.FFMpegUtil;

import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.AppendTrack;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.util.LinkedList;
import java.util.List;

public class VideoUtil {

	/**
	 * 该方法用来合并视频以及音频片段
	 * @param list 待合并视频列表
	 * @param targetPath 视频转码后存储生成路径
	 */
	public static boolean combineVideo(List<String> list, String targetPath) {
		boolean result = true;
		try {
			List<Track> videoTracks = new LinkedList<Track>();
			List<Track> audioTracks = new LinkedList<Track>();
	
			for (String filePath : list) {
				// A clip that cannot be parsed is logged and skipped, so the result holds only the
				// clips that loaded.
				try {
					Movie movie = MovieCreator.build(filePath);
					for (Track t : movie.getTracks()) {
						// "soun" and "vide" are the MP4 handler types for audio and video; tracks
						// of any other type are left out.
						if (t.getHandler().equals("soun")) {
							audioTracks.add(t);
						}
						if (t.getHandler().equals("vide")) {
							videoTracks.add(t);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			Movie result1 = new Movie();
			if (audioTracks.size() > 0)
				result1.addTrack(new AppendTrack(audioTracks.toArray(new Track[audioTracks.size()])));
			if (videoTracks.size() > 0)
				result1.addTrack(new AppendTrack(videoTracks.toArray(new Track[videoTracks.size()])));
	
			Container out = new DefaultMp4Builder().build(result1);
	
			String outputFileName = String.format(targetPath);
	
			RandomAccessFile file = new RandomAccessFile(outputFileName, "rw");
			FileChannel fc = file.getChannel();
			out.writeContainer(fc);
			fc.close();
			file.close();
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		return result;
	}
	
	
	/**
	 * 该方法用来视频转码
	 * @param sourcePath 待转码视频源文件路径
	 * @param targetPath 视频转码后存储生成路径
	 */
	public static boolean compressMPEG4Video(String sourcePath, String targetPath) {
		boolean ret = false;
		try {
			ret = FFMpegUtil.convertVideo(sourcePath, targetPath);
		} catch (ExceptionInInitializerError e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(ret) {
			File sourceFile = new File(targetPath);
			// Success also needs the output file to exist with at least 10 bytes, so an empty or
			// stub file counts as failure.
			if(!sourceFile.exists() || sourceFile.length() < 10) {
				ret = false;
			}
		}
		return ret;
	}
}
