package app.ui.content;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zalbefen.ui.ActivityContent;

// Video preview or video button: opens url + suffix in another app
public final class VideoClickListener implements View.OnClickListener {

    public final ActivityContent activity;
    public final int page;
    public final String url, suffix;

    public VideoClickListener(ActivityContent activity, int page, String url, String suffix) {
        this.activity = activity;
        this.page = page;
        this.url = url;
        this.suffix = suffix;
    }

    // A button's segment: parts[1] is its title, parts[2] the video's address
    public VideoClickListener(ActivityContent activity, String[] parts) {
        this(activity, ActivityContent.pendingPage, parts[2], "");
    }

    @Override
    public final void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url + suffix)));
    }

}
