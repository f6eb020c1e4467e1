// Stand-in for the Fetch 2 download library (not served by any registry here): a URL to download and the file to write.
package com.tonyodev.fetch2;

public final class Request {

    private final String url;
    private final String file;

    public Request(String url, String file) {
        this.url = url;
        this.file = file;
    }

    public String getUrl() {
        return url;
    }

    public String getFile() {
        return file;
    }
}
