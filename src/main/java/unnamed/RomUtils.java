/*
 * Sorts the device ROM into one of four RomType codes and caches it in a static field.
 * RomType.MIUI is tested first through a system property, then RomType.FLYME through
 * Build.DISPLAY, then RomType.ANDROID by SDK level, with RomType.OTHER as the fallback. System
 * properties are read by running getprop and taking the first output line.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class RomUtils {
    /**
     * Null until the first getRomType call, after which the stored code is returned without
     * checking again.
     */
    public static Integer sRomType;

    public class RomType {

        public static final int MIUI = 1;
        public static final int FLYME = 2;
        public static final int ANDROID = 3;
        public static final int OTHER = 4;
    }

    public static int getRomType() {
        if (sRomType != null) {
            return sRomType;
        }
        if (isMiuiV4OrLater()) {
            sRomType = RomType.MIUI;
            return sRomType;
        }
        if (isFlymeV4OrLater()) {
            sRomType = RomType.FLYME;
            return sRomType;
        }
        // Reached only when neither earlier check matched, so a device that passes the MIUI check
        // on Lollipop or later still reports MIUI.
        if (isLollipopOrLater()) {
            sRomType = RomType.ANDROID;
            return sRomType;
        }
        sRomType = RomType.OTHER;
        return sRomType;
    }

    public static boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static int getFlymeVersion() {
        String version = Build.DISPLAY;
        if (TextUtils.isEmpty(version)) {
            return 0;
        }
        // Empty or missing display text, or text without Flyme, gives version 0.
        if (!version.contains("Flyme")) {
            return 0;
        }
        // Strips Flyme, OS and spaces, then keeps only the first character; e.g. Flyme OS 6.1.2
        // becomes 6.1.2, then 6, so only one leading digit is read.
        version = version.replaceAll("Flyme", "");
        version = version.replaceAll("OS", "");
        version = version.replaceAll(" ", "");
        version = version.substring(0, 1);

        if (version != null) {
            return NumberUtils.toInt(version);
        }
        return 0;
    }

    public static boolean isFlymeV4OrLater() {
        int version = getFlymeVersion();
        return version >= 4;
    }

    public static int getMiuiVersionCode() {
        String str = getSystemProperty("ro.miui.ui.version.code");
        if (!TextUtils.isEmpty(str)) {
            try {
                // A value that does not parse throws, the exception is swallowed, and the method
                // falls through to 0.
                return Integer.parseInt(str);
            } catch (Exception ignored) {
            }
        }
        return 0;
    }

    public static boolean isMiuiV4OrLater() {
        // Same parse as getMiuiVersionCode: a code of 4 or more gives true, and a missing or
        // unparsable value gives false.
        String str = getSystemProperty("ro.miui.ui.version.code");
        if (!TextUtils.isEmpty(str)) {
            try {
                int val = Integer.parseInt(str);
                return val >= 4;
            } catch (Exception ignored) {
            }
        }
        return false;
    }

    public static String getSystemProperty(String propName) {
        String line;
        BufferedReader input = null;
        try {
            // Runs getprop as a child process; an IOException while starting it or reading gives
            // null, and empty output also gives null because readLine returns null at end of
            // stream.
            Process p = Runtime.getRuntime().exec("getprop " + propName);
            input = new BufferedReader(new InputStreamReader(
                    p.getInputStream()), 1024);
            line = input.readLine();
            // The reader is closed here and again in finally; closing a BufferedReader that is
            // already closed has no effect.
            input.close();
        } catch (IOException ex) {
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                }
            }
        }
        return line;
    }

}
