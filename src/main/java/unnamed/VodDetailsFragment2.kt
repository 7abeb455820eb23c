/*
 * Shows one movie's details with a row of actions on a TV browse screen. The view model's
 * `selected` LiveData drives it: the observer registered in onViewCreated leads to bindDetails,
 * which fills the text views and loads the backdrop into one of two image views. toggleImageViews
 * then cross-fades that image with the other one and flips `isFirstImageActive`. populateActions
 * rebuilds the action list from the selected MovieForPlayer. `isFirstImageActive` and
 * `areActionsVisible` survive recreation through the saved-instance bundle. Every method that
 * touches views returns early once the fragment's view is gone.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams as FlexLayoutParams
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView

import ar.zalvilin.core.ui.view.CustomImageView
import ar.zalvilin.tv.base.ui.view.CustomTextView
import ar.zalvilin.tv.vod.databinding.FragmentVodDetailsBinding

import com.bumptech.glide.Glide
import com.jkqyt.tivi.R

import java.util.ArrayList

class VodDetailsFragment2 : BaseBrowseFragment(R.layout.layout005b) {
    /**
     * The lazy value is created without synchronization (NONE), so it is read only from the main
     * thread.
     */
    private val viewModelLazy = lazy(LazyThreadSafetyMode.NONE, ViewModelSupplier(this, 0)::getData)

    private val bindingProperty = ViewBindingDelegate(FragmentVodDetailsBinding::bind)

    /**
     * Holds the last state applied by setActionsVisible, which compares against it to skip
     * redundant layout changes.
     */
    var areActionsVisible: Boolean = false
    /**
     * Picks which image view receives the next load in bindDetails. toggleImageViews flips it
     * after each reveal.
     */
    var isFirstImageActive: Boolean = false
    @JvmField
    var vodDetails: MovieDetails? = null
    /**
     * While true, the next populateActions call only clears the flag and builds nothing.
     */
    var isRowUpdatePending: Boolean = false

    override fun onPause() {
        super.onPause()
        // Cleared on pause so a flag left set cannot swallow the first rebuild after the fragment
        // returns.
        isRowUpdatePending = false
    }

    val viewModel: DetailsViewModel
        get() = viewModelLazy.value as DetailsViewModel

    val binding: FragmentVodDetailsBinding
        get() = bindingProperty.getValue(this) as FragmentVodDetailsBinding

    override fun onSaveInstanceState(outState: Bundle) {
        // Booleans are stored as 0/1 ints under the same keys that onCreate reads back.
        outState.putInt("is_first_image_active", if (isFirstImageActive) 1 else 0)
        outState.putInt("are_actions_visible", if (areActionsVisible) 1 else 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a bundle both fields keep their default of false.
        if (savedInstanceState != null) {
            isFirstImageActive = FeatureFlags.getBoolean("is_first_image_active", savedInstanceState)
            areActionsVisible = FeatureFlags.getBoolean("are_actions_visible", savedInstanceState)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // force is true because a fresh view still has the layout's default margins, even when the
        // stored value matches.
        setActionsVisible(areActionsVisible, true)
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed while the
        // fragment lives on.
        viewModel.selected.observe(viewLifecycleOwner, ObserverWrapper(15, DispatchingLambda(11, this)))
    }

    fun bindDetails(details: MovieDetails?) {
        // The check comes before `vodDetails` is stored, so details that arrive without a view are
        // dropped entirely.
        if (view == null) return
        vodDetails = details
        val posterUrl = details?.posterUrl
        // The backdrop is preferred and the poster is the fallback. With backdrop null and poster
        // "p", imageUrl is that same "p" reference.
        val imageUrl = details?.backdropUrl ?: posterUrl
        val activeImage: CustomImageView =
            if (isFirstImageActive) binding.primaryImage else binding.secondaryImage
        val inactiveImage: CustomImageView =
            if (isFirstImageActive) binding.secondaryImage else binding.primaryImage
        // The listener receives both image views, so it can reveal the loaded one and hide the
        // other.
        Glide.with(this)
            .asDrawable()
            .load(imageUrl)
            .apply {
                // When backdropUrl is null, imageUrl is the same reference as posterUrl, so the identity
                // check skips a thumbnail request that would repeat the main load.
                if (imageUrl !== posterUrl) {
                    thumbnail(
                        Glide.with(this@VodDetailsFragment2)
                            .asDrawable()
                            .load(posterUrl)
                    )
                }
            }
            .listener(ImageBindTask(this, activeImage, inactiveImage, 0))
            .into(activeImage)
        val str0 = details?.name ?: ""
        binding.statusText.text = str0
        val ratingText = binding.statusText
        // The params object is edited and then reassigned, because reassigning layoutParams is
        // what makes the new constraints take effect.
        val flp = ratingText.layoutParams as FlexLayoutParams
        // A Hebrew or Arabic first character anchors the text to the other side
        if (str0.length > 0 && '\u0590' <= str0[0] && str0[0] < '\u0700') {
            flp.endToEnd = R.id.id03e0
            flp.marginEnd = 0
        } else {
            // 0 is ConstraintLayout's parent id, so here the end is constrained to the parent with
            // a margin.
            flp.endToEnd = 0
            flp.marginEnd = getDimenPxFromHost(200, this)
        }
        ratingText.layoutParams = flp
        setTextOrHide(binding.actionText, details?.rating, true)
        val subtitle: CustomTextView = binding.footerText
        // Builds the year, duration and genre line, joining present parts with a dot separator.
        // For example, year "2010" and 5400 s give hr 1 and min 30, so the string is "2010  •  "
        // followed by the formatted duration.
        var str1 = details?.year ?: ""
        val durationSec = details?.durationSec
        // A null, zero or negative duration is left out. The separator is added only when text
        // already precedes it.
        if (durationSec != null && durationSec > 0) {
            if (str1.length > 0) str1 += "  •  "
            val hr: Int = durationSec / 3600
            val min: Int = durationSec % 3600 / 60
            str1 += getString(R.string.str0477, hr, min)
        }
        val genre = details?.genre
        // A null or blank genre adds nothing, so the line can end up empty.
        if (genre != null && !StringChecks.isBlank(genre)) {
            if (str1.length > 0) str1 += "  •  "
            str1 += genre
        }
        setTextOrHide(subtitle, str1, true)
        // Auto-fit is enabled before the description is set, so sizing applies to the new text.
        binding.titleText.setAutoFitEnabled(true)
        (binding.titleText as TextView).text = details?.description ?: ""
        // The cast label follows the cast value. With null details isNullOrEmpty is true, so the
        // label is hidden.
        binding.secondaryText.visibility =
            if (!details?.cast.isNullOrEmpty()) View.VISIBLE else View.GONE
        setTextOrHide(binding.primaryText, details?.cast, true)
        binding.detailText.visibility =
            if (!details?.director.isNullOrEmpty()) View.VISIBLE else View.GONE
        setTextOrHide(binding.subtitleText, details?.director, true)
    }

    /** The movie browser's details (ActionHandler2, from CategoryViewModel's holder) shown here. */
    fun showDetails(details: MovieDetails) = bindDetails(details)

    /**
     * force reapplies the margins and visibility even when `visible` equals the current state.
     */
    fun setActionsVisible(visible: Boolean, force: Boolean) {
        if (view == null) return
        if (areActionsVisible != visible || force) {
            areActionsVisible = visible
            // INVISIBLE rather than GONE keeps the grid in the layout. Its space is adjusted by
            // the margins below.
            binding.gridView.visibility = if (visible) View.VISIBLE else View.INVISIBLE
            val flp = binding.gridView.layoutParams as FlexLayoutParams
            flp.topMargin = if (visible) getDimenPxFromHost(24, this) else 0
            binding.gridView.layoutParams = flp
            val flp2 = binding.titleText.layoutParams as FlexLayoutParams
            // When the actions are hidden, the description gets a bottom margin in their place.
            flp2.bottomMargin =
                if (visible) 0 else getDimenPxFromHost(120, this)
            binding.titleText.layoutParams = flp2
            // Setting the text again makes the title lay itself out against the changed margin.
            binding.titleText.text = (binding.titleText as TextView).text
        }
    }

    fun populateActions(selectFirst: Boolean) {
        if (view == null) {
            isRowUpdatePending = false
            return
        }
        // Actions are built only when the host is a VodBrowserFragment that is not in LIST mode.
        val parent = activityHost as? VodBrowserFragment
        if (parent == null || parent.uiMode == ViewMode2.LIST || isRowUpdatePending) {
            isRowUpdatePending = false
            return
        }
        // The adapter is created and configured once. Later calls only submit a new list to it.
        var adapter = binding.gridView.adapter as? ActionAdapter
        if (adapter == null) {
            adapter = ActionAdapter(this)
            val rowsView: RecyclerView = binding.gridView
            rowsView.adapter = adapter
            rowsView.setHasFixedSize(true)
            rowsView.layoutManager?.isItemPrefetchEnabled = true
            // With no item animator, list swaps happen without change animations.
            rowsView.itemAnimator = null
        }
        // With no selection the grid is emptied, and nothing is selected even when selectFirst is
        // set.
        val vod = viewModel.selected.value as MovieForPlayer?
        if (vod == null) {
            adapter.submitList(emptyList())
            return
        }
        val isFav = vod.isFavorite
        // The first action (resume) is enabled only when the movie can go on from where it was left
        // (MovieForPlayer's rule); the second action (from the beginning, else watch) depends on it too.
        val canResume = vod.resumePositionMs != null
        // Six actions are added in a fixed order. selectFirstRow always selects position 0, so the
        // resume action is the first one offered.
        val items = ArrayList<ActionItem>()
        items.add(
            ActionItem(
                getString(R.string.str0483),
                R.drawable.draw015c,
                canResume,
                ViewModelSupplier(this, 1)
            )
        )
        items.add(
            ActionItem(
                getString(if (canResume) R.string.str0482 else R.string.str0481),
                if (canResume) R.drawable.draw0165 else R.drawable.draw015c,
                true,
                ViewModelSupplier(this, 2)
            )
        )
        items.add(
            ActionItem(
                getString(R.string.str024d),
                R.drawable.draw0113,
                AppSettings.getTvGuideRemoteButtonRewindAction() == 0,
                ViewModelSupplier(this, 3)
            )
        )
        items.add(
            ActionItem(
                getString(R.string.str0486),
                R.drawable.draw013b,
                true,
                MainActivityActionHandler(
                    0,
                    this,
                    VodDetailsFragment2::class.java,
                    "onTrailerClicked",
                    "onTrailerClicked()V",
                    0,
                    0,
                    2
                )
            )
        )
        items.add(
            ActionItem(
                if (isFav == true) getString(R.string.str018e) else getString(R.string.str0187),
                if (isFav == true) R.drawable.draw011a else R.drawable.draw011c,
                true,
                MainActivityActionHandler(
                    0,
                    this,
                    VodDetailsFragment2::class.java,
                    "onToggleFavoriteClicked",
                    "onToggleFavoriteClicked()V",
                    0,
                    0,
                    3
                )
            )
        )
        val lastTurnOnTime = vod.lastTurnOnTime
        // A null or non-positive last-on time disables the history-removal action.
        val hasLastTurnOn = lastTurnOnTime != null && lastTurnOnTime > 0
        items.add(
            ActionItem(
                getString(R.string.str01ca),
                R.drawable.draw012f,
                hasLastTurnOn,
                MainActivityActionHandler(
                    0,
                    this,
                    VodDetailsFragment2::class.java,
                    "onRemoveFromHistoryClicked",
                    "onRemoveFromHistoryClicked()V",
                    0,
                    0,
                    4
                )
            )
        )
        adapter.submitList(items)
        // Selection happens after submission, so position 0 refers to the new list.
        if (selectFirst) {
            selectFirstRow()
        }
    }

    fun selectFirstRow() {
        if (view == null) return
        // After selecting position 0, every row is rebound so each item redraws its state.
        binding.gridView.setSelectedPosition(0)
        binding.gridView.adapter?.notifyDataSetChanged()
    }

    /**
     * When isFocused is true, every action view gets the focused colour and background. Otherwise
     * only the child holding focus is restyled, and non-action children are skipped in both cases.
     */
    fun updateRowTextColors(isFocused: Boolean) {
        if (view == null) return
        val viewGroup: ViewGroup = binding.gridView
        var i = 0
        while (i < viewGroup.childCount) {
            // The index is advanced before any continue, so skipping a non-action child cannot
            // stall the loop; a null child fails as the library's children iterator does.
            val child = viewGroup.getChildAt(i++)
            if (child == null) {
                throw IndexOutOfBoundsException()
                return
            }
            val textView = child as? ActionItemView ?: continue
            if (isFocused) {
                val color: ColorStateList =
                    ContextCompatHelper.getColorStateList(textView.context, R.color.color0484)
                textView.setTextColor(color)
                // The compound drawables get the same colour list as the text, so icon and label
                // match.
                TextViewCompat.setCompoundDrawableTintList(child as TextView, color)
                textView.setBackgroundResource(R.drawable.draw0241)
            } else if (textView.hasFocus()) {
                // Black text and icon tint are applied only when swiping is enabled. The
                // background changes either way.
                if (AppSettings.isSwipeEnabled) {
                    textView.setTextColor(Color.BLACK)
                    TextViewCompat.setCompoundDrawableTintList(child as TextView, ColorStateList.valueOf(Color.BLACK))
                }
                textView.setBackgroundResource(R.drawable.draw0093)
            }
        }
    }

    fun setSelectedVideoId(videoId: Long) {
        val vod = viewModel.selected.value as MovieForPlayer?
        if (vod?.id == videoId) return
        // Writing the new id to `state` is what leads `selected` to change. The action row is then
        // reset to its first item.
        viewModel.state.value = videoId
        selectFirstRow()
    }

    fun updateFavorite(favorite: Boolean, force: Boolean) {
        // With the feature disabled no coroutine starts and the details are dismissed, as the
        // fragment's other actions are.
        if (!FeatureFlags.enabled) {
            MainNavigationKt.dismissFragment(this)
        } else {
            // With no selected movie, nothing is launched.
            val vod = viewModel.selected.value as MovieForPlayer? ?: return
            CoroutineLauncher.launch(
                FeatureFlags.scopeOf(this),
                null,
                0,
                PlaybackSuspendFunction(
                    favorite, vod, this, force, null, 1
                ),
                3
            )
        }
    }


    /**
     * The trailer action (MainActivityActionHandler): the details' YouTube trailer (an id or an
     * address), or a web search for the title's trailer when the details name none.
     */
    fun openExternalLink(trailer: String?, title: String) {
        // A null or empty trailer value becomes a web search for the title followed by "trailer".
        if (trailer.isNullOrEmpty()) {
            FeatureFlags.searchWeb(requireContext(), "$title trailer")
        } else {
            // A value starting with "http" (this also covers https) is opened as given. Anything
            // else is treated as a video id and appended to a watch address.
            FeatureFlags.openUrl(requireContext(), if (trailer.startsWith("http")) trailer else "https://www.youtube.com/watch?v=$trailer")
        }
    }

    companion object {
        /** The slots of the delegated properties; the actions read it only so the class is initialized. */
        @JvmField
        val keys = arrayOf<ChainSlot>()

        /** The same slots under the name ClosureTask's image-clearing step reads. */
        @JvmField
        val chainSlots = keys

        /** The same slots under the name ViewModelSupplier's actions read. */
        @JvmField
        val slots = keys

        // Reveals the image just loaded (bindDetails's active one), fades out the one shown before
        // and flips which image is active, as VodDetailsFragment.toggleImages does
        @JvmStatic
        fun toggleImageViews(fragment: VodDetailsFragment2, shownImage: ImageView, hiddenImage: ImageView) {
            shownImage.fadeIn()
            // The drawable is cleared only if the view still exists when the fade ends, so a
            // torn-down fragment's images are left alone.
            hiddenImage.fadeOut(callback = { if (fragment.view != null) hiddenImage.setImageDrawable(null) })
            // The flip makes the next bindDetails load into the view that was just hidden. For
            // example, false means the secondary image was loaded, and after the flip the primary
            // one is next.
            fragment.isFirstImageActive = !fragment.isFirstImageActive
        }
    }
}
