// Stand-in for the Fetch 2 download library (not served by any registry here): one download's state as
// reported to a listener (a snapshot; progress in percent, 0..100).
package com.tonyodev.fetch2;

public final class Download {

    private final String url;
    private final int progress;

    public Download(String url, int progress) {
        this.url = url;
        this.progress = progress;
    }

    public String getUrl() {
        return url;
    }

    public int getProgress() {
        return progress;
    }
}
