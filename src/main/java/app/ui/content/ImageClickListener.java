/*
 * Shows an image in a dialog. A new ImageView is added to the dialog's customLayout below the
 * hidden message, and Glide loads parts[2] into it. The load runs asynchronously, so the dialog
 * can open before the image appears.
 */
package app.ui.content;

import android.view.View;
import android.widget.ImageView;

import app.dialog.builder.AlertBuilder;

import com.bumptech.glide.Glide;
import com.zalbefen.ui.ActivityContent;

// Image button: shows the image at parts[2] in a dialog
public final class ImageClickListener implements View.OnClickListener {

    public final ActivityContent activity;
    public final String[] parts;

    public ImageClickListener(ActivityContent activity, String[] parts) {
        this.activity = activity;
        this.parts = parts;
    }

    @Override
    public final void onClick(View v) {
        AlertBuilder dialog = new AlertBuilder(activity);
        ImageView image = new ImageView(activity);
        Glide.with(activity).load(parts[2]).into(image);
        dialog.customLayout.addView(image);
        dialog.show();
    }

}
