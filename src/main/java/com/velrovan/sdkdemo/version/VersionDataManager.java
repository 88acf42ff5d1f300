package com.velrovan.sdkdemo.version;

import android.net.Uri;

/**
 * Versions of the game's resources. The app ships versions DEFULT_VERSION_START to DEFULT_VERSION
 * of the engine files in its assets.
 */
public class VersionDataManager {

    public static final int DEFULT_VERSION_START = 1;
    public static final int DEFULT_VERSION = 2;

    private static VersionDataManager mInstance;

    public static VersionDataManager instance() {
        if (null == mInstance) {
            mInstance = new VersionDataManager();
        }
        return mInstance;
    }

    /** The version in the URL's "v" query parameter, DEFULT_VERSION when it has none. */
    public int GetVersionByFullUrl(String fullUrl) {
        String version = Uri.parse(fullUrl).getQueryParameter("v");
        if (version == null) {
            return DEFULT_VERSION;
        }
        return Integer.parseInt(version);
    }
}
