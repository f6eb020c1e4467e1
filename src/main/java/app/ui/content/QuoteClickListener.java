package app.ui.content;

import com.zalbefen.ui.ActivityContent;

// Quote button: shows the quote (parts[2]) in a dialog
public final class QuoteClickListener extends FootnoteClickListener {

    public QuoteClickListener(ActivityContent activity, String[] parts) {
        super(activity, parts);
    }

}
