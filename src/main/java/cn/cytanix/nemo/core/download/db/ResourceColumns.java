/*
 * Holds the content URI of the provider's Resource table.
 */
package cn.cytanix.nemo.core.download.db;

import android.net.Uri;
import android.provider.BaseColumns;

public final class ResourceColumns implements BaseColumns {
	public static final Uri contentUri = Uri.parse("content://com.cytanix.heshan.jingwu.app.core.download.db.Download/Resource");
	
}
