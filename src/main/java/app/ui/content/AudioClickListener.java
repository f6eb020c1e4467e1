package app.ui.content;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zalbefen.ui.ActivityContent;

// Audio button: opens the audio at parts[2] in another app
public final class AudioClickListener implements View.OnClickListener {

    public final ActivityContent activity;
    public final String[] parts;

    public AudioClickListener(ActivityContent activity, String[] parts) {
        this.activity = activity;
        this.parts = parts;
    }

    @Override
    public final void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(parts[2])));
    }

}
