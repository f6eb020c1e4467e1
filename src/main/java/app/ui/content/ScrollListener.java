/*
 * Hides the floating button when scrollY grows (scrolling down) and shows it when scrollY shrinks.
 * Equal values, as with a horizontal-only change, leave it as it is.
 */
package app.ui.content;

import android.view.View;

import com.zalbefen.ui.ActivityContent;

// Content scrolling: hides the floating button going down, shows it going up
public final class ScrollListener implements View.OnScrollChangeListener {

    public final ActivityContent activity;

    public ScrollListener(ActivityContent activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (scrollY > oldScrollY) {
            activity.fab.hide();
        } else if (scrollY < oldScrollY) {
            activity.fab.show();
        }
    }

}
