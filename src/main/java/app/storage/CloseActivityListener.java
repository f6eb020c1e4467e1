/*
 * Dialog click listener that, for any button pressed, passes its activity and a decoded string to
 * UiUtils.checkValue and then finishes that activity.
 */
package app.storage;

import android.app.Activity;
import android.content.DialogInterface;

import security.strings.runtime.StringDecryptor;
import util.ui.common.UiUtils;

public final class CloseActivityListener implements DialogInterface.OnClickListener {

    public final Activity activity;

    public CloseActivityListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        UiUtils.checkValue(activity, StringDecryptor.decrypt(124390615918626647L));
        activity.finish();
    }

}
