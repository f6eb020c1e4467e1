package app.ui.content;

import com.zalbefen.ui.ActivityContent;

// Note button: shows the note (parts[2]) in a dialog
public final class NoteClickListener extends FootnoteClickListener {

    public NoteClickListener(ActivityContent activity, String[] parts) {
        super(activity, parts);
    }

}
