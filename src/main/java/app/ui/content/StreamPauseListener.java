package app.ui.content;

import android.view.View;

// Pauses an online voice player from its pause button.
public final class StreamPauseListener implements View.OnClickListener {

    public final VoicePlayerView player;

    public StreamPauseListener(VoicePlayerView player) {
        this.player = player;
    }

    @Override
    public final void onClick(View v) {
        player.pause();
    }

}
