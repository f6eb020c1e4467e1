package app.ui.content;

import android.view.View;

// Pauses a local (raw resource) voice player from its pause button.
public final class LocalPauseListener implements View.OnClickListener {

    public final VoicePlayerView player;

    public LocalPauseListener(VoicePlayerView player) {
        this.player = player;
    }

    @Override
    public final void onClick(View v) {
        player.pause();
    }

}
