/*
 * Robolectric shadow that replaces only setDestinationInExternalPublicDir on
 * DownloadManager.Request, keeping the rest of the stock request shadow. It applies wherever a
 * test registers it as a shadow.
 */
package com.jaltenor.radhekrishna;

import android.app.DownloadManager;
import android.os.Environment;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;

/**
 * The download request as the platform treats an app whose targetSdkVersion is below 29
 * (this app targets 23), saving into any folder of external storage. Robolectric's own shadow applies the
 * rule for apps that target 29 and above, which allows the standard folders only.
 */
@Implements(DownloadManager.Request.class)
public class LegacyStorageRequest extends ShadowDownloadManager.ShadowRequest {

    /**
     * Robolectric injects the real request that this shadow belongs to.
     */
    @RealObject
    DownloadManager.Request request;

    @Implementation
    @Override
    protected DownloadManager.Request setDestinationInExternalPublicDir(String dirType, String subPath) {
        File dir = Environment.getExternalStoragePublicDirectory(dirType);
        // Creates the public folder on first use and throws when it cannot.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IllegalStateException("Unable to create directory: " + dir.getAbsolutePath());
        }
        setDestinationFromBase(dir, subPath);
        // Returns the real request so builder-style chaining keeps working.
        return request;
    }
}
