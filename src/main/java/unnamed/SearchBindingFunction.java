/*
 * Turns an inflated search screen root view into a SearchBinding by looking up twenty-two child
 * views in a fixed order, checking each one before the next. The lookups nest, so the first
 * missing view stops the search and later views are never looked up. The id variable holds the id
 * of the view being looked up, and that is the id the error message names. Only when every view is
 * present does it build the binding from the root and all twenty-two children. The shared
 * bindInstance lets callers pass this lookup around as a one-argument function.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;
import androidx.leanback.widget.CustomSearchBar;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;

import ar.zalvilin.core.ui.view.CustomConstraintLayout;
import ar.zalvilin.core.ui.view.DelayedProgressBar;
import ar.zalvilin.tv.base.ui.view.CircleButton;
import ar.zalvilin.tv.base.ui.view.CustomTextView;
import ar.zalvilin.tv.base.ui.view.CustomVerticalGridView;

import com.jkqyt.tivi.R;

public final class SearchBindingFunction extends FunctionReferenceBase implements ResultFunction {
   /**
    * A single shared instance describing a one-argument reference to SearchBinding.bind. The class
    * has no instance fields of its own, so one instance serves every caller.
    */
   public static final SearchBindingFunction bindInstance = new SearchBindingFunction(1, SearchBinding.class, "bind", "bind(Landroid/view/View;)Lar/zalvilin/tv/search/databinding/FragmentSearchBinding;", 0);

   /**
    * Takes the root as an Object because of the generic function interface; an argument that is
    * not a View fails at the cast with ClassCastException.
    */
   @Override
   public final Object invoke(Object value) {
      View root = (View)value;
      // Id of the view being looked up, reported when it is missing
      int id = R.id.id00a0;
      // Each view is cast to its expected widget type right after lookup. A view with the right id
      // but a different class therefore throws ClassCastException instead of being reported as
      // missing.
      CircleButton firstButton = (CircleButton)ViewFinder.findChildViewById(root, R.id.id00a0);
      if (firstButton != null) {
         // The id is updated before each lookup. For example, if the first button is found and the
         // second is not, id holds id00b4, all nested checks are skipped, and the error names
         // id00b4.
         id = R.id.id00b4;
         CircleButton secondButton = (CircleButton)ViewFinder.findChildViewById(root, R.id.id00b4);
         if (secondButton != null) {
            id = R.id.id00ee;
            FragmentContainerView fragmentContainer = (FragmentContainerView)ViewFinder.findChildViewById(root, R.id.id00ee);
            if (fragmentContainer != null) {
               id = R.id.id01e4;
               // Seven horizontal grid rows are required one after another; a layout that drops
               // any one of them fails here even if every later view exists.
               HorizontalGridView firstRow = (HorizontalGridView)ViewFinder.findChildViewById(root, R.id.id01e4);
               if (firstRow != null) {
                  id = R.id.id01e7;
                  HorizontalGridView secondRow = (HorizontalGridView)ViewFinder.findChildViewById(root, R.id.id01e7);
                  if (secondRow != null) {
                     id = R.id.id01e8;
                     HorizontalGridView thirdRow = (HorizontalGridView)ViewFinder.findChildViewById(root, R.id.id01e8);
                     if (thirdRow != null) {
                        id = R.id.id01e9;
                        HorizontalGridView fourthRow = (HorizontalGridView)ViewFinder.findChildViewById(root, R.id.id01e9);
                        if (fourthRow != null) {
                           id = R.id.id01ea;
                           HorizontalGridView fifthRow = (HorizontalGridView)ViewFinder.findChildViewById(root, R.id.id01ea);
                           if (fifthRow != null) {
                              id = R.id.id01eb;
                              HorizontalGridView sixthRow = (HorizontalGridView)ViewFinder.findChildViewById(root, R.id.id01eb);
                              if (sixthRow != null) {
                                 id = R.id.id01ed;
                                 HorizontalGridView seventhRow = (HorizontalGridView)ViewFinder.findChildViewById(root, R.id.id01ed);
                                 if (seventhRow != null) {
                                    id = R.id.id0303;
                                    // The progress bar and search bar sit between the rows and the
                                    // text views in the check order. That order only decides which
                                    // id is reported when several views are missing.
                                    DelayedProgressBar progressBar = (DelayedProgressBar)ViewFinder.findChildViewById(root, R.id.id0303);
                                    if (progressBar != null) {
                                       id = R.id.id0348;
                                       CustomSearchBar searchBar = (CustomSearchBar)ViewFinder.findChildViewById(root, R.id.id0348);
                                       if (searchBar != null) {
                                          id = R.id.id03dc;
                                          // Seven text views follow, each checked before the next.
                                          CustomTextView firstText = (CustomTextView)ViewFinder.findChildViewById(root, R.id.id03dc);
                                          if (firstText != null) {
                                             id = R.id.id03f3;
                                             CustomTextView secondText = (CustomTextView)ViewFinder.findChildViewById(root, R.id.id03f3);
                                             if (secondText != null) {
                                                id = R.id.id0401;
                                                CustomTextView thirdText = (CustomTextView)ViewFinder.findChildViewById(root, R.id.id0401);
                                                if (thirdText != null) {
                                                   id = R.id.id0402;
                                                   CustomTextView fourthText = (CustomTextView)ViewFinder.findChildViewById(root, R.id.id0402);
                                                   if (fourthText != null) {
                                                      id = R.id.id0412;
                                                      CustomTextView fifthText = (CustomTextView)ViewFinder.findChildViewById(root, R.id.id0412);
                                                      if (fifthText != null) {
                                                         id = R.id.id0419;
                                                         CustomTextView sixthText = (CustomTextView)ViewFinder.findChildViewById(root, R.id.id0419);
                                                         if (sixthText != null) {
                                                            id = R.id.id041c;
                                                            CustomTextView seventhText = (CustomTextView)ViewFinder.findChildViewById(root, R.id.id041c);
                                                            if (seventhText != null) {
                                                               id = R.id.id0431;
                                                               VerticalGridView firstGrid = (VerticalGridView)ViewFinder.findChildViewById(root, R.id.id0431);
                                                               if (firstGrid != null) {
                                                                  id = R.id.id0438;
                                                                  // The middle grid must be the custom grid class,
                                                                  // while the other two only need to be plain vertical
                                                                  // grids.
                                                                  CustomVerticalGridView customGrid = (CustomVerticalGridView)ViewFinder.findChildViewById(root, R.id.id0438);
                                                                  if (customGrid != null) {
                                                                     id = R.id.id043b;
                                                                     VerticalGridView secondGrid = (VerticalGridView)ViewFinder.findChildViewById(root, R.id.id043b);
                                                                     if (secondGrid != null) {
                                                                        // The root itself is cast, not looked up, so it must
                                                                        // be a CustomConstraintLayout. The constructor
                                                                        // arguments follow the same order as the lookups.
                                                                        return new SearchBinding((CustomConstraintLayout)root, firstButton, secondButton, fragmentContainer, firstRow, secondRow, thirdRow, fourthRow, fifthRow, sixthRow, seventhRow, progressBar, searchBar, firstText, secondText, thirdText, fourthText, fifthText, sixthText, seventhText, firstGrid, customGrid, secondGrid);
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

      // Reached only when some check failed. getResourceName turns the stored id into its readable
      // package:type/name form for the message.
      ErrorHelper.throwNullPointer("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
      // Reached only if the helper returns instead of throwing, in which case the caller receives
      // null.
      return null;
   }

   /**
    * Passes the reference metadata unchanged to the base class; bindInstance uses arity 1 and
    * flags 0.
    */
   public SearchBindingFunction(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

}
