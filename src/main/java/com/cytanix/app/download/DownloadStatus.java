/*
 * Named status codes; every value except STATUS_NONE is a distinct power of two.
 */
package com.cytanix.app.download;

public class DownloadStatus {
    public static int STATUS_NONE = 0;

    public static int STATUS_WAITING = 0x10;

    public static int STATUS_DOWNLOADING = 0x100;

    public static int STATUS_COMPLETE = 0x200;

    public static int STATUS_PAUSED = 0x80;
}
