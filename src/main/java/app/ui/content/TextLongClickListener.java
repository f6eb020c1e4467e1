/*
 * Copies the text of the view given at construction, not of the clicked v, to the clipboard as
 * plain text with a null label.
 */
package app.ui.content;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalbefen.ui.ActivityContent;

// Long click on a text view: copies its text to the clipboard
public final class TextLongClickListener implements View.OnLongClickListener {

    public final ActivityContent activity;
    public final TextView view;

    public TextLongClickListener(ActivityContent activity, TextView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final boolean onLongClick(View v) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, view.getText()));
        // Returning true consumes the long press, so no other long-click handling runs after the
        // copy.
        return true;
    }

}
