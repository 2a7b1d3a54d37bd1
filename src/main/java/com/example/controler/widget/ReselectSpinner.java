package com.example.controler.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

/**
 * A Spinner that tells its listener of a pick of the item it already shows too, not only of a
 * change, so that each pick can toggle a choice (the places of a specimen).
 */
public class ReselectSpinner extends Spinner {

    public ReselectSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Called by the drop-down for each pick. Before the first layout no item is shown yet, and
     * the layout itself tells the listener.
     */
    @Override
    public void setSelection(int position) {
        boolean shown = position == getSelectedItemPosition() && getSelectedView() != null;
        super.setSelection(position);
        if (shown && getOnItemSelectedListener() != null) {
            getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }
}
