// Stand-in for the Fetch 2 download library (not served by any registry here): downloads each request on
// one background thread and reports to every listener on the main looper.
package com.tonyodev.fetch2;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

public interface Fetch {

    Fetch addListener(FetchListener listener);

    Fetch enqueue(Request request);

    final class Impl implements Fetch {

        private static final Map<String, Impl> INSTANCES = new HashMap<>();

        private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r, "fetch");
            thread.setDaemon(true);
            return thread;
        });
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final List<FetchListener> listeners = new CopyOnWriteArrayList<>();

        private Impl() {
        }

        // One instance per namespace.
        public static synchronized Fetch getInstance(FetchConfiguration configuration) {
            return INSTANCES.computeIfAbsent(configuration.namespace, namespace -> new Impl());
        }

        @Override
        public Fetch addListener(FetchListener listener) {
            listeners.add(listener);
            return this;
        }

        @Override
        public Fetch enqueue(Request request) {
            // Each request is queued on one thread with no download id, stored record or retry,
            // unlike the Fetch library, which keeps its downloads in a database per namespace so
            // they can be paused, resumed and survive restarts.
            executor.execute(() -> download(request.getUrl(), request.getFile()));
            return this;
        }

        private void download(String url, String path) {
            File file = new File(path);
            try {
                File parent = file.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                URLConnection connection = new URL(url).openConnection();
                if (connection instanceof HttpURLConnection
                        && ((HttpURLConnection) connection).getResponseCode() / 100 != 2) {
                    Download failed = new Download(url, 0);
                    report(l -> l.onError(failed, Error.REQUEST_NOT_SUCCESSFUL, null));
                    return;
                }
                long total = connection.getContentLengthLong();
                long done = 0;
                int reported = -1;
                try (InputStream in = connection.getInputStream();
                     OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        // When the server sends no length, this stub reports 0 for every chunk,
                        // unlike the Fetch library, which reports -1 when the total size is
                        // unknown.
                        int progress = total > 0 ? (int) (done * 100 / total) : 0;
                        if (progress != reported) {
                            reported = progress;
                            Download snapshot = new Download(url, progress);
                            report(l -> l.onProgress(snapshot));
                        }
                    }
                }
                Download completed = new Download(url, 100);
                report(l -> l.onCompleted(completed));
            } catch (IOException | RuntimeException e) {
                // A partial file must not pass for a downloaded one.
                file.delete();
                Download failed = new Download(url, 0);
                report(l -> l.onError(failed, Error.UNKNOWN, e));
            }
        }

        private void report(Consumer<FetchListener> call) {
            handler.post(() -> {
                for (FetchListener listener : listeners) {
                    call.accept(listener);
                }
            });
        }
    }
}
