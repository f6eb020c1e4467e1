/*
 * Shows one content item read from the local database and builds its screen from views appended to
 * contentLayout. onCreate reads the item id and flags from the launching intent, loads the item
 * and the other items of its section for previous/next navigation, then posts a delayed
 * ContentLayoutRunnable on the main looper. The add* builder methods and setupMusicPlayer each
 * append one view to contentLayout, using the shared fontSize, lineSpacing and typeface fields.
 * They record text views in textViews and titleViews so search highlighting and back handling can
 * reach them. Audio positions are saved in onPause and the scroll position in onDestroy, both
 * keyed by contentId.
 */
package com.zalbefen.ui;

import app.dialog.builder.AlertBuilder;
import app.dialog.builder.DialogBuilder;
import app.ui.content.CloseErrorListener;
import app.ui.content.CloseSearchListener;
import app.ui.content.ContentLayoutRunnable;
import app.ui.content.FabClickListener;
import app.ui.content.FontSizeListener;
import app.ui.content.FontSpinnerListener;
import app.ui.content.GoDownListener;
import app.ui.content.GoUpListener;
import app.ui.content.LocalPauseListener;
import app.ui.content.LocalPlayListener;
import app.ui.content.NextClickListener;
import app.ui.content.PrevClickListener;
import app.ui.content.RetryListener;
import app.ui.content.ScrollListener;
import app.ui.content.ScrollToPositionRunnable;
import app.ui.content.SearchCloseListener;
import app.ui.content.ShareListener;
import app.ui.content.StreamPauseListener;
import app.ui.content.StreamPlayListener;
import app.ui.content.TextLongClickListener;
import app.ui.content.ThemeSpinnerListener;
import app.ui.content.UndoAddFavoriteListener;
import app.ui.content.UndoRemoveFavoriteListener;
import app.ui.content.VideoClickListener;
import app.ui.content.VideoSimpleListener;
import app.ui.content.VoiceCloseListener;
import app.ui.content.VoiceDownloadListener;
import app.ui.content.VoicePauseListener;
import app.ui.content.VoicePlayListener;
import app.ui.content.VoicePlayerView;
import app.ui.content.VoiceSeekListener;
import app.ui.data.ContentItem;
import app.ui.data.GalleryAdapter;
import app.storage.AppUtils;
import app.storage.VerseDatabase;
import kit.core.activity.BaseActivity;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import charoymagh.nahjolbalageh_manzom.R;

import com.ablanco.zoomy.Zoomy;
import com.zalbefen.utils.App;
import com.zalbefen.utils.WrapContentViewPager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.mardous.discreteseekbar.DiscreteSeekBar;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchConfiguration;

import ir.ari.piv.PageIndicatorView;
import ir.ari.spinner.Spinner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The content-building state lives in public fields, so the listener and runnable classes
 * constructed with this activity can read and change it.
 */
public class ActivityContent extends BaseActivity {

    /**
     * Position of currentItem within items, found by id in onCreate; it stays 0 when the item is
     * not found or the list has a single entry.
     */
    public int currentIndex = 0;
    public LinearLayout.LayoutParams videoParams;
    public LinearLayout.LayoutParams buttonParams;
    public LinearLayout.LayoutParams smallButtonParams;
    /**
     * Items of the current section in query order, used for previous/next navigation; it stays
     * empty when the screen is opened from favorites.
     */
    public List<ContentItem> items = new ArrayList<>();
    public ContentItem currentItem;
    public String searchQuery = g.a.a.a_2.a(124411867416807255L);
    public VerseDatabase verseDatabase;
    /**
     * Static, so the value is shared by every instance of this activity; addVideoPreview captures
     * its current value when it builds a preview.
     */
    public static int embedCount;
    /**
     * Holds the activity itself, so every context-taking call in this class gets the activity
     * context.
     */
    public Context context = this;
    public AppUtils utils = new AppUtils();
    public Menu menu;
    /**
     * Registries of the text views added by the builder methods; onBackPressed and the highlight
     * helpers walk them by index.
     */
    public ArrayList<TextView> textViews, titleViews;
    public FloatingActionButton fab;
    public ArrayList<Button> buttons;
    public LinearLayout progressLayout, contentLayout, prevLayout, nextLayout, themeLayout, jumpLayout;
    public CardView prevCard, nextCard;
    public TextView prevTitle, nextTitle;
    public String plainText = g.a.a.a_2.a(124411863121839959L);
    /**
     * isWebMode is set by loadWebPage and changes back navigation and which quick-settings
     * controls are shown.
     */
    public boolean restorePosition = false, fromFavorites = false, isFromLink = false, isWebMode, isHighlighted = false;
    public LayoutInflater inflater;
    public Intent intent;
    public NestedScrollView scrollView;
    public WebView webView;
    public CoordinatorLayout coordinator;
    /**
     * contentId defaults to 1 when the intent has no id extra, and keys the database row,
     * favorites updates and the saved scroll and audio positions.
     */
    public int contentId, fontSize, lineSpacing, scrollPosition;
    public View progressView;
    public Typeface textTypeface, titleTypeface, fontA, fontAb, fontB, fontBb, fontC, fontCb;
    public Spinner themeSpinner, fontSpinner;
    public DiscreteSeekBar fontSeekBar;
    public LinearLayout shareButton, goUpButton, goDownButton;
    public LinearLayout searchBar;
    public TextView searchBarText;
    public ImageView closeSearchButton;
    public String currentSection;

    //media player
    public ConstraintLayout musicBar;
    /**
     * Copied into each VoicePlayerView as its mediaPlayerId, which forms the second index when
     * audio positions are saved and restored.
     */
    public int musicPlayerId = 0;
    public ImageView musicClose, musicPrev, musicPlay, musicPause, musicNext;
    /**
     * Each screen has its own list: setupMusicPlayer fills it, onPause walks it and onStop
     * empties it.
     */
    public ArrayList<VoicePlayerView> voicePlayers = new ArrayList<>();
    public TextView musicTitle;

    public ActivityContent() {
        // Decoded value is not used
        g.a.a.a_2.a(124411936136283991L);
    }

    /**
     * The order matters: the window flags are set before setContentView, and the fields are filled
     * before the delayed runnables that read them run.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake only when the user preference stored in AppUtils asks for it.
        if (utils.isKeepScreenOn(context)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // FLAG_SECURE stops screenshots and screen recording of this window and blanks it in the
        // recent-apps list.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_content);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        intent = getIntent();
        // Without the extra the id falls back to 1, so a bare launch still opens a valid item as
        // long as row 1 exists.
        contentId = intent.getIntExtra(g.a.a.a_2.a(124406451463046999L), 1);

        // Each boolean flag is overwritten only when its extra is present, so a missing extra
        // keeps the field default of false.
        if (intent.hasExtra(g.a.a.a_2.a(124406438578145111L))) isFromLink = intent.getBooleanExtra(g.a.a.a_2.a(124406378448602967L), false);

        if (intent.hasExtra(g.a.a.a_2.a(124406318319060823L))) fromFavorites = intent.getBooleanExtra(g.a.a.a_2.a(124406296844224343L), false);

        // Falls back to a constant when no search extra was passed.
        searchQuery = (intent.hasExtra(g.a.a.a_2.a(124406275369387863L))) ? intent.getStringExtra(g.a.a.a_2.a(124406210944878423L)) : g.a.a.a_2.a(124406146520368983L);

        // Light navigation bar outside of night mode
        Window window = getWindow();
        // The light navigation bar flag needs API 26, and it is applied only when the current
        // configuration is not in night mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES) {
            window.setNavigationBarColor(ContextCompat.getColor(context, R.color.colorNavigationBarLightContent));
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
        coordinator = findViewById(R.id.coordinator);

        inflater = getLayoutInflater();
        textViews = new ArrayList<>();
        titleViews = new ArrayList<>();
        buttons = new ArrayList<>();

        scrollView = findViewById(R.id.sc);
        webView = findViewById(R.id.wv);
        searchBar = findViewById(R.id.search_bar);
        searchBarText = findViewById(R.id.text_search_bar);
        closeSearchButton = findViewById(R.id.close_search_bar);
        musicBar = findViewById(R.id.music_bar);
        musicClose = findViewById(R.id.music_close);
        musicTitle = findViewById(R.id.music_title);
        musicPrev = findViewById(R.id.music_prev);
        musicPlay = findViewById(R.id.music_play);
        musicPause = findViewById(R.id.music_pause);
        musicNext = findViewById(R.id.music_next);
        progressLayout = findViewById(R.id.progress);
        // The same value passed here is passed again to showProgress and hideProgress in
        // updateProgress.
        progressView = utils.addProgressView(ActivityContent.this, progressLayout, 9);
        contentLayout = findViewById(R.id.content_linear);
        jumpLayout = findViewById(R.id.jump_to_next_layout);
        nextLayout = findViewById(R.id.next);
        nextCard = findViewById(R.id.next_layout);
        prevLayout = findViewById(R.id.prev);
        prevCard = findViewById(R.id.prev_layout);
        prevTitle = findViewById(R.id.prev_post_title);
        nextTitle = findViewById(R.id.next_post_title);
        fab = findViewById(R.id.fab);

        // The previous/next area starts invisible, and only the branch for a single-item list
        // touches it again below.
        jumpLayout.setVisibility(View.INVISIBLE);
        closeSearchButton.setOnClickListener(new CloseSearchListener(this));

        fab.setOnClickListener(new FabClickListener(this));
        scrollView.setOnScrollChangeListener(new ScrollListener(this));

        // Shows the progress indicator and hides the toolbar and the fab until loading finishes,
        // because leaveOthers is false.
        updateProgress(true, false);

        // The restore flag lives in App and is cleared on first use, so only this screen restores
        // the position; later screens open at the top until the flag is set again.
        restorePosition = App.shouldRestorePosition;
        // The saved scroll position is read under one of two keys depending on fromFavorites, so
        // favorites and normal reading keep separate positions for the same contentId.
        int sPos = utils.getIndexedInt(context, (fromFavorites ? g.a.a.a_2.a(124411858826872663L) : g.a.a.a_2.a(124411850236938071L)), contentId, -1);
        Log.d(g.a.a.a_2.a(124411841647003479L), sPos + g.a.a.a_2.a(124411772927526743L));
        if (restorePosition) {
            App.shouldRestorePosition = false;
            Handler handler = new Handler(Looper.getMainLooper());
            // Both delayed posts run on the main looper after onCreate returns. This scroll runs
            // at 200 ms, 50 ms before the ContentLayoutRunnable posted at 250 ms below.
            handler.postDelayed(new ScrollToPositionRunnable(this, sPos), 200);
        }
        // Kept hidden while loading.
        contentLayout.setVisibility(View.GONE);
        verseDatabase = new VerseDatabase(context);

        // In favorites mode the database load is skipped: items stays empty, currentItem stays
        // null and the previous/next listeners are not set.
        if (!fromFavorites) {
            // Load the current item
            Cursor cursor = verseDatabase.db.rawQuery(g.a.a.a_2.a(124399369061975895L) + contentId + g.a.a.a_2.a(124399214443153239L), null);
            cursor.moveToPosition(0);
            // Column layout used throughout: 0 is the id, 1 to 4 are title parts, 5 is the
            // content, 6 is the note and 7 is an int passed last to ContentItem.
            String title = cursor.getString(1);
            String titlePart2 = cursor.getString(2);
            String titlePart3 = cursor.getString(3);
            String titlePart4 = cursor.getString(4);
            String content = cursor.getString(5);
            String noteDefault = g.a.a.a_2.a(124399205853218647L);
            // The note has three outcomes: a null column gives noteDefault, a whitespace-only
            // column gives a second constant, and anything else is kept as stored.
            String note = cursor.getString(6) != null
                    ? cursor.getString(6).trim().length() < 1 ? g.a.a.a_2.a(124399201558251351L) : cursor.getString(6)
                    : noteDefault;
            // Title parts 2 to 4 are appended with their separators only when they differ from the
            // sentinel. They are compared with equals, so they must not be null.
            if (!titlePart2.equals(g.a.a.a_2.a(124399197263284055L))) {
                title = title + g.a.a.a_2.a(124399188673349463L) + titlePart2;
            }
            if (!titlePart3.equals(g.a.a.a_2.a(124399180083414871L))) {
                title = title + g.a.a.a_2.a(124399171493480279L) + titlePart3;
            }
            String fullTitle = !titlePart4.equals(g.a.a.a_2.a(124399162903545687L))
                    ? title + g.a.a.a_2.a(124399154313611095L) + titlePart4 : title;
            currentItem = new ContentItem(cursor.getInt(0), fullTitle, content, note, cursor.getInt(7));
            cursor.close();

            // The section is the item's links string cut at the last occurrence of the marker,
            // which drops its final segment; without the marker a fallback section is used.
            if (currentItem.links.contains(g.a.a.a_2.a(124406477232850775L))) {
                currentSection = currentItem.links.substring(0, currentItem.links.lastIndexOf(g.a.a.a_2.a(124406468642916183L)));
            } else {
                currentSection = g.a.a.a_2.a(124406460052981591L);
            }

            // Load all items of the current section
            ArrayList<ContentItem> list;
            Cursor listCursor;
            // One section value selects the unfiltered query. In this branch titles use column 1
            // alone, with no title parts appended.
            if (currentSection.equals(g.a.a.a_2.a(124402006171895639L))) {
                Cursor countCursor = verseDatabase.db.rawQuery(g.a.a.a_2.a(124401997581961047L), null);
                countCursor.moveToFirst();
                int count = countCursor.getInt(0);
                countCursor.close();
                list = new ArrayList<>();
                listCursor = verseDatabase.db.rawQuery(g.a.a.a_2.a(124401503660722007L), null);
                // The row count comes from a separate count query, so listCursor must hold at
                // least count rows for each moveToPosition to land on a row.
                for (int i = 0; i < count; i++) {
                    listCursor.moveToPosition(i);
                    String itemContent = listCursor.getString(5);
                    String itemNote = g.a.a.a_2.a(124401035509286743L);
                    // Same note rule as for the current item: null keeps the default,
                    // whitespace-only takes a second constant, and anything else is kept.
                    if (listCursor.getString(6) != null) {
                        itemNote = listCursor.getString(6).trim().length() < 1 ? g.a.a.a_2.a(124401031214319447L)
                                : listCursor.getString(6);
                    }
                    list.add(new ContentItem(listCursor.getInt(0), listCursor.getString(1), itemContent, itemNote, listCursor.getInt(7)));
                }
            } else {
                // Filter built from the parts of the section path
                String[] sectionParts = currentSection.split(g.a.a.a_2.a(124401026919352151L));
                String where = g.a.a.a_2.a(124401018329417559L);
                if (sectionParts.length == 1) {
                    where = g.a.a.a_2.a(124400971084777303L) + sectionParts[0] + g.a.a.a_2.a(124400923840137047L);
                } else if (sectionParts.length == 2) {
                    where = g.a.a.a_2.a(124400606012557143L) + sectionParts[0]
                            + g.a.a.a_2.a(124400558767916887L) + sectionParts[1]
                            + g.a.a.a_2.a(124400485753472855L);
                } else if (sectionParts.length == 3) {
                    where = g.a.a.a_2.a(124400236645369687L) + sectionParts[0]
                            + g.a.a.a_2.a(124400189400729431L) + sectionParts[1]
                            + g.a.a.a_2.a(124400116386285399L) + sectionParts[2]
                            + g.a.a.a_2.a(124400043371841367L);
                }
                // The same where suffix feeds both the count query and the list query, so the
                // count matches the rows the loop reads.
                Cursor countCursor = verseDatabase.db.rawQuery(g.a.a.a_2.a(124399871573149527L) + where, null);
                countCursor.moveToFirst();
                int count = countCursor.getInt(0);
                countCursor.close();
                list = new ArrayList<>();
                listCursor = verseDatabase.db.rawQuery(g.a.a.a_2.a(124399635349948247L) + where, null);
                for (int i = 0; i < count; i++) {
                    listCursor.moveToPosition(i);
                    String itemTitle = listCursor.getString(1);
                    String itemTitlePart2 = listCursor.getString(2);
                    String itemTitlePart3 = listCursor.getString(3);
                    String itemTitlePart4 = listCursor.getString(4);
                    String itemContent = listCursor.getString(5);
                    String itemNote = g.a.a.a_2.a(124399429191518039L);
                    if (listCursor.getString(6) != null) {
                        itemNote = listCursor.getString(6).trim().length() < 1 ? g.a.a.a_2.a(124399424896550743L)
                                : listCursor.getString(6);
                    }
                    // Each item title is assembled from its parts with the same sentinel rule used
                    // for the current item.
                    if (!itemTitlePart2.equals(g.a.a.a_2.a(124399420601583447L))) {
                        itemTitle = itemTitle + g.a.a.a_2.a(124399412011648855L) + itemTitlePart2;
                    }
                    if (!itemTitlePart3.equals(g.a.a.a_2.a(124399403421714263L))) {
                        itemTitle = itemTitle + g.a.a.a_2.a(124399394831779671L) + itemTitlePart3;
                    }
                    if (!itemTitlePart4.equals(g.a.a.a_2.a(124399386241845079L))) {
                        itemTitle = itemTitle + g.a.a.a_2.a(124399377651910487L) + itemTitlePart4;
                    }
                    list.add(new ContentItem(listCursor.getInt(0), itemTitle, itemContent, itemNote, listCursor.getInt(7)));
                }
            }
            // The count cursors are closed right after use; the list cursor from either branch is
            // closed here, once the loop is done.
            listCursor.close();
            items = list;

            // With more than one item the current item is found by id. Example: ids 10, 11, 12 and
            // currentItem id 11 give currentIndex 1, so prevTitle shows item 10 and nextTitle item
            // 12.
            if (items.size() != 1) {
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).id == currentItem.id) {
                        currentIndex = i;
                        break;
                    }
                }

                // At the first item the previous card is hidden; at the last the next card is
                // hidden. With five items and index 4, nextCard is hidden and prevTitle shows
                // items.get(3). Every index access here assumes at least two items.
                if (currentIndex == 0) {
                    prevCard.setVisibility(View.GONE);
                    nextTitle.setText(items.get(currentIndex + 1).title);
                } else if (currentIndex == items.size() - 1) {
                    nextCard.setVisibility(View.GONE);
                    prevTitle.setText(items.get(currentIndex - 1).title);
                } else {
                    prevTitle.setText(items.get(currentIndex - 1).title);
                    nextTitle.setText(items.get(currentIndex + 1).title);
                }

                // Navigation handlers get the activity so they can read items and currentIndex.
                nextLayout.setOnClickListener(new NextClickListener(this));

                prevLayout.setOnClickListener(new PrevClickListener(this));
            } else {
                // A single-item section keeps the jump area invisible, leaving no previous/next
                // navigation.
                jumpLayout.setVisibility(View.INVISIBLE);
            }
        }


        Handler handler = new Handler(Looper.getMainLooper());
        // Although fontSize and lineSpacing are read after this post, they are ready in time,
        // because a delayed runnable on the main looper cannot run until onCreate has returned.
        handler.postDelayed(new ContentLayoutRunnable(this), 250);

        // Text size and line spacing come from stored preferences and are used by every text
        // builder method.
        fontSize = utils.getFontSize(context);
        lineSpacing = utils.getLineSpacing(context);

        // Outside favorites mode the opened contentId is recorded, under index 0 and -1.
        if (!fromFavorites) utils.saveIndexedInt(context, g.a.a.a_2.a(124406713456052055L), 0, -1, contentId);
        // ShortcutManager exists from API 25. setDynamicShortcuts replaces all existing dynamic
        // shortcuts with this single one, which reopens this activity with the current contentId.
        if (!fromFavorites && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);

            ShortcutInfo shortcut = new ShortcutInfo.Builder(context, g.a.a.a_2.a(124406704866117463L))
                    .setShortLabel(getString(R.string.continue_reading))
                    .setLongLabel(getString(R.string.continue_reading))
                    .setIcon(Icon.createWithResource(context, R.drawable.ic_shortcut))
                    .setIntent(new Intent(g.a.a.a_2.a(124406631851673431L), null, context, ActivityContent.class)
                            .putExtra(g.a.a.a_2.a(124406515887556439L), contentId))
                    .build();

            shortcutManager.setDynamicShortcuts(Collections.singletonList(shortcut));
        }
    }

    /**
     * The menu reference is kept in a field so other code in the activity can reach its items
     * later.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.content, menu);
        this.menu = menu;
        final MenuItem favoritesMenuItem = menu.findItem(R.id.favorites);
        // The favorites toggle is hidden in favorites mode. Otherwise its title and icon match the
        // database state, which isFavorite is queried for twice.
        if (fromFavorites) {
            favoritesMenuItem.setVisible(false);
        } else {
            favoritesMenuItem.setTitle(verseDatabase.isFavorite(contentId) ? R.string.fav_remove : R.string.fav_add);
            favoritesMenuItem.setIcon(getResources().getDrawable(verseDatabase.isFavorite(contentId) ? R.drawable.ic_bookmark : R.drawable.ic_bookmark_border, getTheme()));
        }

        MenuItem searchItem = menu.findItem(R.id.search_bar);
        final SearchView searchView = (SearchView) searchItem.getActionView();
        // Both callbacks return false, so the SearchView keeps its default behaviour; only closing
        // is handled, by SearchCloseListener.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        searchView.setOnCloseListener(new SearchCloseListener(this));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The favorites item toggles on the stored state, not on its current icon, so the database
        // decides between add and remove.
        if (item.getItemId() == R.id.favorites) {
            if (verseDatabase.isFavorite(contentId)) {
                removeFromFavorites(item);
            } else {
                addToFavorites(item);
            }
            return true;
        } else if (item.getItemId() == R.id.more) {
            // Builds a quick-settings dialog: the inflated settings layout is added into the
            // AlertBuilder's customLayout after removing views from it.
            AlertBuilder d1 = new AlertBuilder(context);
            View settingsView = getLayoutInflater().inflate(R.layout.quick_settings, null);
            // Replace the dialog's extra views with the quick settings
            Integer childCount = null;
            // When customLayout is null the count stays 0, the removal loop does nothing and the
            // settings view is not attached. Its child views are still looked up and wired, but
            // the dialog is shown without them.
            if (d1.customLayout != null) {
                childCount = d1.customLayout.getChildCount();
            }
            int count = childCount != null ? childCount : 0;
            for (int i = 1; i < count; i++) {
                if (d1.customLayout != null) {
                    d1.customLayout.removeViewAt(i);
                }
            }
            if (d1.customLayout != null) {
                d1.customLayout.addView(settingsView);
            }
            themeSpinner = settingsView.findViewById(R.id.theme_spinner);
            themeLayout = settingsView.findViewById(R.id.theme_layout);
            fontSpinner = settingsView.findViewById(R.id.m_spinner);
            fontSeekBar = settingsView.findViewById(R.id.m_seek);
            shareButton = settingsView.findViewById(R.id.m_share);
            goUpButton = settingsView.findViewById(R.id.m_go_up);
            goDownButton = settingsView.findViewById(R.id.m_go_down);
            // In web mode the content is in webView rather than the text views, so the font and
            // font-size controls are hidden.
            if (isWebMode) {
                settingsView.findViewById(R.id.m_font_layout).setVisibility(View.GONE);
                settingsView.findViewById(R.id.m_font_size_layout).setVisibility(View.GONE);
            }
            // Sharing is hidden both in favorites mode and in web mode.
            if (fromFavorites || isWebMode) {
                shareButton.setVisibility(View.GONE);
            }
            themeLayout.setVisibility(View.VISIBLE);
            // The font seek bar spans 10 to 27 and starts at the current fontSize, so a stored
            // size outside that range is presented at its limits.
            fontSeekBar.setMin(10);
            fontSeekBar.setMax(27);
            utils.setupSpinner(context, themeSpinner, R.array.theme_values, utils.getThemeIndex(context), new ThemeSpinnerListener(this));
            utils.setupSpinner(context, fontSpinner, R.array.font_values, utils.getFontIndex(context), new FontSpinnerListener(this));
            fontSeekBar.setOnProgressChangeListener(new FontSizeListener(this));
            fontSeekBar.setProgress(fontSize);
            // The three action listeners receive the dialog as well as the activity.
            shareButton.setOnClickListener(new ShareListener(this, d1));
            goUpButton.setOnClickListener(new GoUpListener(this, d1));
            goDownButton.setOnClickListener(new GoDownListener(this, d1));
            d1.show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back has three outcomes in order: clear search highlights if any are shown, otherwise
        // step back in the web history in web mode, otherwise leave the screen.
        if (isHighlighted) {
            for (int i = 0; i < textViews.size(); i++) {
                clearHighlights(textViews.get(i));
            }
            for (int j = 0; j < titleViews.size(); j++) {
                clearHighlights(titleViews.get(j));
            }
            isHighlighted = false;
        } else if (isWebMode && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar up arrow reuses the back logic, so it also clears highlights and walks the
        // web history first.
        onBackPressed();
        return true;
    }

    /**
     * Sets the favorite column to 1 for the row matching contentId, updates the menu item at once,
     * and offers an undo action through UndoAddFavoriteListener.
     */
    public void addToFavorites(MenuItem item) {
        ContentValues values = new ContentValues();
        values.put(g.a.a.a_2.a(124399145723676503L), 1);
        verseDatabase.db.update(g.a.a.a_2.a(124399128543807319L), values, g.a.a.a_2.a(124399089889101655L) + contentId, null);
        item.setIcon(getResources().getDrawable(R.drawable.ic_bookmark, getTheme()));
        item.setTitle(R.string.fav_remove);

        Snackbar sn = Snackbar.make(coordinator, R.string.add_to_fav, Snackbar.LENGTH_LONG);
        sn.setAction(R.string.undo, new UndoAddFavoriteListener(this, item));
        sn.show();
    }

    /**
     * Mirror of addToFavorites: the favorite column goes to 0, the icon becomes the outlined
     * bookmark, and the undo goes through UndoRemoveFavoriteListener.
     */
    public void removeFromFavorites(MenuItem item) {
        ContentValues values = new ContentValues();
        values.put(g.a.a.a_2.a(124399072709232471L), 0);
        verseDatabase.db.update(g.a.a.a_2.a(124399055529363287L), values, g.a.a.a_2.a(124399016874657623L) + contentId, null);
        item.setIcon(getResources().getDrawable(R.drawable.ic_bookmark_border, getTheme()));
        item.setTitle(R.string.fav_add);

        Snackbar snackbar = Snackbar.make(coordinator, R.string.remove_fav, Snackbar.LENGTH_LONG);
        snackbar.setAction(R.string.undo, new UndoRemoveFavoriteListener(this, item));
        snackbar.show();
    }

    /**
     * Marks every non-overlapping, case-sensitive occurrence of search. Example: text "aaaa" and
     * search "aa" get spans at 0–2 and 2–4. Spans already on the text, such as HTML links, are
     * copied into the new SpannableString, so they survive.
     */
    public final void highlightText(TextView textView, String search) {
        String tvt = textView.getText().toString();
        Spannable wordToSpan = new SpannableString(textView.getText());
        int color = ContextCompat.getColor(context, R.color.search_highlight);
        for (int ofs = tvt.indexOf(search); ofs > -1;
             ofs = tvt.indexOf(search, ofs + search.length())) {
            wordToSpan.setSpan(new BackgroundColorSpan(color), ofs, ofs + search.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        textView.setText(wordToSpan);
    }

    /**
     * Removes only BackgroundColorSpan spans, so search marks go but link and HTML styling spans
     * stay.
     */
    public final void clearHighlights(TextView textView) {
        Spannable spannable = new SpannableString(textView.getText());
        BackgroundColorSpan[] spans = spannable.getSpans(0, spannable.length(), BackgroundColorSpan.class);
        for (BackgroundColorSpan span : spans) {
            spannable.removeSpan(span);
        }
        textView.setText(spannable);
    }

    /**
     * When the whole query appears in the text view at cElement it is highlighted as one string;
     * otherwise the query is split and each piece longer than one character is highlighted on its
     * own, so single characters are skipped.
     */
    public final void highlightTextAt(int cElement, String searchQuery) {
        if (textViews.get(cElement).getText().toString().contains(searchQuery)) {
            highlightText(textViews.get(cElement), searchQuery);
        } else {
            String[] splittedQuery = searchQuery.split(g.a.a.a_2.a(124406730635921239L));
            for (String str : splittedQuery) {
                if (str.length() > 1) {
                    highlightText(textViews.get(cElement), str);
                }
            }
        }
    }

    /**
     * Same rule as highlightTextAt, applied to the title view at index j.
     */
    public final void highlightTitleAt(int j, String searchQuery) {
        if (titleViews.get(j).getText().toString().contains(searchQuery)) {
            highlightText(titleViews.get(j), searchQuery);
        } else {
            String[] splittedQuery = searchQuery.split(g.a.a.a_2.a(124406722045986647L));
            for (String str : splittedQuery) {
                if (str.length() > 1) {
                    highlightText(titleViews.get(j), str);
                }
            }
        }
    }

    @SuppressLint("InflateParams")
    public final void addButton(String title, View.OnClickListener l) {
        View v = inflater.inflate(R.layout.layout_button, null);
        Button b = v.findViewById(R.id.btn);
        b.setText(title);
        b.setTextColor(ContextCompat.getColor(context, R.color.text_light));
        b.setTextSize(fontSize + 2);
        b.setTypeface(titleTypeface);
        buttons.add(b);
        b.setOnClickListener(l);
        contentLayout.addView(v);
    }

    /**
     * One style value selects layout_divider; every other value, including unknown ones, gets
     * layout_divider2.
     */
    public final void addDivider(String style) {
        View v;
        if (style.equals(g.a.a.a_2.a(124405897412265815L))) {
            v = inflater.inflate(R.layout.layout_divider, null);
        } else {
            v = inflater.inflate(R.layout.layout_divider2, null);
        }
        contentLayout.addView(v);
    }

    @SuppressLint("InflateParams")
    public final void addTextView(String content) {
        View v = inflater.inflate(R.layout.layout_text, null);
        TextView tv = v.findViewById(R.id.text);
        tv.setTextColor(ContextCompat.getColor(context, R.color.text));
        if (content.length() > 0) {
            // From API 24 the flag-taking fromHtml overload is used; older devices use the
            // single-argument form.
            tv.setText((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ? Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT | Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(content));
            tv.setTypeface(textTypeface);
            tv.setTextSize(fontSize);
            tv.setLineSpacing(lineSpacing, 1);
            tv.setMovementMethod(LinkMovementMethod.getInstance());
            // The long-click listener gets the view itself, so it acts on the text view that was
            // pressed.
            tv.setOnLongClickListener(new TextLongClickListener(this, tv));
            textViews.add(tv);
            contentLayout.addView(v);
        }
    }

    @SuppressLint("InflateParams")
    public final void addGallery(String[] content) {
        View v = inflater.inflate(R.layout.layout_img_gallery, null);
        String[] array = Arrays.copyOfRange(content, 1, content.length);
        ArrayList<String> imageList = new ArrayList<>(Arrays.asList(array));
        Log.d(g.a.a.a_2.a(124406034851219287L), g.a.a.a_2.a(124405966131742551L) + (content.length - 1));
        GalleryAdapter mAdapter = new GalleryAdapter(context, imageList);
        WrapContentViewPager viewPagerTab = v.findViewById(R.id.viewpager);
        viewPagerTab.setAdapter(mAdapter);
        PageIndicatorView pageIndicatorView = v.findViewById(R.id.pageIndicatorView);
        pageIndicatorView.setCount(content.length - 1);
        pageIndicatorView.setViewPager(viewPagerTab);
        // Rotating the indicator by 180 degrees reverses its visual direction.
        pageIndicatorView.setRotation(180);
        contentLayout.addView(v);
    }

    /**
     * Resolves a bundled resource from the name via splitAndJoin. getIdentifier returns 0 when no
     * resource matches. addDP only chooses between the fit and the plain image layout.
     */
    public final void addSimpleImage(boolean addDP, String imgName) {
        View v;
        if (addDP) {
            v = inflater.inflate(R.layout.layout_img_fit, null);
        } else {
            v = inflater.inflate(R.layout.layout_img, null);
        }
        ImageView iv = v.findViewById(R.id.image);
        iv.setImageResource(getResources().getIdentifier(utils.splitAndJoin(imgName), g.a.a.a_2.a(124406094980761431L), getPackageName()));
        contentLayout.addView(v);
    }

    /**
     * imgName is passed to Glide as the load model. On failure the layout's error label is shown,
     * and returning false lets Glide continue with its own failure handling.
     */
    public final void addImageLoad(boolean addDP, String imgName) {
        View v;
        if (addDP) {
            v = inflater.inflate(R.layout.layout_img_fit, null);
        } else {
            v = inflater.inflate(R.layout.layout_img, null);
        }

        ImageView iv = v.findViewById(R.id.image);
        TextView error = v.findViewById(R.id.error);
        Glide.with(context).load(imgName).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                error.setVisibility(View.VISIBLE);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        }).into(iv);
        contentLayout.addView(v);
    }

    /**
     * Same loading and error handling as addImageLoad, with Zoomy pinch-to-zoom registered on the
     * image.
     */
    public final void addImageWithError(boolean addDP, String imgName) {
        View v;
        if (addDP) {
            v = inflater.inflate(R.layout.layout_img_fit, null);
        } else {
            v = inflater.inflate(R.layout.layout_img, null);
        }
        ImageView iv = v.findViewById(R.id.image);
        TextView error = v.findViewById(R.id.error);

        Glide.with(context).load(imgName).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                error.setVisibility(View.VISIBLE);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        }).into(iv);
        new Zoomy.Builder(this).target(iv).register();
        contentLayout.addView(v);
    }

    /**
     * Bundled image resolved like addSimpleImage, with Zoomy zoom added.
     */
    public final void addImage(boolean addDP, String imgName) {
        View v;
        if (addDP) {
            v = inflater.inflate(R.layout.layout_img_fit, null);
        } else {
            v = inflater.inflate(R.layout.layout_img, null);
        }
        ImageView iv = v.findViewById(R.id.image);
        iv.setImageResource(getResources().getIdentifier(utils.splitAndJoin(imgName), g.a.a.a_2.a(124406064915990359L), getPackageName()));
        new Zoomy.Builder(this).target(iv).register();
        contentLayout.addView(v);
    }

    /**
     * Both branches inflate layout_img, so addDP only chooses whether the gif loads from imgName
     * directly or from a resolved bundled resource id.
     */
    public final void addGifImage(boolean addDP, String imgName) {
        View v;
        if (addDP) {
            v = inflater.inflate(R.layout.layout_img, null);
        } else {
            v = inflater.inflate(R.layout.layout_img, null);
        }
        ImageView iv = v.findViewById(R.id.image);
        TextView error = v.findViewById(R.id.error);

        // Remote gifs load from their url, bundled ones from the drawable resources
        Glide.with(context).load((addDP) ? imgName : getResources().getIdentifier(utils.splitAndJoin(imgName), g.a.a.a_2.a(124405927477036887L), getPackageName())).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // On failure the error label is shown with a gif-specific message.
                error.setVisibility(View.VISIBLE);
                error.setText(R.string.cant_load_gif);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        }).into(iv);
        contentLayout.addView(v);
    }

    /**
     * The first argument becomes the title, at fontSize + 3 with the title typeface, and the
     * second the body. Both are registered for highlighting and long-click.
     */
    public final void addQuote(String content, String content1) {
        View v = inflater.inflate(R.layout.layout_quote, null);
        TextView titleTV = v.findViewById(R.id.title);
        TextView textTV = v.findViewById(R.id.text);
        titleTV.setText(content);
        textTV.setText(content1);
        titleTV.setTypeface(titleTypeface);
        textTV.setTypeface(textTypeface);
        titleTV.setTextSize(fontSize + 3);
        textTV.setTextSize(fontSize);
        titleTV.setOnLongClickListener(new TextLongClickListener(this, titleTV));
        textTV.setOnLongClickListener(new TextLongClickListener(this, textTV));
        titleViews.add(titleTV);
        textViews.add(textTV);
        contentLayout.addView(v);
    }

    /**
     * justify selects the justified layout. Title blocks use fontSize + 4 and the title typeface
     * and go into titleViews; other blocks go into textViews.
     */
    public final void addTextBlock(boolean justify, boolean isTitle, String content) {
        View v;
        if (justify) {
            v = inflater.inflate(R.layout.layout_justify, null);
        } else {
            v = inflater.inflate(R.layout.layout_text, null);
        }

        TextView tv = v.findViewById(R.id.text);
        int color;
        // A leading color tag sets the text color
        if (content.startsWith(g.a.a.a_2.a(124405888822331223L))) {
            color = Color.parseColor(g.a.a.a_2.a(124405832987756375L) + content.substring(0, 14).split(g.a.a.a_2.a(124405854462592855L))[1]
                    .replace(g.a.a.a_2.a(124405845872658263L), g.a.a.a_2.a(124405837282723671L)).trim());
            content = content.substring(14);
        } else {
            color = ContextCompat.getColor(context, R.color.text);
        }
        tv.setTextColor(color);
        // The color is applied even to empty content, but such a view is neither registered nor
        // added to the layout.
        if (content.length() > 0) {
            tv.setText(content);
            tv.setTypeface(isTitle ? titleTypeface : textTypeface);
            tv.setTextSize(isTitle ? fontSize + 4 : fontSize);
            tv.setLineSpacing(lineSpacing, 1);
            tv.setOnLongClickListener(new TextLongClickListener(this, tv));
            (isTitle ? titleViews : textViews).add(tv);
            contentLayout.addView(v);
        }
    }

    /**
     * The preview uses the shared videoParams, and its click is handed to VideoSimpleListener
     * together with the URL.
     */
    public final void addVideoPreviewSimple(String url) {
        ImageView preview = new ImageView(context);
        preview.setImageResource(R.drawable.video_preview);
        preview.setVisibility(View.VISIBLE);
        preview.setAdjustViewBounds(true);
        preview.setLayoutParams(videoParams);
        preview.setOnClickListener(new VideoSimpleListener(this, url));
        contentLayout.addView(preview);
    }

    public final void addVideoPreview(String url, String suffix) {
        // The embed index is captured now, so a later change to the static embedCount does not
        // affect this preview's listener.
        int embedIndex = embedCount;
        ImageView preview = new ImageView(context);
        preview.setImageResource(R.drawable.video_preview);
        preview.setVisibility(View.VISIBLE);
        preview.setAdjustViewBounds(true);
        preview.setLayoutParams(videoParams);
        preview.setOnClickListener(new VideoClickListener(this, embedIndex, url, suffix));
        contentLayout.addView(preview);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void loadWebPage(String link) {
        // isWebMode is set before the network check, so even when offline the back and
        // quick-settings logic treat the screen as web content.
        isWebMode = true;
        scrollView.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        // When offline, an error dialog offers retry and close, and the method returns before any
        // page load or WebView setup.
        if (!utils.isNetworkAvailable(context)) {
            DialogBuilder dialog = new AlertBuilder(this.context);
            dialog.setIcon(R.drawable.ic_close);
            dialog.setTitle(R.string.error);
            dialog.setMessage(R.string.no_internet);
            dialog.setPositiveButton(R.string.retry, new RetryListener(this));
            dialog.setNegativeButton(R.string.close, new CloseErrorListener(this));
            dialog.show();
            return;
        }

        webView.loadUrl(link);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                view.loadUrl(request.getUrl().toString());
                utils.hideProgress(progressView, 9);

                updateProgress(true, true);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Below 100 this calls updateProgress(true, true), which shows the spinner only.
                // At 100 it calls updateProgress(false, false), which shows the toolbar, hides the
                // spinner and shows the fab.
                updateProgress(newProgress != 100, newProgress != 100);
            }
        });

        // Darken the web content when the app is in night mode
        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
            String feature = g.a.a.a_2.a(124406142225401687L);
            if (WebViewFeature.isFeatureSupported(feature)) {
                WebSettings settings = webView.getSettings();
                WebSettingsCompat.setForceDark(settings, WebSettingsCompat.FORCE_DARK_ON);
            }
        }
    }

    /**
     * addDP chooses between a downloaded player and a bundled one. Both share the single music bar
     * views, and each player is appended to contentLayout and recorded in voicePlayers.
     */
    public final void setupMusicPlayer(boolean addDP, String imgName) {
        final VoicePlayerView player;
        if (addDP) {
            player = new VoicePlayerView(context);
            player.mediaPlayerId = musicPlayerId;
            // For online players the music bar click listeners are set on the shared views, so the
            // last online player set up owns the close, play and pause buttons.
            player.isOnline = true;
            player.musicBar = musicBar;
            player.musicBarClose = musicClose;
            player.musicBarTitle = musicTitle;
            player.musicBarPrev = musicPrev;
            player.musicBarPlay = musicPlay;
            player.musicBarPause = musicPause;
            player.musicBarNext = musicNext;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                musicClose.setTooltipText(context.getString(R.string.close));
                player.musicBarPlay.setTooltipText(context.getString(R.string.play));
                player.musicBarPause.setTooltipText(context.getString(R.string.pause));
                player.musicBarPrev.setTooltipText(context.getString(R.string.prev));
                player.musicBarNext.setTooltipText(context.getString(R.string.next));
            }
            // Remote audio is downloaded into the cache directory
            player.cachePath = context.getCacheDir().toString() + "/" + player.utils.getFileNameFromUrl(imgName);
            player.url = imgName;
            player.source = imgName;
            // The fixed namespace returns the shared Fetch instance for that configuration. Each
            // online player adds its own VoiceDownloadListener with the URL and contentId.
            FetchConfiguration fetchConfiguration = new FetchConfiguration.Builder(context)
                    .setNamespace("LibGlobalFetchLib")
                    .build();
            player.fetchConfiguration = fetchConfiguration;
            Fetch fetch = Fetch.Impl.getInstance(fetchConfiguration);
            player.fetch = fetch;
            fetch.addListener(new VoiceDownloadListener(context, player, imgName, contentId));
            player.playButton.setOnClickListener(new StreamPlayListener(player));
            player.pauseButton.setOnClickListener(new StreamPauseListener(player));
            musicClose.setOnClickListener(new VoiceCloseListener(player));
            musicPlay.setOnClickListener(new VoicePlayListener(player));
            musicPause.setOnClickListener(new VoicePauseListener(player));
        } else {
            player = new VoicePlayerView(context);
            player.mediaPlayerId = musicPlayerId;
            player.isOnline = false;
            player.musicBar = musicBar;
            player.musicBarClose = musicClose;
            player.musicBarTitle = musicTitle;
            player.musicBarPrev = musicPrev;
            player.musicBarPlay = musicPlay;
            player.musicBarPause = musicPause;
            player.musicBarNext = musicNext;
            // The bundled audio is looked up as a raw resource under the splitAndJoin form of the
            // name. The seek bar is sized to the track's duration in milliseconds.
            int resourceId = player.getResources().getIdentifier(player.utils.splitAndJoin(imgName), "raw", context.getPackageName());
            player.resourceId = resourceId;
            player.source = imgName;
            player.mediaPlayer = MediaPlayer.create(context, resourceId);
            player.seekBar.setMax(player.mediaPlayer.getDuration());
            // Resume from the saved position
            int savedPosition = player.utils.getIndexedInt(context, "s", contentId, player.mediaPlayerId);
            if (savedPosition != 0) {
                player.mediaPlayer.seekTo(savedPosition);
                player.seekBar.setProgress(savedPosition);
            }
            // Example: at 65000 ms of a 200000 ms track the label becomes formatTime(65000) /
            // formatTime(200000).
            player.timeText.setText(String.format("%1$s / %2$s",
                    player.formatTime(player.mediaPlayer.getCurrentPosition()),
                    player.formatTime(player.mediaPlayer.getDuration())));
            player.seekBar.setOnSeekBarChangeListener(new VoiceSeekListener(player));
            player.playButton.setOnClickListener(new LocalPlayListener(player));
            player.pauseButton.setOnClickListener(new LocalPauseListener(player));
        }
        contentLayout.addView(player, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        player.setNestedScrollView(scrollView);
        player.setParentLayout(contentLayout);
        // The player's child index is read after addView, so it is its actual index in
        // contentLayout.
        player.setVoicePlayerPos(contentLayout.indexOfChild(player));
        voicePlayers.add(player);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Every player that has a media player is paused if it is playing, and its position is
        // saved under contentId and its own player id, so several players on one screen keep
        // separate positions.
        for (int i = 0; i < voicePlayers.size(); i++) {
            final VoicePlayerView player = voicePlayers.get(i);
            if (player.getMediaPlayer() != null) {
                if (player.getMediaPlayer().isPlaying()) player.pause();
                utils.saveIndexedInt(context, g.a.a.a_2.a(124406485822785367L), contentId, player.getMediaPlayerId(), player.getMediaPlayer().getCurrentPosition());
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The list is emptied on stop, so an onPause after the screen is restarted finds no
        // players from earlier and saves nothing for them.
        voicePlayers.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The scroll offset is saved under a key chosen by fromFavorites, like the read in
        // onCreate, so each mode keeps its own position per contentId.
        scrollPosition = scrollView.getScrollY();
        utils.saveIndexedInt(context, (fromFavorites ? g.a.a.a_2.a(124406503002654551L) : g.a.a.a_2.a(124406494412719959L)), contentId, -1, scrollPosition);
    }

    /**
     * Four cases: (true, false) shows the spinner and hides the toolbar and fab; (true, true)
     * shows the spinner only; (false, false) shows the toolbar, hides the spinner and shows the
     * fab; (false, true) shows the toolbar and leaves the spinner and fab as they are.
     */
    public final void updateProgress(boolean loading, boolean leaveOthers) {
        if (loading) {
            utils.showProgress(progressView, 9);
            if (!leaveOthers) {
                if (getSupportActionBar() != null) getSupportActionBar().hide();
                fab.hide();
            }
        } else {
            if (getSupportActionBar() != null) getSupportActionBar().show();
            if (!leaveOthers) {
                utils.hideProgress(progressView, 9);
                fab.show();
            }
        }
    }

}
