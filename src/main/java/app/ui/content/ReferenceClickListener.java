/*
 * Opens another ActivityContent for the referenced item on top of the current one, which is not
 * finished, unlike with the next and previous jump areas.
 */
package app.ui.content;

import android.content.Intent;
import android.view.View;

import com.zalbefen.ui.ActivityContent;

// Reference button: opens the content whose id is parts[2]
public final class ReferenceClickListener implements View.OnClickListener {

    public final ActivityContent activity;
    public final String[] parts;

    public ReferenceClickListener(ActivityContent activity, String[] parts) {
        this.activity = activity;
        this.parts = parts;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, ActivityContent.class);
        // parts[2] is trimmed before parsing, so " 42 " gives 42. Text that is not an integer
        // throws NumberFormatException. The extra key is the same expression the jump listeners
        // use.
        intent.putExtra(g.a.a.a_2.a(124406451463046999L), Integer.parseInt(parts[2].trim()));
        activity.startActivity(intent);
    }

}
