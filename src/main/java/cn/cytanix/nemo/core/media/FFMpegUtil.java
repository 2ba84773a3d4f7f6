/*
 * Loads the FFmpeg shared libraries once, when the class initializes, and runs one fixed video
 * conversion through the native ffmpegcore entry point. The static loaded flag records whether
 * loading succeeded, and convertVideo checks it before making any native call.
 */
package cn.cytanix.nemo.core.media;

import cn.cytanix.nemo.util.debug.DebugUtil;

public class FFMpegUtil {
	private static boolean loaded;
	
	static {
		loaded = false;
		
		DebugUtil.printe("DeviceUtil", "FFMpegUtil, System.loadLibrary");
		try {
			System.loadLibrary("avutil-54");
			System.loadLibrary("avdevice-56");
			System.loadLibrary("avresample-2");
			System.loadLibrary("swresample-1");
			System.loadLibrary("postproc-53");
			System.loadLibrary("avcodec-56");
			System.loadLibrary("avformat-56");
			System.loadLibrary("swscale-3");
			System.loadLibrary("avfilter-5");
			System.loadLibrary("ffmpeg_codec");
			
			// Reached only if all ten loads succeed; any failure jumps to a catch first, which
			// leaves loaded false.
			loaded = true;
		} catch (UnsatisfiedLinkError e) {
			e.printStackTrace();
			loaded = false;
		} catch (Exception e) {
			e.printStackTrace();
			loaded = false;
		}
	}

	public static boolean convertVideo(String inPath, String outPath) {
		// If the libraries failed to load, the result stays false and no native code runs.
		boolean converted = false;
		if (loaded) {
			// Each path is one argument, so a path containing a space stays whole.
			String[] commandArr = {"ffmpeg", "-i", inPath, "-acodec", "copy", "-vcodec", "libx264", "-g", "250", "-coder", "1", "-subq", "1", "-trellis", "2", "-bf", "6", "-b_strategy", "0", "-s", "240x320", outPath};
			// The arguments are passed like a command line, with the program name as argv[0] and
			// argc as the array length; a return of zero counts as success.
			if (ffmpegcore(commandArr.length, commandArr) == 0) {
				converted = true;
			}
		}
		
		return converted;
	}
	
	private static native int ffmpegcore(int argc, String[] argv);
}
