/*
 * Static pass-throughs to six accessibility methods of View, covering heading state, pane title
 * and screen-reader focus, each with a getter and a setter. Each method forwards its arguments
 * unchanged and returns the View's own answer.
 */
package unnamed;

import android.view.View;

/**
 * Static wrappers around the accessibility methods of {@link View}.
 */
public abstract class ViewAccessibilityHelper {

  public static boolean isHeading(View view) {
    return view.isAccessibilityHeading();
  }

  public static boolean isScreenReaderFocusable(View view) {
    return view.isScreenReaderFocusable();
  }

  public static void setPaneTitle(View view, CharSequence title) {
    view.setAccessibilityPaneTitle(title);
  }

  public static CharSequence getPaneTitle(View view) {
    return view.getAccessibilityPaneTitle();
  }

  public static void setHeading(View view, boolean isHeading) {
    view.setAccessibilityHeading(isHeading);
  }

  public static void setScreenReaderFocusable(View view, boolean screenReaderFocusable) {
    view.setScreenReaderFocusable(screenReaderFocusable);
  }
}
