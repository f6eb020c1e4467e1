package app.ui.content;

import android.view.View;

import com.zalbefen.ui.ActivityContent;

import ir.ari.spinner.Spinner;
import ui.common.listener.SpinnerItemListener;

// Theme spinner of the quick settings: saves the theme index and applies it
public final class ThemeSpinnerListener implements SpinnerItemListener {

    public final ActivityContent activity;

    public ThemeSpinnerListener(ActivityContent activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(Spinner parent, View view, int position, long id) {
        activity.utils.saveThemeIndex(activity.context, position);
        activity.utils.setNightMode(position);
    }

}
