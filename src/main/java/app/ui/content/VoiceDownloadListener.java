/*
 * Tracks downloads for one online voice player. The fetch listener is called for every download,
 * so each callback first compares the download's URL with url and ignores any other download.
 * Progress is shown as a percent in the player's time text. Completion calls play() again to open
 * the cached file, then restores the saved position. An error shows a short no-internet toast.
 */
package app.ui.content;

import android.content.Context;
import android.widget.Toast;

import charoymagh.nahjolbalageh_manzom.R;

import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Error;
import com.tonyodev.fetch2.FetchListener;

// Follows the download of one online voice player's audio and plays it once cached.
public final class VoiceDownloadListener implements FetchListener {

    public final Context context;
    public final VoicePlayerView player;
    public final String url;
    public final int contentId;

    public VoiceDownloadListener(Context context, VoicePlayerView player, String url, int contentId) {
        this.context = context;
        this.player = player;
        this.url = url;
        this.contentId = contentId;
    }

    @Override
    public final void onProgress(Download download) {
        if (download.getUrl().equals(url)) player.timeText.setText(download.getProgress() + "%");
    }

    @Override
    public final void onCompleted(Download download) {
        if (!download.getUrl().equals(url)) return;
        player.play();
        // Resume from the saved position, read as the local players do.
        int savedPosition = player.utils.getIndexedInt(context, "s", contentId, player.mediaPlayerId);
        // A saved position of 0 means playing from the start, so no seek happens. Otherwise the
        // same millisecond value goes to the player and to the seek bar, whose maximum is the
        // duration in ms.
        if (savedPosition != 0) {
            player.mediaPlayer.seekTo(savedPosition);
            player.seekBar.setProgress(savedPosition);
        }
    }

    @Override
    public final void onError(Download download, Error error, Throwable throwable) {
        if (download.getUrl().equals(url)) Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show();
    }

}
