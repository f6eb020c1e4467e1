package app.dialog.builder;

import android.content.Context;

// The dialog builder the app's screens create
public final class AlertBuilder extends DialogBuilder {

    public AlertBuilder(Context context) {
        super(context);
    }
}
