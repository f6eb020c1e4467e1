/*
 * Reads records from a database bundled as an app asset: the constructor opens one readable handle
 * into the public db field, which every query method then shares until close releases it. The list
 * methods run a decoded SQL query, walk the cursor row by row and build ContentItem objects from
 * columns 0 to 7: column 1 text extended with columns 2 to 4 when they differ from a decoded
 * marker, column 5 as translation, column 6 turned into a cautions string and column 7 as a
 * trailing int. Search input reaches SQL either concatenated into the text or bound through the
 * PARAM placeholder.
 */
package app.storage;

import app.ui.data.ContentItem;
import app.text.builder.util.StringUtils;
import app.dialog.builder.AlertBuilder;
import app.dialog.builder.DialogBuilder;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.widget.Toast;

import charoymagh.nahjolbalageh_manzom.R;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import security.strings.runtime.StringDecryptor;
import util.ui.common.UiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * SQLiteAssetHelper copies the database named DB_NAME out of the app's assets when it is first
 * opened, so no schema is created here.
 */
@SuppressWarnings("WeakerAccess")
public class VerseDatabase extends SQLiteAssetHelper {

    /**
     * File name handed to SQLiteAssetHelper; it is decoded once, when the class loads.
     */
    private static final String DB_NAME = StringDecryptor.decrypt(124404402763646807L);
    /**
     * Kept equal to the value passed to setForcedUpgrade, so an installed copy at this version is
     * replaced from assets rather than migrated.
     */
    private static final int DB_VERSION = 1;
    // Binds a search value as a parameter inside the quoted text of the hidden SQL: '...' || ? || '...'
    private static final String PARAM = "' || ? || '";
    /**
     * Used for the toasts and the error dialog; it is assigned only after the database has been
     * opened.
     */
    public final Context context;
    /**
     * Left null when getReadableDatabase throws in the constructor, and every query method reads
     * it without checking.
     */
    public SQLiteDatabase db;

    static {
        // The decoded value is discarded; the call runs once when the class is loaded.
        StringDecryptor.decrypt(124396594513102679L);
    }

    public VerseDatabase(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        // Result discarded, as in the static block.
        StringDecryptor.decrypt(124404368403908439L);
        // Must run before the first getReadableDatabase call so the forced replacement applies to
        // this open.
        setForcedUpgrade(1);
        try {
            // Any exception is reduced to a short toast and db stays null; the toast uses the
            // parameter because the context field is not assigned yet.
            db = getReadableDatabase();
        } catch (Exception e) {
            Toast.makeText(context, R.string.old_database, Toast.LENGTH_SHORT).show();
        }
        this.context = context;
    }

    @Override
    public void close() {
        // Closes only the shared handle and does not call super.close(). If that throws, including
        // when db was never opened, an error dialog with a close button and no click action is
        // shown instead.
        try {
            db.close();
        } catch (Exception e) {
            UiUtils.checkNotNull(context);
            final DialogBuilder builder = new AlertBuilder(context);
            builder.setIcon(R.drawable.ic_close);
            builder.setTitle(R.string.error);
            builder.setMessage(builder.context.getResources().getString(R.string.old_database));
            builder.setPositiveButton(R.string.close, null);
            builder.show();
        }
    }

    /**
     * Returns null, not an empty list, when the count query reports zero rows.
     */
    public List<ContentItem> getAll() {
        final String countQuery = StringDecryptor.decrypt(124398999694788439L);
        // The count from this query bounds the loop over the second query, so both queries must
        // match the same number of rows.
        final Cursor count = this.db.rawQuery(countQuery, null);
        count.moveToFirst();
        int resultsCount = count.getInt(0);
        count.close();
        if (resultsCount == 0) {
            return null;
        }
        final List<ContentItem> list = new ArrayList<>();
        final String query = StringDecryptor.decrypt(124398810716227415L);
        final Cursor cursor = this.db.rawQuery(query, null);
        for (int i = 0; i < resultsCount; i++) {
            cursor.moveToPosition(i);
            // Column 1 is the base text; columns 2, 3 and 4 are appended in that order, each only
            // when it differs from its decoded marker, so a row where only column 3 differs gets
            // just that one part added.
            String arabicAsAWhole = cursor.getString(1);
            String ps7 = cursor.getString(2);
            String ps6 = cursor.getString(3);
            String ps5 = cursor.getString(4);
            if (!ps7.equals(StringDecryptor.decrypt(124398651802437463L))) {
                arabicAsAWhole = StringUtils.concat(124398643212502871L, StringUtils.builderOf(arabicAsAWhole), ps7);
            }
            if (!ps6.equals(StringDecryptor.decrypt(124398634622568279L))) {
                arabicAsAWhole = StringUtils.concat(124398626032633687L, StringUtils.builderOf(arabicAsAWhole), ps6);
            }
            if (!ps5.equals(StringDecryptor.decrypt(124398617442699095L))) {
                arabicAsAWhole = StringUtils.concat(124398608852764503L, StringUtils.builderOf(arabicAsAWhole), ps5);
            }
            String persianTranslation = cursor.getString(5);
            // Column 6 gives three outcomes: null keeps this first default, text that is empty
            // after trim takes the second decoded string, and anything else is used as stored. A
            // value of three spaces trims to length 0 and takes the second string.
            String cautions = StringDecryptor.decrypt(124398600262829911L);
            if (cursor.getString(6) != null) {
                if (cursor.getString(6).trim().length() < 1) {
                    cautions = StringDecryptor.decrypt(124398595967862615L);
                } else {
                    cautions = cursor.getString(6);
                }
            }
            // Column 0 is the id and column 7 the last constructor argument.
            list.add(new ContentItem(cursor.getInt(0), arabicAsAWhole, persianTranslation, cautions, cursor.getInt(7)));
        }
        cursor.close();
        return list;
    }

    /**
     * Same row mapping as getAll but without a separate count query: the cursor's own count bounds
     * the loop, and an empty result closes the cursor and returns null.
     */
    public List<ContentItem> getEntries() {
        String query = StringDecryptor.decrypt(124396955290355543L);
        List<ContentItem> list = new ArrayList<>();
        Cursor cursor = this.db.rawQuery(query, null);
        if (cursor.getCount() == 0) {
            cursor.close();
            return null;
        }
        for (int i = 0; i < cursor.getCount(); i++) {
            cursor.moveToPosition(i);
            String arabicAsAWhole = cursor.getString(1);
            String ps7 = cursor.getString(2);
            String ps6 = cursor.getString(3);
            String ps5 = cursor.getString(4);
            if (!ps7.equals(StringDecryptor.decrypt(124396654642644823L))) {
                arabicAsAWhole = StringUtils.concat(124396646052710231L, StringUtils.builderOf(arabicAsAWhole), ps7);
            }
            if (!ps6.equals(StringDecryptor.decrypt(124396637462775639L))) {
                arabicAsAWhole = StringUtils.concat(124396628872841047L, StringUtils.builderOf(arabicAsAWhole), ps6);
            }
            if (!ps5.equals(StringDecryptor.decrypt(124396620282906455L))) {
                arabicAsAWhole = StringUtils.concat(124396611692971863L, StringUtils.builderOf(arabicAsAWhole), ps5);
            }
            String persianTranslation = cursor.getString(5);
            String cautions = StringDecryptor.decrypt(124396603103037271L);
            if (cursor.getString(6) != null) {
                if (cursor.getString(6).trim().length() < 1) {
                    cautions = StringDecryptor.decrypt(124396598808069975L);
                } else {
                    cautions = cursor.getString(6);
                }
            }
            list.add(new ContentItem(cursor.getInt(0), arabicAsAWhole, persianTranslation, cautions, cursor.getInt(7)));
        }
        cursor.close();
        return list;
    }

    public ContentItem getEntry(int id) {
        // The id is concatenated between two decoded fragments rather than bound as an argument.
        Cursor cursor = this.db.rawQuery(StringDecryptor.decrypt(124397105614210903L) + id + StringDecryptor.decrypt(124396963880290135L), null);
        cursor.moveToPosition(0);
        // Column 0 is read both as the int and as the first string, columns 1 and 2 fill the text
        // fields and the last argument is always 0; no column merging or cautions handling happens
        // here.
        ContentItem model = new ContentItem(cursor.getInt(0), cursor.getString(0), cursor.getString(1), cursor.getString(2), 0);
        cursor.close();
        return model;
    }

    /**
     * A verseID equal to a decoded keyword selects a fixed query; any other value is split into up
     * to three parts that choose a WHERE fragment.
     */
    public List<ContentItem> searchEntries(String verseID) {
        if (verseID.equals(StringDecryptor.decrypt(124404329749202775L))) {
            final List<ContentItem> bookmarks = new ArrayList<>();
            try {
                // Rows in this branch keep column 1 as stored, with no merging of columns 2 to 4.
                final String countQuery = StringDecryptor.decrypt(124404321159268183L);
                final Cursor count = this.db.rawQuery(countQuery, null);
                count.moveToFirst();
                int detected = count.getInt(0);
                count.close();
                final String query = StringDecryptor.decrypt(124403904547440471L);
                final Cursor cursor = this.db.rawQuery(query, null);
                for (int i = 0; i < detected; i++) {
                    cursor.moveToPosition(i);
                    String r6 = cursor.getString(5);
                    String r7 = StringDecryptor.decrypt(124403518000383831L);
                    if (cursor.getString(6) != null) {
                        if (cursor.getString(6).trim().length() < 1) {
                            r7 = StringDecryptor.decrypt(124403513705416535L);
                        } else {
                            r7 = cursor.getString(6);
                        }
                    }
                    bookmarks.add(new ContentItem(cursor.getInt(0), cursor.getString(1), r6, r7, cursor.getInt(7)));
                }
                cursor.close();
                return bookmarks;
            } catch (Exception e) {
                Toast.makeText(context, R.string.old_database, Toast.LENGTH_SHORT).show();
                return bookmarks;
            }
        }
        // Parts are inserted directly into the SQL text. A value that splits into three parts
        // fills three slots, two parts fill two and one part fills one; any other count keeps the
        // default fragment.
        String[] split = verseID.split(StringDecryptor.decrypt(124403509410449239L));
        String where = StringDecryptor.decrypt(124403500820514647L);
        if (split.length == 3) {
            where = StringDecryptor.decrypt(124402719136466775L) + split[0] + StringDecryptor.decrypt(124402671891826519L) + split[1] + StringDecryptor.decrypt(124402598877382487L) + split[2] + StringDecryptor.decrypt(124402525862938455L);
        } else if (split.length == 2) {
            where = StringDecryptor.decrypt(124403088503654231L) + split[0] + StringDecryptor.decrypt(124403041259013975L) + split[1] + StringDecryptor.decrypt(124402968244569943L);
        } else if (split.length == 1) {
            where = StringDecryptor.decrypt(124403453575874391L) + split[0] + StringDecryptor.decrypt(124403406331234135L);
        }
        // The count and list queries share the same WHERE text, so the count from the first bounds
        // the loop over the second.
        String queryCount = StringUtils.concat(124402354064246615L, new StringBuilder(), where);
        Cursor cursor = this.db.rawQuery(queryCount, null);
        cursor.moveToFirst();
        int resultsCount = cursor.getInt(0);
        cursor.close();
        List<ContentItem> queryResults = new ArrayList<>();
        String query = StringUtils.concat(124402195150456663L, new StringBuilder(), where);
        cursor = this.db.rawQuery(query, null);
        for (int i = 0; i < resultsCount; i++) {
            cursor.moveToPosition(i);
            String arabicAsAWhole = cursor.getString(1);
            String ps7 = cursor.getString(2);
            String ps6 = cursor.getString(3);
            String ps5 = cursor.getString(4);
            String persianTranslation = cursor.getString(5);
            String cautions = StringDecryptor.decrypt(124402066301437783L);
            if (cursor.getString(6) != null) {
                if (cursor.getString(6).trim().length() < 1) {
                    cautions = StringDecryptor.decrypt(124402062006470487L);
                } else {
                    cautions = cursor.getString(6);
                }
            }
            // Merging runs after the cautions lookup here, but the result matches the other
            // methods because the two steps read different columns.
            if (!ps7.equals(StringDecryptor.decrypt(124402057711503191L))) {
                arabicAsAWhole = StringUtils.concat(124402049121568599L, StringUtils.builderOf(arabicAsAWhole), ps7);
            }
            if (!ps6.equals(StringDecryptor.decrypt(124402040531634007L))) {
                arabicAsAWhole = StringUtils.concat(124402031941699415L, StringUtils.builderOf(arabicAsAWhole), ps6);
            }
            if (!ps5.equals(StringDecryptor.decrypt(124402023351764823L))) {
                arabicAsAWhole = StringUtils.concat(124402014761830231L, StringUtils.builderOf(arabicAsAWhole), ps5);
            }
            queryResults.add(new ContentItem(cursor.getInt(0), arabicAsAWhole, persianTranslation, cautions, cursor.getInt(7)));
        }
        cursor.close();
        return queryResults;
    }

    /**
     * Unlike searchLines, this returns an empty list rather than null when nothing matches.
     */
    public List<ContentItem> searchWords(String query) {
        String where;
        String[] strArray = query.split(StringDecryptor.decrypt(124397956017735511L));
        List<String> args = new ArrayList<>();
        if (strArray.length == 1) {
            where = StringDecryptor.decrypt(124397947427800919L) + PARAM + StringDecryptor.decrypt(124397754154272599L);
            // Binds the unsplit query string to the single placeholder.
            args.add(query);
        } else {
            List<String> list = new ArrayList<>();
            for (String word : strArray) {
                // Parts of one character or less are dropped; with parts of lengths 2, 1 and 3,
                // two placeholders are built and two arguments bound. If every part is dropped, no
                // placeholder or argument is produced.
                if (word.length() > 1) {
                    list.add(word);
                }
            }
            StringBuilder words = new StringBuilder();
            for (int i = 0; i < list.size(); ++i) {
                if (i == 0) {
                    // The first kept word opens the condition with a decoded prefix; each later
                    // word adds one more PARAM and a joining fragment.
                    words.append(StringDecryptor.decrypt(124397608125384535L)).append(PARAM).append(StringDecryptor.decrypt(124397599535449943L));
                } else {
                    words.append(PARAM).append(StringDecryptor.decrypt(124397590945515351L));
                }
                // Arguments are added in the same order as the placeholders appended above, which
                // is how rawQuery pairs them.
                args.add(list.get(i));
            }
            // Debug log of the built condition; the search values themselves appear only as
            // placeholders.
            Log.d(StringDecryptor.decrypt(124397582355580759L), StringDecryptor.decrypt(124397543700875095L) + words);
            String search = StringDecryptor.decrypt(124397496456234839L);
            where = new StringBuilder().append(search).append(words).append(StringDecryptor.decrypt(124397307477673815L)).toString();
        }
        List<ContentItem> list2 = new ArrayList<>();
        // The assembled string is the whole query, and the collected words fill its placeholders
        // in order.
        Cursor cursor = this.db.rawQuery(where, args.toArray(new String[0]));
        if (cursor.getCount() == 0) {
            cursor.close();
            return list2;
        }
        for (int i2 = 0; i2 < cursor.getCount(); ++i2) {
            cursor.moveToPosition(i2);
            String arabicAsAWhole = cursor.getString(1);
            String ps7 = cursor.getString(2);
            String ps6 = cursor.getString(3);
            String ps5 = cursor.getString(4);
            if (!ps7.equals(StringDecryptor.decrypt(124397165743753047L))) {
                arabicAsAWhole = StringUtils.concat(124397157153818455L, StringUtils.builderOf(arabicAsAWhole), ps7);
            }
            if (!ps6.equals(StringDecryptor.decrypt(124397148563883863L))) {
                arabicAsAWhole = StringUtils.concat(124397139973949271L, StringUtils.builderOf(arabicAsAWhole), ps6);
            }
            if (!ps5.equals(StringDecryptor.decrypt(124397131384014679L))) {
                arabicAsAWhole = StringUtils.concat(124397122794080087L, StringUtils.builderOf(arabicAsAWhole), ps5);
            }
            String persianTranslation = cursor.getString(5);
            String cautions = StringDecryptor.decrypt(124397114204145495L);
            if (cursor.getString(6) != null) {
                if (cursor.getString(6).trim().length() < 1) {
                    cautions = StringDecryptor.decrypt(124397109909178199L);
                } else {
                    cautions = cursor.getString(6);
                }
            }
            list2.add(new ContentItem(cursor.getInt(0), arabicAsAWhole, persianTranslation, cautions, cursor.getInt(7)));
        }
        cursor.close();
        return list2;
    }

    /**
     * Same as searchWords except that every split part is bound, short ones included, and an empty
     * result returns null instead of an empty list.
     */
    public List<ContentItem> searchLines(String query) {
        String where;
        String[] strArray = query.split(StringDecryptor.decrypt(124398437054072663L));
        List<String> args = new ArrayList<>();
        if (strArray.length == 1) {
            where = StringDecryptor.decrypt(124398428464138071L) + PARAM + StringDecryptor.decrypt(124398243780544343L);
            args.add(query);
        } else {
            StringBuilder words = new StringBuilder();
            for (int i = 0; i < strArray.length; ++i) {
                if (i == 0) {
                    words.append(StringDecryptor.decrypt(124398230895642455L)).append(PARAM).append(StringDecryptor.decrypt(124398222305707863L));
                } else {
                    words.append(PARAM).append(StringDecryptor.decrypt(124398213715773271L));
                }
                // One argument per part keeps the argument count equal to the number of PARAM
                // placeholders built in this loop.
                args.add(strArray[i]);
            }
            String search = StringDecryptor.decrypt(124398205125838679L);
            where = new StringBuilder().append(search).append(words).append(StringDecryptor.decrypt(124398024737212247L)).toString();
        }
        List<ContentItem> list2 = new ArrayList<>();
        Cursor cursor = this.db.rawQuery(where, args.toArray(new String[0]));
        if (cursor.getCount() == 0) {
            cursor.close();
            return null;
        }
        for (int i2 = 0; i2 < cursor.getCount(); ++i2) {
            cursor.moveToPosition(i2);
            String arabicAsAWhole = cursor.getString(1);
            String ps7 = cursor.getString(2);
            String ps6 = cursor.getString(3);
            String ps5 = cursor.getString(4);
            if (!ps7.equals(StringDecryptor.decrypt(124398016147277655L))) {
                arabicAsAWhole = StringUtils.concat(124398007557343063L, StringUtils.builderOf(arabicAsAWhole), ps7);
            }
            if (!ps6.equals(StringDecryptor.decrypt(124397998967408471L))) {
                arabicAsAWhole = StringUtils.concat(124397990377473879L, StringUtils.builderOf(arabicAsAWhole), ps6);
            }
            if (!ps5.equals(StringDecryptor.decrypt(124397981787539287L))) {
                arabicAsAWhole = StringUtils.concat(124397973197604695L, StringUtils.builderOf(arabicAsAWhole), ps5);
            }
            String persianTranslation = cursor.getString(5);
            String cautions = StringDecryptor.decrypt(124397964607670103L);
            if (cursor.getString(6) != null) {
                if (cursor.getString(6).trim().length() < 1) {
                    cautions = StringDecryptor.decrypt(124397960312702807L);
                } else {
                    cautions = cursor.getString(6);
                }
            }
            list2.add(new ContentItem(cursor.getInt(0), arabicAsAWhole, persianTranslation, cautions, cursor.getInt(7)));
        }
        cursor.close();
        return list2;
    }

    public boolean isFavorite(int id) {
        // The id is concatenated into the SQL text between two decoded fragments.
        String query = StringDecryptor.decrypt(124398591672895319L) + id + StringDecryptor.decrypt(124398445644007255L);
        Cursor c = this.db.rawQuery(query, null);
        c.moveToFirst();
        // Only the first row's column 8 is read, and the result is true only when that value is
        // exactly 1; 0 or any other number gives false.
        int bookmark = c.getInt(8);
        c.close();
        return bookmark == 1;
    }

}
