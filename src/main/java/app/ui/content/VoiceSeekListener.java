/*
 * Links a seek bar to a VoicePlayerView. When the user drags the bar, the player's mediaPlayer
 * seeks to the new progress and the player's time display is refreshed.
 */
package app.ui.content;

import android.widget.SeekBar;

// Seeks a voice player when the user drags its seek bar.
public final class VoiceSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final VoicePlayerView player;

    public VoiceSeekListener(VoicePlayerView player) {
        this.player = player;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress set from code arrives with fromUser false and is skipped, so only a drag by the
        // user causes a seek.
        if (fromUser) {
            player.mediaPlayer.seekTo(progress);
            player.updateTime();
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

}
