/*
 * Clears search highlights from every body and title view when the toolbar search view closes.
 */
package app.ui.content;

import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.zalbefen.ui.ActivityContent;

// Closing the toolbar search view: clears the search highlights
public final class SearchCloseListener implements SearchView.OnCloseListener {

    public final ActivityContent activity;

    public SearchCloseListener(ActivityContent activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onClose() {
        for (TextView tv : activity.textViews) activity.clearHighlights(tv);
        for (TextView tv : activity.titleViews) activity.clearHighlights(tv);
        // Returning false lets SearchView go on with its default close handling after the
        // highlights are cleared.
        return false;
    }

}
