package app.ui.content;

import android.view.View;

// The music bar's close button: pauses its voice player and hides the bar.
public final class VoiceCloseListener implements View.OnClickListener {

    public final VoicePlayerView player;

    public VoiceCloseListener(VoicePlayerView player) {
        this.player = player;
    }

    @Override
    public final void onClick(View v) {
        player.pause();
        player.musicBar.setVisibility(View.GONE);
    }

}
