/*
 * Holds the content URI of the provider's ResourceDownloadInfo table of download block rows.
 */
package cn.cytanix.nemo.core.download.db;

import android.net.Uri;
import android.provider.BaseColumns;

public final class ResourceDownloadInfoColumns implements BaseColumns {
	public static final Uri contentUri = Uri.parse("content://com.cytanix.heshan.jingwu.app.core.download.db.Download/ResourceDownloadInfo");

}
