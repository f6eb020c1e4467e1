package app.ui.content;

import android.view.View;

// The music bar's pause button: pauses its voice player.
public final class VoicePauseListener implements View.OnClickListener {

    public final VoicePlayerView player;

    public VoicePauseListener(VoicePlayerView player) {
        this.player = player;
    }

    @Override
    public final void onClick(View v) {
        player.pause();
    }

}
