/*
 * Makes spanned text use one given Typeface both when it is measured and when it is drawn, so
 * laid-out widths match the drawn glyphs; the family name only goes to the superclass.
 */
package app.storage;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

// TypefaceSpan that draws and measures its text in the given Typeface
public final class FontSpan extends TypefaceSpan {

    public final Typeface typeface;

    public FontSpan(String family, Typeface typeface) {
        super(family);
        this.typeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setTypeface(typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        paint.setTypeface(typeface);
    }
}
