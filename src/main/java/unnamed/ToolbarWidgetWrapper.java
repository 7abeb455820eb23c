/*
 * Keeps a Toolbar in step with a bit mask of display options. setDisplayOptions stores the new
 * mask and XORs it with the old one. It then reapplies only the changed parts: navigation icon and
 * description (bit 4), logo (bits 1 and 2), title and subtitle (bit 8), and the custom view (bit
 * 16). The update helpers read the stored mask, so it must be assigned before they run.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarWidgetWrapper implements DecorToolbar {

    public Toolbar toolbar;
    public int displayOpts;
    public View customView;
    public Drawable navIcon;
    public Drawable icon;
    public Drawable logo;
    public boolean navigationVisible;
    public Drawable defaultLogo;
    public CharSequence title;
    public CharSequence subtitle;
    public boolean titleSet;
    public CharSequence navigationDescription;
    public int navigationContentDescriptionRes;
    public ToolbarMenuCallback menuPresenter;
    public Window.Callback windowCallback;

    public final void updateNavigationContentDescription() {
        // Does nothing unless bit 4 is set. A null or empty text description falls back to the
        // resource id.
        if ((this.displayOpts & 4) != 0) {
            if (TextUtils.isEmpty(this.navigationDescription)) {
                this.toolbar.setNavigationContentDescription(this.navigationContentDescriptionRes);
            } else {
                this.toolbar.setNavigationContentDescription(this.navigationDescription);
            }

        }
    }

    public final void updateLogo() {
        Drawable logo;
        // Bit 2 shows a logo, and bit 1 then prefers the explicit logo over defaultLogo. Example:
        // mask 2 gives defaultLogo, mask 3 with logo null also gives defaultLogo, and mask 0
        // clears it.
        if ((this.displayOpts & 2) != 0) {
            if ((this.displayOpts & 1) != 0) {
                if (this.logo != null) {
                    logo = this.logo;
                } else {
                    logo = this.defaultLogo;
                }
            } else {
                logo = this.defaultLogo;
            }
        } else {
            logo = null;
        }

        this.toolbar.setLogo(logo);
    }

    public final void setDisplayOptions(int options) {
        Toolbar toolbar = this.toolbar;
        int flags = this.displayOpts;
        // Example: old 12 and new 6 give toggled 10, so only the logo (bit 2) and title (bit 8)
        // are reapplied.
        int toggled = flags ^ options;
        this.displayOpts = options;
        if(toggled != 0) {
            if((toggled & 4) != 0) {
                boolean homeAsUp = (options & 4) != 0;
                if(homeAsUp) {
                    this.updateNavigationContentDescription();
                 }

                if((this.displayOpts & 4) != 0) {
                    Drawable navIcon = this.navIcon != null ? this.navIcon : this.icon;
                    toolbar.setNavigationIcon(navIcon);
                } else {
                    toolbar.setNavigationIcon(null);
                }
            }

            if((toggled & 3) != 0) {
                this.updateLogo();
            }

            if((toggled & 8) != 0) {
                if((options & 8) != 0) {
                    toolbar.setTitle(this.title);
                    toolbar.setSubtitle(this.subtitle);
                } else {
                    toolbar.setTitle(null);
                    toolbar.setSubtitle(null);
                }
            }

            // Skipped when customView is null. The view is added only when bit 16 turns on and
            // removed only when it turns off.
            if((toggled & 16) != 0 && this.customView != null) {
                if((options & 16) != 0) {
                    toolbar.addView(this.customView);
                } else {
                    toolbar.removeView(this.customView);
                }
            }
        }
    }
}
