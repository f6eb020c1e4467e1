/*
 * Highlights the segment's term parts[2] in each body text view, passing indexes 0 to size-1 to
 * highlightTextAt. Title views are not highlighted here.
 */
package app.ui.content;

import android.view.View;

import com.zalbefen.ui.ActivityContent;

// Highlight button: highlights parts[2] in every text view
public final class HighlightClickListener implements View.OnClickListener {

    public final ActivityContent activity;
    public final String[] parts;

    public HighlightClickListener(ActivityContent activity, String[] parts) {
        this.activity = activity;
        this.parts = parts;
    }

    @Override
    public final void onClick(View v) {
        for (int i = 0; i < activity.textViews.size(); i++) {
            activity.highlightTextAt(i, parts[2]);
        }
    }

}
