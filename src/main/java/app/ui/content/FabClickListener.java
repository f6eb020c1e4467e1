package app.ui.content;

import android.view.View;

import com.zalbefen.ui.ActivityContent;

import charoymagh.nahjolbalageh_manzom.R;

// The floating button: opens the quick settings like the "more" menu item
public final class FabClickListener implements View.OnClickListener {

    public final ActivityContent activity;

    public FabClickListener(ActivityContent activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onOptionsItemSelected(activity.menu.findItem(R.id.more));
    }

}
