package app.ui.content;

import android.view.View;

// Pauses a voice player (a local one from its pause button; the others extend this).
public class LocalPauseListener implements View.OnClickListener {

    public final VoicePlayerView player;

    public LocalPauseListener(VoicePlayerView player) {
        this.player = player;
    }

    @Override
    public final void onClick(View v) {
        player.pause();
    }

}
