/*
 * Builds the content screen for one item by writing into the given activity's public fields and
 * calling its view-building methods. It first sets up shared layout params and typefaces. It then
 * reads the item text from verseDatabase or currentItem and, if the text starts with a marker,
 * passes it through utils.decryptString. The text's leading marker picks one of three paths: a web
 * page with a checked prefix, a web page with a fixed prefix and most toolbar items hidden, or a
 * pass that splits the text into segments and adds one view per segment. Progress, scroll restore,
 * the jump bar and search highlighting follow, and the highlighting reads the textViews and
 * titleViews lists that the segment pass fills.
 */
package app.ui.content;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import charoymagh.nahjolbalageh_manzom.R;

import com.zalbefen.ui.ActivityContent;
import com.google.android.material.appbar.AppBarLayout;

import app.storage.FontSpan;
import security.strings.runtime.StringDecryptor;

/**
 * Holds only the target activity and returns nothing; every result lands in that activity's
 * fields, menu items and contentLayout, so those must already be set up and the run must happen on
 * a thread that may touch views.
 */
public final class ContentLayoutRunnable implements Runnable {
    public final ActivityContent activity;

    /**
     * Only stores the activity; no work happens until run is called.
     */
    public ContentLayoutRunnable(ActivityContent activity) {
        this.activity = activity;
    }

    /**
     * The steps run in a fixed order: layout params and the two chosen typefaces are set first
     * because the add methods and the paragraph code read them, and the text and title lists are
     * filled before the search highlight loops at the end walk them.
     */
    @Override
    public final void run() {
        // Full width and wrap-content height with 12-pixel vertical margins; setMargins takes raw
        // pixels, not dp.
        activity.videoParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        activity.videoParams.setMargins(0, 12, 0, 12);
        // getDimension returns a float already scaled to pixels, and the cast truncates it, so for
        // example 48.7 becomes 48.
        int buttonHeight = (int) activity.getResources().getDimension(R.dimen.buttons_height);
        activity.buttonParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, buttonHeight);
        activity.buttonParams.setMargins(0, 12, 0, 12);
        // Same height as buttonParams but with 1-pixel side margins and no vertical margin.
        activity.smallButtonParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, buttonHeight);
        activity.smallButtonParams.setMargins(1, 0, 1, 0);
        // All six fonts are loaded even though only one pair is chosen below, so every pair stays
        // reachable on the activity.
        activity.fontA = ResourcesCompat.getFont(activity.context, R.font.a);
        activity.fontAb = ResourcesCompat.getFont(activity.context, R.font.ab);
        activity.fontB = ResourcesCompat.getFont(activity.context, R.font.b);
        activity.fontBb = ResourcesCompat.getFont(activity.context, R.font.bb);
        activity.fontC = ResourcesCompat.getFont(activity.context, R.font.c);
        activity.fontCb = ResourcesCompat.getFont(activity.context, R.font.cb);
        // Index 1 selects the B pair and 2 the C pair; any other value, including 0, negative or
        // out-of-range values, falls back to the A pair. The first face of each pair is for body
        // text and the bold one is for titles.
        switch (activity.utils.getFontIndex(activity.context)) {
            case 1:
                activity.textTypeface = activity.fontB;
                activity.titleTypeface = activity.fontBb;
                break;
            case 2:
                activity.textTypeface = activity.fontC;
                activity.titleTypeface = activity.fontCb;
                break;
            default:
                activity.textTypeface = activity.fontA;
                activity.titleTypeface = activity.fontAb;
                break;
        }
        // embedCount is static on ActivityContent and is reset before every build, so it counts
        // only the embeds and frames added by this run. musicPlayerId is not reset here and keeps
        // its previous value.
        ActivityContent.embedCount = 0;
        // Holds the raw item text; it is reassigned at most once below, by decryptString.
        String content;
        // Favorites read their text and title from verseDatabase by contentId, while normal
        // browsing uses the already loaded currentItem.
        if (activity.fromFavorites) {
            // getEntry is called for each field read, so the item index must stay the same across
            // these calls.
            if (activity.verseDatabase.getEntry(activity.contentId).type == 1) {
                // Only entries of type 1 hide the search item; for other types its visibility is
                // left as it was.
                activity.menu.findItem(R.id.search_bar).setVisible(false);
            }
            content = activity.verseDatabase.getEntry(activity.contentId).text;
            // getSupportActionBar returns null when the activity has no action bar, so the title
            // is set only when one exists.
            if (activity.getSupportActionBar() != null) {
                activity.getSupportActionBar().setTitle(activity.verseDatabase.getEntry(activity.contentId).title);
            }
        } else {
            content = activity.currentItem.text;
            if (activity.getSupportActionBar() != null) {
                activity.getSupportActionBar().setTitle(activity.currentItem.title);
            }
        }
        // The whole text, marker included, is handed to decryptString, and every later startsWith
        // test looks at the returned text, not the stored one.
        if (content.startsWith(StringDecryptor.decrypt(124411768632559447L))) {
            content = activity.utils.decryptString(activity.context, content);
        }
        // Three replacements are chained, each working on the previous result. Only the two web
        // branches split normalized; the segment branch below splits the unnormalized content.
        String normalized = content.replace(StringDecryptor.decrypt(124411738567788375L), StringDecryptor.decrypt(124411725682886487L)).replace(StringDecryptor.decrypt(124411721387919191L), StringDecryptor.decrypt(124411712797984599L)).replace(StringDecryptor.decrypt(124411708503017303L), StringDecryptor.decrypt(124411699913082711L));
        // Setting the scroll flags to 0 stops the collapsing toolbar from scrolling away while the
        // page is shown.
        if (content.startsWith(StringDecryptor.decrypt(124411695618115415L))) {
            ((AppBarLayout.LayoutParams) activity.findViewById(R.id.collapsing_toolbar).getLayoutParams()).setScrollFlags(0);
            // Search is hidden because there are no native text views to highlight in this mode.
            activity.menu.findItem(R.id.search_bar).setVisible(false);
            // parts[1] is the text between the first and second separator; the content must
            // contain at least one separator, or reading parts[1] throws
            // ArrayIndexOutOfBoundsException.
            String[] parts = normalized.split(StringDecryptor.decrypt(124411652668442455L));
            // A fixed prefix is added unless parts[1] already starts with one of the three
            // accepted prefixes, so loadWebPage always gets the prefixed form.
            if (!parts[1].startsWith(StringDecryptor.decrypt(124411639783540567L)) && !parts[1].startsWith(StringDecryptor.decrypt(124411605423802199L)) && !parts[1].startsWith(StringDecryptor.decrypt(124411566769096535L))) {
                parts[1] = StringDecryptor.decrypt(124411528114390871L) + parts[1];
            }
            // The page replaces the native view path entirely; no segments are parsed in this
            // branch.
            activity.loadWebPage(parts[1]);
        } else if (!content.startsWith(StringDecryptor.decrypt(124411489459685207L))) {
            // Only this branch sets isWebMode; the other two keep whatever value it held
            // before, and that value is passed to updateProgress below.
            activity.isWebMode = false;
            // Native views are shown and the web view is hidden, because this branch builds the
            // screen from separate views.
            activity.scrollView.setVisibility(View.VISIBLE);
            activity.webView.setVisibility(View.GONE);
            // The contains tests below are tried in order and the first match wins, so a segment
            // that holds several markers is handled only by the earliest matching branch, and one
            // that matches none becomes a plain paragraph.
            for (String str : content.split(StringDecryptor.decrypt(124411227466680151L))) {
                if (str.contains(StringDecryptor.decrypt(124411214581778263L))) {
                    // The image markers come in pairs. The marker tested first passes true and its
                    // partner passes false, and both strip the same three substrings before taking
                    // the text after the first separator.
                    activity.addSimpleImage(true, str.replace(StringDecryptor.decrypt(124411132977399639L), StringDecryptor.decrypt(124411120092497751L)).replace(StringDecryptor.decrypt(124411115797530455L), StringDecryptor.decrypt(124411107207595863L)).replace(StringDecryptor.decrypt(124411102912628567L), StringDecryptor.decrypt(124411094322693975L)).split(StringDecryptor.decrypt(124411090027726679L))[1]);
                } else if (str.contains(StringDecryptor.decrypt(124411077142824791L))) {
                    activity.addSimpleImage(false, str.replace(StringDecryptor.decrypt(124411008423348055L), StringDecryptor.decrypt(124410995538446167L)).replace(StringDecryptor.decrypt(124410991243478871L), StringDecryptor.decrypt(124410982653544279L)).replace(StringDecryptor.decrypt(124410978358576983L), StringDecryptor.decrypt(124410969768642391L)).split(StringDecryptor.decrypt(124410965473675095L))[1]);
                } else if (str.contains(StringDecryptor.decrypt(124410952588773207L))) {
                    // Same shape as the simple-image pair, but handled by addImageLoad.
                    activity.addImageLoad(true, str.replace(StringDecryptor.decrypt(124410888164263767L), StringDecryptor.decrypt(124410875279361879L)).replace(StringDecryptor.decrypt(124410870984394583L), StringDecryptor.decrypt(124410862394459991L)).replace(StringDecryptor.decrypt(124410858099492695L), StringDecryptor.decrypt(124410849509558103L)).split(StringDecryptor.decrypt(124410845214590807L))[1]);
                } else if (str.contains(StringDecryptor.decrypt(124410832329688919L))) {
                    activity.addImageLoad(false, str.replace(StringDecryptor.decrypt(124410780790081367L), StringDecryptor.decrypt(124410767905179479L)).replace(StringDecryptor.decrypt(124410763610212183L), StringDecryptor.decrypt(124410755020277591L)).replace(StringDecryptor.decrypt(124410750725310295L), StringDecryptor.decrypt(124410742135375703L)).split(StringDecryptor.decrypt(124410737840408407L))[1]);
                } else if (str.contains(StringDecryptor.decrypt(124410724955506519L))) {
                    // Same pair pattern again, this time for addImage.
                    activity.addImage(true, str.replace(StringDecryptor.decrypt(124410669120931671L), StringDecryptor.decrypt(124410656236029783L)).replace(StringDecryptor.decrypt(124410651941062487L), StringDecryptor.decrypt(124410643351127895L)).replace(StringDecryptor.decrypt(124410639056160599L), StringDecryptor.decrypt(124410630466226007L)).split(StringDecryptor.decrypt(124410626171258711L))[1]);
                } else if (str.contains(StringDecryptor.decrypt(124410613286356823L))) {
                    activity.addImage(false, str.replace(StringDecryptor.decrypt(124410570336683863L), StringDecryptor.decrypt(124410557451781975L)).replace(StringDecryptor.decrypt(124410553156814679L), StringDecryptor.decrypt(124410544566880087L)).replace(StringDecryptor.decrypt(124410540271912791L), StringDecryptor.decrypt(124410531681978199L)).split(StringDecryptor.decrypt(124410527387010903L))[1]);
                } else if (str.contains(StringDecryptor.decrypt(124410514502109015L))) {
                    // Last image pair; a segment that contains both an earlier image marker and
                    // this one never reaches here.
                    activity.addImageWithError(true, str.replace(StringDecryptor.decrypt(124410475847403351L), StringDecryptor.decrypt(124410462962501463L)).replace(StringDecryptor.decrypt(124410458667534167L), StringDecryptor.decrypt(124410450077599575L)).replace(StringDecryptor.decrypt(124410445782632279L), StringDecryptor.decrypt(124410437192697687L)).split(StringDecryptor.decrypt(124410432897730391L))[1]);
                } else if (str.contains(StringDecryptor.decrypt(124410420012828503L))) {
                    activity.addImageWithError(false, str.replace(StringDecryptor.decrypt(124410394243024727L), StringDecryptor.decrypt(124410381358122839L)).replace(StringDecryptor.decrypt(124410377063155543L), StringDecryptor.decrypt(124410368473220951L)).replace(StringDecryptor.decrypt(124410364178253655L), StringDecryptor.decrypt(124410355588319063L)).split(StringDecryptor.decrypt(124410351293351767L))[1]);
                } else {
                    // Button segments keep the whole split array: parts[1] becomes the label, and
                    // the listener receives every field so it can read values beyond the label.
                    if (str.contains(StringDecryptor.decrypt(124410338408449879L))) {
                        final String[] parts = str.replace(StringDecryptor.decrypt(124410308343678807L), StringDecryptor.decrypt(124410295458776919L)).replace(StringDecryptor.decrypt(124410291163809623L), StringDecryptor.decrypt(124410282573875031L)).split(StringDecryptor.decrypt(124410278278907735L));
                        // Footnote segments strip only two substrings before splitting, where link
                        // and image buttons strip three.
                        activity.addButton(parts[1], new FootnoteClickListener(activity, parts));
                    } else if (str.contains(StringDecryptor.decrypt(124410265394005847L))) {
                        final String[] parts = str.replace(StringDecryptor.decrypt(124410209559430999L), StringDecryptor.decrypt(124410196674529111L)).replace(StringDecryptor.decrypt(124410192379561815L), StringDecryptor.decrypt(124410183789627223L)).replace(StringDecryptor.decrypt(124410179494659927L), StringDecryptor.decrypt(124410170904725335L)).split(StringDecryptor.decrypt(124410166609758039L));
                        activity.addButton(parts[1], new LinkClickListener(activity, parts));
                    } else if (str.contains(StringDecryptor.decrypt(124410153724856151L))) {
                        final String[] parts = str.replace(StringDecryptor.decrypt(124410127955052375L), StringDecryptor.decrypt(124410115070150487L)).replace(StringDecryptor.decrypt(124410110775183191L), StringDecryptor.decrypt(124410102185248599L)).replace(StringDecryptor.decrypt(124410097890281303L), StringDecryptor.decrypt(124410089300346711L)).split(StringDecryptor.decrypt(124410085005379415L));
                        activity.addButton(parts[1], new ImageClickListener(activity, parts));
                    } else if (str.contains(StringDecryptor.decrypt(124410072120477527L))) {
                        final String[] parts = str.replace(StringDecryptor.decrypt(124410007695968087L), StringDecryptor.decrypt(124409994811066199L)).replace(StringDecryptor.decrypt(124409990516098903L), StringDecryptor.decrypt(124409981926164311L)).split(StringDecryptor.decrypt(124409977631197015L));
                        // Video, audio and the other button kinds below follow the same
                        // two-replacement pattern, differing only in marker and listener class.
                        activity.addButton(parts[1], new VideoClickListener(activity, parts));
                    } else if (str.contains(StringDecryptor.decrypt(124409964746295127L))) {
                        final String[] parts = str.replace(StringDecryptor.decrypt(124409926091589463L), StringDecryptor.decrypt(124409913206687575L)).replace(StringDecryptor.decrypt(124409908911720279L), StringDecryptor.decrypt(124409900321785687L)).split(StringDecryptor.decrypt(124409896026818391L));
                        activity.addButton(parts[1], new AudioClickListener(activity, parts));
                    } else if (str.contains(StringDecryptor.decrypt(124409883141916503L))) {
                        final String[] parts = str.replace(StringDecryptor.decrypt(124409853077145431L), StringDecryptor.decrypt(124409840192243543L)).replace(StringDecryptor.decrypt(124409835897276247L), StringDecryptor.decrypt(124409827307341655L)).split(StringDecryptor.decrypt(124409823012374359L));
                        activity.addButton(parts[1], new NoteClickListener(activity, parts));
                    } else if (str.contains(StringDecryptor.decrypt(124409810127472471L))) {
                        final String[] parts = str.replace(StringDecryptor.decrypt(124409784357668695L), StringDecryptor.decrypt(124409771472766807L)).replace(StringDecryptor.decrypt(124409767177799511L), StringDecryptor.decrypt(124409758587864919L)).split(StringDecryptor.decrypt(124409754292897623L));
                        activity.addButton(parts[1], new QuoteClickListener(activity, parts));
                    } else if (str.contains(StringDecryptor.decrypt(124409741407995735L))) {
                        final String[] parts = str.replace(StringDecryptor.decrypt(124409707048257367L), StringDecryptor.decrypt(124409694163355479L)).replace(StringDecryptor.decrypt(124409689868388183L), StringDecryptor.decrypt(124409681278453591L)).split(StringDecryptor.decrypt(124409676983486295L));
                        activity.addButton(parts[1], new ReferenceClickListener(activity, parts));
                    } else if (str.contains(StringDecryptor.decrypt(124409664098584407L))) {
                        final String[] parts = str.replace(StringDecryptor.decrypt(124409608264009559L), StringDecryptor.decrypt(124409595379107671L)).replace(StringDecryptor.decrypt(124409591084140375L), StringDecryptor.decrypt(124409582494205783L)).split(StringDecryptor.decrypt(124409578199238487L));
                        activity.addButton(parts[1], new BookmarkClickListener(activity, parts));
                    } else if (str.contains(StringDecryptor.decrypt(124409565314336599L))) {
                        final String[] parts = str.replace(StringDecryptor.decrypt(124409509479761751L), StringDecryptor.decrypt(124409496594859863L)).replace(StringDecryptor.decrypt(124409492299892567L), StringDecryptor.decrypt(124409483709957975L)).split(StringDecryptor.decrypt(124409479414990679L));
                        activity.addButton(parts[1], new HighlightClickListener(activity, parts));
                    } else if (str.contains(StringDecryptor.decrypt(124409466530088791L))) {
                        final String[] parts = str.replace(StringDecryptor.decrypt(124409427875383127L), StringDecryptor.decrypt(124409414990481239L)).replace(StringDecryptor.decrypt(124409410695513943L), StringDecryptor.decrypt(124409402105579351L)).split(StringDecryptor.decrypt(124409397810612055L));
                        activity.addButton(parts[1], new ShareClickListener(activity, parts));
                    } else if (str.contains(StringDecryptor.decrypt(124409384925710167L))) {
                        final String[] parts = str.replace(StringDecryptor.decrypt(124409354860939095L), StringDecryptor.decrypt(124409341976037207L)).replace(StringDecryptor.decrypt(124409337681069911L), StringDecryptor.decrypt(124409329091135319L)).split(StringDecryptor.decrypt(124409324796168023L));
                        activity.addButton(parts[1], new ActionClickListener(activity, parts));
                    } else if (str.contains(StringDecryptor.decrypt(124409311911266135L))) {
                        // The gallery receives the entire split array, including parts[0], the
                        // text before the first separator, and it decides for itself which entries
                        // to use.
                        activity.addGallery(str.replace(StringDecryptor.decrypt(124409251781723991L), StringDecryptor.decrypt(124409238896822103L)).replace(StringDecryptor.decrypt(124409234601854807L), StringDecryptor.decrypt(124409226011920215L)).replace(StringDecryptor.decrypt(124409221716952919L), StringDecryptor.decrypt(124409213127018327L)).split(StringDecryptor.decrypt(124409208832051031L)));
                    } else if (str.contains(StringDecryptor.decrypt(124409195947149143L))) {
                        final String[] parts = str.replace(StringDecryptor.decrypt(124409131522639703L), StringDecryptor.decrypt(124409118637737815L)).replace(StringDecryptor.decrypt(124409114342770519L), StringDecryptor.decrypt(124409105752835927L)).replace(StringDecryptor.decrypt(124409101457868631L), StringDecryptor.decrypt(124409092867934039L)).split(StringDecryptor.decrypt(124409088572966743L));
                        // The first argument is a fixed string and the URL goes in second after
                        // unescapeUrl; the other preview branch below reverses these roles.
                        activity.addVideoPreview(StringDecryptor.decrypt(124409075688064855L), activity.utils.unescapeUrl(parts[1]));
                        // Each of the three video embed branches increments embedCount once; music
                        // players and images do not.
                        ActivityContent.embedCount++;
                    } else if (str.contains(StringDecryptor.decrypt(124409071393097559L))) {
                        final String[] parts = str.replace(StringDecryptor.decrypt(124409037033359191L), StringDecryptor.decrypt(124409024148457303L)).replace(StringDecryptor.decrypt(124409019853490007L), StringDecryptor.decrypt(124409011263555415L)).replace(StringDecryptor.decrypt(124409006968588119L), StringDecryptor.decrypt(124408998378653527L)).split(StringDecryptor.decrypt(124408994083686231L));
                        // Two prefixes are accepted as they are; anything else gets a fixed
                        // prefix, so addVideoPreview always receives a prefixed first argument.
                        if (!parts[1].startsWith(StringDecryptor.decrypt(124408981198784343L)) && !parts[1].startsWith(StringDecryptor.decrypt(124408946839045975L))) {
                            parts[1] = StringDecryptor.decrypt(124408908184340311L) + parts[1];
                        }
                        activity.addVideoPreview(parts[1], StringDecryptor.decrypt(124408869529634647L));
                        ActivityContent.embedCount++;
                    } else if (str.contains(StringDecryptor.decrypt(124408865234667351L))) {
                        // The simple preview strips two substrings and passes only parts[1].
                        activity.addVideoPreviewSimple(str.replace(StringDecryptor.decrypt(124408826579961687L), StringDecryptor.decrypt(124408813695059799L)).replace(StringDecryptor.decrypt(124408809400092503L), StringDecryptor.decrypt(124408800810157911L)).split(StringDecryptor.decrypt(124408796515190615L))[1]);
                        ActivityContent.embedCount++;
                    } else if (str.contains(StringDecryptor.decrypt(124408783630288727L))) {
                        // This branch logs before building the player, then passes false with the
                        // text after the first separator.
                        Log.d(StringDecryptor.decrypt(124408719205779287L), StringDecryptor.decrypt(124408650486302551L));
                        activity.setupMusicPlayer(false, str.replace(StringDecryptor.decrypt(124408521637283671L), StringDecryptor.decrypt(124408508752381783L)).replace(StringDecryptor.decrypt(124408504457414487L), StringDecryptor.decrypt(124408495867479895L)).replace(StringDecryptor.decrypt(124408491572512599L), StringDecryptor.decrypt(124408482982578007L)).split(StringDecryptor.decrypt(124408478687610711L))[1]);
                        // musicPlayerId rises by one after each player, counting on from whatever
                        // value it held before this run.
                        activity.musicPlayerId++;
                    } else if (str.contains(StringDecryptor.decrypt(124408465802708823L))) {
                        Log.d(StringDecryptor.decrypt(124408431442970455L), StringDecryptor.decrypt(124408362723493719L));
                        final String[] parts = str.replace(StringDecryptor.decrypt(124408238169442135L), StringDecryptor.decrypt(124408225284540247L)).replace(StringDecryptor.decrypt(124408220989572951L), StringDecryptor.decrypt(124408212399638359L)).replace(StringDecryptor.decrypt(124408208104671063L), StringDecryptor.decrypt(124408199514736471L)).split(StringDecryptor.decrypt(124408195219769175L));
                        // Same two-prefix check as the video branch; the prefixed value is logged
                        // before setupMusicPlayer receives it with true.
                        if (!parts[1].startsWith(StringDecryptor.decrypt(124408182334867287L)) && !parts[1].startsWith(StringDecryptor.decrypt(124408147975128919L))) {
                            parts[1] = StringDecryptor.decrypt(124408109320423255L) + parts[1];
                        }
                        Log.d(StringDecryptor.decrypt(124408070665717591L), StringDecryptor.decrypt(124408001946240855L) + parts[1]);
                        activity.setupMusicPlayer(true, parts[1]);
                        activity.musicPlayerId++;
                    } else if (str.contains(StringDecryptor.decrypt(124407937521731415L))) {
                        // GIF segments follow the paired true and false pattern of the image
                        // branches.
                        activity.addGifImage(true, str.replace(StringDecryptor.decrypt(124407885982123863L), StringDecryptor.decrypt(124407873097221975L)).replace(StringDecryptor.decrypt(124407868802254679L), StringDecryptor.decrypt(124407860212320087L)).replace(StringDecryptor.decrypt(124407855917352791L), StringDecryptor.decrypt(124407847327418199L)).split(StringDecryptor.decrypt(124407843032450903L))[1]);
                    } else if (str.contains(StringDecryptor.decrypt(124407830147549015L))) {
                        activity.addGifImage(false, str.replace(StringDecryptor.decrypt(124407804377745239L), StringDecryptor.decrypt(124407791492843351L)).replace(StringDecryptor.decrypt(124407787197876055L), StringDecryptor.decrypt(124407778607941463L)).replace(StringDecryptor.decrypt(124407774312974167L), StringDecryptor.decrypt(124407765723039575L)).split(StringDecryptor.decrypt(124407761428072279L))[1]);
                    } else if (str.contains(StringDecryptor.decrypt(124407748543170391L))) {
                        // Quotes are trimmed and split with no replacements first; at least two
                        // separators are needed because both parts[1] and parts[2] are read.
                        final String[] parts = str.trim().split(StringDecryptor.decrypt(124407714183432023L));
                        activity.addQuote(parts[1], parts[2]);
                    } else if (str.contains(StringDecryptor.decrypt(124407701298530135L))) {
                        // Divider segments are trimmed and split the same way, and only parts[1]
                        // is compared.
                        final String[] parts = str.trim().split(StringDecryptor.decrypt(124407658348857175L));
                        // Only these two values reach addDivider; anything else is logged and
                        // otherwise ignored.
                        if (parts[1].equals(StringDecryptor.decrypt(124407645463955287L)) || parts[1].equals(StringDecryptor.decrypt(124407636874020695L))) {
                            activity.addDivider(parts[1]);
                        } else {
                            Log.d(StringDecryptor.decrypt(124407628284086103L), StringDecryptor.decrypt(124407559564609367L));
                        }
                    } else if (str.contains(StringDecryptor.decrypt(124407477960230743L))) {
                        // This kind of text block is passed false, true; the one below passes
                        // true, false and leaves its text untrimmed.
                        final String[] parts = str.replace(StringDecryptor.decrypt(124407443600492375L), StringDecryptor.decrypt(124407430715590487L)).replace(StringDecryptor.decrypt(124407426420623191L), StringDecryptor.decrypt(124407417830688599L)).split(StringDecryptor.decrypt(124407413535721303L));
                        // Trimmed here because addTextBlock receives parts[1] as is.
                        parts[1] = parts[1].trim();
                        activity.addTextBlock(false, true, parts[1]);
                    } else if (str.contains(StringDecryptor.decrypt(124407400650819415L))) {
                        // The text after the first separator goes straight to addTextBlock without
                        // trimming.
                        activity.addTextBlock(true, false, str.replace(StringDecryptor.decrypt(124407357701146455L), StringDecryptor.decrypt(124407344816244567L)).replace(StringDecryptor.decrypt(124407340521277271L), StringDecryptor.decrypt(124407331931342679L)).split(StringDecryptor.decrypt(124407327636375383L))[1]);
                    } else if (str.contains(StringDecryptor.decrypt(124407314751473495L))) {
                        // addTextView receives the text after two replacements and a split, with
                        // no trimming.
                        activity.addTextView(str.replace(StringDecryptor.decrypt(124407284686702423L), StringDecryptor.decrypt(124407271801800535L)).replace(StringDecryptor.decrypt(124407267506833239L), StringDecryptor.decrypt(124407258916898647L)).split(StringDecryptor.decrypt(124407254621931351L))[1]);
                    } else {
                        // Default case: plain paragraph. Inflating with a null parent means layout
                        // attributes on the root of the layout are ignored until addView attaches
                        // the view.
                        View itemView = activity.inflater.inflate(R.layout.layout_text, null);
                        final TextView textView = itemView.findViewById(R.id.text);
                        // The listener holds this specific TextView, so a long press acts on the
                        // paragraph that was pressed.
                        textView.setOnLongClickListener(new TextLongClickListener(activity, textView));
                        String text = str.trim();
                        // Segments that are empty after trimming are skipped; the inflated view is
                        // never added and joins no list.
                        if (text.length() > 0) {
                            // The default text color is applied before the marker loop so that a
                            // color marker can override it.
                            textView.setTextColor(ContextCompat.getColor(activity.context, R.color.text));
                            boolean bold = false;
                            // Up to three leading formatting markers: alignment, color or bold
                            for (int pass = 0; pass < 3; pass++) {
                                if (text.startsWith(StringDecryptor.decrypt(124407241737029463L))) {
                                    // replace strips every occurrence of the marker, including any
                                    // later in the paragraph, not just the leading one.
                                    text = text.replace(StringDecryptor.decrypt(124407211672258391L), StringDecryptor.decrypt(124407181607487319L)).trim();
                                    // If alignment markers repeat, the last one handled sets the
                                    // gravity.
                                    textView.setGravity(Gravity.LEFT);
                                } else if (text.startsWith(StringDecryptor.decrypt(124407177312520023L))) {
                                    text = text.replace(StringDecryptor.decrypt(124407138657814359L), StringDecryptor.decrypt(124407100003108695L)).trim();
                                    textView.setGravity(Gravity.CENTER);
                                } else if (text.startsWith(StringDecryptor.decrypt(124407095708141399L))) {
                                    text = text.replace(StringDecryptor.decrypt(124407061348403031L), StringDecryptor.decrypt(124407026988664663L)).trim();
                                    textView.setGravity(Gravity.RIGHT);
                                } else if (text.startsWith(StringDecryptor.decrypt(124407022693697367L))) {
                                    // The color token must fit inside the first 14 characters, and
                                    // the text must be at least 14 long or substring throws. The
                                    // part after the first separator in that window, minus one
                                    // substring, becomes the color code.
                                    String colorCode = text.substring(0, 14).split(StringDecryptor.decrypt(124406988333958999L))[1].replace(StringDecryptor.decrypt(124406979744024407L), StringDecryptor.decrypt(124406971154089815L));
                                    // Everything from index 14 on is kept as the paragraph text,
                                    // so the marker and code together always use exactly 14
                                    // characters.
                                    String rest = text.substring(14);
                                    // Color.parseColor throws IllegalArgumentException when the
                                    // prefixed code is not a color format it recognizes.
                                    textView.setTextColor(Color.parseColor(StringDecryptor.decrypt(124406966859122519L) + colorCode.trim()));
                                    text = rest.trim();
                                } else if (text.startsWith(StringDecryptor.decrypt(124406958269187927L))) {
                                    text = text.replace(StringDecryptor.decrypt(124406928204416855L), StringDecryptor.decrypt(124406898139645783L)).trim();
                                    // bold only records the marker; the typeface and the list
                                    // choice read it after the loop.
                                    bold = true;
                                }
                            }
                            // The final trim covers the case where no marker matched and text is
                            // still the already trimmed segment.
                            String finalText = text.trim();
                            // A paragraph containing the inline marker gets a title-face span
                            // between the first and last marker instead of a whole-view bold face.
                            if (finalText.contains(StringDecryptor.decrypt(124406893844678487L))) {
                                // The start of the span is the position of the first marker
                                // occurrence in finalText.
                                int indexOf = finalText.indexOf(StringDecryptor.decrypt(124406876664809303L));
                                // The end is the last occurrence minus 3. For example, markers at
                                // 5 and 20 give a span from 5 to 17.
                                int lastIndexOf = finalText.lastIndexOf(StringDecryptor.decrypt(124406859484940119L)) - 3;
                                // replaceAll treats its first argument as a regular expression,
                                // and the result is the text that is shown and stored.
                                String spanned = finalText.replaceAll(StringDecryptor.decrypt(124406842305070935L), StringDecryptor.decrypt(124406820830234455L));
                                FontSpan regularSpan = new FontSpan(StringDecryptor.decrypt(124406816535267159L), activity.textTypeface);
                                FontSpan boldSpan = new FontSpan(StringDecryptor.decrypt(124406812240299863L), activity.titleTypeface);
                                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(spanned);
                                spannableStringBuilder.setSpan(regularSpan, 0, indexOf, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                spannableStringBuilder.setSpan(boldSpan, indexOf, lastIndexOf, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                spannableStringBuilder.setSpan(regularSpan, lastIndexOf, spanned.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                textView.setText(spannableStringBuilder);
                                // plainText grows with each paragraph by formatting the previous
                                // value together with the new piece; here the new piece is spanned
                                // plus a fixed suffix.
                                activity.plainText = String.format(StringDecryptor.decrypt(124406807945332567L), activity.plainText, new StringBuilder(spanned).append(StringDecryptor.decrypt(124406786470496087L)).toString());
                                textView.setTextSize(activity.fontSize);
                                // The view-wide face is always the text face in this path, and the
                                // span supplies the title face for the marked range.
                                textView.setTypeface(activity.textTypeface);
                            } else {
                                textView.setText(finalText);
                                // The non-span path appends finalText to plainText with its own
                                // format string.
                                activity.plainText = String.format(StringDecryptor.decrypt(124406777880561495L), activity.plainText, finalText);
                                textView.setTextSize(activity.fontSize);
                                // The bold flag picks the face only in this path; in both paths it
                                // also decides which list the view joins.
                                if (bold) {
                                    textView.setTypeface(activity.titleTypeface);
                                } else {
                                    textView.setTypeface(activity.textTypeface);
                                }
                            }

                            // lineSpacing is added as extra pixels per line, and the 1.0
                            // multiplier leaves the normal line height unchanged.
                            textView.setLineSpacing(activity.lineSpacing, 1.0f);
                            // Views appear in segment order. Each is then registered in titleViews
                            // or textViews, which this run appends to without clearing and which
                            // the search loops walk by index.
                            activity.contentLayout.addView(itemView);
                            (bold ? activity.titleViews : activity.textViews).add(textView);
                        }
                    }
                }
            }
        } else {
            ((AppBarLayout.LayoutParams) activity.findViewById(R.id.collapsing_toolbar).getLayoutParams()).setScrollFlags(0);
            // This mode hides the more and search items and the floating button, leaving only the
            // page.
            activity.menu.findItem(R.id.more).setVisible(false);
            activity.menu.findItem(R.id.search_bar).setVisible(false);
            activity.fab.setVisibility(View.GONE);
            // Like the first web branch, this reads parts[1] and needs at least one separator in
            // normalized.
            String[] parts = normalized.split(StringDecryptor.decrypt(124411450804979543L));
            // Unlike the first web branch, the prefix is always prepended, with no check for an
            // existing one.
            activity.loadWebPage(StringDecryptor.decrypt(124411437920077655L) + parts[1]);
        }
        // This runs after the content branches so it sees the final isWebMode value.
        activity.updateProgress(false, activity.isWebMode);
        // contentLayout is shown in every branch, even when a web page is loaded.
        activity.contentLayout.setVisibility(View.VISIBLE);
        // Scroll position is restored only for items not opened from a link.
        if (!activity.isFromLink) {
            // The key depends on the item source; -1 is returned when nothing is stored for
            // contentId.
            int position = activity.utils.getIndexedInt(activity.context, StringDecryptor.decrypt(activity.fromFavorites ? 124406752110757719L : 124406743520823127L), activity.contentId, -1);
            // Runs 200 ms later on the main thread, after this run has returned and the views
            // added above have had a chance to be measured, so the stored position, which may be
            // -1, is applied to the finished layout.
            new Handler(Looper.getMainLooper()).postDelayed(new ScrollToPositionRunnable(activity, position), 200L);
        }
        // || binds tighter than ?:, so any of the three conditions hides the area, keeping its space.
        activity.jumpLayout.setVisibility(
                activity.items.size() <= 1 || activity.isFromLink || activity.fromFavorites ? View.INVISIBLE :
                        View.VISIBLE);
        // Highlighting happens only when searchQuery differs from a fixed string, and searchQuery
        // must be non-null for equals to be called on it.
        if (!activity.searchQuery.equals(StringDecryptor.decrypt(124406734930888535L))) {
            activity.searchBar.setVisibility(View.VISIBLE);
            // The search bar shows the query through the search_data format string.
            activity.searchBarText.setText(String.format(activity.getResources().getString(R.string.search_data), activity.searchQuery));
            // Only plain paragraphs are in these lists, so images, buttons and other segment kinds
            // are never highlighted here.
            for (int index = 0; index < activity.textViews.size(); index++) {
                activity.highlightTextAt(index, activity.searchQuery);
            }
            // Title views are highlighted separately because highlightTitleAt is used for them
            // instead of highlightTextAt.
            for (int index = 0; index < activity.titleViews.size(); index++) {
                activity.highlightTitleAt(index, activity.searchQuery);
            }
        }
    }
}
