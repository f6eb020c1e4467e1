package app.ui.content;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zalbefen.ui.ActivityContent;

// Action button: opens the address in parts[2] in another app
public class ActionClickListener implements View.OnClickListener {

    public final ActivityContent activity;
    public final String[] parts;

    public ActionClickListener(ActivityContent activity, String[] parts) {
        this.activity = activity;
        this.parts = parts;
    }

    @Override
    public final void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(parts[2])));
    }

}
