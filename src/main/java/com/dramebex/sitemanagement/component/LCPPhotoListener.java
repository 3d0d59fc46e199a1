/*
 * Callback that receives a captured picture as a bitmap.
 */
package com.dramebex.sitemanagement.component;

import android.graphics.Bitmap;

public interface LCPPhotoListener {
    public void gotPic(Bitmap bitmap);
}
