/*
 * Builds display strings for device name, brand and model from android.os.Build, upper-casing only
 * the first character of each.
 */
package com.mellavex.tools;

import android.os.Build;

public class DeviceInfo {
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The check is case-sensitive: manufacturer abc with model abc X1 gives Abc X1, but model
        // Abc X1 gives Abc Abc X1.
        if (model.startsWith(manufacturer)) {
            return capitalizeFirst(model);
        } else {
            return capitalizeFirst(manufacturer) + " " + model;
        }
    }

    public static String getBrand() {
        return capitalizeFirst(Build.BRAND);
    }

    public static String getModel() {
        return capitalizeFirst(Build.MODEL);
    }

    /**
     * A null or empty input gives an empty string.
     */
    private static String capitalizeFirst(String str) {
        if (str == null || str.length() == 0) {
            return "";
        }
        char first = str.charAt(0);
        return Character.isUpperCase(first)
                ? str
                : Character.toUpperCase(first) + str.substring(1);
    }
}
