/*
 * Shows the soft keyboard by requesting the IME insets type through the window's decor view insets
 * controller.
 */
package unnamed;

import android.view.Window;
import android.view.WindowInsets;

public abstract class ImeHelper {
   public static void showIme(Window window) {
      window.getDecorView().getWindowInsetsController().show(WindowInsets.Type.ime());
   }
}
