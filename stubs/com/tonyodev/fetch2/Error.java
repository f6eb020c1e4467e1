// Stand-in for the Fetch 2 download library (not served by any registry here): why a download failed.
package com.tonyodev.fetch2;

public enum Error {
    UNKNOWN,
    REQUEST_NOT_SUCCESSFUL
}
