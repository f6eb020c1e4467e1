// Stand-in for the ir.ari spinner library (not served by any registry here): a TextView showing the
// selected item; a click opens the list, and picking an item selects it and tells the listener.
package ir.ari.spinner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

public class Spinner extends AppCompatTextView {

    public interface OnSpinnerItemSelectedListener {
        void onItemSelected(Spinner parent, View view, int position, long id);
    }

    private List<String> items = new ArrayList<>();
    private int selectedIndex;
    private OnSpinnerItemSelectedListener listener;

    public Spinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> new AlertDialog.Builder(getContext())
                .setItems(items.toArray(new String[0]), (dialog, which) -> {
                    setSelectedIndex(which);
                    if (listener != null) {
                        listener.onItemSelected(this, this, which, which);
                    }
                })
                .show());
    }

    public void setItems(List<String> items) {
        this.items = items;
        setSelectedIndex(selectedIndex);
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        setText(index >= 0 && index < items.size() ? items.get(index) : "");
    }

    public void setOnSpinnerItemSelectedListener(OnSpinnerItemSelectedListener listener) {
        this.listener = listener;
    }
}
