/*
 * TV-mode sliding screen whose content is a ChannelsFragment, which gets a chance to handle back
 * before the base class does. Back arrives both through onBackPressed and as key code 4 in
 * onKeyDown, and each path calls handleBack only when the current content is a ChannelsFragment.
 * On destroy it clears the static MediaChecks fields.
 */
package unnamed;

import android.view.KeyEvent;

public final class MainSettingsActivity extends SlidingFragment {

    @Override
    public final boolean isPhoneLayout() {
        return false;
    }

    @Override
    public final boolean isTvMode() {
        return true;
    }

    @Override
    public final ActivityHost createContentFragment() {
        return new ChannelsFragment();
    }

    @Override
    public final boolean onBackPressed() {
        ChannelsFragment channelsFragment;
        ActivityHost currentFragment = getContentFragment();
        if (currentFragment instanceof ChannelsFragment) {
            channelsFragment = (ChannelsFragment) currentFragment;
        } else {
            channelsFragment = null;
        }
        if (channelsFragment != null) {
            channelsFragment.handleBack();
        }
        // The base result is returned whether or not handleBack ran.
        return super.onBackPressed();
    }

    @Override
    public final boolean onKeyDown(int keycode, KeyEvent keyEvent) {
        ChannelsFragment channelsFragment;
        // Key code 4 is Android's KEYCODE_BACK; other keys go straight to the base class.
        if (keycode == 4) {
            ActivityHost currentFragment = getContentFragment();
            if (currentFragment instanceof ChannelsFragment) {
                channelsFragment = (ChannelsFragment) currentFragment;
            } else {
                channelsFragment = null;
            }
            if (channelsFragment != null) {
                channelsFragment.handleBack();
            }
        }
        return super.onKeyDown(keycode, keyEvent);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drop the static references held for this screen.
        MediaChecks.sessionHolder = null;
        MediaChecks.startOffset = null;
        MediaChecks.endOffset = null;
        MediaChecks.sharedConfig = null;
        MediaChecks.deadlineMillis = null;
        MediaChecks.mediaInfo = null;
        MediaChecks.lastSeenMillis = null;
    }
}
