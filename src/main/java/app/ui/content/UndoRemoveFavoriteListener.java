/*
 * Undo action for a bookmark that was just removed. It calls addToFavorites with the menu item
 * captured at construction, the same item the activity's favorites methods take.
 */
package app.ui.content;

import android.view.MenuItem;
import android.view.View;

import com.zalbefen.ui.ActivityContent;

// Undo action of the snackbar: reverses the bookmark just removed
public final class UndoRemoveFavoriteListener implements View.OnClickListener {

    public final ActivityContent activity;
    public final MenuItem item;

    public UndoRemoveFavoriteListener(ActivityContent activity, MenuItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        activity.addToFavorites(item);
    }

}
