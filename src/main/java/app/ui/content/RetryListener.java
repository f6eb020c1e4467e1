package app.ui.content;

import android.content.DialogInterface;

import com.zalbefen.ui.ActivityContent;

// Retry button of the no-internet dialog: rebuilds the screen, which loads the page again
public final class RetryListener implements DialogInterface.OnClickListener {

    public final ActivityContent activity;

    public RetryListener(ActivityContent activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.recreate();
    }

}
