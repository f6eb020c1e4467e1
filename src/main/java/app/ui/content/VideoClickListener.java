package app.ui.content;

import com.zalbefen.ui.ActivityContent;

// Video preview or video button: opens url + suffix in another app
public final class VideoClickListener extends ActionClickListener {

    public VideoClickListener(ActivityContent activity, int embedIndex, String url, String suffix) {
        super(activity, url + suffix);
    }

    // A button's segment: parts[1] is its title, parts[2] the video's address
    public VideoClickListener(ActivityContent activity, String[] parts) {
        super(activity, parts);
    }

}
