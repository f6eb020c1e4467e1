package app.ui.content;

import android.content.Intent;
import android.view.View;

import com.zalbefen.ui.ActivityContent;

// Jump area: opens the previous item of the section in place of this one
public final class PrevClickListener implements View.OnClickListener {

    public final ActivityContent activity;

    public PrevClickListener(ActivityContent activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent i = new Intent(activity.intent);
        i.putExtra(g.a.a.a_2.a(124406451463046999L), activity.items.get(activity.currentIndex - 1).id);
        activity.startActivity(i);
        activity.finish();
    }

}
