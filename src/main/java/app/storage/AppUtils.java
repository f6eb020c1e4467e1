/*
 * Collects helpers for an Android app: preference reads and writes, changelog, error and exit
 * dialogs, night mode and navigation bar theming, progress indicators, spinner setup, resource
 * lookup by name, URL and file-name helpers, and a network check. The class holds no state of its
 * own, so each call works only on its arguments and the Android services they reach, apart from
 * setNightMode, which changes the app-wide AppCompatDelegate setting. Preference file names, most
 * keys and most literal strings come from StringDecryptor.decrypt with a numeric constant, and
 * writes go through apply(). findResourceId uses splitAndJoin to shorten a name between lookups,
 * and sneakyThrow lets the URL helpers rethrow MalformedURLException unchecked. showProgress and
 * hideProgress look up a child with id progress, which addProgressView inflates, so they expect it
 * to have run first with the same nonzero style.
 */
package app.storage;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.dialog.builder.AlertBuilder;
import app.dialog.builder.DialogBuilder;

import charoymagh.nahjolbalageh_manzom.R;

import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.RotatingCircle;
import com.github.ybq.android.spinkit.style.RotatingPlane;
import com.github.ybq.android.spinkit.style.ThreeBounce;
import com.github.ybq.android.spinkit.style.Wave;
import com.michaelflisar.changelog.ChangelogBuilder;
import com.michaelflisar.changelog.ChangelogDialogFragment;
import com.michaelflisar.changelog.ChangelogUtil;

import ir.ari.spinner.Spinner;

import security.strings.runtime.StringDecryptor;

import kit.core.activity.BaseActivity;
import ui.common.listener.SpinnerItemListener;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class AppUtils {

    /**
     * Shows the changelog dialog only when the app has moved to a newer version code than the one
     * last recorded, then records the current code so the same entries are not shown again.
     */
    public final void showChangelog(BaseActivity activity) {
        ChangelogBuilder builder = new ChangelogBuilder();
        builder.l = true;
        builder.x = true;
        int lastVersion = activity.getSharedPreferences("com.michaelflisar.changelog", Context.MODE_PRIVATE)
                .getInt("changelogVersion", -1);
        int currentVersion = ChangelogUtil.getAppVersionCode(activity);
        Integer minVersion;
        // Stored 5 and current 7 give minVersion 6, so only entries after the last seen version
        // are listed. A stored -1 (nothing recorded, as on a first launch), an equal value or a
        // higher value leaves minVersion null and skips the dialog.
        if (lastVersion != -1 && lastVersion < currentVersion) {
            minVersion = lastVersion + 1;
        } else {
            minVersion = null;
        }
        // This only ever raises builder.minVersionToShow, never lowers it.
        if (minVersion != null && minVersion > builder.minVersionToShow) {
            builder.minVersionToShow = minVersion;
        }
        if (minVersion != null) {
            Bundle bundle = new Bundle();
            // The builder reaches ChangelogDialogFragment as a Parcelable argument, so the
            // fragment can rebuild it from its arguments when it is recreated.
            bundle.putParcelable("builder", builder);
            ChangelogDialogFragment dialog = new ChangelogDialogFragment();
            dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.ChangelogDialogLightTheme);
            dialog.setArguments(bundle);
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            String tag = ChangelogDialogFragment.class.getName();
            dialog.show(fragmentManager, tag);
        } else {
            Log.i("Changelog Library", "Showing changelog dialog skipped");
        }
        // The version is written whether or not the dialog showed, so later calls skip until the
        // version code rises; apply() returns before the write reaches disk.
        SharedPreferences sharedPreferences =
                activity.getSharedPreferences("com.michaelflisar.changelog", Context.MODE_PRIVATE);
        int versionCode = ChangelogUtil.getAppVersionCode(activity);
        sharedPreferences.edit().putInt("changelogVersion", versionCode).apply();
    }

    // Decrypts the Base64 payload that follows the 6-character prefix; shows an error dialog on failure
    public final String decryptString(Context context, String result) {
        // result must have at least six characters; this substring runs outside the try, so a
        // shorter input throws instead of showing the error dialog.
        String res = result.substring(6).trim();
        Resources resources = context.getResources();
        try {
            // Invalid Base64 throws IllegalArgumentException, which the catch handles the same way
            // as a cipher failure.
            byte[] encrypted = Base64.decode(res.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
            // Key bytes, key algorithm and cipher transformation all come from StringDecryptor
            // constants; the key byte length must suit that algorithm or init throws.
            byte[] keyBytes = StringDecryptor.decrypt(124394580173440855L).getBytes(StandardCharsets.UTF_8);
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, StringDecryptor.decrypt(124394326770370391L));
            Cipher cipher = Cipher.getInstance(StringDecryptor.decrypt(124394309590501207L));
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] decrypted = cipher.doFinal(encrypted);
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            // The exception's toString is formatted into the decrypt_error text. The dialog is
            // shown on context, and a fallback string from StringDecryptor is returned so the
            // caller still gets a String rather than null.
            String message = String.format(resources.getString(R.string.decrypt_error), e);
            DialogBuilder dialog = new AlertBuilder(context);
            dialog.setIcon(R.drawable.ic_close);
            dialog.setTitle(R.string.error);
            dialog.setMessage(message);
            dialog.setPositiveButton(R.string.close, null);
            dialog.show();
            return StringDecryptor.decrypt(124393815669262167L);
        }
    }

    /**
     * message is a string resource id, resolved through the builder's own context field rather
     * than the context argument.
     */
    public final void showErrorDialog(Context context, int message) {
        DialogBuilder dialog = new AlertBuilder(context);
        dialog.setIcon(R.drawable.ic_close);
        dialog.setTitle(R.string.error);
        dialog.setMessage(dialog.context.getResources().getString(message));
        dialog.setPositiveButton(R.string.close, null);
        dialog.show();
    }

    /**
     * The dialog is built on context, while activity goes to CloseActivityListener for the
     * positive button. The negative button has a null listener, which with AlertDialog only
     * dismisses the dialog.
     */
    public final void showExitDialog(Activity activity, Context context) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.exit)
                .setMessage(R.string.exit_message)
                .setNegativeButton(R.string.exit_neg, null)
                .setPositiveButton(R.string.exit_pos, new CloseActivityListener(activity))
                .create()
                .show();
    }

    /**
     * Reads a flag from a private preference file; when the key has never been written the result
     * is true.
     */
    public final boolean isKeepScreenOn(Context context) {
        String key = StringDecryptor.decrypt(124391191444244311L);
        return context.getSharedPreferences(StringDecryptor.decrypt(124391552221497175L), Context.MODE_PRIVATE)
                .getBoolean(key, true);
    }

    // Splits the name and joins every part except the last one, with a separator between them
    public final String splitAndJoin(String input) {
        Pattern pattern = Pattern.compile(StringDecryptor.decrypt(124392196466591575L));
        Matcher matcher = pattern.matcher(input);
        List<String> list;
        // Splitting is done by hand instead of with String.split, so trailing empty parts are
        // kept: a match at the very end of input adds an empty last part.
        if (matcher.find()) {
            ArrayList<String> parts = new ArrayList<>(10);
            int start = 0;
            do {
                parts.add(input.subSequence(start, matcher.start()).toString());
                start = matcher.end();
            } while (matcher.find());
            parts.add(input.subSequence(start, input.length()).toString());
            list = parts;
        } else {
            // With no match the whole input is the only part, and the join below yields an empty
            // string.
            list = Collections.singletonList(input);
        }
        String[] parts = list.toArray(new String[0]);
        StringBuilder builder = new StringBuilder();
        // Example with parts A, B, C: last is 2. At i=0 it appends A and a separator; at i=1,
        // which equals parts.length-2, it appends B alone. The result is A, separator, B, and C is
        // dropped.
        int last = parts.length - 1;
        for (int i = 0; i < last; i++) {
            if (i == parts.length - 2) {
                builder.append(parts[i]);
            } else {
                builder.append(parts[i]);
                builder.append(StringDecryptor.decrypt(124391960243390295L));
            }
        }
        return builder.toString();
    }

    // Looks up the resource id for the name, retrying with shortened names when it is not found
    public final int findResourceId(Context context, String name) {
        Pattern pattern = Pattern.compile(StringDecryptor.decrypt(124393248733579095L));
        // Every match of the decrypted pattern in name is replaced before the prefix is added; the
        // result, newName, is also what the log lines report.
        String newName = pattern.matcher(name).replaceAll(StringDecryptor.decrypt(124393240143644503L));
        String resName = StringDecryptor.decrypt(124393231553709911L) + newName;
        // getIdentifier returns 0 when no resource of that name and type exists in this package,
        // and each step below tests for that value.
        int id = context.getResources()
                .getIdentifier(resName, StringDecryptor.decrypt(124393222963775319L), context.getPackageName());
        if (id != 0) {
            Log.d(StringDecryptor.decrypt(124393192899004247L),
                    "t" + newName + StringDecryptor.decrypt(124393175719135063L));
            return id;
        }
        // Each of the three fallbacks runs only if resName still starts with its prefix. Each one
        // reassigns resName, so the shortening accumulates: with split parts p0 to p4, passing
        // stages try p0 to p3, then p0 to p2, then p0 to p1.
        if (resName.startsWith(StringDecryptor.decrypt(124393111294625623L))) {
            Log.d(StringDecryptor.decrypt(124393102704691031L), StringDecryptor.decrypt(124393085524821847L) + resName);
            resName = splitAndJoin(resName);
            Log.d(StringDecryptor.decrypt(124393033985214295L), StringDecryptor.decrypt(124393016805345111L) + resName);
            id = context.getResources()
                    .getIdentifier(resName, StringDecryptor.decrypt(124392969560704855L), context.getPackageName());
            if (id != 0) {
                Log.d(StringDecryptor.decrypt(124392939495933783L),
                        "t" + newName + StringDecryptor.decrypt(124392922316064599L) + resName);
                return id;
            }
        }
        if (resName.startsWith(StringDecryptor.decrypt(124392849301620567L))) {
            Log.d(StringDecryptor.decrypt(124392840711685975L), StringDecryptor.decrypt(124392823531816791L) + resName);
            resName = splitAndJoin(resName);
            Log.d(StringDecryptor.decrypt(124392771992209239L), StringDecryptor.decrypt(124392754812340055L) + resName);
            id = context.getResources()
                    .getIdentifier(resName, StringDecryptor.decrypt(124392707567699799L), context.getPackageName());
            if (id != 0) {
                Log.d(StringDecryptor.decrypt(124392677502928727L),
                        "t" + newName + StringDecryptor.decrypt(124392660323059543L) + resName);
                return id;
            }
        }
        if (resName.startsWith(StringDecryptor.decrypt(124392557243844439L))) {
            Log.d(StringDecryptor.decrypt(124392548653909847L), StringDecryptor.decrypt(124392531474040663L) + resName);
            resName = splitAndJoin(resName);
            Log.d(StringDecryptor.decrypt(124392479934433111L), StringDecryptor.decrypt(124392462754563927L) + resName);
            int lastId = context.getResources()
                    .getIdentifier(resName, StringDecryptor.decrypt(124392415509923671L), context.getPackageName());
            if (lastId != 0) {
                Log.d(StringDecryptor.decrypt(124392385445152599L),
                        "t" + newName + StringDecryptor.decrypt(124392368265283415L) + resName);
                return lastId;
            }
        }
        // Reached when the direct lookup and every applicable shortened name fail; 0 is the same
        // not-found value getIdentifier uses.
        Log.d(StringDecryptor.decrypt(124392265186068311L), "t" + resName + StringDecryptor.decrypt(124392248006199127L));
        return 0;
    }

    /**
     * Stores the flag under a fixed key in a private preference file; apply() returns before the
     * write reaches disk.
     */
    public final void saveBoolean(Context context, boolean storedResMode) {
        String key = StringDecryptor.decrypt(124390847846860631L);
        SharedPreferences.Editor editor = context
                .getSharedPreferences(StringDecryptor.decrypt(124391655300712279L), Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, storedResMode);
        editor.apply();
    }

    /**
     * Acts only on Android O and later, and only when the configuration is not in night mode.
     * setSystemUiVisibility replaces the whole flag set, so any other visibility flags on the
     * decor view are cleared.
     */
    public final void setNavigationBarTheme(Context context, Window window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                != Configuration.UI_MODE_NIGHT_YES) {
            window.setNavigationBarColor(ContextCompat.getColor(context, R.color.colorNavigationBarLight));
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
    }

    /**
     * The key is name followed by first, plus a hyphen and second unless second is -1. For
     * example, name p with 3 and 7 stores p3-7, and p with 3 and -1 stores p3.
     */
    public final void saveIndexedInt(Context context, String name, int first, int second, int value) {
        SharedPreferences.Editor editor = context
                .getSharedPreferences(StringDecryptor.decrypt(124390658868299607L), Context.MODE_PRIVATE).edit();
        editor.putInt(second == -1 ? name + first : name + first + "-" + second, value);
        editor.apply();
    }

    /**
     * Generic int writer that saveFontIndex, saveThemeIndex and saveFontSize use with their own
     * keys.
     */
    public final void saveIntPref(Context context, String name, int value) {
        SharedPreferences.Editor editor = context
                .getSharedPreferences(StringDecryptor.decrypt(124391706840319831L), Context.MODE_PRIVATE).edit();
        editor.putInt(name, value);
        editor.apply();
    }

    public final void saveFontIndex(Context context, int newValue) {
        saveIntPref(context, StringDecryptor.decrypt(124391122724767575L), newValue);
    }

    /**
     * Style 0 means addProgressView added no view, so there is nothing to show; any other style
     * expects a child with id progress inside view.
     */
    public final void showProgress(View view, int style) {
        if (style != 0) {
            view.findViewById(R.id.progress).setVisibility(View.VISIBLE);
        }
    }

    /**
     * The string array is copied into a LinkedList because Arrays.asList is fixed-size, which
     * gives the spinner a growable list. The selection is set before the listener is attached.
     */
    public final void setupSpinner(Context context, Spinner spinner, int arrayId, int selectedIndex,
                                   SpinnerItemListener listener) {
        String[] items = context.getResources().getStringArray(arrayId);
        List<String> list = Arrays.asList(Arrays.copyOf(items, items.length));
        spinner.setItems(new LinkedList<>(list));
        spinner.setSelectedIndex(selectedIndex);
        spinner.setOnSpinnerItemSelectedListener(listener);
    }

    /**
     * 0 forces day and 1 forces night. Any other value follows the system on Q and later, follows
     * battery saver on O through P, and falls back to unspecified below O.
     */
    public final void setNightMode(int style) {
        if (style != 0) {
            int currentNightMode;
            if (style != 1) {
                int sdk = Build.VERSION.SDK_INT;
                currentNightMode = sdk >= Build.VERSION_CODES.Q
                        ? AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                        : sdk >= Build.VERSION_CODES.O
                        ? AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY
                        : AppCompatDelegate.MODE_NIGHT_UNSPECIFIED;
            } else {
                currentNightMode = AppCompatDelegate.MODE_NIGHT_YES;
            }
            AppCompatDelegate.setDefaultNightMode(currentNightMode);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }

    public final int getColumnCount(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Width in dp divided by 180 and truncated: 1080 px at density 3.0 is 360 dp, giving 2
        // columns. Screens narrower than 180 dp give 0.
        return (int) (displayMetrics.widthPixels / displayMetrics.density / 180);
    }

    /**
     * Applies seven literal, non-regex replacements in order, each on the previous result, so an
     * earlier replacement can create text that a later one matches.
     */
    public final String unescapeUrl(String url) {
        return url.replace(StringDecryptor.decrypt(124396113476765527L), StringDecryptor.decrypt(124396092001929047L))
                .replace(StringDecryptor.decrypt(124396087706961751L), StringDecryptor.decrypt(124396066232125271L))
                .replace(StringDecryptor.decrypt(124396061937157975L), StringDecryptor.decrypt(124396036167354199L))
                .replace(StringDecryptor.decrypt(124396031872386903L), StringDecryptor.decrypt(124396010397550423L))
                .replace(StringDecryptor.decrypt(124396006102583127L), StringDecryptor.decrypt(124395984627746647L))
                .replace(StringDecryptor.decrypt(124395980332779351L), StringDecryptor.decrypt(124395958857942871L))
                .replace(StringDecryptor.decrypt(124395954562975575L), StringDecryptor.decrypt(124395933088139095L));
    }

    /**
     * Keeps only the last segment of the URL path. Query and fragment are not part of getPath, so
     * a path of /dir/track.mp3 yields track.mp3.
     */
    public final String getFileNameFromUrl(String url) {
        try {
            URL parsed = new URL(url);
            return new File(parsed.getPath()).getName();
        } catch (MalformedURLException e) {
            // sneakyThrow rethrows the MalformedURLException unchanged even though the method
            // declares no checked exception; the throw keyword only satisfies the compiler.
            throw sneakyThrow(e);
        }
    }

    public final String getFileName(URL url) {
        return new File(url.getPath()).getName();
    }

    public final int getFontIndex(Context context) {
        return getIntPref(context, StringDecryptor.decrypt(124391406192609111L), 0);
    }

    public final int getFontSize(Context context) {
        // The defaults are 16 here, 3 for the line spacing and 2 for the theme. The font index
        // defaults to 0.
        return getIntPref(context, StringDecryptor.decrypt(124391350358034263L), 16);
    }

    public final int getLineSpacing(Context context) {
        return getIntPref(context, StringDecryptor.decrypt(124391273048622935L), 3);
    }

    /**
     * Builds the key the same way as saveIndexedInt and returns 0 when it is absent.
     */
    public final int getIndexedInt(Context context, String name, int first, int second) {
        return context.getSharedPreferences(StringDecryptor.decrypt(124390757652547415L), Context.MODE_PRIVATE)
                .getInt(second == -1 ? name + first : name + first + "-" + second, 0);
    }

    /**
     * The default comes back when the key is absent; a value stored under that key with another
     * type makes getInt throw ClassCastException.
     */
    public final int getIntPref(Context context, String name, int defaultValue) {
        return context.getSharedPreferences(StringDecryptor.decrypt(124391603761104727L), Context.MODE_PRIVATE)
                .getInt(name, defaultValue);
    }

    public final int getThemeIndex(Context context) {
        return getIntPref(context, StringDecryptor.decrypt(124391466322151255L), 2);
    }

    public final void hideProgress(View view, int style) {
        if (style != 0) {
            view.findViewById(R.id.progress).setVisibility(View.GONE);
        }
    }

    /**
     * Returns null for style 0 without touching the layout. Styles 1 and 2 inflate the material
     * progress layouts. Styles 3 to 14 inflate the SpinKit layout and install one sprite per
     * style, for example 3 for rotating plane, 9 for three bounce and 14 for rotating circle.
     */
    public final View addProgressView(Activity activity, LinearLayout linearLayout, int style) {
        if (style != 0) {
            LayoutInflater layoutInflater = activity.getLayoutInflater();
            int layoutId = R.layout.progress_material;
            if (style == 0) {
                layoutId = 0;
            } else if (style != 1) {
                if (style == 2) {
                    layoutId = R.layout.progress_material_horizontal;
                } else if (3 <= style && style <= 14) {
                    layoutId = R.layout.progress_spinkit;
                }
            }
            // Do NOT attach to linear layout, attachToRoot = false
            View v = layoutInflater.inflate(layoutId, linearLayout, false);
            linearLayout.addView(v); // Attach here
            if (style != 1 && style != 2) {
                SpinKitView progress = v.findViewById(R.id.progress);
                com.github.ybq.android.spinkit.sprite.Sprite drawable;
                switch (style) {
                    case 3:
                        drawable = new RotatingPlane();
                        break;
                    case 4:
                        drawable = new com.github.ybq.android.spinkit.style.DoubleBounce();
                        break;
                    case 5:
                        drawable = new Wave();
                        break;
                    case 6:
                        drawable = new com.github.ybq.android.spinkit.style.WanderingCubes();
                        break;
                    case 7:
                        drawable = new com.github.ybq.android.spinkit.style.Pulse();
                        break;
                    case 8:
                        drawable = new com.github.ybq.android.spinkit.style.ChasingDots();
                        break;
                    case 9:
                        drawable = new ThreeBounce();
                        break;
                    case 10:
                        drawable = new com.github.ybq.android.spinkit.style.Circle();
                        break;
                    case 11:
                        drawable = new com.github.ybq.android.spinkit.style.CubeGrid();
                        break;
                    case 12:
                        drawable = new com.github.ybq.android.spinkit.style.FadingCircle();
                        break;
                    case 13:
                        drawable = new com.github.ybq.android.spinkit.style.FoldingCube();
                        break;
                    case 14:
                        drawable = new RotatingCircle();
                        break;
                    default:
                        return v;
                }
                // The chosen sprite replaces the view's indeterminate drawable, so the animation
                // shown follows the style number.
                progress.setIndeterminateDrawable(drawable);
            }
            return v;
        }
        return null;
    }

    // True when the file named after the URL exists in the directory and is not empty
    public final boolean isDownloaded(File directory, String url) {
        // Both checks build a File from the same URL path name; a missing file would report length
        // 0 anyway. A malformed URL is rethrown unchecked through sneakyThrow.
        try {
            return new File(directory, getFileName(new URL(url))).exists()
                    && new File(directory, getFileName(new URL(url))).length() > 0L;
        } catch (MalformedURLException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * From Android M, the active network counts only when its capabilities list cellular or Wi-Fi
     * transport, so Ethernet alone reports false. Earlier releases accept any connected active
     * network.
     */
    public final boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(StringDecryptor.decrypt(124393721179981655L));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network network = cm.getActiveNetwork();
            if (network != null) {
                NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(network);
                return networkCapabilities != null
                        && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI));
            }
        } else {
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                return true;
            }
        }
        // Reached when there is no active network, or, before M, when the active network is not
        // connected.
        return false;
    }

    public final void saveThemeIndex(Context context, int newValue) {
        saveIntPref(context, StringDecryptor.decrypt(124391062595225431L), newValue);
    }

    public final void saveFontSize(Context context, int newValue) {
        saveIntPref(context, StringDecryptor.decrypt(124391006760650583L), newValue);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
