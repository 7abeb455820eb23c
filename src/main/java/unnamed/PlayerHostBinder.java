/*
 * Binds the player host layout's root view to a FragmentPlayerHostBinding, acting as a function
 * reference to that binding's bind method. The caller invokes it with the inflated view. invoke
 * looks up required children by id in a fixed order: ten fragment containers, a dim background, a
 * floating menu, two clocks, two text views and two plain views. It builds the binding only when
 * every lookup succeeds. The id of the lookup in progress is kept in a single variable, so the
 * failure path can name the view that was absent.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import ar.zalvilin.core.ui.view.CustomConstraintLayout;
import ar.zalvilin.tv.base.ui.view.CustomTextClock;
import ar.zalvilin.tv.base.ui.view.CustomTextView;
import ar.zalvilin.tv.base.ui.view.DimBackgroundView;
import ar.zalvilin.tv.base.ui.view.FloatingMenu;

import com.jkqyt.tivi.R;

public final class PlayerHostBinder extends FunctionReferenceBase implements ResultFunction {

	/**
	 * Shared instance. The arguments give arity 1, the binding class, and the bind method's name
	 * and JVM signature, with flags 0.
	 */
	public static final PlayerHostBinder BINDER = new PlayerHostBinder(1, FragmentPlayerHostBinding.class, "bind", "bind(Landroid/view/View;)Lar/zalvilin/tv/player/databinding/FragmentPlayerHostBinding;", 0);
	
	// Binds the player host layout; reports the first required view that is missing.
	@Override
	public final Object invoke(final Object obj) {
		// The argument must be a View. The root is later cast to CustomConstraintLayout, so a root
		// of any other type fails with ClassCastException before the binding is built.
		final View view = (View) obj;
		// viewById is reassigned before every lookup. When a lookup returns null, the nesting
		// unwinds and the failure step reads this variable. For example, if id00e2 is absent, the
		// first three lookups succeed and the message names id00e2's resource.
		int viewById = R.id.id00df;
		final FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(view, viewById);
		if (fragmentContainerView != null) {
			viewById = R.id.id00e0;
			final FragmentContainerView fragmentContainerView2 = (FragmentContainerView) ViewBindings.findChildViewById(view, viewById);
			if (fragmentContainerView2 != null) {
				viewById = R.id.id00e1;
				final FragmentContainerView fragmentContainerView3 = (FragmentContainerView) ViewBindings.findChildViewById(view, viewById);
				if (fragmentContainerView3 != null) {
					viewById = R.id.id00e2;
					final FragmentContainerView fragmentContainerView4 = (FragmentContainerView) ViewBindings.findChildViewById(view, viewById);
					if (fragmentContainerView4 != null) {
						viewById = R.id.id00e3;
						final FragmentContainerView fragmentContainerView5 = (FragmentContainerView) ViewBindings.findChildViewById(view, viewById);
						if (fragmentContainerView5 != null) {
							viewById = R.id.id00e4;
							final FragmentContainerView fragmentContainerView6 = (FragmentContainerView) ViewBindings.findChildViewById(view, viewById);
							if (fragmentContainerView6 != null) {
								viewById = R.id.id00e5;
								final FragmentContainerView fragmentContainerView7 = (FragmentContainerView) ViewBindings.findChildViewById(view, viewById);
								if (fragmentContainerView7 != null) {
									viewById = R.id.id00e6;
									final FragmentContainerView fragmentContainerView8 = (FragmentContainerView) ViewBindings.findChildViewById(view, viewById);
									if (fragmentContainerView8 != null) {
										viewById = R.id.id00e7;
										final FragmentContainerView fragmentContainerView9 = (FragmentContainerView) ViewBindings.findChildViewById(view, viewById);
										if (fragmentContainerView9 != null) {
											viewById = R.id.id00e9;
											// This container must be present, but its reference is
											// not kept or passed to the binding.
											if ((FragmentContainerView) ViewBindings.findChildViewById(view, viewById) != null) {
												viewById = R.id.id0132;
												final DimBackgroundView dimBackgroundView = (DimBackgroundView) ViewBindings.findChildViewById(view, viewById);
												if (dimBackgroundView != null) {
													viewById = R.id.id01aa;
													final FloatingMenu floatingMenu = (FloatingMenu) ViewBindings.findChildViewById(view, viewById);
													if (floatingMenu != null) {
														viewById = R.id.id0311;
														final CustomTextClock customTextClock = (CustomTextClock) ViewBindings.findChildViewById(view, viewById);
														if (customTextClock != null) {
															viewById = R.id.id0314;
															// Looked up as a plain View with no cast, so any
															// view type with this id satisfies it.
															final View viewById3 = ViewBindings.findChildViewById(view, viewById);
															if (viewById3 != null) {
																viewById = R.id.id03a6;
																final CustomTextClock customTextClock2 = (CustomTextClock) ViewBindings.findChildViewById(view, viewById);
																if (customTextClock2 != null) {
																	viewById = R.id.id03f4;
																	final CustomTextView customTextView = (CustomTextView) ViewBindings.findChildViewById(view, viewById);
																	if (customTextView != null) {
																		viewById = R.id.id03f5;
																		final CustomTextView customTextView2 = (CustomTextView) ViewBindings.findChildViewById(view, viewById);
																		if (customTextView2 != null) {
																			viewById = R.id.player_selected;
																			final View referenceView = ViewBindings.findChildViewById(view, viewById);
																			if (referenceView != null) {
																				// The constructor arguments follow the lookup order,
																				// except that the container checked at id00e9 is
																				// left out.
																				return new FragmentPlayerHostBinding((CustomConstraintLayout) view, fragmentContainerView, fragmentContainerView2, fragmentContainerView3, fragmentContainerView4, fragmentContainerView5, fragmentContainerView6, fragmentContainerView7, fragmentContainerView8, fragmentContainerView9, dimBackgroundView, floatingMenu, customTextClock, viewById3, customTextClock2, customTextView, customTextView2, referenceView);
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
		// Reached only when some lookup returned null. The id is resolved to its resource name
		// through the root view's resources and appended to the message.
		Errors.throwMissingView("Missing required view with ID: ".concat(view.getResources().getResourceName(viewById)));
		return null;
	}

	/**
	 * Passes the function reference metadata unchanged to FunctionReferenceBase.
	 */
	public PlayerHostBinder(int arity, Class owner, String name, String signature, int flags) {
		super(arity, owner, name, signature, flags);
	}
}
