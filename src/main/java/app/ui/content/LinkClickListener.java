package app.ui.content;

import android.view.View;

import com.zalbefen.ui.ActivityContent;

// Link button: opens the page (parts[2]) in the screen's WebView
public final class LinkClickListener implements View.OnClickListener {

    public final ActivityContent activity;
    public final String[] parts;

    public LinkClickListener(ActivityContent activity, String[] parts) {
        this.activity = activity;
        this.parts = parts;
    }

    @Override
    public final void onClick(View v) {
        activity.loadWebPage(parts[2]);
    }

}
