/*
 * Maps the chosen font position to a body and title Typeface pair from the activity's preloaded
 * fonts, saves the position and stores the pair on the activity. The pair is then applied to every
 * registered text view, title view and button, with buttons taking the title face.
 */
package app.ui.content;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zalbefen.ui.ActivityContent;

import ir.ari.spinner.Spinner;
import ui.common.listener.SpinnerItemListener;

// Font spinner of the quick settings: saves the font index and applies its text/title pair
public final class FontSpinnerListener implements SpinnerItemListener {

    public final ActivityContent activity;

    public FontSpinnerListener(ActivityContent activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(Spinner parent, View view, int position, long id) {
        activity.utils.saveFontIndex(activity.context, position);
        // Position 0 selects fontA/fontAb and 1 selects fontB/fontBb. Any other position, 2 or
        // higher, falls through to fontC/fontCb.
        if (position == 0) {
            activity.textTypeface = activity.fontA;
            activity.titleTypeface = activity.fontAb;
        } else if (position == 1) {
            activity.textTypeface = activity.fontB;
            activity.titleTypeface = activity.fontBb;
        } else {
            activity.textTypeface = activity.fontC;
            activity.titleTypeface = activity.fontCb;
        }
        for (TextView tv : activity.textViews) tv.setTypeface(activity.textTypeface);
        for (TextView tv : activity.titleViews) tv.setTypeface(activity.titleTypeface);
        for (Button b : activity.buttons) b.setTypeface(activity.titleTypeface);
    }

}
