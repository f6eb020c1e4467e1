package app.ui.content;

// The music bar's pause button: pauses its voice player.
public final class VoicePauseListener extends LocalPauseListener {

    public VoicePauseListener(VoicePlayerView player) {
        super(player);
    }

}
