package app.ui.content;

import android.view.View;
import android.widget.TextView;

import com.zalbefen.ui.ActivityContent;

// Close button of the search bar: hides the bar and clears the search highlights
public final class CloseSearchListener implements View.OnClickListener {

    public final ActivityContent activity;

    public CloseSearchListener(ActivityContent activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.searchBar.setVisibility(View.GONE);
        for (TextView tv : activity.textViews) activity.clearHighlights(tv);
        for (TextView tv : activity.titleViews) activity.clearHighlights(tv);
    }

}
