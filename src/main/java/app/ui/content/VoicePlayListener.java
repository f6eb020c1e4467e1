package app.ui.content;

import android.view.View;

// The music bar's play button: plays its voice player.
public final class VoicePlayListener implements View.OnClickListener {

    public final VoicePlayerView player;

    public VoicePlayListener(VoicePlayerView player) {
        this.player = player;
    }

    @Override
    public final void onClick(View v) {
        player.play();
    }

}
