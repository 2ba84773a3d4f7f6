/*
 * Builds absolute paths under the external-storage root and makes sure each folder exists before
 * handing it back. Every getter joins ROOT_PATH with fixed sub-folder names and passes the folder
 * through getDictionaryPath, which creates any missing folders on each call. The account-scoped
 * getters also insert the account code read from BaseApp at call time, so they follow whichever
 * account is current. The camera and album getters return file paths rather than folders.
 */
package cn.cytanix.nemo.util.constant;

import cn.cytanix.nemo.util.DateUtil;
import cn.cytanix.nemo.util.MD5Util;
import cn.cytanix.nemo.util.base.BaseApp;

import java.io.File;

/**
 * SD卡文件路径
 *
 */
public class FilePath {

    /**
     * Copied from VariableConstant when this class initialises; it already ends with a separator,
     * so the names appended after it need none in front.
     */
    public static final String ROOT_PATH = VariableConstant.ROOT_PATH;

    /**
     * This per-account folder is the common parent of the log, qr and report folders built below.
     */
    public static String getAccountPath() {
        return getDictionaryPath(ROOT_PATH + "account" + File.separator + BaseApp.getApplication().getAccountCode() + File.separator);
    }

    /**
     * The result of mkdirs is ignored, so the same string is returned even if the folder could not
     * be created; an existing folder is left untouched.
     */
    private static String getDictionaryPath(String dir) {
        File file = new File(dir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return dir;
    }

    /**
     * 私有文件目录
     */
    public static String getDocumentPath() {
        return getDictionaryPath(ROOT_PATH + "save" + File.separator + "document" + File.separator);
    }

    /**
     * 下载文件目录
     */
    public static String getDownloadPath() {
        return getDictionaryPath(ROOT_PATH + "download" + File.separator);
    }

    /**
     * EMOJI目录
     */
    public static String getEmojiPath() {
        return getDictionaryPath(ROOT_PATH + "emoji" + File.separator);
    }

    /**
     * 私有图片目录
     */
    public static String getImagePath() {
        return getDictionaryPath(ROOT_PATH + "save" + File.separator + "image" + File.separator);
    }

    /**
     * 日志目录
     */
    public static String getLogPath() {
        return getDictionaryPath(ROOT_PATH + "account" + File.separator + BaseApp.getApplication().getAccountCode() + File.separator + "log" + File.separator);
    }

    /**
     * 二维码目录
     */
    public static String getQRPath() {
        return getDictionaryPath(ROOT_PATH + "account" + File.separator + BaseApp.getApplication().getAccountCode() + File.separator + "qr" + File.separator);
    }

    /**
     * 帖子草稿目录
     */
    public static String getReportPath() {
        return getDictionaryPath(ROOT_PATH + "account" + File.separator + BaseApp.getApplication().getAccountCode() + File.separator + "report" + File.separator);
    }

    /**
     * 临时文件目录
     */
    public static String getTempPath() {
        return getDictionaryPath(ROOT_PATH + "temp" + File.separator);
    }

    /**
     * 私有视频目录
     */
    public static String getVideoPath() {
        return getDictionaryPath(ROOT_PATH + "save" + File.separator + "video" + File.separator);
    }

    /**
     * 图片编辑UI所拍照片
     */
    public static String getPictureCameraPath() {
        // Produces a file name with no extension inside the camera folder, and the suffix comes
        // from DateUtil's current time key.
        return getPictureCameraDir() + "cytanix_photo_" + DateUtil.getNowtimeKeyStr();
    }

    private static String getPictureCameraDir() {
        return getDictionaryPath(ROOT_PATH + "album" + File.separator + "camera" + File.separator);
    }

    /**
     * The key uses the MD5 of the file name only, not the full path, plus File.lastModified, which
     * is 0 for a missing file. For example, x.jpg gives thumb/cytanix_thumbnal_<md5 of
     * "x.jpg">_<mtime>.
     */
    public static String getPhotoAlbumThumbnailPath(String imagePath) {
        File file = new File(imagePath);
        long lastModified = file.lastModified();
        return getPhotoAlbumThumbnailDir() + "cytanix_thumbnal_" + MD5Util.md5(file.getName()) + "_" + lastModified;
    }

    private static String getPhotoAlbumThumbnailDir() {
        return getDictionaryPath(ROOT_PATH + "album" + File.separator + "thumb" + File.separator);
    }

    /**
     * This uses the same name-hash and timestamp scheme as the thumbnail path, only with the raw
     * folder and prefix, so all forms of one image share a suffix.
     */
    public static String getPhotoAlbumRawPath(String imagePath) {
        File file = new File(imagePath);
        long lastModified = file.lastModified();
        return getPhotoAlbumRawDir() + "cytanix_raw_" + MD5Util.md5(file.getName()) + "_" + lastModified;
    }

    private static String getPhotoAlbumRawDir() {
        return getDictionaryPath(ROOT_PATH + "album" + File.separator + "raw" + File.separator);
    }

    /**
     * This is the screen-sized counterpart, and its key changes whenever the source file's
     * modification time changes.
     */
    public static String getPhotoAlbumScreenPath(String imagePath) {
        File file = new File(imagePath);
        long lastModified = file.lastModified();
        return getPhotoAlbumScreenDir() + "cytanix_screen_" + MD5Util.md5(file.getName()) + "_" + lastModified;
    }

    private static String getPhotoAlbumScreenDir() {
        return getDictionaryPath(ROOT_PATH + "album" + File.separator + "screen" + File.separator);
    }

}
