/*
 * Derives a device id by hashing the concatenated build fields into a name-based UUID.
 */
package device;

import android.os.Build;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * 设备信息
 */
public class DeviceInfo {

    /**
     * 由设备的硬件信息生成的标识，同一台设备不变
     */
    public static String getDeviceId() {
        String hardware = Build.BOARD + Build.BRAND + Build.DEVICE + Build.HARDWARE
                + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT;
        // nameUUIDFromBytes makes an MD5-based type 3 UUID, so the same build fields always give
        // the same id, and devices with identical fields share it.
        return UUID.nameUUIDFromBytes(hardware.getBytes(StandardCharsets.UTF_8)).toString();
    }
}
