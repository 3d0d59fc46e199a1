/*
 * Callbacks through which UploadUtil reports upload progress and completion.
 */
package com.dramebex.sitemanagement.utils;

public interface IPushToServerDone {
    void finishedWork(boolean success);

    void updateProgress(int totalCount, int progress, boolean clearProgress, String title, String message);

}
