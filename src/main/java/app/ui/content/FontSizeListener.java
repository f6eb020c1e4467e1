/*
 * Applies a new font size from the seek bar: it is saved, stored in fontSize, then every
 * registered view is resized.
 */
package app.ui.content;

import android.widget.Button;
import android.widget.TextView;

import com.mardous.discreteseekbar.DiscreteSeekBar;
import com.zalbefen.ui.ActivityContent;

// Font size bar of the quick settings: saves the size and resizes texts, titles and buttons
public final class FontSizeListener implements DiscreteSeekBar.OnProgressChangeListener {

    public final ActivityContent activity;

    public FontSizeListener(ActivityContent activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
        activity.utils.saveFontSize(activity.context, value);
        activity.fontSize = value;
        for (TextView tv : activity.textViews) tv.setTextSize(value);
        // Titles are 4 units above the body size and buttons 2 above: at value 16, body text is 16
        // sp, buttons 18 sp and titles 20 sp.
        for (TextView tv : activity.titleViews) tv.setTextSize(value + 4);
        for (Button b : activity.buttons) b.setTextSize(value + 2);
    }

}
