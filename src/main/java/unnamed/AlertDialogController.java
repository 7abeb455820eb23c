/*
 * Holds the state for building an alert dialog: its title, message, icon, list, custom views and
 * three buttons, each with a text and a click Message. It also holds layout resource ids read from
 * the theme when it is constructed. The constructor gives a ButtonHandler a weak reference to the
 * dialog host, reads the styled attributes and then requests a window feature through the host.
 * setButton fills a button's text and message, keyed by the platform constants -1 (positive), -2
 * (negative) and -3 (neutral). The static helpers choose which container view to use and search a
 * view tree for a text editor.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.core.widget.NestedScrollView;

import com.jkqyt.tivi.R;

import java.lang.ref.WeakReference;

public final class AlertDialogController {
   public final Context context;
   public final DialogHost dialog;
   public final Window window;
   public final ButtonHandler buttonHandler;
   public boolean showTitle = false;
   public CharSequence title;
   public CharSequence messageText;
   public TextView titleView;
   public TextView messageView;
   public View customView;
   public final int listLayout;
   public final int multiChoiceLayout;
   public AlertController.RecycleListView listView;
   public Drawable icon;
   public ImageView iconView;
   public Button positiveButton;
   public CharSequence positiveText;
   public Message positiveMessage;
   public Button negativeButton;
   public CharSequence negativeText;
   public Message negativeMessage;
   public Button neutralButton;
   public CharSequence neutralText;
   public Message neutralMessage;
   public ListAdapter listAdapter;
   /**
    * Starts at -1, which is below any valid list position.
    */
   public int checkedItem;
   public final int singleChoiceLayout;
   public View headerView;
   public NestedScrollView scrollView;
   public final ClickDispatcher2 handler;
   public final int buttonIndex;
   public final int listItemLayout;
   public final boolean hasTitleFlag;

   public AlertDialogController(Context context, DialogHost dialog, Window window) {
      this.showTitle = false;
      this.checkedItem = -1;
      this.handler = new ClickDispatcher2(1, this);
      this.context = context;
      this.dialog = dialog;
      this.window = window;
      ButtonHandler handlerForButtons = new ButtonHandler();
      // The handler holds the dialog only weakly, so queued button messages do not by themselves
      // keep the dialog reachable.
      handlerForButtons.dialogRef = new WeakReference<>(dialog);
      this.buttonHandler = handlerForButtons;

      // The AttributeSet is null, so the values come from the theme's style for this attribute.
      // Each index passed to a getter is a position within DialogStyleable.attrs.
      TypedArray a = context.obtainStyledAttributes(null, DialogStyleable.attrs, R.attr.attr0032, 0);
      this.buttonIndex = a.getResourceId(0, 0);
      a.getResourceId(2, 0);
      this.listLayout = a.getResourceId(4, 0);
      this.listItemLayout = a.getResourceId(5, 0);
      this.multiChoiceLayout = a.getResourceId(7, 0);
      this.singleChoiceLayout = a.getResourceId(3, 0);
      // Defaults to true when the theme does not set the attribute.
      this.hasTitleFlag = a.getBoolean(6, true);
      a.getDimensionPixelSize(1, 0);
      // Must come after every read, because the TypedArray must not be used once recycled.
      a.recycle();
      dialog.getWindowController().requestFeature(1);
   }

   /**
    * With no toReplace, the replacement is used, and a ViewStub is inflated first. Otherwise the
    * replacement is detached from its parent and toReplace is used, inflating it if it is a stub.
    * Both null returns null, and a result that is not a ViewGroup throws ClassCastException.
    */
   public static ViewGroup inflateOrReplace(View toReplace, View replacement) {
      if (toReplace == null) {
         return (ViewGroup) (replacement instanceof ViewStub ? ((ViewStub) replacement).inflate() : replacement);
      } else {
         if (replacement != null) {
            ViewParent parent = replacement.getParent();
            if (parent instanceof ViewGroup) {
               ((ViewGroup) parent).removeView(replacement);
            }
         }

         return (ViewGroup) (toReplace instanceof ViewStub ? ((ViewStub) toReplace).inflate() : toReplace);
      }
   }

   /**
    * Depth-first search that stops at the first view reporting itself as a text editor. A leaf
    * that is not an editor, or an empty group, gives false.
    */
   public static boolean containsTextEditor(View rootView) {
      if (rootView.onCheckIsTextEditor()) {
         return true;
      } else if (!(rootView instanceof ViewGroup)) {
         return false;
      } else {
         ViewGroup parent = (ViewGroup) rootView;
         int children = parent.getChildCount();

         // Visits children from the last index down to 0. For three children it checks index 2,
         // then 1, then 0.
         do {
            if (children <= 0) {
               return false;
            }

            --children;
         } while (!containsTextEditor(parent.getChildAt(children)));

         return true;
      }
   }

   public final void setButton(int button, CharSequence text, DialogInterface.OnClickListener listener) {
      Message msg = null;
      // A null listener leaves the message null, so the button keeps its text but has no click
      // message.
      if (listener != null) {
         // Tags the message with the button constant and the listener, so the handler can tell
         // which button was pressed.
         msg = this.buttonHandler.obtainMessage(button, listener);
      }

      switch(button) {
         case -3:
            this.neutralText = text;
            this.neutralMessage = msg;
            break;
         case -2:
            this.negativeText = text;
            this.negativeMessage = msg;
            break;
         case -1:
            this.positiveText = text;
            this.positiveMessage = msg;
            break;
         // Any other value only logs; no field changes. For example, setButton(-2, "Cancel", l)
         // fills negativeText and negativeMessage, while setButton(5, ...) stores nothing.
         default:
            Logger2.logError("Button does not exist");
      }
   }
}
