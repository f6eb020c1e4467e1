/*
 * Restores a saved vertical scroll offset on the activity's scroll view when run, with the
 * horizontal offset at 0. The offset is kept so the runnable can be queued and run later.
 */
package app.ui.content;

import com.zalbefen.ui.ActivityContent;

// Scrolls the content to a saved vertical position
public final class ScrollToPositionRunnable implements Runnable {

    public final ActivityContent activity;
    public final int position;

    public ScrollToPositionRunnable(ActivityContent activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void run() {
        activity.scrollView.scrollTo(0, position);
    }

}
