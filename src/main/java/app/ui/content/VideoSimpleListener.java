package app.ui.content;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zalbefen.ui.ActivityContent;

// Simple video preview: opens the video url in another app
public final class VideoSimpleListener implements View.OnClickListener {

    public final ActivityContent activity;
    public final String url;

    public VideoSimpleListener(ActivityContent activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

}
