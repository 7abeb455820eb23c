/*
 * Builds a leanback Picker whose columns each hold a digit from 0 to 9, read left to right as a
 * PIN. Releasing a digit key stores that digit in the selected column and then advances the
 * selection through performClick. Normal click handling runs only when the selection is already on
 * the last column.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.leanback.widget.picker.Picker;
import androidx.leanback.widget.picker.PickerColumn;

import java.util.ArrayList;

public abstract class PinPicker extends Picker
{
    /**
     * Concatenates each column's current value, so columns showing 1, 0, 4 give "104".
     */
    public String getPin() {
        final StringBuilder sb = new StringBuilder();
        for (int columnsCount = this.getColumnsCount(), i = 0; i < columnsCount; ++i) {
            sb.append(Integer.toString(this.getColumnAt(i).getCurrentValue()));
        }
        return sb.toString();
    }
    
    /**
     * Moves the selection one column to the right and returns false; the inherited click runs only
     * on the last column.
     */
    @Override
    public boolean performClick() {
        int n = this.getSelectedColumn();
        if (n == this.getColumnsCount() - 1) {
            return super.performClick();
        }
        this.setSelectedColumn(++n);
        return false;
    }
    
    @Override
    public final boolean dispatchKeyEvent(final KeyEvent keyEvent) {
        final int keyCode = keyEvent.getKeyCode();
        // A released digit key enters that digit into the selected column.
        if (keyEvent.getAction() == KeyEvent.ACTION_UP && keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            this.setColumnValue(this.getSelectedColumn(), keyCode - KeyEvent.KEYCODE_0, false);
            this.performClick();
            return true;
        }
        return super.dispatchKeyEvent(keyEvent);
    }
    
    /**
     * Replaces all existing columns with n new ones, each ranging from 0 to 9 and labelled with
     * its own number.
     */
    public void setNumberOfColumns(final int n) {
        final ArrayList<PickerColumn> list = new ArrayList<>(n);
        for (int i = 0; i < n; ++i) {
            final PickerColumn pickerColumn = new PickerColumn();
            pickerColumn.setMinValue(0);
            pickerColumn.setMaxValue(9);
            pickerColumn.setLabelFormat("%d");
            list.add(pickerColumn);
        }
        this.setColumns(list);
    }
    
    public PinPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
