/*
 * Shares a segment's text from parts[2] as plain text. The system chooser is created with a null
 * title, so the user still picks the target app.
 */
package app.ui.content;

import android.content.Intent;
import android.view.View;

import com.zalbefen.ui.ActivityContent;

// Share button: shares the text in parts[2]
public final class ShareClickListener implements View.OnClickListener {

    public final ActivityContent activity;
    public final String[] parts;

    public ShareClickListener(ActivityContent activity, String[] parts) {
        this.activity = activity;
        this.parts = parts;
    }

    @Override
    public final void onClick(View v) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, parts[2]);
        activity.startActivity(Intent.createChooser(send, null));
    }

}
