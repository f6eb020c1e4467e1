// Stand-in for the Fetch 2 download library (not served by any registry here): settings for one Fetch
// instance, of which only the namespace is used.
package com.tonyodev.fetch2;

import android.content.Context;

public final class FetchConfiguration {

    public final String namespace;

    private FetchConfiguration(String namespace) {
        this.namespace = namespace;
    }

    public static class Builder {

        private String namespace = "default";

        // Plain URL connections need no context; the parameter keeps the library's shape.
        public Builder(Context context) {
        }

        public Builder setNamespace(String namespace) {
            this.namespace = namespace;
            return this;
        }

        public FetchConfiguration build() {
            return new FetchConfiguration(namespace);
        }
    }
}
