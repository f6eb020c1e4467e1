package app.ui.content;

import android.view.View;

// Plays a voice player (a local one from its play button; the others extend this).
public class LocalPlayListener implements View.OnClickListener {

    public final VoicePlayerView player;

    public LocalPlayListener(VoicePlayerView player) {
        this.player = player;
    }

    @Override
    public final void onClick(View v) {
        player.play();
    }

}
