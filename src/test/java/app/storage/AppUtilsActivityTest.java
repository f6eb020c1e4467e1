/*
 * Tests AppUtils helpers that need an activity, using Robolectric on a BaseActivity built through
 * setup. Dialogs are read back through ShadowDialog, and their text through ShadowView.innerText.
 * Work posted to the main looper is run by idling the looper before asserting. The changelog tests
 * share the changelog preferences file, in which AppUtils reads and writes the changelogVersion
 * key.
 */
package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import charoymagh.nahjolbalageh_manzom.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.ThreeBounce;
import com.michaelflisar.changelog.ChangelogDialogFragment;
import ir.ari.spinner.Spinner;
import kit.core.activity.BaseActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowView;
import security.strings.runtime.StringDecryptor;

/** AppUtils jobs run on a real BaseActivity: changelog, dialogs, progress views, spinner, navigation bar. */
@RunWith(RobolectricTestRunner.class)
public class AppUtilsActivityTest {
    private final AppUtils utils = new AppUtils();
    private BaseActivity activity;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // This is the preferences file that holds the stored changelog version. Robolectric gives
        // each test a fresh application, so the file starts empty.
        prefs = activity.getSharedPreferences("com.michaelflisar.changelog", Context.MODE_PRIVATE);
    }

    /**
     * Runs showChangelog, then idles the main looper so a pending fragment commit takes effect.
     * Returns the fragment tagged with the dialog class's name, or null when nothing was shown.
     */
    private DialogFragment changelog() {
        utils.showChangelog(activity);
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(ChangelogDialogFragment.class.getName());
    }

    @Test
    public void showChangelogTest() {
        // Storing 0 makes the stored version fall behind the current one. The last assertion shows
        // the current version is 1, so the dialog must appear.
        prefs.edit().putInt("changelogVersion", 0).apply();
        DialogFragment dialog = changelog();
        assertNotNull(dialog);
        assertTrue(dialog.getDialog().isShowing());
        // Only releases newer than the stored version (0) are listed.
        String text = ((TextView) dialog.getDialog().findViewById(android.R.id.message)).getText().toString();
        // The message must begin with the 1.0 release's name and hold no 0.9 entry. Afterwards the
        // stored version has been raised to 1.
        assertTrue(text, text.startsWith("1.0"));
        assertFalse(text, text.contains("0.9"));
        assertEquals(1, prefs.getInt("changelogVersion", -1));
    }

    @Test
    public void showChangelogSkippedTest() {
        assertNull(changelog()); // first run: nothing stored
        // A first run shows nothing but still stores the current version 1. The second call
        // therefore finds the version current and also shows nothing.
        assertEquals(1, prefs.getInt("changelogVersion", -1));
        assertNull(changelog()); // stored version is current
        assertEquals(1, prefs.getInt("changelogVersion", -1));
    }

    @Test
    public void showErrorDialogTest() {
        // For the text check to pass, R.string.old_database must read "The database is out of
        // date." in the default locale.
        utils.showErrorDialog(activity, R.string.old_database);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // innerText joins the texts of all views under the decor view, title and message alike, so
        // one contains check covers both.
        String text = ShadowView.innerText(dialog.getWindow().getDecorView());
        assertTrue(text, text.contains("Error") && text.contains("The database is out of date."));
    }

    @Test
    public void showExitDialogTest() {
        utils.showExitDialog(activity, activity);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button only dismisses: the dialog closes and the activity keeps running. A
        // second dialog is then built because the first one is gone.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        utils.showExitDialog(activity, activity);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button finishes the activity, which is checked through isFinishing after
        // the looper has been idled.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closeActivityListenerWithoutActivityTest() {
        // A listener built with no activity throws NullPointerException when clicked. A null
        // dialog and button 0 are passed because only the throw is checked.
        assertThrows(NullPointerException.class, () -> new CloseActivityListener(null).onClick(null, 0));
    }

    @Test
    public void progressStyleNoneTest() {
        LinearLayout layout = new LinearLayout(activity);
        // Style 0 adds no view and returns null, and the layout stays empty.
        assertNull(utils.addProgressView(activity, layout, 0));
        assertEquals(0, layout.getChildCount());
        utils.showProgress(layout, 0); // no lookup, so no crash without a progress view
        utils.hideProgress(layout, 0);
    }

    @Test
    public void progressMaterialTest() {
        LinearLayout layout = new LinearLayout(activity);
        // Style 1 adds a ProgressBar of wrap_content width as the layout's first child.
        // hideProgress and showProgress switch it between GONE and VISIBLE when given the same
        // layout and style.
        View v = utils.addProgressView(activity, layout, 1);
        assertSame(v, layout.getChildAt(0));
        assertEquals(ProgressBar.class, v.getClass());
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, v.getLayoutParams().width);
        utils.hideProgress(layout, 1);
        assertEquals(View.GONE, v.getVisibility());
        utils.showProgress(layout, 1);
        assertEquals(View.VISIBLE, v.getVisibility());
    }

    @Test
    public void progressHorizontalTest() {
        LinearLayout layout = new LinearLayout(activity);
        // Style 2 is also a plain ProgressBar. In this test it differs from style 1 only by its
        // match_parent width.
        View v = utils.addProgressView(activity, layout, 2);
        assertSame(v, layout.getChildAt(0));
        assertEquals(ProgressBar.class, v.getClass());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, v.getLayoutParams().width);
    }

    @Test
    public void progressSpinKitTest() {
        LinearLayout layout = new LinearLayout(activity);
        // Style 9 gives a SpinKitView whose indeterminate drawable is a ThreeBounce.
        View v = utils.addProgressView(activity, layout, 9);
        assertSame(v, layout.getChildAt(0));
        assertTrue(((SpinKitView) v).getIndeterminateDrawable() instanceof ThreeBounce);
    }

    @Test
    public void setupSpinnerTest() {
        Spinner spinner = new Spinner(activity, null);
        // A one-element array lets the lambda record the position that was picked.
        int[] picked = {-1};
        // The spinner is filled from R.array.theme_values with item 2 preselected, and its shown
        // text must be "System".
        utils.setupSpinner(activity, spinner, R.array.theme_values, 2, (parent, view, position, id) -> picked[0] = position);
        assertEquals("System", spinner.getText().toString());

        spinner.performClick();
        AlertDialog list = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clicking the spinner opens its list as an AlertDialog. Picking row 1 must reach the
        // listener with position 1 and change the shown text to "Night".
        list.getListView().performItemClick(null, 1, 1);
        assertEquals(1, picked[0]);
        assertEquals("Night", spinner.getText().toString());
    }

    @Test
    public void setNavigationBarThemeTest() {
        Window window = activity.getWindow();
        // This unrelated flag is set beforehand so the later equality check can tell replacing the
        // flags from adding to them.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        utils.setNavigationBarTheme(activity, window);
        // In day mode the navigation bar takes the light color from
        // R.color.colorNavigationBarLight.
        assertEquals(activity.getColor(R.color.colorNavigationBarLight), window.getNavigationBarColor());
        // The whole flag set is replaced.
        assertEquals(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, window.getDecorView().getSystemUiVisibility());
    }

    @Test
    @Config(qualifiers = "night")
    public void setNavigationBarThemeNightTest() {
        Window window = activity.getWindow();
        int before = window.getNavigationBarColor();
        utils.setNavigationBarTheme(activity, window);
        // Under the night qualifier the bar color is left as it was, and the light-navigation-bar
        // flag stays clear.
        assertEquals(before, window.getNavigationBarColor());
        assertEquals(0, window.getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
    }

    @Test
    public void decryptStringFailureTest() {
        // The hidden key and cipher name cannot be read, so every payload fails.
        assertEquals(StringDecryptor.decrypt(124393815669262167L), utils.decryptString(activity, "prefixanything"));
        // The returned value is compared with a string the app's decryptor yields at run time. The
        // failure also shows a dialog whose message is followed by an exception from a java
        // package.
        String text = ShadowView.innerText(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(text, text.contains("The content could not be read: java."));
    }

    @Test
    public void decryptStringShortInputTest() {
        // A three-character input throws StringIndexOutOfBoundsException before any dialog is
        // shown, so none exists. The longer input in the test above gets past that point.
        assertThrows(StringIndexOutOfBoundsException.class, () -> utils.decryptString(activity, "abc"));
        assertNull(ShadowDialog.getLatestDialog());
    }
}
