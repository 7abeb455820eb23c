/*
 * Exposes a CustomVerticalGridView's focusState flag through ObjectProvider, returning it boxed as
 * a Boolean on each getData call.
 */
package unnamed;

import ar.zalvilin.tv.base.ui.view.CustomVerticalGridView;

public final class FocusStateSupplier implements ObjectProvider {
	public final CustomVerticalGridView gridView;
	public final int mode;

	public FocusStateSupplier(final CustomVerticalGridView gridView, int i) {
		super();

		this.mode = i;
		this.gridView = gridView;
	}

	@Override
	public final Object getData() {
		boolean value;

		// Both branches read the same field, so mode does not change the result.
		switch (mode) {
			case 0:
				value = gridView.focusState;

				break;
			default:
				value = gridView.focusState;
		}

		return value;
	}
}
