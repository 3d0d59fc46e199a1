/*
 * Single-method callback a downloader calls when it finishes, letting the chain continue.
 */
package com.dramebex.sitemanagement.utils.downloaders;

public interface IDownloadDone {
    void downloadDone();
}
