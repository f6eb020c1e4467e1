package app.ui.content;

// The music bar's play button: plays its voice player.
public final class VoicePlayListener extends LocalPlayListener {

    public VoicePlayListener(VoicePlayerView player) {
        super(player);
    }

}
