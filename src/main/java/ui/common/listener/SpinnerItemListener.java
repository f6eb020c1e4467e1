package ui.common.listener;

import ir.ari.spinner.Spinner;

// The project's spinner listener type; the screen's spinner listeners implement it
public interface SpinnerItemListener extends Spinner.OnSpinnerItemSelectedListener {
}
