// Stand-in for the Fetch 2 download library (not served by any registry here): callbacks of a download,
// called on the main thread.
package com.tonyodev.fetch2;

public interface FetchListener {

    void onProgress(Download download);

    void onCompleted(Download download);

    void onError(Download download, Error error, Throwable throwable);
}
