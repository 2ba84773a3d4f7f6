// Stand-in for the orange engine's file access interface (AndroidFileManage implements it).
package com.orange.util.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public abstract class IFileManage {

	public abstract String getAbsolutePathOnExternalStorage(String pPath);

	public abstract String getAbsolutePathOnInternalStorage(String pPath);

	public abstract File getFileFromAsset(String pFileName);

	public abstract String[] getFileListFromAssetDirectory(String pPath) throws IOException;

	public abstract InputStream getInputStreamFromAsset(String pFileName) throws IOException;
}
