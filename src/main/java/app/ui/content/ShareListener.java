/*
 * Shares the current item as plain text: its title, a newline, then the activity's plainText,
 * through the system chooser. It then dismisses the quick settings dialog through the builder's
 * dialog field, which is set only after that builder's show() has run.
 */
package app.ui.content;

import android.content.Intent;
import android.view.View;

import app.dialog.builder.AlertBuilder;
import com.zalbefen.ui.ActivityContent;

// Quick settings button: shares the current item's title and text, then closes the dialog
public final class ShareListener implements View.OnClickListener {

    public final ActivityContent activity;
    public final AlertBuilder dialog;

    public ShareListener(ActivityContent activity, AlertBuilder dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, activity.currentItem.title + "\n" + activity.plainText);
        activity.startActivity(Intent.createChooser(send, null));
        dialog.dialog.dismiss();
    }

}
