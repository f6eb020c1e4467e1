package app.ui.content;

// Plays (downloading first if needed) an online voice player from its play button.
public final class StreamPlayListener extends LocalPlayListener {

    public StreamPlayListener(VoicePlayerView player) {
        super(player);
    }

}
