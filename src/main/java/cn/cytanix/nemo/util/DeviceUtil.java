/*
 * Static helpers that read device and display facts through the application held by BaseApp or
 * through a passed Context. Unit conversions scale by the display density, and screen size methods
 * query the default display, with boolean overloads that swap width and height. The combined
 * device id joins telephony, settings, Wi-Fi and Bluetooth identifiers and returns their MD5
 * digest as uppercase hex. Status bar height comes from the visible window frame of an Activity
 * found in the context, with a fallback to a system dimension resource.
 */
package cn.cytanix.nemo.util;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.ContextThemeWrapper;
import android.view.WindowManager;

import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.debug.DebugUtil;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DeviceUtil {

    /**
     * Tag passed to every DebugUtil log call in this class.
     */
    private static final String TAG = "DeviceUtil";

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px
     */
    public static float dip2px(float dip) {
        float scale = BaseApp.getApplication().getResources().getDisplayMetrics().density;
        // The added 0.5f rounds to nearest when a caller casts the result to int; e.g. 10dp at
        // density 2.75 gives 27.5 + 0.5 = 28.0.
        return dip * scale + 0.5f;
    }

    /**
     * 手机系统特征码, 合并(拼接,连接)多个字符串, 加密(MD5算法)后生成新的字符串, 作为设备唯一标记
     */
    public static String getCombineDeviceId(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId = tm.getDeviceId();
        String simSerialNumber = tm.getSimSerialNumber();
        String androidId = android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // There is no default adapter on devices without Bluetooth, so the address stays null
        // there.
        String bluetoothAddress = (bluetoothAdapter != null) ? bluetoothAdapter.getAddress() : null;
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        String wifiMac = info.getMacAddress();
        // Plain string concatenation, so any null part appears as the text "null", and the same
        // set of missing parts always yields the same string.
        String uniqueId = deviceId + simSerialNumber + androidId + wifiMac + bluetoothAddress;
        MessageDigest messageDigest;
        byte[] digestBytes = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(uniqueId.getBytes(), 0, uniqueId.length());
            digestBytes = messageDigest.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        String strResult = new String();
        for (int i = 0; i < digestBytes.length; i++) {
            // Masking turns the signed byte into 0..255; e.g. byte -1 becomes 255, which prints as
            // "ff".
            int j = digestBytes[i];
            j &= 0xFF;
            // Values 0 to 15 print as a single hex digit, so a leading zero keeps every byte at
            // two characters; the 16-byte MD5 digest gives 32 characters.
            if (j <= 15) {
                strResult += "0";
            }
            strResult += Integer.toHexString(j);
        }
        return strResult.toUpperCase();
    }

    /**
     * 获取硬件设备的 abi
     */
    public static String getDeviceABI() {
        String abi = android.os.Build.CPU_ABI;
        DebugUtil.printe(TAG, "getDeviceABI, abi：" + abi);
        return abi;
    }

    /**
     * 获取硬件设备的 Brand 牌子
     */
    public static String getDeviceBrand() {
        String marker = android.os.Build.BRAND;
        DebugUtil.printe(TAG, "getDeviceBrand, brand：" + marker);
        // A null brand is mapped to an empty string, so callers never receive null.
        return (marker == null) ? "" : marker;
    }

    /**
     * 获取硬件设备的 Model 型号
     */
    public static String getDeviceModel() {
        String model = android.os.Build.MODEL;
        return (model == null) ? "" : model;
    }

    /**
     * 根据手机的分辨率从 sp 的单位 转成为 px
     */
    public static float sp2px(float spValue) {
        float fontScale = BaseApp.getApplication().getResources().getDisplayMetrics().scaledDensity;
        return spValue * fontScale + 0.5f;
    }

    /**
     * 获取屏幕的高度
     */
    public static int getScreenHeight() {
        WindowManager manager = (WindowManager) BaseApp.getApplication().getSystemService(Context.WINDOW_SERVICE);
        @SuppressWarnings("deprecation")
        int height = manager.getDefaultDisplay().getHeight();
        return height;
    }

    /**
     * 获取屏幕的高度
     *
     * @param isHorizontal 是否为横屏模式
     */
    public static int getScreenHeight(boolean isHorizontal) {
        // In horizontal mode the display width is reported as the height. The width overload below
        // does the mirror swap.
        return isHorizontal ? getScreenWidth() : getScreenHeight();
    }

    /**
     * 获取屏幕的宽度
     */
    public static int getScreenWidth() {
        WindowManager manager = (WindowManager) BaseApp.getApplication().getSystemService(Context.WINDOW_SERVICE);
        @SuppressWarnings("deprecation")
        int width = manager.getDefaultDisplay().getWidth();
        return width;
    }

    /**
     * 获取屏幕的宽度
     *
     * @param isHorizontal 是否为横屏模式
     */
    public static int getScreenWidth(boolean isHorizontal) {
        return isHorizontal ? getScreenHeight() : getScreenWidth();
    }

    /**
     * 根据手机的分辨率从 px 的单位 转成为 dp
     */
    public static float px2dip(float pxValue) {
        float scale = BaseApp.getApplication().getResources().getDisplayMetrics().density;
        // Divides by density and then adds 0.5f; e.g. 30px at density 2 gives 15 + 0.5 = 15.5.
        return pxValue / scale + 0.5f;
    }

    /**
     * 获取状态栏高度。
     *
     * @param context 上下文
     */
    public static int getStatusHeight(Context context) {

        int statusHeight = 0;
        Rect frameRect = new Rect();
        // Looks for an Activity, either as the context itself or as the base context of a wrapper,
        // because only an Activity's decor view can report the visible display frame.
        if (context instanceof Activity) {
            ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(frameRect);
        } else if (context instanceof ContextWrapper && ((ContextWrapper) context).getBaseContext() instanceof Activity) {
            ((Activity) ((ContextWrapper) context).getBaseContext()).getWindow().getDecorView().getWindowVisibleDisplayFrame(frameRect);
        } else if (context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getBaseContext() instanceof Activity) {
            ((Activity) ((ContextThemeWrapper) context).getBaseContext()).getWindow().getDecorView().getWindowVisibleDisplayFrame(frameRect);
        }

        // The top of the frame is the row just below the status bar. It stays 0 when no Activity
        // was found, because the new Rect starts at all zeros.
        statusHeight = frameRect.top;
        if (0 == statusHeight) {
            // 通过系统内部资源 status_bar_height 读取状态栏高度
            try {
                // Reflection reads the resource id of the framework's status_bar_height dimension,
                // and the context's resources turn it into pixels. Any exception leaves the height
                // at 0.
                Class<?> dimenClass = Class.forName("com.android.internal.R$dimen");
                Object dimenInstance = dimenClass.newInstance();
                int statusBarHeightId = Integer.parseInt(dimenClass.getField("status_bar_height").get(dimenInstance).toString());
                statusHeight = context.getResources().getDimensionPixelSize(statusBarHeightId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return statusHeight;
    }
}
