/*
 * Robolectric shadow: each call to MediaStore.Images.Media.getBitmap opens the uri through the
 * given resolver and decodes the stream with BitmapFactory.
 */
package com.dramebex.sitemanagement;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** MediaStore's getBitmap as on a device: the picture behind the uri, not Robolectric's blank 100x100 one. */
@Implements(MediaStore.Images.Media.class)
public class DecodingMedia {
    /**
     * Takes effect only where this class is listed among a test's shadows; it returns null when
     * the stream is not a decodable image, and a uri that cannot be opened throws.
     */
    @Implementation
    protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
        // Left open, as closing Robolectric's file descriptor fails on Java 17.
        return BitmapFactory.decodeStream(resolver.openInputStream(uri));
    }
}
