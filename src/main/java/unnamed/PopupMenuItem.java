/*
 * Touch-forwarding item for a spinner that opens the spinner's popup, using the spinner's text
 * direction and alignment, and names the dropdown list as its target.
 */
package unnamed;

public final class PopupMenuItem extends ForwardingTouchListener{
	public final SpinnerView owner;
	public final DropdownList target;

	public PopupMenuItem(SpinnerView owner, SpinnerView anchor, DropdownList target) {
		super(anchor);
		this.owner = owner;
		this.target = target;
	}

	@Override
	public final Dismissible getTarget() {
		return target;
	}

	@Override
	public final boolean showPopup() {
		SpinnerView spinner = owner;
		DragHandle popupInternal = spinner.getInternalPopup();
		// The popup is opened only when it is not already showing, so repeated touches do not show
		// it twice.
		if (!popupInternal.isShowing()) {
			UiContext context = spinner.popup;
			int textDirection = spinner.getTextDirection();
			int textAlignment = spinner.getTextAlignment();
			context.show(textDirection, textAlignment);
		}
		// Reports the touch as handled whether or not a show was needed.
		return true;
	}
}
