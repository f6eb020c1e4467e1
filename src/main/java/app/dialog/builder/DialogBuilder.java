/*
 * Collects a dialog's icon, title, buttons and message through setters, then show() sets
 * customLayout as the view, creates the AlertDialog and shows it. The message is a hidden TextView
 * placed first in customLayout and made visible only once a message is set, so views that callers
 * add to customLayout appear below it. Call show() after every setter, because the dialog is built
 * from the state at that moment; dialog stays null until then.
 */
package app.dialog.builder;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

// Builds an AlertDialog whose view is customLayout: the message as child 0, then any added views
public class DialogBuilder {

    public final Context context;
    public final LinearLayout customLayout;
    public AlertDialog dialog;
    private final AlertDialog.Builder builder;
    private final TextView messageView;

    public DialogBuilder(Context context) {
        this.context = context;
        builder = new AlertDialog.Builder(context);
        customLayout = new LinearLayout(context);
        customLayout.setOrientation(LinearLayout.VERTICAL);
        // 20 dp converted to pixels: at density 2.0 this is 40 px. The bottom padding is left at
        // 0.
        int padding = Math.round(20 * context.getResources().getDisplayMetrics().density);
        customLayout.setPadding(padding, padding, padding, 0);
        messageView = new TextView(context);
        // Hidden by default, so a dialog that only has custom views shows no empty message line.
        messageView.setVisibility(View.GONE);
        customLayout.addView(messageView);
    }

    public final void setIcon(int iconId) {
        builder.setIcon(iconId);
    }

    public final void setTitle(int titleId) {
        builder.setTitle(titleId);
    }

    public final void setMessage(int messageId) {
        setMessage(context.getResources().getString(messageId));
    }

    public final void setMessage(String message) {
        messageView.setText(message);
        messageView.setVisibility(View.VISIBLE);
    }

    public final void setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(textId, listener);
    }

    public final void setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(textId, listener);
    }

    public final void show() {
        builder.setView(customLayout);
        // Kept in a field so listeners that hold this builder can later dismiss it through dialog.
        dialog = builder.create();
        dialog.show();
    }
}
