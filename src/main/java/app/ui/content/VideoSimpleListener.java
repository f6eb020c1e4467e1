package app.ui.content;

import com.zalbefen.ui.ActivityContent;

// Simple video preview: opens the video url in another app
public final class VideoSimpleListener extends ActionClickListener {

    public VideoSimpleListener(ActivityContent activity, String url) {
        super(activity, url);
    }

}
