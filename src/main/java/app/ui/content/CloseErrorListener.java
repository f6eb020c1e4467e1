package app.ui.content;

import android.content.DialogInterface;

import com.zalbefen.ui.ActivityContent;

// Close button of the no-internet dialog: finishes the content screen
public final class CloseErrorListener implements DialogInterface.OnClickListener {

    public final ActivityContent activity;

    public CloseErrorListener(ActivityContent activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }

}
