package com.velrovan.sdkdemo.version;

import android.net.Uri;

/**
 * Versions of the game's resources. The app ships versions DEFAULT_VERSION_START to DEFAULT_VERSION
 * of the engine files in its assets.
 */
public class VersionDataManager {

    public static final int DEFAULT_VERSION_START = 1;
    public static final int DEFAULT_VERSION = 2;

    private static VersionDataManager mInstance;

    public static VersionDataManager instance() {
        if (null == mInstance) {
            mInstance = new VersionDataManager();
        }
        return mInstance;
    }

    /** The version in the URL's "v" query parameter, DEFAULT_VERSION when it has none. */
    public int GetVersionByFullUrl(String fullUrl) {
        String version = Uri.parse(fullUrl).getQueryParameter("v");
        if (version == null) {
            return DEFAULT_VERSION;
        }
        return Integer.parseInt(version);
    }
}
