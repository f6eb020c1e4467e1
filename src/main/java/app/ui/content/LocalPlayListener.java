package app.ui.content;

import android.view.View;

// Plays a local (raw resource) voice player from its play button.
public final class LocalPlayListener implements View.OnClickListener {

    public final VoicePlayerView player;

    public LocalPlayListener(VoicePlayerView player) {
        this.player = player;
    }

    @Override
    public final void onClick(View v) {
        player.play();
    }

}
