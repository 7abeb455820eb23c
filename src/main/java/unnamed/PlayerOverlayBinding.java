/*
 * Looks up eleven child views of a player overlay under one root and keeps typed references to
 * them alongside that root. The static bind method searches for each view by id in a fixed order.
 * It builds the binding only when every lookup succeeds. The root itself is cast rather than
 * looked up. If any lookup fails, bind reports the id that failed and returns no binding.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import ar.zalvilin.core.ui.view.CustomConstraintLayout;
import ar.zalvilin.tv.base.ui.view.AutoFitTextView;
import ar.zalvilin.tv.base.ui.view.CustomProgressBar;
import ar.zalvilin.tv.base.ui.view.CustomTextView;

import com.jkqyt.tivi.R;

public final class PlayerOverlayBinding implements ViewBinding {
   /**
    * The view passed to bind, cast to its layout type and never looked up by id.
    */
   public final CustomConstraintLayout root;

   public final AppCompatImageView imageOne;

   public final AppCompatImageView imageTwo;

   public final AppCompatImageView imageThree;

   public final AppCompatImageView imageFour;

   public final AppCompatImageView imageFive;

   public final CustomProgressBar progressBar;

   public final CustomTextView titleText;

   public final AutoFitTextView fitTitleText;

   public final CustomTextView subtitleText;

   public final CustomTextView textThree;

   public final CustomTextView textFour;

   /**
    * Takes views that have already been found; bind is the path that checks none of them is null.
    */
   public PlayerOverlayBinding(CustomConstraintLayout rootView, AppCompatImageView imageOne, AppCompatImageView imageTwo, AppCompatImageView imageThree, AppCompatImageView imageFour, AppCompatImageView imageFive, CustomProgressBar progressBar, CustomTextView titleText, AutoFitTextView fitTitleText, CustomTextView subtitleText, CustomTextView textThree, CustomTextView textFour) {
      this.root = rootView;
      this.imageOne = imageOne;
      this.imageTwo = imageTwo;
      this.imageThree = imageThree;
      this.imageFour = imageFour;
      this.imageFive = imageFive;
      this.progressBar = progressBar;
      this.titleText = titleText;
      this.fitTitleText = fitTitleText;
      this.subtitleText = subtitleText;
      this.textThree = textThree;
      this.textFour = textFour;
   }

   public final CustomConstraintLayout getRoot() {
      return this.root;
   }

   /**
    * Precondition: rootView must be a CustomConstraintLayout, or the cast on success throws a
    * ClassCastException.
    */
   public static PlayerOverlayBinding bind(View rootView) {
      // id always holds the last id tried, so after a failed lookup it names the view that was
      // missing.
      int id = R.id.id021a;
      // Each lookup runs only if the previous one found its view; if the second image is absent,
      // the later nine are never searched.
      AppCompatImageView imageOne = (AppCompatImageView) ViewFinder.find(rootView, id);
      if (imageOne != null) {
         id = R.id.id021e;
         AppCompatImageView imageTwo = (AppCompatImageView) ViewFinder.find(rootView, id);
         if (imageTwo != null) {
            id = R.id.id0223;
            AppCompatImageView imageThree = (AppCompatImageView) ViewFinder.find(rootView, id);
            if (imageThree != null) {
               id = R.id.id022c;
               AppCompatImageView imageFour = (AppCompatImageView) ViewFinder.find(rootView, id);
               if (imageFour != null) {
                  id = R.id.id022d;
                  AppCompatImageView imageFive = (AppCompatImageView) ViewFinder.find(rootView, id);
                  if (imageFive != null) {
                     id = R.id.id0304;
                     CustomProgressBar progressBar = (CustomProgressBar) ViewFinder.find(rootView, id);
                     if (progressBar != null) {
                        id = R.id.id040a;
                        CustomTextView titleText = (CustomTextView) ViewFinder.find(rootView, id);
                        if (titleText != null) {
                           id = R.id.id040d;
                           AutoFitTextView fitTitleText = (AutoFitTextView) ViewFinder.find(rootView, id);
                           if (fitTitleText != null) {
                              id = R.id.id040f;
                              CustomTextView subtitleText = (CustomTextView) ViewFinder.find(rootView, id);
                              if (subtitleText != null) {
                                 id = R.id.id0410;
                                 CustomTextView textThree = (CustomTextView) ViewFinder.find(rootView, id);
                                 if (textThree != null) {
                                    id = R.id.id0411;
                                    CustomTextView textFour = (CustomTextView) ViewFinder.find(rootView, id);
                                    if (textFour != null) {
                                       // All eleven views were found, so the root is cast and
                                       // every view is passed in field order.
                                       return new PlayerOverlayBinding((CustomConstraintLayout) rootView, imageOne, imageTwo, imageThree, imageFour, imageFive, progressBar, titleText, fitTitleText, subtitleText, textThree, textFour);
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when some lookup returned null; the resource name of that id goes into the
      // failure message.
      String missingId = rootView.getResources().getResourceName(id);
      ErrorHelper.fail("Missing required view with ID: ".concat(missingId));
      // Runs only if ErrorHelper.fail returns normally, giving the caller null instead of a
      // binding.
      return null;
   }
}
