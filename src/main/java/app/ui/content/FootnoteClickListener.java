/*
 * Shows a segment's text from parts[2] as the message of a new AlertBuilder dialog with one close
 * button. Its listener is null, so tapping it only dismisses the dialog. The note and quote
 * buttons reuse this through subclasses.
 */
package app.ui.content;

import android.view.View;

import app.dialog.builder.AlertBuilder;
import charoymagh.nahjolbalageh_manzom.R;

import com.zalbefen.ui.ActivityContent;

// Footnote button: shows the footnote (parts[2]) in a dialog
public class FootnoteClickListener implements View.OnClickListener {

    public final ActivityContent activity;
    public final String[] parts;

    public FootnoteClickListener(ActivityContent activity, String[] parts) {
        this.activity = activity;
        this.parts = parts;
    }

    @Override
    public final void onClick(View v) {
        AlertBuilder dialog = new AlertBuilder(activity);
        dialog.setMessage(parts[2]);
        dialog.setPositiveButton(R.string.close, null);
        dialog.show();
    }

}
