package unnamed

import androidx.fragment.app.Fragment

/** The fragment's Parcelable argument (kept under "args"), read once on first use. */
fun <T> Fragment.navArgsLazy(): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) { FeatureFlags.resolve<T>(this) }
