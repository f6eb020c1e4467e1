// Stand-in for the changelog library's dialog (not served by any registry here): lists the releases
// of the app's raw resource "changelog" whose versionCode is at least the builder's minVersionToShow,
// a line with the versionName per release and one line per row.
package com.michaelflisar.changelog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Xml;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;

public class ChangelogDialogFragment extends DialogFragment {

    public ChangelogDialogFragment() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        ChangelogBuilder builder = getArguments().getParcelable("builder");
        int id = context.getResources().getIdentifier("changelog", "raw", context.getPackageName());
        StringBuilder text = new StringBuilder();
        try (InputStream in = context.getResources().openRawResource(id)) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, null);
            boolean shown = false;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                if ("release".equals(parser.getName())) {
                    shown = Integer.parseInt(parser.getAttributeValue(null, "versionCode")) >= builder.minVersionToShow;
                    if (shown) {
                        text.append(text.length() > 0 ? "\n\n" : "").append(parser.getAttributeValue(null, "versionName"));
                    }
                } else if (shown && "row".equals(parser.getName())) {
                    text.append("\n- ").append(parser.nextText().trim());
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalStateException(e);
        }
        // This stub shows the changelog as plain text in an AlertDialog message, whereas the
        // library's dialog lists releases and rows in a RecyclerView.
        return new AlertDialog.Builder(context, getTheme())
                .setMessage(text)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
