/*
 * Builds a link preview. fetchLinkInfo loads the page with Jsoup, takes a title and a description
 * from its head, and picks an icon URL. It then downloads that icon with downloadBytes and readAll
 * and writes it as a PNG to localPath with saveBitmap. An exception anywhere on that path is
 * logged and stops the work, so the returned LinkInfo keeps only the fields set before it.
 */
package com.cytanix.app.chat.link;

import android.graphics.Bitmap;
import android.text.TextUtils;

import cn.cytanix.nemo.util.AndroidUtil;
import cn.cytanix.nemo.util.BitmapUtil;
import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.debug.DebugUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class LinkPreviewer {
	
	

	/**
	 * Always returns a LinkInfo with localPath set; an empty url returns it with nothing else
	 * filled.
	 */
	public static LinkInfo fetchLinkInfo(String url, String localPath) {
		LinkInfo info = new LinkInfo();
		info.localPath = localPath;
		if (DataUtil.isEmpty(url)) {
			return info;
		}

		try {
			Document doc = Jsoup.connect(url).timeout(5 * 1000)
					.followRedirects(true).get();
			if (doc != null) {
				info.title = doc.title();
				Element head = doc.head();
				if (head != null) {
					if (TextUtils.isEmpty(info.title)) {
						Element titleMeta = head.select("title").first();
						if (titleMeta != null) {
							info.title = titleMeta.text();
						}
						if (TextUtils.isEmpty(info.title)) {
							titleMeta = head.select("TITLE").first();
							if (titleMeta != null) {
								info.title = titleMeta.text();
							}
						}
					}
					Elements metas = head.select("meta");
					if (metas != null) {
						String keywords = null;
						int j = 0;
						// Keeps the last keywords seen and stops at the first description meta; j
						// ends as the index just after that meta.
						for (Element meta : metas) {
							if ("keywords".equalsIgnoreCase(meta.attr("name"))) {
								keywords = meta.attr("content");
							}
							j++;
							if ("description".equalsIgnoreCase(meta
									.attr("name"))) {
								info.description = meta.attr("content");
								break;
							}
						}
						// without a description, fall back to the keywords
						if (TextUtils.isEmpty(info.description)) {
							if (!TextUtils.isEmpty(keywords)) {
								info.description = keywords;
							} else {
								// An empty description stops the first loop before any later
								// keywords, so this scan resumes at j: with metas charset, empty
								// description, keywords, j is 2 and index 2 supplies the text.
								for (int i = j; i < metas.size(); i++) {
									if ("keywords"
											.equalsIgnoreCase(metas.get(i)
													.attr("name"))) {
										keywords = metas.get(i).attr("content");
										break;
									}
								}
								if (!TextUtils.isEmpty(keywords)) {
									info.description = keywords;
								}
							}
						}

					}
				}
				// Only img tags among elements with src count; abs:src resolves each source
				// against the page URL.
				Elements media = doc.select("[src]");

				String iconUrl = null;
				for (Element srcElement : media) {

					if (srcElement.tagName().equals("img")) {

						iconUrl = srcElement.attr("abs:src");
						if (!TextUtils.isEmpty(iconUrl)
								&& !iconUrl
										.equals("http://res.wx.qq.com/mmbizwap/zh_CN/htmledition/images/icon/appmsg/icon_edit23b1e9.png")) {
							// Accepts the first image URL that has an optional scheme or www, no
							// whitespace or Chinese characters, and one of .com, .net, .cn, .me,
							// .tw or .fr after at least one character, and that does not end in
							// .gif, ignoring case; one fixed URL is always rejected.
							Pattern p = Pattern
									.compile(
											"(http://|ftp://|https://|www){0,1}[^\u4e00-\u9fa5\\s]{1,}?\\.(com|net|cn|me|tw|fr)[^\u4e00-\u9fa5\\s]*(?<!\\.gif)$",
											Pattern.CASE_INSENSITIVE);
							if (p.matcher(iconUrl).matches()) {
								break;
							}
						}
						// A rejected image resets iconUrl, so it stays null when no image
						// qualifies.
						iconUrl = null;
					}

				}
				// The first link whose rel equals shortcut icon, ignoring case, wins; without one
				// albumIcon stays empty and nothing is downloaded for it.
				Elements links = doc.select("link[href]");
				String albumIcon = "";
				for (Element link : links) {
					if (link.attr("rel").equalsIgnoreCase("shortcut icon")) {
						albumIcon = link.attr("abs:href");
						break;
					}
				}
				// prefer the favicon, else the first usable image
				byte[] albumBytes = downloadBytes(albumIcon);
				if (albumBytes != null && albumBytes.length > 0) {
					Bitmap bitmap = BitmapUtil.getBitmap(albumBytes);
					saveBitmap(bitmap, localPath, 100);
					info.iconUrl = albumIcon;
				} else if (!TextUtils.isEmpty(iconUrl)
						&& !iconUrl
								.equals("http://res.wx.qq.com/mmbizwap/zh_CN/htmledition/images/icon/appmsg/icon_edit23b1e9.png")) {
					byte[] buffer = downloadBytes(iconUrl);
					if (buffer != null && buffer.length > 0) {
						Bitmap bitmap = BitmapUtil.getBitmap(buffer);
						saveBitmap(bitmap, localPath, 100);
						info.iconUrl = iconUrl;
					}
				}
			}
		} catch (Exception e) {
			DebugUtil.print("Exception", "Exception:" + e);
		}
		return info;
	}

	/**
	 * Returns false for a null bitmap or too little space, else true only once the PNG is written;
	 * PNG is lossless, so proportion does not change it.
	 */
	private static boolean saveBitmap(Bitmap bm, String filePath, int proportion) {
		if (bm == null
				|| !AndroidUtil.isHasEnoughSpaceOnSD()) {
			return false;
		}
		File file = new File(filePath);
		if (!file.exists()) {
			String parentPath = file.getParent();
			File parentFile = new File(parentPath);
			if (!parentFile.exists()) {
				parentFile.mkdirs();
			}
		} else {
			file.delete();
		}

		boolean bo = false;
		FileOutputStream fos = null;
		try {
			file.createNewFile();
			fos = new FileOutputStream(file);
			bm.compress(Bitmap.CompressFormat.PNG, proportion, fos);
			fos.flush();
			fos.close();
			bo = true;
		} catch (Exception e) {
			bo = false;
			DebugUtil.printe("Exception", "Exception:" + e);
		} finally {
			if (null != fos) {
				try {
					fos.close();
				} catch (IOException e) {
					DebugUtil.printe("Exception", "Exception:" + e);
				}
			}
		}

		return bo;
	}

	/**
	 * Copies in 1024-byte chunks until read returns -1, closes the caller's stream, and returns
	 * null if reading fails.
	 */
	public static byte[] readAll(InputStream is) {
		byte[] buffer = null;
		ByteArrayOutputStream baos = null;
		try {
			baos = new ByteArrayOutputStream();
			byte[] b = new byte[1024];
			int len;
			while ((len = is.read(b)) != -1) {
				baos.write(b, 0, len);
			}
			buffer = baos.toByteArray();
			baos.close();
			is.close();

		} catch (Exception e) {
		} finally {
			try {
				if (null != baos) {
					baos.close();
				}
			} catch (Exception e) {
			}
			try {
				if (null != is) {
					is.close();
				}
			} catch (Exception e) {
			}

		}
		return buffer;

	}

	/**
	 * Returns null for an empty url or a status other than 200; getInputStream throws for error
	 * statuses such as 404, so those surface as IOException.
	 */
	public static byte[] downloadBytes(String url) throws IOException {
		if (DataUtil.isEmpty(url)) {
			return null;
		} else {
			HttpURLConnection conn = (HttpURLConnection) new URL(url)
					.openConnection();
			conn.setConnectTimeout(30000);
			conn.setRequestMethod("GET");
			InputStream inStream = conn.getInputStream();
			if (conn.getResponseCode() == 200) {
				return readAll(inStream);
			}
			return null;
		}
	}

}
