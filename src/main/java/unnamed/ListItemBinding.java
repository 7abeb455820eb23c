/*
 * View binding for a list row whose root is a LinearLayout holding two child views. inflate builds
 * a row from a fixed layout and looks up a checkbox and a text view. bind wraps an already
 * inflated root and looks up two other ids. Both pass a missing view's resource name to
 * Errors.report, then return null.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import ar.zalvilin.tv.base.ui.view.CircleButton;

import com.jkqyt.tivi.R;

public final class ListItemBinding implements ViewBinding {
   public final View rootView;
   public final View firstView;
   public final View secondView;

   /**
    * Used by both factories, which cast the root to LinearLayout, as getRoot does.
    */
   public ListItemBinding(ViewGroup root, View first, View second) {
      this.rootView = root;
      this.firstView = first;
      this.secondView = second;
   }

   // The button is the root (getRoot returns it); the image view is not stored.
   public ListItemBinding(CircleButton button, AppCompatImageView image, TextView label, View view) {
      this.rootView = button;
      this.secondView = label;
      this.firstView = view;
   }

   public static ListItemBinding inflate(LayoutInflater inflater) {
      // Inflated with no parent and not attached, so the caller must add the row to its container.
      View root = inflater.inflate(R.layout.layout0037, (ViewGroup)null, false);
      // missingId always holds the id currently being looked up, so after a failed lookup it names
      // the absent view. If the checkbox is found but the text view is not, it already holds the
      // second id.
      int missingId = R.id.id00c2;
      CheckBox checkBox = (CheckBox)ViewFinder.find(root, R.id.id00c2);
      if (checkBox != null) {
         missingId = R.id.id03f2;
         TextView text = (TextView)ViewFinder.find(root, R.id.id03f2);
         if (text != null) {
            // A layout whose root is not a LinearLayout throws ClassCastException here instead of
            // being reported.
            return new ListItemBinding((LinearLayout)root, checkBox, text);
         }
      }

      String message = "Missing required view with ID: ";
      // getResourceName turns the numeric id into a readable name for the message.
      message = message.concat(root.getResources().getResourceName(missingId));
      Errors.report(message);
      return null;
   }

   public static ListItemBinding bind(View root) {
      int missingId = R.id.id006d;
      View first = ViewFinder.find(root, R.id.id006d);
      if (first != null) {
         missingId = R.id.id006e;
         View second = ViewFinder.find(root, R.id.id006e);
         if (second != null) {
            return new ListItemBinding((LinearLayout)root, first, second);
         }
      }

      String message = "Missing required view with ID: ";
      message = message.concat(root.getResources().getResourceName(missingId));
      Errors.report(message);
      return null;
   }

   public LinearLayout getRoot() {
      return (LinearLayout)this.rootView;
   }
}
