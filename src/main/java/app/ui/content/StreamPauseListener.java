package app.ui.content;

// Pauses an online voice player from its pause button.
public final class StreamPauseListener extends LocalPauseListener {

    public StreamPauseListener(VoicePlayerView player) {
        super(player);
    }

}
