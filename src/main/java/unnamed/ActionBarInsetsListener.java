/*
 * Serves as both the menu presenter callback and the window-insets listener for one host
 * DialogCallback, and reads and writes that host's state directly. When a menu closes, it finds
 * the host's FragmentState for the root menu and asks the host to close it. When the root menu
 * opens, it notifies the window callback. When insets arrive, it sets the action bar's side
 * margins from the insets the content group leaves unused, may zero the top inset, and dispatches
 * the result to the view.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.reflect.Method;
import java.util.WeakHashMap;

public final class ActionBarInsetsListener implements InsetsListener, MenuPresenter.Callback {
    /**
     * Shared with every callback here: fragment states, window-callback flags, the action bar
     * view, the content group and reusable rects all live on this object.
     */
    public final DialogCallback host;

    public ActionBarInsetsListener(DialogCallback dialogCallback) {
        this.host = dialogCallback;
    }

    @Override // MenuPresenter.Callback
    public void onCloseMenu(MenuBuilder menuNode, boolean z) {
        FragmentState[] fragmentStateArr;
        MenuBuilder rootMenu = menuNode.getRootMenu();
        // A submenu is handled through its root menu, so the search below always matches against
        // the root.
        boolean z2 = rootMenu != menuNode;
        if (z2) {
            menuNode = rootMenu;
        }
        DialogCallback dialogCallback = this.host;
        fragmentStateArr = dialogCallback.fragmentStates;
        // A null fragmentStates array counts as empty, so the loop is skipped and nothing is
        // closed.
        int length = fragmentStateArr != null ? fragmentStateArr.length : 0;
        FragmentState fragmentState = null;
        for (int i = 0; i < length; i++) {
            FragmentState fragmentState2 = fragmentStateArr[i];
            // Takes the first state whose fragmentManager field is the same menu object by
            // identity; later matches are ignored.
            if (fragmentState2 != null && fragmentState2.fragmentManager == menuNode) {
                fragmentState = fragmentState2;
                break;
            }
        }
        if (fragmentState != null) {
            // For a submenu the state is first passed to replaceState with the root menu, then
            // closed with true whatever z was. For the root menu, z is passed through.
            if (z2) {
                dialogCallback.replaceState(fragmentState.requestCode, fragmentState, rootMenu);
                dialogCallback.closeFragment(fragmentState, true);
            } else {
                dialogCallback.closeFragment(fragmentState, z);
            }
        }
    }

    @Override // MenuPresenter.Callback
    public boolean onOpenSubMenu(MenuBuilder menuNode) {
        Window.Callback callback;
        // Only the root menu can notify the window callback; a submenu returns true at once.
        if (menuNode != menuNode.getRootMenu()) {
            return true;
        }
        DialogCallback dialogCallback = this.host;
        // All three must hold: callback delivery enabled, a non-null window callback, and no menu
        // already in progress. Otherwise nothing is sent, and every path still returns true.
        if (!dialogCallback.windowCallbackEnabled || (callback = dialogCallback.window.getCallback()) == null || dialogCallback.menuInProgress) {
            return true;
        }
        callback.onMenuOpened(108, menuNode);
        return true;
    }

    @Override // unnamed.InsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        boolean z;
        WindowInsetsCompat build;
        WindowInsetsCompat windowInsetsCompat2 = windowInsetsCompat;
        // top2 keeps the incoming system top inset. top3 starts equal and drops to 0 only when the
        // action bar takes the top inset, and that difference is what later causes new insets to
        // be built.
        int top2 = windowInsetsCompat.mImpl.getSystemWindowInsets().top;
        int top3 = windowInsetsCompat.mImpl.getSystemWindowInsets().top;
        DialogCallback dialogCallback = this.host;
        View view2 = dialogCallback.actionBarView;
        // Without an action bar view that has margin parameters, nothing is adjusted and the
        // insets reach the view unchanged. A hidden action bar leaves them unchanged too.
        if (view2 != null && (view2.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) dialogCallback.actionBarView.getLayoutParams();
            boolean isShown = dialogCallback.actionBarView.isShown();
            if (isShown) {
                // Both rects are allocated together on first use and reused on later calls.
                if (dialogCallback.tmpRect == null) {
                    dialogCallback.tmpRect = new Rect();
                    dialogCallback.insetRect = new Rect();
                }
                Rect rect = dialogCallback.tmpRect;
                Rect rect2 = dialogCallback.insetRect;
                rect.set(windowInsetsCompat.mImpl.getSystemWindowInsets().left, windowInsetsCompat.mImpl.getSystemWindowInsets().top, windowInsetsCompat.mImpl.getSystemWindowInsets().right, windowInsetsCompat.mImpl.getSystemWindowInsets().bottom);
                // The margins below are what is left of these type-mask-2 insets after subtracting
                // what the content group consumes itself.
                InsetsCompat insetsForType = windowInsetsCompat.mImpl.getInsets(2);
                ViewGroup viewGroup = dialogCallback.contentGroup;
                // On API 29 and up, Api29Impl computes the content group's consumed insets. Below
                // that, View.computeFitSystemWindows is looked up by reflection only once, with
                // the result kept in Api27Compat statics. A missing method or a failed call is
                // swallowed, and insetRect is then used as it stands.
                if (Build.VERSION.SDK_INT >= 29) {
                    // The value is read but not used.
                    boolean initialized = Api27Compat.initialized;
                    Api29Impl.computeSystemWindowInsets(viewGroup, rect, rect2);
                } else {
                    if (!Api27Compat.initialized) {
                        Api27Compat.initialized = true;
                        try {
                            Api27Compat.cachedMethod = View.class.getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class);
                            if (!Api27Compat.cachedMethod.isAccessible()) {
                                Api27Compat.cachedMethod.setAccessible(true);
                            }
                        } catch (NoSuchMethodException unused) {
                        }
                    }
                    Method method = Api27Compat.cachedMethod;
                    if (method != null) {
                        try {
                            method.invoke(viewGroup, rect, rect2);
                        } catch (Exception unused2) {
                        }
                    }
                }
                int i2 = rect2.left;
                int i3 = rect2.top;
                int i4 = rect2.right;
                int i5 = rect2.bottom;
                // Each side is the type inset minus the content group's share, floored at 0.
                // Example: a type left of 48 with consumed left 0 gives a margin of 48, while
                // consumed left 60 gives 0.
                InsetsCompat of = InsetsCompat.of(Math.max(0, insetsForType.left - i2), Math.max(0, insetsForType.top - i3), Math.max(0, insetsForType.right - i4), Math.max(0, insetsForType.bottom - i5));
                int i6 = of.right;
                // Only the left and right margins are compared and set. z records a change, so
                // setLayoutParams runs only when they actually differ.
                if (marginLayoutParams.leftMargin == of.left && marginLayoutParams.rightMargin == i6) {
                    z = false;
                } else {
                    marginLayoutParams.leftMargin = of.left;
                    marginLayoutParams.rightMargin = i6;
                    z = true;
                }
                ActionBarContextView actionBarContextView = dialogCallback.actionBarView;
                // The context view gets the system insets minus the new side margins, then ᵶᵥᵝ()
                // is called. Example: system left 48 with margin 48 gives 0 on the left. Top is
                // the system top as is.
                actionBarContextView.ʽᵡᵢᵾ = rect.left - of.left;
                actionBarContextView.ˈⁱᵡ = rect.top;
                actionBarContextView.ᵨˈʼﹶ = rect.right - i6;
                actionBarContextView.ᵶᵥᵝ();
                // Outside overlay mode, a positive top inset is taken by the action bar, so the
                // view below sees a top of 0.
                if (!dialogCallback.overlayMode && rect.top > 0) {
                    top3 = 0;
                }
            } else {
                z = false;
            }
            if (z) {
                dialogCallback.actionBarView.setLayoutParams(marginLayoutParams);
            }
        }
        // New insets are built only when the top changed. Left, right and bottom are kept and top
        // is replaced; the applier class is chosen by SDK level (36, 35, 34, 31, 30, 29, else the
        // base).
        if (top2 != top3) {
            int i12 = windowInsetsCompat.mImpl.getSystemWindowInsets().left;
            int i13 = windowInsetsCompat.mImpl.getSystemWindowInsets().right;
            int i14 = windowInsetsCompat.mImpl.getSystemWindowInsets().bottom;
            int i15 = Build.VERSION.SDK_INT;
            InsetsApplier insetsApplierApi36 = i15 >= 36 ? new InsetsApplierApi36(windowInsetsCompat2) : i15 >= 35 ? new InsetsApplierApi35(windowInsetsCompat2) : i15 >= 34 ? new InsetsApplierApi34(windowInsetsCompat2) : i15 >= 31 ? new InsetsApplierApi31(windowInsetsCompat2) : i15 >= 30 ? new InsetsApplierApi30(windowInsetsCompat2) : i15 >= 29 ? new InsetsApplierApi29(windowInsetsCompat2) : new InsetsApplierBase(windowInsetsCompat2);
            insetsApplierApi36.apply(InsetsCompat.of(i12, top3, i13, i14));
            build = insetsApplierApi36.build();
        } else {
            build = windowInsetsCompat2;
        }
        View view3 = view;
        WeakHashMap weakHashMap = ViewStore.tagStore;
        WindowInsets windowInsets = build.toWindowInsets();
        // The platform insets go to the view's own handler. A different result is wrapped for the
        // view; otherwise the compat object is returned. If there is no platform form, dispatch is
        // skipped.
        if (windowInsets != null) {
            WindowInsets onApplyWindowInsets = view3.onApplyWindowInsets(windowInsets);
            return !onApplyWindowInsets.equals(windowInsets) ? WindowInsetsCompat.toWindowInsetsCompat(onApplyWindowInsets, view3) : build;
        }
        return build;
    }
}
