/*
 * One step in Downloader's chain: fetch data, then call downloadDone.
 */
package com.dramebex.sitemanagement.utils.downloaders;

import android.app.Activity;
import android.content.Context;

public interface IDownloaderInterface {
    void download(Activity activity, Context context, IDownloadDone downloadDone, String syncDateTime);
}
