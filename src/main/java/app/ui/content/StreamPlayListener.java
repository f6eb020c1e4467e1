package app.ui.content;

import android.view.View;

// Plays (downloading first if needed) an online voice player from its play button.
public final class StreamPlayListener implements View.OnClickListener {

    public final VoicePlayerView player;

    public StreamPlayListener(VoicePlayerView player) {
        this.player = player;
    }

    @Override
    public final void onClick(View v) {
        player.play();
    }

}
