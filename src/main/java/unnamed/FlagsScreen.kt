package unnamed

import androidx.appcompat.app.AppCompatActivity

/**
 * The screen MediaUtils.dispatchWithFlags opens through FeatureFlags.open, with its three flags
 * (ParcelableBoolPair) in the intent.
 */
class FlagsScreen : AppCompatActivity()
