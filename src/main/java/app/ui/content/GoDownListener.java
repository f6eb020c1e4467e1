package app.ui.content;

import android.view.View;

import app.dialog.builder.AlertBuilder;
import com.zalbefen.ui.ActivityContent;

// Quick settings button: scrolls the content to the bottom and closes the dialog
public final class GoDownListener implements View.OnClickListener {

    public final ActivityContent activity;
    public final AlertBuilder dialog;

    public GoDownListener(ActivityContent activity, AlertBuilder dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        activity.scrollView.fullScroll(View.FOCUS_DOWN);
        dialog.dialog.dismiss();
    }

}
