/*
 * Task that acts on a popup's list in one of two ways, chosen by runnableType. Type 0 hides the
 * list selection and requests a new layout; any other value may show the popup again.
 */
package unnamed;

public final class PopupRunnable implements Runnable {
    public final int runnableType;
    public final PopupOwner owner;

    public PopupRunnable(PopupOwner owner, int type) {
        this.runnableType = type;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int i = this.runnableType;
        switch (i) {
            case 0: {
                ScrollableView listView = owner.listView;
                if (listView != null) {
                    listView.setListSelectionHidden(true);
                    listView.requestLayout();
                }
                return;
            }
            default: {
                // Only re-shows when the list is attached, holds more items than it currently has
                // child views, and that child count is at most maxChildCount.
                if (owner.listView != null && owner.listView.isAttachedToWindow() && owner.listView.getCount() > owner.listView.getChildCount() && owner.listView.getChildCount() <= owner.maxChildCount) {
                    owner.popupWindow.setInputMethodMode(2);
                    owner.showPopup();
                }
            }
        }
    }
}
