/*
 * Reports a download's start, integer progress, and final result with a message.
 */
package com.evrivex.upark.custom;

public interface DownloadCallback {
    void OnDownloadStart();
    void OnDownloadUpdate(int progress);
    void OnDownloadEnd(int result,String msg);
}
