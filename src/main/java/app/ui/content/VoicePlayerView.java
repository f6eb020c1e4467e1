/*
 * Inflates a row with play and pause buttons, a seek bar and a time label, and keeps them and the
 * screen's shared music bar in step with one MediaPlayer. Before play() first runs, callers must
 * set musicBar and its views, source, the scroll view, the parent layout and the position. Online
 * players also need isOnline, url, cachePath and fetch. An online player creates its MediaPlayer
 * lazily from the cached file, and while audio plays a main-thread handler refreshes the seek bar
 * and time each second.
 */
package app.ui.content;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.storage.AppUtils;

import charoymagh.nahjolbalageh_manzom.R;

import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchConfiguration;
import com.tonyodev.fetch2.Request;

import java.io.File;
import java.util.Locale;

// An inline audio player (play/pause, seek bar, time) that also drives the screen's music bar.
public final class VoicePlayerView extends LinearLayout {

    public int mediaPlayerId;
    public boolean isOnline;
    public ConstraintLayout musicBar;
    public ImageView musicBarClose, musicBarPrev, musicBarPlay, musicBarPause, musicBarNext;
    public TextView musicBarTitle;
    /**
     * cachePath is the file an online player's audio is downloaded to and opened from. source is
     * the text shown as the music bar's title.
     */
    public String cachePath, url, source;
    public FetchConfiguration fetchConfiguration;
    public Fetch fetch;
    public ImageView playButton, pauseButton;
    public AppUtils utils = new AppUtils();
    public int resourceId;
    public MediaPlayer mediaPlayer;
    public SeekBar seekBar;
    public TextView timeText;

    private NestedScrollView nestedScrollView;
    private LinearLayout parentLayout;
    private int voicePlayerPos;
    private final Handler handler = new Handler(Looper.getMainLooper());
    // Shows the position once a second while the player plays.
    private final Runnable updater = new Runnable() {
        @Override
        public void run() {
            updateTime();
            // Reposts itself only while the player is playing, so the loop ends on its own after a
            // pause or completion until play() posts it again.
            if (mediaPlayer.isPlaying()) handler.postDelayed(this, 1000);
        }
    };

    public VoicePlayerView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        inflate(context, R.layout.layout_voice_player, this);
        playButton = findViewById(R.id.voice_play);
        pauseButton = findViewById(R.id.voice_pause);
        seekBar = findViewById(R.id.voice_seek);
        timeText = findViewById(R.id.voice_time);
    }

    public final String formatTime(int ms) {
        // Minutes and zero-padded seconds: 125000 ms gives 2:05. Hours are not split out, so
        // 3725000 ms gives 62:05.
        return String.format(Locale.US, "%d:%02d", ms / 60000, ms / 1000 % 60);
    }

    public final void updateTime() {
        seekBar.setProgress(mediaPlayer.getCurrentPosition());
        timeText.setText(String.format("%1$s / %2$s",
                formatTime(mediaPlayer.getCurrentPosition()), formatTime(mediaPlayer.getDuration())));
    }

    public final void setNestedScrollView(NestedScrollView nestedScrollView) {
        this.nestedScrollView = nestedScrollView;
    }

    public final void setParentLayout(LinearLayout parentLayout) {
        this.parentLayout = parentLayout;
    }

    public final void setVoicePlayerPos(int voicePlayerPos) {
        this.voicePlayerPos = voicePlayerPos;
    }

    public final MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public final int getMediaPlayerId() {
        return mediaPlayerId;
    }

    public final void play() {
        if (isOnline && mediaPlayer == null) {
            // Not cached yet: download first; VoiceDownloadListener calls play() again when done.
            if (!utils.isDownloaded(new File(cachePath).getParentFile(), url)) {
                // Returns before any playing state is shown, so the buttons stay unchanged until
                // the download listener calls play() again.
                fetch.enqueue(new Request(url, cachePath));
                return;
            }
            mediaPlayer = MediaPlayer.create(getContext(), Uri.fromFile(new File(cachePath)));
            // The seek bar's range is the duration in milliseconds, so its progress uses the same
            // unit as MediaPlayer positions.
            seekBar.setMax(mediaPlayer.getDuration());
            seekBar.setOnSeekBarChangeListener(new VoiceSeekListener(this));
        }
        // Reaching the end switches the buttons back to play. The updater then stops because
        // isPlaying is false.
        mediaPlayer.setOnCompletionListener(mp -> showPlaying(false));
        mediaPlayer.start();
        showPlaying(true);
        musicBar.setVisibility(View.VISIBLE);
        musicBarTitle.setText(source);
        // Tapping the music bar title scrolls the child at voicePlayerPos to the top. The listener
        // is replaced on each play, so it points to whichever player started last.
        musicBarTitle.setOnClickListener(v -> nestedScrollView.scrollTo(0, parentLayout.getChildAt(voicePlayerPos).getTop()));
        // Removing first keeps only one update loop when play() is called while audio is already
        // playing.
        handler.removeCallbacks(updater);
        handler.post(updater);
    }

    public final void pause() {
        // The null check lets pause() run on an online player whose audio was never loaded, for
        // example from the music bar's close button, and still reset the buttons.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) mediaPlayer.pause();
        showPlaying(false);
    }

    // Shows the pause buttons while playing and the play buttons otherwise.
    private void showPlaying(boolean playing) {
        playButton.setVisibility(playing ? View.GONE : View.VISIBLE);
        pauseButton.setVisibility(playing ? View.VISIBLE : View.GONE);
        musicBarPlay.setVisibility(playing ? View.GONE : View.VISIBLE);
        musicBarPause.setVisibility(playing ? View.VISIBLE : View.GONE);
    }

}
