// Stand-in for the orange engine's device: gives the file access of the running game activity.
package com.orange.engine.device;

import com.orange.util.file.IFileManage;

public class Device {

	private static Device sDevice;

	private final IFileManage mFileManage;

	public Device(IFileManage pFileManage) {
		mFileManage = pFileManage;
	}

	public static void setDevice(Device pDevice) {
		sDevice = pDevice;
	}

	public static Device getDevice() {
		return sDevice;
	}

	public IFileManage getFileManage() {
		return mFileManage;
	}
}
