/*
 * Extends the photo callback with a variant that also receives the image file's absolute path.
 */
package com.dramebex.sitemanagement.component;

import android.graphics.Bitmap;

public interface LCPExtendedPhotoListener extends LCPPhotoListener {
    public void gotPic(Bitmap bitmap , String absolutePath);
}
