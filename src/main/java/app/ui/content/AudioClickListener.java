package app.ui.content;

import com.zalbefen.ui.ActivityContent;

// Audio button: opens the audio at parts[2] in another app
public final class AudioClickListener extends ActionClickListener {

    public AudioClickListener(ActivityContent activity, String[] parts) {
        super(activity, parts);
    }

}
