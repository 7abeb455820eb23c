/*
 * Shows the details of one series: a backdrop cross-faded between two stacked image views, the
 * name, rating, a year/season/genre line, description, cast, director and a grid of action rows.
 * The view model's selectedSeries feeds bindDetails, and selectItem starts a new selection by
 * writing an id into selectedIdFlow. loadRows fills the grid only when the parent
 * SeriesBrowserFragment is not in list mode and its position collector names the same series id as
 * stateFlow. Which image view is in front, and whether the actions show, are saved in the bundle,
 * read back in onCreate and applied again in onViewCreated.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import ar.zalvilin.tv.vod.databinding.FragmentVodDetailsBinding

import com.bumptech.glide.Glide

import com.jkqyt.tivi.R

import kotlinx.coroutines.launch

class VodDetailsFragment : BaseBrowseFragment(R.layout.layout005b) {
    /**
     * Saved as 1 or 0 under are_actions_visible; setActionsVisible keeps it in step with the
     * grid's visibility and margins.
     */
    var areActionsVisible = false

    /**
     * NONE skips locking, so this lazy value must be read from one thread only;
     * ViewModelProvider(this) scopes the model to this fragment.
     */
    private val viewModel = lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[VodDetailsViewModel::class.java]
    }

    override fun onPause() {
        super.onPause()

        // Cleared so that a later loadRows is not turned away by a guard that was left set when
        // the fragment paused.
        isLoadingRows = false
    }

    /**
     * Picks which of the two stacked image views bindDetails loads into; toggleImages flips it
     * after each fade.
     */
    var isFirstImageActive: Boolean = false

    override fun onSaveInstanceState(outState: Bundle) {
        // Stored as ints; onCreate reads them back through FeatureFlags.getBoolean.
        outState.putInt("is_first_image_active", if (isFirstImageActive) 1 else 0)
        outState.putInt("are_actions_visible", if (areActionsVisible) 1 else 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only a recreated fragment has a bundle; a fresh one keeps both flags false.
        if (savedInstanceState != null) {
            isFirstImageActive = FeatureFlags.getBoolean("is_first_image_active", savedInstanceState)
            areActionsVisible = FeatureFlags.getBoolean("are_actions_visible", savedInstanceState)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // force applies the margins and visibility even when the flag already matches, because the
        // new view starts from its layout defaults.
        setActionsVisible(areActionsVisible, true)

        getViewModel().selectedSeries.observe(viewLifecycleOwner) {
            bindDetails(it as SeriesDetails?)
        }
        // The series read again (its favourite or its tables changed) rebuilds the action rows.
        getViewModel().stateFlow.observe(viewLifecycleOwner, ObserverWrapper(15, SortOptionsFunction(1, this)))
    }

    /**
     * Without force, a call matching the current flag does nothing; with no view it returns before
     * the flag changes.
     */
    fun setActionsVisible(visible: Boolean, force: Boolean) {
        view ?: return
        if (areActionsVisible == visible && !force) return

        areActionsVisible = visible
        // isInvisible keeps the grid's layout space while hiding it; shown it gets a 24dp top
        // margin, hidden the description gets 120dp below it.
        binding.gridView.isInvisible = !visible

        binding.gridView.updateLayoutParams<ConstraintLayout.LayoutParams> {
            topMargin = if (visible) dpToPx(24, this@VodDetailsFragment) else 0
        }

        binding.titleText.updateLayoutParams<ConstraintLayout.LayoutParams> {
            bottomMargin = if (!visible) dpToPx(120, this@VodDetailsFragment) else 0
        }

        // Sets the same text again so the title is laid out afresh under the changed margins.
        binding.titleText.text = binding.titleText.text
    }

    /**
     * A null series blanks every field and is still passed on to the parent browser.
     */
    fun bindDetails(seriesDetails: SeriesDetails?) {
        view ?: return

        details = seriesDetails

        // The backdrop falls back to the poster when it is null.
        val bgUrl = seriesDetails?.backdropUrl ?: (seriesDetails?.posterUrl)
        val posterUrl = seriesDetails?.posterUrl

        // With isFirstImageActive false the image loads into primaryImage and secondaryImage is
        // handed on as the other view; true swaps the pair.
        val imageSwitcherCurrent =
            if (isFirstImageActive) binding.secondaryImage else binding.primaryImage
        val imageSwitcherNext =
            if (isFirstImageActive) binding.primaryImage else binding.secondaryImage

        Glide.with(this)
            .load(bgUrl)
            .apply {
                // Identity check: after the fallback both hold the same reference, so no second
                // request for the same url is added; otherwise the poster shows while the backdrop
                // loads.
                if (bgUrl !== posterUrl) {
                    thumbnail(
                        Glide.with(this@VodDetailsFragment)
                            .load(posterUrl)
                    )
                }
            }
            .listener(ImageBindTask(this, imageSwitcherCurrent, imageSwitcherNext, 1))
            .into(imageSwitcherCurrent)

        val status = seriesDetails?.name.orEmpty()
        binding.statusText.text = status
        binding.statusText.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // Text starting with a Hebrew or Arabic character
            val isRTL = status.isNotEmpty() && status.first() in '\u0590' until '\u0700'

            // A right-to-left name is pinned to that view's end with no margin; any other name,
            // empty included, ends at the parent (id 0) with a 200dp margin.
            if (isRTL) {
                endToEnd = R.id.id03e0
                marginEnd = 0
            } else {
                endToEnd = 0
                marginEnd = dpToPx(200, this@VodDetailsFragment)
            }
        }

        binding.actionText.setTextOrHide(seriesDetails?.rating, true)

        // The separator is added only when text already precedes it; a year, 3 seasons and a blank
        // genre give the year, the separator and the plural string for 3, with nothing trailing.
        binding.footerText.setTextOrHide(buildString {
            append(seriesDetails?.year ?: "")

            // Counts the map's keys, not episodes; a null map or zero skips this part.
            val seasons = seriesDetails?.seasonToEpisodesMap?.size ?: 0
            if (seasons > 0) {
                if (isNotEmpty()) {
                    append("  •  ")
                }
                // The count is passed twice: once to choose the plural form and once as the format
                // argument.
                append(
                    resources.getQuantityString(
                        R.plurals.plurals0005,
                        seasons,
                        seasons
                    )
                )
            }

            val genre = seriesDetails?.genre
            if (!genre.isNullOrBlank()) {
                if (isNotEmpty()) {
                    append("  •  ")
                }
                append(genre)
            }
        }, true)

        binding.titleText.setAutoFitEnabled(true)
        binding.titleText.text = seriesDetails?.description ?: ""

        // The cast label shows only when there is cast text; primaryText carries the text itself.
        binding.secondaryText.isVisible = !seriesDetails?.cast.isNullOrEmpty()

        binding.primaryText.setTextOrHide(seriesDetails?.cast, true)

        // Same rule for the director label and subtitleText.
        binding.detailText.isVisible = !seriesDetails?.director.isNullOrEmpty()

        binding.subtitleText.setTextOrHide(seriesDetails?.director, true)

        // The episodes of the series shown follow below the details.
        (parentFragment as? SeriesBrowserFragment)?.createEpisodeOrMovieFragment(seriesDetails, false)
    }

    @JvmField
    var details: SeriesDetails? = null

    fun selectItem(id: Long) {
        // An id that stateFlow already holds is ignored, so reselecting the current series keeps
        // the grid's position.
        if ((getViewModel().stateFlow.value as SeriesForPlayer?)?.id == id) return

        getViewModel().selectedIdFlow.value = id

        resetSelection()
    }

    fun resetSelection() {
        view ?: return
        binding.gridView.setSelectedPosition(0)
        // Rebinds all rows so each redraws for the new selection.
        binding.gridView.adapter?.notifyDataSetChanged()
    }

    var isLoadingRows = false

    /**
     * Every early return clears isLoadingRows, including the one taken because it was already set.
     */
    fun loadRows(fastSkip: Boolean) {
        val browserFragment = parentFragment as? SeriesBrowserFragment

        if (view == null || browserFragment == null ||
            browserFragment.uiMode == ViewMode.LIST || isLoadingRows
        ) {
            isLoadingRows = false
            return
        }

        // The adapter is created once and reused; fixed size, prefetch and no item animator are
        // set only at creation.
        val currentAdapter = binding.gridView.adapter
        val adapter =
            if ((currentAdapter is ActionAdapter)) {
                currentAdapter
            } else {
                ActionAdapter(this).also {
                    binding.gridView.adapter = it
                    binding.gridView.setHasFixedSize(true)
                    binding.gridView.layoutManager?.isItemPrefetchEnabled = true
                    binding.gridView.itemAnimator = null
                }
            }

        // A mismatch between stateFlow's series and the parent's selected id empties the grid
        // rather than showing another series' actions.
        val series = getViewModel().stateFlow.value as SeriesForPlayer?
        val selectedState =
            (parentFragment as? SeriesBrowserFragment)?.viewModel?.positionCollector?.value as SeriesContext?

        if (series == null || selectedState == null ||
            series.id != selectedState.id
        ) {
            adapter.submitList(emptyList())
            return
        }

        // The coroutine is cancelled with the fragment's lifecycle; adapter::submitList and
        // fastSkip are handed to DetailActionsLambda.
        lifecycleScope.launch(block = DetailActionsLambda(series, selectedState, adapter::submitList, this, fastSkip))
    }

    /**
     * Active: every ActionItemView row gets the colour list, tint and background. Inactive: only
     * the focused row changes, turning black just when swipe is enabled. Other children are
     * skipped.
     */
    fun updateRowColors(isActive: Boolean) {
        view ?: return

        for (child in binding.gridView.children) {
            val textView = child as? ActionItemView ?: continue

            if (isActive) {
                val colorStateList =
                    ContextCompatHelper.getColorStateList(textView.context, R.color.color0484)
                textView.setTextColor(colorStateList)
                TextViewCompat.setCompoundDrawableTintList(child as TextView, colorStateList)
                textView.setBackgroundResource(R.drawable.draw0241)
            } else if (textView.hasFocus()) {
                if (AppSettings.instance.isSwipeEnabled) {
                    textView.setTextColor(Color.BLACK)
                    TextViewCompat.setCompoundDrawableTintList(child as TextView, ColorStateList.valueOf(Color.BLACK))
                }
                textView.setBackgroundResource(R.drawable.draw0093)
            }
        }
    }

    /**
     * Every method here that reads binding first returns when view is null.
     */
    val binding by ViewBindingDelegate(FragmentVodDetailsBinding::bind)

    fun getViewModel(): VodDetailsViewModel = viewModel.value

    /**
     * The trailer action (MainActivityActionHandler): the details' YouTube trailer (an id or an
     * address), or a web search for the title's trailer when the details name none.
     */
    fun openExternalLink(trailer: String?, title: String) {
        if (trailer.isNullOrEmpty()) {
            FeatureFlags.searchWeb(requireContext(), "$title trailer")
        } else {
            // A value starting with http is opened as it is; anything else is treated as a video
            // id, so abc becomes the watch address ending in v=abc.
            FeatureFlags.openUrl(requireContext(), if (trailer.startsWith("http")) trailer else "https://www.youtube.com/watch?v=$trailer")
        }
    }

    companion object {
        /** The slots of the delegated properties; the actions read it only so the class is initialized. */
        @JvmField
        val keys = arrayOf<ChainSlot>()

        /** The same slots under the name ClosureTask's image-clearing step reads. */
        @JvmField
        val slots = keys

        /** The same slots under the name LazyInitializer's view-model lookup reads. */
        @JvmField
        val properties = keys

        @JvmStatic
        fun toggleImages(
            vodDetailsFragment: VodDetailsFragment,
            icon: ImageView,
            nextIcon: ImageView
        ) {
            // The view passed first fades in; the second fades out and loses its drawable when the
            // fade ends, but only if the fragment still has a view.
            icon.fadeIn()
            nextIcon.fadeOut(callback = {
                if (vodDetailsFragment.view != null) nextIcon.setImageDrawable(null)
            })
            // Flipping the flag swaps the two views that bindDetails picks on its next call.
            vodDetailsFragment.isFirstImageActive = !vodDetailsFragment.isFirstImageActive
        }
    }
}
