package app.ui.content;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zalbefen.ui.ActivityContent;

// Action button: opens an address in another app (a button's segment holds it in parts[2])
public class ActionClickListener implements View.OnClickListener {

    public final ActivityContent activity;
    public final String url;

    public ActionClickListener(ActivityContent activity, String[] parts) {
        this(activity, parts[2]);
    }

    public ActionClickListener(ActivityContent activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

}
