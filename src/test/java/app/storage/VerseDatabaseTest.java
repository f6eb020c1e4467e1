/*
 * Builds a VerseDatabase on a live BaseActivity and checks how it fails. The constructor shows a
 * toast and leaves db null. Calling close on that instance then opens an error dialog carrying the
 * same out-of-date text.
 */
package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import kit.core.activity.BaseActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;

/** The database's name is hidden, so it can't be opened: the toast, then the error dialog on close. */
@RunWith(RobolectricTestRunner.class)
public class VerseDatabaseTest {
    @Test
    public void unopenableDatabaseTest() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        VerseDatabase database = new VerseDatabase(activity);
        // The toast is shown during construction, so it can be read as soon as the constructor
        // returns.
        assertEquals("The database is out of date.", ShadowToast.getTextOfLatestToast());
        assertNull(database.db);

        // With db null, close does not throw; it reports the problem through a dialog instead.
        database.close();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String text = ShadowView.innerText(dialog.getWindow().getDecorView());
        assertTrue(text, text.contains("The database is out of date."));
    }
}
