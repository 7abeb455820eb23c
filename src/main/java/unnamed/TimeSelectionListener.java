package unnamed;

/**
 * A screen that opens a time picker and is told the value chosen in it: requestCode says which
 * picker (the start, the duration) and newValue is what the user picked.
 */
public interface TimeSelectionListener {
    void onTimeSelected(long requestCode, int newValue);
}
