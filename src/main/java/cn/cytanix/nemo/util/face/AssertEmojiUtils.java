/*
 * Loads emoji and label configuration, where each line of a config file is one record (mostly JSON
 * objects, one comma-separated format), from the app's assets or from files under root_path, and
 * turns the lines into PageIcon or LableBean lists. The SD-card loaders read the local file first
 * and, when it is missing, copy the asset version there and read it again. The static field
 * iconPath is shared state: the public face loaders set it before parsing, and the private parsers
 * read it to build icon paths, so a parse reflects the most recent loader call. copyAssert2SdCCard
 * copies asset files to storage and reports progress to a Handler.
 */
package cn.cytanix.nemo.util.face;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import cn.cytanix.nemo.util.constant.FilePath;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * assert目录解析工具
 */
public class AssertEmojiUtils
{
	/**
	 * Set by the four getXxxFaceText loaders and read by DataJsonParseStaticPageIconList (DRAWABLE
	 * entries) and DataParseJsonAniIconList; it is not thread-confined, so concurrent loads can
	 * see each other's value.
	 */
	private static String iconPath;

	/**
	 * Resolved once at class load; every storage path below is formed by plain string
	 * concatenation onto it, with no separator added.
	 */
	public static String root_path = FilePath.getEmojiPath();

	/**
	 * Parses each JSON line into a PageIcon; a line that is not valid JSON is skipped, and missing
	 * int keys become 0 through optInt. Example: level "face_base", picType equal to STATIC's
	 * ordinal, fromType equal to ASSERT's ordinal and path "a.png" give
	 * "face/static/face_base/a.png".
	 */
	private static List<PageIcon> DataJsonParseStaticPageIconList(List<String> data, Context context, String level)
	{
		if (data == null)
			return null;
		List<PageIcon> dataList = new ArrayList<PageIcon>();
		for ( String str : data )
		{
			JSONObject json;
			try
			{
				json = new JSONObject(str);
				PageIcon pageIcon = new PageIcon();
				pageIcon.faceName = json.optString("faceName");
				pageIcon.fromType = json.optInt("fromType");
				pageIcon.picType = json.optInt("picType");
				pageIcon.sub = json.optInt("sub");
				pageIcon.type = json.optInt("type");
				pageIcon.payCoins = json.optInt("payCoins");

				String dirpath;
				if (pageIcon.picType == PageIcon.PicType.STATIC.ordinal())
				{
					dirpath = "face/static/" + level + "/";
				}
				else
				{
					dirpath = "face/ani/" + level + "/";
				}

				// A fromType matching none of the three ordinals leaves pageIcon.path unset.
				if (pageIcon.fromType == PageIcon.FromType.SD.ordinal()) // SDCARD
				{
					pageIcon.path = root_path + dirpath + json.optString("path");
				}
				else if (pageIcon.fromType == PageIcon.FromType.ASSERT.ordinal())// ASSERT
				{
					pageIcon.path = dirpath + json.optString("path");
				}
				else if (pageIcon.fromType == PageIcon.FromType.DRAWABLE.ordinal()) // DRAWABLE
				{
					pageIcon.path = iconPath + json.optString("path");
				}
				// Level comes from the argument here, not from the JSON line as in the animated
				// parser.
				pageIcon.level = level;
				pageIcon.mContext = context;
				dataList.add(pageIcon);
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
		return dataList;
	}

	/**
	 * Parses comma-separated lines with eight fields in fixed order: name, fromType, picType,
	 * level, button visibility, column count, show-name flag and page lines. A line with fewer
	 * than eight fields or a non-numeric number field throws out of the whole call, as nothing
	 * here catches it.
	 */
	private static List<LableBean> DataParseBtnConfigList(List<String> data, Context mContext, String level)
	{
		if (data == null)
		{
			return null;
		}

		List<LableBean> beanList = new ArrayList<LableBean>();
		for ( String str : data )
		{
			String ctx[] = str.split(",");
			LableBean labelName = new LableBean();
			labelName.name = ctx[0];
			labelName.fromType = Integer.parseInt(ctx[1]);
			labelName.picType = Integer.parseInt(ctx[2]);
			labelName.level = ctx[3];
			// Any nonzero value counts as true, so "2" is read as visible.
			labelName.isShowBtnVisiable = Integer.parseInt(ctx[4]) == 0 ? false : true;
			labelName.colum = Integer.parseInt(ctx[5]);
			labelName.isShowName = Integer.parseInt(ctx[6]) == 0 ? false : true;
			labelName.pageLine = Integer.parseInt(ctx[7]);
			beanList.add(labelName);
		}
		return beanList;
	}

	/**
	 * "name":"钱包", "from": 1, "picType": 1, "level": "1", "isShowBtnVisiable": true,
	 * "colum": 5, "isShowName": true, "pageLine": 3 "position":1016 "shopAndSetting":3
	 */
	private static List<LableBean> DataParseJsonList(List<String> data, Context mContext, String level)
	{
		// Returns null for null input; otherwise each JSON line becomes a LableBean, with invalid
		// lines skipped and missing keys defaulting to 0 or "" through optInt and optString.
		if (data == null)
		{
			return null;
		}
		List<LableBean> dataList = new ArrayList<LableBean>();
		for ( String str : data )
		{
			JSONObject json;
			try
			{
				json = new JSONObject(str);
				LableBean labelName = new LableBean();
				labelName.name = json.optString("name");
				labelName.fromType = json.optInt("from");
				labelName.picType = json.optInt("picType");
				labelName.level = json.optString("level");
				labelName.isShowBtnVisiable = json.optInt("isShowBtnVisiable") == 0 ? false : true;
				labelName.colum = json.optInt("colum");
				labelName.isShowName = json.optInt("isShowName") == 0 ? false : true;
				labelName.pageLine = json.optInt("pageLine");
				labelName.postion = json.optInt("position");
				labelName.shopAndSetting = json.optInt("shopAndSetting");
				// Unlike the other flags, only exactly 1 means true here, so a value of 2 gives
				// false.
				labelName.isFavorite = json.optInt("isFavorite") == 1;
				labelName.desc = json.optString("desc");
				labelName.status = json.optInt("status");
				dataList.add(labelName);
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}

		return dataList;
	}

	/**
	 * Reads level from each JSON line and builds both paths from the current iconPath. Example:
	 * iconPath "face/ani/2/", path "smile", gifpath "s.gif" and index "0.png" give
	 * "face/ani/2/smile/s.gif" and "face/ani/2/smile/0.png".
	 */
	private static List<PageIcon> DataParseJsonAniIconList(List<String> data, Context mContext)
	{
		if (data == null)
		{
			return null;
		}
		List<PageIcon> dataList = new ArrayList<PageIcon>();
		for ( String str : data )
		{
			JSONObject json;
			try
			{
				json = new JSONObject(str);
				PageIcon pageIcon = new PageIcon();
				pageIcon.faceName = json.optString("faceName");
				pageIcon.fromType = json.optInt("fromType");
				pageIcon.level = json.optString("level");
				pageIcon.gifPath = iconPath + json.optString("path") + File.separator + json.optString("gifpath");
				pageIcon.path = iconPath + json.optString("path") + "/" + json.optString("index");
				pageIcon.mContext = mContext;
				dataList.add(pageIcon);
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
		return dataList;
	}

	/**
	 * Copies every asset named by the config lines from srcbase to basePath plus lableBean.level,
	 * sending Handler messages with what 0 at start (arg1 is the line count), 1 before each entry
	 * (arg1 is its index), 3 when an entry fails and 2 at the end. Data must be non-null, as its
	 * size is read straight away.
	 */
	public static void copyAssert2SdCCard(Context mContext, List<String> data, String srcbase, String basePath, Handler handler, LableBean lableBean)
	{
		long start = System.currentTimeMillis();
		// Each line is rewritten with fromType 2 before anything else, so both the saved
		// config.ini and the parsed entries use that value; lines that are not valid JSON are
		// dropped here, which also shrinks the count sent in the first message.
		data = modifyFileConfig(data);

		AssetManager am = mContext.getAssets();

		Message msg = Message.obtain();
		msg.what = 0;
		msg.obj = lableBean;
		msg.arg1 = data.size();
		handler.sendMessage(msg);
		// An existing config.ini is left untouched and is not merged with the new lines.
		String path = basePath + lableBean.level + "/config.ini";
		if (!isFileExists(path))
		{
			writeFile2Sdcard(path, data, true);
		}

		for ( int i = 0; i < data.size(); i++ )
		{
			Message message = Message.obtain();
			message.what = 1;
			message.arg1 = i;
			message.obj = lableBean;
			handler.sendMessage(message);
			InputStream inputStream = null;
			FileOutputStream fso = null;
			try
			{
				JSONObject json = new JSONObject(data.get(i));
				String relativePath = json.optString("path");
				String filePathnName = basePath + lableBean.level + "/" + relativePath;
				File file = new File(filePathnName);
				// 已存在的文件不再复制
				if (isFileExists(filePathnName))
				{
					// Skipped entries still pass through the finally block, so the 50 ms pause
					// applies to them as well.
					continue;
				}
				// The asset path is srcbase plus the entry's relative path, and the target mirrors
				// that relative path, so nested folders in the path are recreated on storage.
				inputStream = am.open(srcbase + relativePath);
				if (!file.getParentFile().exists())
					file.getParentFile().mkdirs();
				fso = new FileOutputStream(file);
				byte[] bt = new byte[1024];
				int ct = 0;
				while ((ct = inputStream.read(bt)) != -1)
				{
					fso.write(bt, 0, ct);
				}
				fso.flush();
			}
			catch (Exception e)
			{
				e.printStackTrace();
				// A failed entry only sends message 3; the loop goes on with the next entry, and
				// the final message 2 is still sent.
				Message failMsg = Message.obtain();
				failMsg.what = 3;
				failMsg.obj = lableBean;
				handler.sendMessage(failMsg);
			}
			finally
			{
				if (inputStream != null)
				{
					try
					{
						inputStream.close();
					}
					catch (IOException e)
					{
						e.printStackTrace();
					}
				}

				if (fso != null)
				{
					try
					{
						fso.close();
					}
					catch (IOException e)
					{
						e.printStackTrace();
					}
				}
				// Runs once per entry, so 100 config lines take at least 5 seconds in total.
				SystemClock.sleep(50);
			}
		}
		Message doneMessage = Message.obtain();
		doneMessage.what = 2;
		doneMessage.obj = lableBean;
		handler.sendMessage(doneMessage);
	}

	public static void downCanon(final Context context, final Handler handler, final LableBean lableBean)
	{

		// Always reads the face_base config from assets, while the copy destination folder is
		// taken from lableBean.level.
		List<String> configdata = getEmojiFile(context, "face/static/" + "face_base" + "/config.ini");
		// 复制表情文件
		copyAssert2SdCCard(context, configdata, "face/static/" + "face_base" + "/", root_path + "face/static/", handler, lableBean);
	}

	/**
	 * Sets iconPath before parsing, because DataParseJsonAniIconList builds every path from it.
	 */
	public static List<PageIcon> getAniFaceTextByAssert(Context context, String level)
	{
		iconPath = "face/ani/" + level + "/";
		List<String> configdata = getEmojiFile(context, "face/ani/" + level + "/config.ini");
		return DataParseJsonAniIconList(configdata, context);
	}

	public static List<PageIcon> getAniFaceTextBySdcard(Context context, int level)
	{
		List<String> configdata;
		// The storage folder here is "face/anim/" while the asset fallback is read from
		// "face/ani/".
		String path = root_path + "face/anim/" + level + "/" + "config.ini";
		iconPath = root_path + "face/anim/" + level + "/";
		configdata = getEmojiFileFromSdcard(path);
		// Only a missing or unreadable file triggers the fallback; an existing empty file yields
		// an empty list.
		if (configdata == null)
		{
			if (writeFile2Sdcard(path, getEmojiFile(context, "face/ani/" + level + "/config.ini"), true))
			{
				configdata = getEmojiFileFromSdcard(path);
			}
		}
		return DataParseJsonAniIconList(configdata, context);

	}

	/**
	 * Same asset file as getBtnDataByAssert, but parsed as comma-separated lines rather than JSON.
	 */
	public static List<LableBean> getBtnData(Context context, String level)
	{
		List<String> configdata = getEmojiFile(context, "face/label/" + level);
		return DataParseBtnConfigList(configdata, context, level);
	}

	public static List<LableBean> getBtnDataByAssert(Context context, String level)
	{
		List<String> configdata = getEmojiFile(context, "face/label/" + level);
		return DataParseJsonList(configdata, context, level);
	}

	public static List<LableBean> getBtnDataBySdcard(Context context, String level)
	{
		List<String> configdata;
		String path = root_path + "face/label/" + level;
		configdata = getEmojiFileFromSdcard(path);
		// Unlike the face loaders, an empty file also triggers copying the asset lines in; since
		// the write appends, those lines are added to the existing file.
		if (configdata == null || configdata.size() == 0)
		{
			if (writeFile2Sdcard(path, getEmojiFile(context, "face/label/" + level), true))
			{
				configdata = getEmojiFileFromSdcard(path);
			}
		}
		return DataParseJsonList(configdata, context, level);
	}

	/**
	 * 用于从assert中读取表情文件(包括label以及config.ini)
	 */
	public static List<String> getEmojiFile(Context context, String path)
	{
		// Each line of the asset becomes one list entry; if the asset cannot be opened or read,
		// the result is null rather than a partial list.
		List<String> dataList = null;
		try
		{
			dataList = new ArrayList<String>();
			AssetManager manager = context.getResources().getAssets();
			InputStream is = manager.open(path);
			String temp = "";
			BufferedReader br = new BufferedReader(new InputStreamReader(is, "UTF-8"));
			while ((temp = br.readLine()) != null)
			{
				dataList.add(temp);
			}
		}
		catch (IOException e)
		{
			dataList = null;
			e.printStackTrace();
		}

		return dataList;
	}

	/**
	 * 用于从sdcard中读取表情文件(包括label以及config.ini)
	 */
	public static List<String> getEmojiFileFromSdcard(String path)
	{
		// Returns null when the file does not exist or reading fails, and an empty list for an
		// empty file.
		File file = new File(path);
		List<String> dataList = null;
		if (file != null && file.exists())
		{
			dataList = new ArrayList<String>();
			InputStreamReader is = null;
			BufferedReader br = null;
			try
			{
				String temp = "";
				is = new InputStreamReader(new FileInputStream(file), "UTF-8");
				br = new BufferedReader(is);
				while ((temp = br.readLine()) != null)
				{
					dataList.add(temp);
				}
			}
			catch (UnsupportedEncodingException e)
			{
				dataList = null;
				e.printStackTrace();
			}
			catch (FileNotFoundException e)
			{
				dataList = null;
				e.printStackTrace();
			}
			catch (IOException e)
			{
				dataList = null;
				e.printStackTrace();
			}
			finally
			{
				if (is != null)
				{
					try
					{
						is.close();
					}
					catch (IOException e)
					{
						e.printStackTrace();
					}
				}

				if (br != null)
				{
					try
					{
						br.close();
					}
					catch (IOException e)
					{
						e.printStackTrace();
					}
				}
			}
		}
		return dataList;
	}

	public static String getFolderName(String filePath)
	{
		if (filePath == null || filePath.trim().length() == 0)
		{
			return filePath;
		}

		// Example: "a/b/c.ini" gives "a/b"; a path with no separator gives "", and a null or blank
		// path is returned as it is.
		int filePosi = filePath.lastIndexOf(File.separator);
		return (filePosi == -1) ? "" : (filePath.substring(0, filePosi));
	}

	/**
	 * Sets iconPath to the asset folder so that entries with the DRAWABLE fromType resolve
	 * relative to it.
	 */
	public static List<PageIcon> getStaticFaceTextByAssert(Context context, String level)
	{
		iconPath = "face/static/" + level + "/";
		List<String> configdata = getEmojiFile(context, "face/static/" + level + "/config.ini");
		return DataJsonParseStaticPageIconList(configdata, context, level);
	}

	public static List<PageIcon> getStaticFaceTextBySdcard(Context context, String level)
	{
		List<String> configdata;
		String path = root_path + "face/static/" + level + "/" + "config.ini";
		// iconPath points at the storage folder for this level, so DRAWABLE entries resolve there
		// rather than in assets.
		iconPath = root_path + "face/static/" + level + "/";
		configdata = getEmojiFileFromSdcard(path);
		if (configdata == null)
		{
			if (writeFile2Sdcard(path, getEmojiFile(context, "face/static/" + level + "/config.ini"), true))
			{
				configdata = getEmojiFileFromSdcard(path);
			}
		}
		return DataJsonParseStaticPageIconList(configdata, context, level);
	}

	/**
	 * Returns base plus the "path" value of each line whose file does not exist yet.
	 */
	private static List<String> isFileExists(List<String> dataList, String base)
	{
		List<String> pathList = new ArrayList<String>();
		for ( int i = 0; i < dataList.size(); i++ )
		{
			String filePath = null;
			try
			{
				JSONObject json = new JSONObject(dataList.get(i));
				filePath = base + json.opt("path");
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
			File file = new File(filePath);
			if (!file.exists())
			{
				pathList.add(filePath);
			}
		}
		return pathList;
	}

	private static boolean isFileExists(String filePath)
	{
		File file = new File(filePath);

		return file.exists();
	}

	/**
	 * Creates the parent folders and then an empty file, so writeFile2Sdcard always opens a file
	 * that already exists.
	 */
	private static void mkDirs(String filePath)
	{
		String dirPath = getFolderName(filePath);
		File dir = new File(dirPath);
		if (!dir.exists())
		{
			dir.mkdirs();
		}
		File file = new File(filePath);
		if (!file.exists())
		{
			try
			{
				file.createNewFile();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * Produces a new list and leaves the input unchanged.
	 */
	private static List<String> modifyFileConfig(List<String> data)
	{
		List<String> stringList = new ArrayList<String>();
		for ( int i = 0; i < data.size(); i++ )
		{
			try
			{
				JSONObject json = new JSONObject(data.get(i));
				json.put("fromType", 2);
				stringList.add(json.toString());
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
		return stringList;
	}

	/**
	 * Writes only after an existing regular file was deleted; if the file is missing or the delete
	 * fails, nothing is written and the result is false. After the delete, the append mode in
	 * writeFile2Sdcard starts a fresh file.
	 */
	public static boolean reWriteBtnDataBySdCard(List<String> data, String path)
	{
		boolean isSuccess = false;
		path = root_path + "face/label/" + path;
		File file = new File(path);
		boolean success = false;
		if (file.exists() && file.isFile())
		{
			success = file.delete();
		}
		if (success)
		{
			isSuccess = writeFile2Sdcard(path, data, true);
		}
		return isSuccess;
	}

	/**
	 * Builds the JSON line format that DataParseJsonList reads, with fromType stored under "from"
	 * and the misspelt postion field stored under "position"; max and progress are written as
	 * well. A JSONException is only printed, so the keys put before it are still returned.
	 */
	public static String transLabel2Str(LableBean lableBean)
	{
		JSONObject json = new JSONObject();
		try
		{
			json.put("name", lableBean.name);
			json.put("from", lableBean.fromType);
			json.put("picType", lableBean.picType);
			json.put("level", lableBean.level);
			json.put("isShowBtnVisiable", lableBean.isShowBtnVisiable ? 1 : 0);
			json.put("colum", lableBean.colum);
			// Booleans are written as 0 or 1, and the keys match what DataParseJsonList reads.
			json.put("isShowName", lableBean.isShowName ? 1 : 0);
			json.put("pageLine", lableBean.pageLine);
			json.put("position", lableBean.postion);
			json.put("desc", lableBean.desc);
			json.put("shopAndSetting", lableBean.shopAndSetting);
			json.put("isFavorite", lableBean.isFavorite ? 1 : 0);
			json.put("status", lableBean.status);
			json.put("max", lableBean.max);
			json.put("progress", lableBean.progress);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return json.toString();
	}

	/**
	 * Returns false at once for null or empty data, without creating the file. Lines are joined
	 * with "\r\n" and no separator is added at the end, so appending to a file that already has
	 * content joins the first new line onto its last line.
	 */
	public static boolean writeFile2Sdcard(String filePath, List<String> data, boolean isAppend)
	{
		boolean isSuccess = false;
		if (data == null || data.size() < 1)
		{
			return isSuccess;
		}
		// 如果文件不存在就创建该文件
		mkDirs(filePath);
		FileWriter fw = null;
		try
		{
			fw = new FileWriter(filePath, isAppend);
			int ct = 0;
			for ( String str : data )
			{
				if (ct > 0)
					fw.write("\r\n");
				fw.write(str);
				ct += 1;
			}
			isSuccess = true;
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (fw != null)
			{
				try
				{
					fw.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		}
		return isSuccess;
	}

	/**
	 * Copies raw bytes from the asset to fileName in 1024-byte chunks and overwrites any existing
	 * file; failures are only printed, and the caller gets no result.
	 */
	public static void writeFileToSdPathFromAssets(Context context, String fileName, String assertPath)
	{
		InputStream input = null;
		FileOutputStream fso = null;
		try
		{
			input = context.getAssets().open(assertPath);
			File file = new File(fileName);
			if (!file.getParentFile().exists())
				file.getParentFile().mkdirs();
			fso = new FileOutputStream(file);

			byte[] buff = new byte[1024];
			int ct = 0;
			while ((ct = input.read(buff)) != -1)
			{
				fso.write(buff, 0, ct);
			}
			fso.flush();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (input != null)
			{
				try
				{
					input.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
			if (fso != null)
			{
				try
				{
					fso.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		}
	}
}
