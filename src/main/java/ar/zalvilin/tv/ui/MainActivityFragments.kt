package ar.zalvilin.tv.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.jkqyt.tivi.R

/** The main screen's screens are fragments of the activity's own (support) fragment manager. */
fun FragmentActivity.fragmentManager(): FragmentManager = supportFragmentManager

fun FragmentTransaction.allowReordering(): FragmentTransaction = setReorderingAllowed(true)

/** Puts fragment in the content container in place of the screen shown there. */
fun FragmentTransaction.addFragment(fragment: Fragment): FragmentTransaction = replace(R.id.id00da, fragment)

/** Removes fragment when there is one. */
fun FragmentTransaction.remove(fragment: Fragment?): FragmentTransaction = if (fragment != null) remove(fragment) else this

/** The state fragment leaves, or null without a fragment. */
fun FragmentManager.saveFragmentState(fragment: Fragment?): Fragment.SavedState? =
    if (fragment != null) saveFragmentState(fragment) else null

/** A dimension of the app's resources in whole pixels. */
fun getDimenPx(context: android.content.Context, @androidx.annotation.DimenRes id: Int): Int =
    context.resources.getDimensionPixelSize(id)
