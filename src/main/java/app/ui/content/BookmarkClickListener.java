/*
 * Sends a bookmark button's click through the activity's own options-menu handler with the
 * favorites item, so the button and the menu share one toggle path. This needs activity.menu to be
 * set before the click.
 */
package app.ui.content;

import android.view.View;

import charoymagh.nahjolbalageh_manzom.R;

import com.zalbefen.ui.ActivityContent;

// Bookmark button: toggles the bookmark like the favorites menu item
public final class BookmarkClickListener implements View.OnClickListener {

    public final ActivityContent activity;
    public final String[] parts;

    public BookmarkClickListener(ActivityContent activity, String[] parts) {
        this.activity = activity;
        this.parts = parts;
    }

    @Override
    public final void onClick(View v) {
        activity.onOptionsItemSelected(activity.menu.findItem(R.id.favorites));
    }

}
