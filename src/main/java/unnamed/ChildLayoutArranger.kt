/*
 * Positions the player container views inside a ConstraintLayout by rewriting each view's
 * ConstraintLayout.LayoutParams. It also stores in each view's tag a ScreenFocusData naming its
 * neighbours for directional focus moves. arrangeChildren is the entry point: from the host
 * PlayerHostFragment's state it picks one layout. The choices are a preview corner, a full-screen
 * fill, an even grid for one to nine players, or one large enlarged player with the others as
 * tiles around it; the one-, two- and three-player enlarged layouts are handed to arrangeOneChild,
 * arrangeTwoChildren and arrangeThreeChildren. Views are resolved by getChildView and
 * findSelectedView, and both obey the paused flag that the AnimationListener callbacks onStart and
 * onCancel clear and set. Tile sizes are derived from the playersLayout width and the margin field
 * at the moment of the call.
 */
package unnamed

import android.view.View
import androidx.appcompat.widget.ActionBarContextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.jkqyt.tivi.R

/**
 * Keeps three fields that the layout methods read on every call: the host, the paused flag and the
 * margin. As an AnimationListener it changes paused from the animation callbacks, so an arrange
 * pass after a cancel resolves the selected player differently from one after a start.
 */
class ChildLayoutArranger : AnimationListener {
    /**
     * Typed as Any?, but every arranging method casts it with as PlayerHostFragment, which throws
     * if it is null or of another type. The no-argument constructor leaves it null, so it must be
     * assigned before any arrange call. onStart and onEnd instead try it as an
     * ActionBarContextView and do nothing when it is not one.
     */
    @JvmField
    var host: Any? = null

    /**
     * While true, the selected player is found by R.id.player_selected instead of by its
     * fragment's containerId, and onEnd returns at once.
     */
    @JvmField
    var paused = false

    /**
     * Gap between tiles, obtained from dpToPx(2) on the host's context and resolved only once, in
     * the constructor. It is used for every tile margin and is also subtracted in every tile size
     * formula. For example, a margin of 4 in a 1920 wide layout gives two-column tiles of (1920 −
     * 3·4)/2 = 954. After the no-argument constructor it stays 0, so tiles touch and sizes become
     * plain fractions of the width.
     */
    @JvmField
    var margin = 0

    /**
     * Binds the arranger to its host and sets the starting paused state. requireContext is called
     * here, so the host must already have a context when this constructor runs. The margin is
     * computed once, so later changes to the context's metrics do not reach it.
     */
    constructor(playerHostFragment: PlayerHostFragment, startPaused: Boolean) {
        host = playerHostFragment
        paused = startPaused
        margin = playerHostFragment.requireContext().dpToPx(2)
    }

    /**
     * Makes the host visible only when it is an ActionBarContextView. It then clears paused, so
     * later lookups resolve every player by its own containerId again.
     */
    override fun onStart() {
        (host as? ActionBarContextView)?.visibility = View.VISIBLE
        paused = false
    }

    /**
     * Enlarged layout for two players: the enlarged player, or the first one when none matches,
     * fills the top. The other player sits beneath it as a single tile centred along the parent
     * bottom.
     */
    fun arrangeTwoChildren() {
        val findSelectedView: View = this.findSelectedView()
        // Index 0 among the players other than the enlarged one; with two players this is the only
        // remaining player.
        val getChildView: View = this.getChildView(0, true)
        val playerHostFragment = host as PlayerHostFragment
        // The width is read at call time. Before playersLayout has been measured it is 0, and the
        // tile size turns negative, e.g. (0 − 28)/4 = −7 with a margin of 4.
        val width = playerHostFragment.getBinding().playersLayout.width
        val spacing = margin
        // Same quarter-width tile formula as the four- to eight-player enlarged layouts in
        // arrangeChildren. With width 1920 and margin 4 it is (1920 − 28)/4 = 473, so the lone
        // bottom tile is small next to the large view.
        val round = MathUtils.roundToInt((width - spacing * 7) / 4.0f)
        val layoutParams = findSelectedView.layoutParams as ConstraintLayout.LayoutParams
        // The large view gets 0 as its size argument, while the tile below gets the computed size.
        // Constraints set after this call replace whatever the call leaves in the same fields.
        PlayerHostFragment.resetPlayerLayout(playerHostFragment, layoutParams, 0)
        // In ConstraintLayout the ratio W,16:9 derives the width from the height. A height of 540
        // therefore gives a width of 960, and the height itself is bounded by the parent top and
        // the tile below.
        layoutParams.dimensionRatio = "W,16:9"
        // A constraint target of 0 is ConstraintLayout's PARENT_ID, so these lines pin the view to
        // the parent's start, end and top edges. Pinning to both start and end centres it
        // horizontally.
        layoutParams.startToStart = 0
        layoutParams.endToEnd = 0
        layoutParams.topToTop = 0
        // Links the large view's bottom to the tile's top so it fills the space above that tile.
        // The tile is anchored only to the parent bottom and never links back, so the pair is not
        // a vertical chain.
        layoutParams.bottomToTop = getChildView.id
        layoutParams.topMargin = spacing
        layoutParams.bottomMargin = spacing
        // Assigning the params back through setLayoutParams makes the view request a new layout;
        // editing the object alone would not.
        findSelectedView.layoutParams = layoutParams
        val layoutParams2 = getChildView.layoutParams as ConstraintLayout.LayoutParams
        PlayerHostFragment.resetPlayerLayout(playerHostFragment, layoutParams2, round)
        layoutParams2.startToStart = 0
        layoutParams2.endToEnd = 0
        layoutParams2.bottomToBottom = 0
        layoutParams2.bottomMargin = spacing
        getChildView.layoutParams = layoutParams2
        // ScreenFocusData takes the neighbours in the order left, up, right, down, as the grid
        // positions in arrangeChildren bear out. With two stacked views, each view's up and down
        // both point at the other, wrapping around. Left and right are null because nothing sits
        // beside either view.
        findSelectedView.tag = ScreenFocusData(null, getChildView, null, getChildView)
        getChildView.tag = ScreenFocusData(null, findSelectedView, null, findSelectedView)
    }

    /**
     * Returns at once while paused. Otherwise it does nothing unless host is an
     * ActionBarContextView.
     */
    override fun onEnd() {
        if (paused) {
            return
        }
        val view = host as? ActionBarContextView ?: return
        view.visibility = margin
    }

    // Container view of the player at the given position; the enlarged player is skipped when requested.
    fun getChildView(position: Int, excludeEnlarged: Boolean): View {
        // Selects the fragment by index, either in playerFragments itself or in a filtered copy
        // that drops the fragment whose containerId equals enlargedPlayerId. It then finds that
        // fragment's view in playersLayout. The index refers to the filtered list: with players A,
        // B, C and B enlarged, position 1 gives C. A position past the end throws
        // IndexOutOfBoundsException, and a view id absent from playersLayout throws through the !!
        // assertion.
        val playerHostFragment = host as PlayerHostFragment
        val playerFragments = playerHostFragment.playerFragments
        val playerFragment: PlayerFragment = if (excludeEnlarged) {
            playerFragments.filter { it.containerId != playerHostFragment.enlargedPlayerId }[position]
        } else {
            playerFragments[position]
        }
        if (playerFragment.containerId == playerHostFragment.selectedPlayerId && paused) {
            // Callers use the returned view's id in their constraints. So while paused,
            // constraints that point at the selected player reference R.id.player_selected rather
            // than the fragment's containerId.
            return playerHostFragment.getBinding().playersLayout.findViewById<View>(R.id.player_selected)!!
        }
        return playerHostFragment.getBinding().playersLayout.findViewById<View>(playerFragment.containerId)!!
    }

    /**
     * Sets paused, which stays set until onStart runs again. Until then onEnd is a no-op and
     * arrange passes look the selected player up by R.id.player_selected.
     */
    override fun onCancel() {
        paused = true
    }

    /**
     * Single-player layout, used both by the grid and by the enlarged path in arrangeChildren. It
     * takes the first entry of playerFragments and centres it on all four parent edges.
     */
    fun arrangeOneChild() {
        // excludeEnlarged is false, so with one player that player is returned even when it is the
        // enlarged one; filtering would leave an empty list and throw.
        val childView: View = this.getChildView(0, false)
        val playerHostFragment = host as PlayerHostFragment
        val layoutParams3 = childView.layoutParams as ConstraintLayout.LayoutParams
        // The size argument is half the playersLayout width in multi-view mode, e.g. 960 for a
        // 1920 wide layout, and 0 otherwise. With all four edges pinned to the parent, the view
        // ends up centred either way.
        PlayerHostFragment.resetPlayerLayout(
            playerHostFragment,
            layoutParams3,
            (if (playerHostFragment.isMultiViewMode) playerHostFragment.getBinding().playersLayout.width / 2 else 0)
        )
        layoutParams3.startToStart = 0
        layoutParams3.endToEnd = 0
        layoutParams3.topToTop = 0
        layoutParams3.bottomToBottom = 0
        childView.layoutParams = layoutParams3
        // With no other player on screen, all four focus neighbours are null.
        childView.tag = ScreenFocusData(null, null, null, null)
    }

    // Container view of the enlarged player, or of the first player when none is enlarged.
    fun findSelectedView(): View {
        // Takes the first fragment whose containerId equals enlargedPlayerId and falls back to
        // index 0 when none matches. So with enlargedPlayerId 0 it returns the first player,
        // unless some containerId is itself 0. An empty playerFragments makes the fallback throw
        // IndexOutOfBoundsException.
        val playerHostFragment = host as PlayerHostFragment
        val playerFragments = playerHostFragment.playerFragments
        val playerFragment = playerFragments.firstOrNull { it.containerId == playerHostFragment.enlargedPlayerId }
            ?: playerFragments[0]
        // If the enlarged player is also the selected one while paused, the returned view is
        // R.id.player_selected. The tiles' constraints then reference that id.
        if (playerFragment.containerId == playerHostFragment.selectedPlayerId && paused) {
            return playerHostFragment.getBinding().playersLayout.findViewById<View>(R.id.player_selected)!!
        }
        return playerHostFragment.getBinding().playersLayout.findViewById<View>(playerFragment.containerId)!!
    }

    /**
     * Enlarged layout for three players: the large view on top, and the two other players side by
     * side along the bottom as a packed horizontal chain centred between the parent edges.
     */
    fun arrangeThreeChildren() {
        val childView = this.findSelectedView()
        val childView2 = this.getChildView(0, true)
        val childView3 = this.getChildView(1, true)
        val playerHostFragment = host as PlayerHostFragment
        val width = playerHostFragment.getBinding().playersLayout.width
        val spacing = margin
        // Same quarter-width tile size as in arrangeTwoChildren. With margin 4 and width 1920 it
        // is 473, so the two tiles plus one gap take 950, about half the width.
        val round = MathUtils.roundToInt((width - spacing * 7) / 4.0f)
        val layoutParams = childView.layoutParams as ConstraintLayout.LayoutParams
        PlayerHostFragment.resetPlayerLayout(playerHostFragment, layoutParams, 0)
        layoutParams.dimensionRatio = "W,16:9"
        layoutParams.startToStart = 0
        layoutParams.endToEnd = 0
        layoutParams.topToTop = 0
        // Only the first tile is referenced here. Both tiles are pinned to the parent bottom with
        // the same bottom margin, so the large view ends one margin above the whole tile row.
        layoutParams.bottomToTop = childView2.id
        layoutParams.topMargin = spacing
        layoutParams.bottomMargin = spacing
        childView.layoutParams = layoutParams
        val layoutParams2 = childView2.layoutParams as ConstraintLayout.LayoutParams
        PlayerHostFragment.resetPlayerLayout(playerHostFragment, layoutParams2, round)
        layoutParams2.startToStart = 0
        // endToStart on the first tile and startToEnd on the second form a horizontal chain
        // between the parent edges. horizontalChainStyle 2 is ConstraintLayout's packed style and
        // is read from the chain head, so both tiles stay together in the middle with marginStart
        // as the only gap between them.
        layoutParams2.endToStart = childView3.id
        layoutParams2.bottomToBottom = 0
        layoutParams2.horizontalChainStyle = 2
        layoutParams2.bottomMargin = spacing
        childView2.layoutParams = layoutParams2
        val layoutParams3 = childView3.layoutParams as ConstraintLayout.LayoutParams
        PlayerHostFragment.resetPlayerLayout(playerHostFragment, layoutParams3, round)
        layoutParams3.startToEnd = childView2.id
        layoutParams3.endToEnd = 0
        layoutParams3.bottomToBottom = 0
        layoutParams3.marginStart = spacing
        layoutParams3.bottomMargin = spacing
        childView3.layoutParams = layoutParams3
        // Each tile's left and right both point at the other tile, and its up and down both point
        // at the large view. The large view has no side neighbours, and its up and down both lead
        // to the first tile.
        childView.tag = ScreenFocusData(null, childView2, null, childView2)
        childView2.tag = ScreenFocusData(childView3, childView, childView3, childView)
        childView3.tag = ScreenFocusData(childView2, childView, childView2, childView)
    }

    /**
     * Applies at most one layout per call, chosen in priority order: preview first, then full
     * screen when fullScreenPlayerId is non-zero, then a grid or an enlarged layout chosen by the
     * number of players. A player count outside 1 to 9 matches no branch and leaves every view as
     * it was. Within a chosen layout, only the views it names get new params and tags.
     */
    fun arrangeChildren() {
        // Snapshots used only by this method's own code. getChildView, findSelectedView and the
        // arrange helpers still read the fields themselves.
        val _paused = paused
        val _margin = margin
        val playerHost = host as PlayerHostFragment
        // Preview mode takes precedence over full screen and the grid. Only the selected player is
        // repositioned, and every other player keeps its previous params and tag.
        if (playerHost.isPreviewMode) {
            // While paused, the view comes from R.id.player_selected and the !! throws if it is
            // missing. Otherwise selectedPlayerView may be null, and in that case the method ends
            // without touching any view.
            val constraintLayout: View? = if (_paused) {
                playerHost.getBinding().playersLayout.findViewById<View>(R.id.player_selected)!!
            } else {
                playerHost.selectedPlayerView
            }
            if (constraintLayout != null) {
                val newLayoutParams = constraintLayout.layoutParams as ConstraintLayout.LayoutParams
                // The size argument is the video_width dimension minus 40 dp, both converted to
                // pixels by the host. For example, 640 and 80 give 560.
                PlayerHostFragment.resetPlayerLayout(
                    playerHost,
                    newLayoutParams,
                    dimenPx(R.dimen.video_width, playerHost) - dpToPx(40, playerHost)
                )
                // Pinned only to the parent's end and top, 36 dp down and 20 dp in from the end
                // edge, so the preview sits in the top end corner over the other players.
                newLayoutParams.endToEnd = 0
                newLayoutParams.topToTop = 0
                newLayoutParams.topMargin = dpToPx(36, playerHost)
                newLayoutParams.marginEnd = dpToPx(20, playerHost)
                constraintLayout.layoutParams = newLayoutParams
                return
            }
        } else if (playerHost.fullScreenPlayerId != 0) {
            val constraintLayout: View? = if (_paused) {
                playerHost.getBinding().playersLayout.findViewById<View>(R.id.player_selected)!!
            } else {
                playerHost.selectedPlayerView
            }
            if (constraintLayout != null) {
                val newLayoutParams = constraintLayout.layoutParams as ConstraintLayout.LayoutParams
                // Same view choice as in preview: player_selected while paused, otherwise
                // selectedPlayerView. A null view ends the call with no change.
                PlayerHostFragment.resetPlayerLayout(playerHost, newLayoutParams, 0)
                newLayoutParams.startToStart = 0
                newLayoutParams.endToEnd = 0
                newLayoutParams.topToTop = 0
                newLayoutParams.bottomToBottom = 0
                constraintLayout.layoutParams = newLayoutParams
                return
            }
        } else {
            // An enlargedPlayerId of 0 means no enlarged player and selects the even grid. Any
            // other value selects the layouts built around findSelectedView.
            val enlargedPlayerId: Int = playerHost.enlargedPlayerId
            val playerFragments = playerHost.playerFragments
            if (enlargedPlayerId == 0) {
                // No enlarged player: all players share a grid
                when (playerFragments.size) {
                    // With one player the grid reuses the centred single-player layout, as the
                    // enlarged branch does.
                    1 -> {
                        this.arrangeOneChild()
                        return
                    }
                    2 -> {
                        // Positions 0 and 1 in list order. excludeEnlarged is false because no
                        // player is enlarged on this path.
                        val childView4: View = this.getChildView(0, false)
                        val childView5: View = this.getChildView(1, false)
                        // Two columns: the width minus three margins, halved. With width 1920 and
                        // margin 4 that is (1920 − 12)/2 = 954. Counts 2 to 4 use this size, and
                        // counts 5 to 9 switch to three columns.
                        val offset =
                            MathUtils.roundToInt((playerHost.getBinding().playersLayout.width - _margin * 3) / 2.0f)
                        val layoutParams = childView4.layoutParams as ConstraintLayout.LayoutParams
                        // The first tile is pinned to the parent start and, through both top and
                        // bottom, centred vertically. The second tile copies its top line below.
                        PlayerHostFragment.resetPlayerLayout(playerHost, layoutParams, offset)
                        layoutParams.startToStart = 0
                        layoutParams.topToTop = 0
                        layoutParams.bottomToBottom = 0
                        // Utils.applyLayoutParams receives the first tile's params, the margin and
                        // both views, and its result is edited as the second tile's params. The
                        // first tile's params are never assigned back in this block, so any such
                        // assignment happens inside that call. The same pattern repeats for every
                        // grid tile up to the last one of each layout.
                        val layoutParams2 = Utils.applyLayoutParams(
                            layoutParams, _margin, childView4, layoutParams, childView5
                        ) as ConstraintLayout.LayoutParams
                        PlayerHostFragment.resetPlayerLayout(playerHost, layoutParams2, offset)
                        // The second tile starts after the first tile's end, one margin away, and
                        // shares its top line, so the pair forms one row.
                        layoutParams2.startToEnd = childView4.id
                        layoutParams2.topToTop = childView4.id
                        layoutParams2.marginStart = _margin
                        childView5.layoutParams = layoutParams2
                        // Each tile's left and right both point at the other. Up and down are null
                        // because the layout has a single row.
                        childView4.tag = ScreenFocusData(childView5, null, childView5, null)
                        childView5.tag = ScreenFocusData(childView4, null, childView4, null)
                        return
                    }
                    // Three players: two tiles in the top row and the third centred beneath them.
                    3 -> {
                        val childView6: View = this.getChildView(0, false)
                        val childView7: View = this.getChildView(1, false)
                        val childView8: View = this.getChildView(2, false)
                        val offset =
                            MathUtils.roundToInt((playerHost.getBinding().playersLayout.width - _margin * 3) / 2.0f)
                        val layoutParams = childView6.layoutParams as ConstraintLayout.LayoutParams
                        PlayerHostFragment.resetPlayerLayout(playerHost, layoutParams, offset)
                        layoutParams.startToStart = 0
                        layoutParams.topToTop = 0
                        // bottomToTop on the first tile and topToBottom on the third, set below,
                        // link the two rows into a vertical chain. verticalChainStyle 2,
                        // ConstraintLayout's packed style read from the chain head, keeps the rows
                        // together and centred in the parent, with topMargin as the gap.
                        layoutParams.bottomToTop = childView8.id
                        layoutParams.verticalChainStyle = 2
                        val layoutParams2 = Utils.applyLayoutParams(
                            layoutParams, _margin, childView6, layoutParams, childView7
                        ) as ConstraintLayout.LayoutParams
                        PlayerHostFragment.resetPlayerLayout(playerHost, layoutParams2, offset)
                        layoutParams2.startToEnd = childView6.id
                        // The second tile follows the first tile's top line instead of joining the
                        // vertical chain.
                        layoutParams2.topToTop = childView6.id
                        val layoutParams3 = Utils.applyLayoutParams(
                            layoutParams2, _margin, childView7, layoutParams2, childView8
                        ) as ConstraintLayout.LayoutParams
                        PlayerHostFragment.resetPlayerLayout(playerHost, layoutParams3, offset)
                        // Pinned to both parent sides, the third tile is centred horizontally
                        // under the pair above.
                        layoutParams3.startToStart = 0
                        layoutParams3.endToEnd = 0
                        layoutParams3.topToBottom = childView6.id
                        layoutParams3.bottomToBottom = 0
                        layoutParams3.topMargin = _margin
                        childView8.layoutParams = layoutParams3
                        // The top tiles point left and right at each other and up and down at the
                        // bottom tile. The bottom tile has no side neighbours, and both of its
                        // vertical slots lead to the first tile.
                        childView6.tag = ScreenFocusData(childView7, childView8, childView7, childView8)
                        childView7.tag = ScreenFocusData(childView6, childView8, childView6, childView8)
                        childView8.tag = ScreenFocusData(null, childView6, null, childView6)
                        return
                    }
                    // Four players: a two-by-two grid using the two-column size. Its rows are
                    // linked into a packed vertical chain through the first and third tiles.
                    4 -> {
                        val childView9: View = this.getChildView(0, false)
                        val childView10: View = this.getChildView(1, false)
                        val childView11: View = this.getChildView(2, false)
                        val childView12: View = this.getChildView(3, false)
                        val offset =
                            MathUtils.roundToInt((playerHost.getBinding().playersLayout.width - _margin * 3) / 2.0f)
                        val layoutParams = childView9.layoutParams as ConstraintLayout.LayoutParams
                        PlayerHostFragment.resetPlayerLayout(playerHost, layoutParams, offset)
                        layoutParams.startToStart = 0
                        layoutParams.topToTop = 0
                        layoutParams.bottomToTop = childView11.id
                        layoutParams.verticalChainStyle = 2
                        val layoutParams2 = Utils.applyLayoutParams(
                            layoutParams, _margin, childView9, layoutParams, childView10
                        ) as ConstraintLayout.LayoutParams
                        PlayerHostFragment.resetPlayerLayout(playerHost, layoutParams2, offset)
                        layoutParams2.startToEnd = childView9.id
                        layoutParams2.topToTop = childView9.id
                        val layoutParams3 = Utils.applyLayoutParams(
                            layoutParams2, _margin, childView10, layoutParams2, childView11
                        ) as ConstraintLayout.LayoutParams
                        PlayerHostFragment.resetPlayerLayout(playerHost, layoutParams3, offset)
                        layoutParams3.startToStart = 0
                        // The third tile starts the second row below the first tile, with
                        // topMargin as the row gap. The fourth tile follows it on the same top
                        // line, one margin to its end.
                        layoutParams3.topToBottom = childView9.id
                        layoutParams3.bottomToBottom = 0
                        layoutParams3.topMargin = _margin
                        val layoutParams4 = Utils.applyLayoutParams(
                            layoutParams3, _margin, childView11, layoutParams3, childView12
                        ) as ConstraintLayout.LayoutParams
                        PlayerHostFragment.resetPlayerLayout(playerHost, layoutParams4, offset)
                        layoutParams4.startToEnd = childView11.id
                        layoutParams4.topToTop = childView11.id
                        layoutParams4.marginStart = _margin
                        childView12.layoutParams = layoutParams4
                        // Every slot wraps inside the two-by-two grid, so left equals right and up
                        // equals down. For example, the first tile's horizontal neighbour is the
                        // second and its vertical neighbour the third.
                        childView9.tag = ScreenFocusData(childView10, childView11, childView10, childView11)
                        childView10.tag = ScreenFocusData(childView9, childView12, childView9, childView12)
                        childView11.tag = ScreenFocusData(childView12, childView9, childView12, childView9)
                        childView12.tag = ScreenFocusData(childView11, childView10, childView11, childView10)
                        return
                    }
                    // Five players: three columns, with a top row of three tiles and a bottom row
                    // of two.
                    5 -> {
                        val childView13: View = this.getChildView(0, false)
                        val childView14: View = this.getChildView(1, false)
                        val childView15: View = this.getChildView(2, false)
                        val childView16: View = this.getChildView(3, false)
                        val childView17: View = this.getChildView(4, false)
                        val offset =
                            MathUtils.roundToInt((playerHost.getBinding().playersLayout.width - _margin * 4) / 3.0f)
                        val layoutParams = childView13.layoutParams as ConstraintLayout.LayoutParams
                        PlayerHostFragment.resetPlayerLayout(playerHost, layoutParams, offset)
                        layoutParams.startToStart = 0
                        layoutParams.topToTop = 0
                        layoutParams.bottomToTop = childView16.id
                        layoutParams.verticalChainStyle = 2
                        val layoutParams2 = Utils.applyLayoutParams(
                            layoutParams, _margin, childView13, layoutParams, childView14
                        ) as ConstraintLayout.LayoutParams
                        PlayerHostFragment.resetPlayerLayout(playerHost, layoutParams2, offset)
                        layoutParams2.startToEnd = childView13.id
                        layoutParams2.topToTop = childView13.id
                        val layoutParams3 = Utils.applyLayoutParams(
                            layoutParams2, _margin, childView14, layoutParams2, childView15
                        ) as ConstraintLayout.LayoutParams
                        PlayerHostFragment.resetPlayerLayout(playerHost, layoutParams3, offset)
                        layoutParams3.startToEnd = childView14.id
                        // The third tile aligns its top to the first tile rather than the second.
                        // This gives the same line, because the second tile also aligns to the
                        // first.
                        layoutParams3.topToTop = childView13.id
                        val layoutParams4 = Utils.applyLayoutParams(
                            layoutParams3, _margin, childView15, layoutParams3, childView16
                        ) as ConstraintLayout.LayoutParams
                        PlayerHostFragment.resetPlayerLayout(playerHost, layoutParams4, offset)
                        // startToStart and endToStart here, plus startToEnd and endToEnd on the
                        // last tile, form a horizontal chain between both parent edges, and
                        // horizontalChainStyle 2 packs it. With tiles of 635 and a margin of 4,
                        // the pair spans 1274 and starts about 323 from the start edge, so it does
                        // not line up with the upper columns.
                        layoutParams4.startToStart = 0
                        layoutParams4.endToStart = childView17.id
                        layoutParams4.topToBottom = childView13.id
                        layoutParams4.bottomToBottom = 0
                        layoutParams4.topMargin = _margin
                        layoutParams4.horizontalChainStyle = 2
                        childView16.layoutParams = layoutParams4
                        val layoutParams5 = childView17.layoutParams as ConstraintLayout.LayoutParams
                        PlayerHostFragment.resetPlayerLayout(playerHost, layoutParams5, offset)
                        layoutParams5.startToEnd = childView16.id
                        layoutParams5.endToEnd = 0
                        layoutParams5.topToTop = childView16.id
                        layoutParams5.marginStart = _margin
                        childView17.layoutParams = layoutParams5
                        // Neighbours wrap within rows and columns. The top row's last column has
                        // no tile beneath it, so the third tile's down slot goes to the fifth
                        // tile. The two bottom tiles go up to the first and second tiles.
                        childView13.tag = ScreenFocusData(childView15, childView16, childView14, childView16)
                        childView14.tag = ScreenFocusData(childView13, childView16, childView15, childView16)
                        childView15.tag = ScreenFocusData(childView14, childView17, childView13, childView17)
                        childView16.tag = ScreenFocusData(childView17, childView13, childView17, childView13)
                        childView17.tag = ScreenFocusData(childView16, childView14, childView16, childView14)
                        return
                    }
                    // Six players: two full rows of three tiles each, using the three-column size.
                    6 -> {
                        val childView18: View = this.getChildView(0, false)
                        val childView19: View = this.getChildView(1, false)
                        val childView20: View = this.getChildView(2, false)
                        val childView21: View = this.getChildView(3, false)
                        val childView22: View = this.getChildView(4, false)
                        val childView23: View = this.getChildView(5, false)
                        val offset =
                            MathUtils.roundToInt((playerHost.getBinding().playersLayout.width - _margin * 4) / 3.0f)
                        val layoutParams = childView18.layoutParams as ConstraintLayout.LayoutParams
                        PlayerHostFragment.resetPlayerLayout(playerHost, layoutParams, offset)
                        layoutParams.startToStart = 0
                        layoutParams.topToTop = 0
                        // bottomToTop on the first tile and topToBottom on the fourth link the two
                        // rows into a packed vertical chain centred in the parent.
                        layoutParams.bottomToTop = childView21.id
                        layoutParams.verticalChainStyle = 2
                        val layoutParams2 = Utils.applyLayoutParams(
                            layoutParams, _margin, childView18, layoutParams, childView19
                        ) as ConstraintLayout.LayoutParams
                        PlayerHostFragment.resetPlayerLayout(playerHost, layoutParams2, offset)
                        layoutParams2.startToEnd = childView18.id
                        layoutParams2.topToTop = childView18.id
                        val layoutParams3 = Utils.applyLayoutParams(
                            layoutParams2, _margin, childView19, layoutParams2, childView20
                        ) as ConstraintLayout.LayoutParams
                        PlayerHostFragment.resetPlayerLayout(playerHost, layoutParams3, offset)
                        layoutParams3.startToEnd = childView19.id
                        layoutParams3.topToTop = childView18.id
                        val layoutParams4 = Utils.applyLayoutParams(
                            layoutParams3, _margin, childView20, layoutParams3, childView21
                        ) as ConstraintLayout.LayoutParams
                        PlayerHostFragment.resetPlayerLayout(playerHost, layoutParams4, offset)
                        layoutParams4.startToStart = 0
                        layoutParams4.topToBottom = childView18.id
                        layoutParams4.bottomToBottom = 0
                        layoutParams4.topMargin = _margin
                        val layoutParams5 = Utils.applyLayoutParams(
                            layoutParams4, _margin, childView21, layoutParams4, childView22
                        ) as ConstraintLayout.LayoutParams
                        PlayerHostFragment.resetPlayerLayout(playerHost, layoutParams5, offset)
                        layoutParams5.startToEnd = childView21.id
                        layoutParams5.topToTop = childView21.id
                        val layoutParams6 = Utils.applyLayoutParams(
                            layoutParams5, _margin, childView22, layoutParams5, childView23
                        ) as ConstraintLayout.LayoutParams
                        PlayerHostFragment.resetPlayerLayout(playerHost, layoutParams6, offset)
                        layoutParams6.startToEnd = childView22.id
                        layoutParams6.topToTop = childView21.id
                        layoutParams6.marginStart = _margin
                        childView23.layoutParams = layoutParams6
                        // Left and right wrap within each row of three, and up and down wrap
                        // within each column of two. For example, the first tile's left is the
                        // third tile and its right is the second.
                        childView18.tag = ScreenFocusData(childView20, childView21, childView19, childView21)
                        childView19.tag = ScreenFocusData(childView18, childView22, childView20, childView22)
                        childView20.tag = ScreenFocusData(childView19, childView23, childView18, childView23)
                        childView21.tag = ScreenFocusData(childView23, childView18, childView22, childView18)
                        childView22.tag = ScreenFocusData(childView21, childView19, childView23, childView19)
                        childView23.tag = ScreenFocusData(childView22, childView20, childView21, childView20)
                        return
                    }
                    // Seven players: two rows of three and a seventh tile alone in a third row.
                    7 -> {
                        val childView24: View = this.getChildView(0, false)
                        val childView25: View = this.getChildView(1, false)
                        val childView26: View = this.getChildView(2, false)
                        val childView27: View = this.getChildView(3, false)
                        val childView28: View = this.getChildView(4, false)
                        val childView29: View = this.getChildView(5, false)
                        val childView30: View = this.getChildView(6, false)
                        val offset =
                            MathUtils.roundToInt((playerHost.getBinding().playersLayout.width - _margin * 4) / 3.0f)
                        val layoutParams = childView24.layoutParams as ConstraintLayout.LayoutParams
                        PlayerHostFragment.resetPlayerLayout(playerHost, layoutParams, offset)
                        layoutParams.startToStart = 0
                        layoutParams.topToTop = 0
                        layoutParams.bottomToTop = childView27.id
                        layoutParams.verticalChainStyle = 2
                        val layoutParams2 = Utils.applyLayoutParams(
                            layoutParams, _margin, childView24, layoutParams, childView25
                        ) as ConstraintLayout.LayoutParams
                        PlayerHostFragment.resetPlayerLayout(playerHost, layoutParams2, offset)
                        layoutParams2.startToEnd = childView24.id
                        layoutParams2.topToTop = childView24.id
                        val layoutParams3 = Utils.applyLayoutParams(
                            layoutParams2, _margin, childView25, layoutParams2, childView26
                        ) as ConstraintLayout.LayoutParams
                        PlayerHostFragment.resetPlayerLayout(playerHost, layoutParams3, offset)
                        layoutParams3.startToEnd = childView25.id
                        layoutParams3.topToTop = childView24.id
                        val layoutParams4 = Utils.applyLayoutParams(
                            layoutParams3, _margin, childView26, layoutParams3, childView27
                        ) as ConstraintLayout.LayoutParams
                        PlayerHostFragment.resetPlayerLayout(playerHost, layoutParams4, offset)
                        layoutParams4.startToStart = 0
                        layoutParams4.topToBottom = childView24.id
                        // The middle row's first tile links up to the first tile and down to the
                        // seventh, so the packed vertical chain now spans three rows.
                        layoutParams4.bottomToTop = childView30.id
                        layoutParams4.topMargin = _margin
                        val layoutParams5 = Utils.applyLayoutParams(
                            layoutParams4, _margin, childView27, layoutParams4, childView28
                        ) as ConstraintLayout.LayoutParams
                        PlayerHostFragment.resetPlayerLayout(playerHost, layoutParams5, offset)
                        layoutParams5.startToEnd = childView27.id
                        layoutParams5.topToTop = childView27.id
                        val layoutParams6 = Utils.applyLayoutParams(
                            layoutParams5, _margin, childView28, layoutParams5, childView29
                        ) as ConstraintLayout.LayoutParams
                        PlayerHostFragment.resetPlayerLayout(playerHost, layoutParams6, offset)
                        layoutParams6.startToEnd = childView28.id
                        layoutParams6.topToTop = childView27.id
                        val layoutParams7 = Utils.applyLayoutParams(
                            layoutParams6, _margin, childView29, layoutParams6, childView30
                        ) as ConstraintLayout.LayoutParams
                        PlayerHostFragment.resetPlayerLayout(playerHost, layoutParams7, offset)
                        // The seventh tile starts one margin past the end of the fourth tile, e.g.
                        // at 639 with tiles of 635 and a margin of 4, which places it in the
                        // middle column of the third row.
                        layoutParams7.startToEnd = childView27.id
                        layoutParams7.topToBottom = childView27.id
                        layoutParams7.bottomToBottom = 0
                        layoutParams7.marginStart = _margin
                        layoutParams7.topMargin = _margin
                        childView30.layoutParams = layoutParams7
                        // Each first-row tile has the seventh tile above it, wrapping, and its own
                        // column below. The seventh tile has no side neighbours; it goes up to the
                        // fifth tile and wraps down to the second, the middle column.
                        childView24.tag = ScreenFocusData(childView26, childView30, childView25, childView27)
                        childView25.tag = ScreenFocusData(childView24, childView30, childView26, childView28)
                        childView26.tag = ScreenFocusData(childView25, childView30, childView24, childView29)
                        childView27.tag = ScreenFocusData(childView29, childView24, childView28, childView30)
                        childView28.tag = ScreenFocusData(childView27, childView25, childView29, childView30)
                        childView29.tag = ScreenFocusData(childView28, childView26, childView27, childView30)
                        childView30.tag = ScreenFocusData(null, childView28, null, childView25)
                        return
                    }
                    // Eight players: two rows of three and a bottom row of two, packed and centred
                    // like the five-player bottom row.
                    8 -> {
                        val childView31: View = this.getChildView(0, false)
                        val childView32: View = this.getChildView(1, false)
                        val childView33: View = this.getChildView(2, false)
                        val childView34: View = this.getChildView(3, false)
                        val childView35: View = this.getChildView(4, false)
                        val childView36: View = this.getChildView(5, false)
                        val childView37: View = this.getChildView(6, false)
                        val childView38: View = this.getChildView(7, false)
                        val offset =
                            MathUtils.roundToInt((playerHost.getBinding().playersLayout.width - _margin * 4) / 3.0f)
                        val layoutParams = childView31.layoutParams as ConstraintLayout.LayoutParams
                        PlayerHostFragment.resetPlayerLayout(playerHost, layoutParams, offset)
                        layoutParams.startToStart = 0
                        layoutParams.topToTop = 0
                        layoutParams.bottomToTop = childView34.id
                        layoutParams.verticalChainStyle = 2
                        val layoutParams2 = Utils.applyLayoutParams(
                            layoutParams, _margin, childView31, layoutParams, childView32
                        ) as ConstraintLayout.LayoutParams
                        PlayerHostFragment.resetPlayerLayout(playerHost, layoutParams2, offset)
                        layoutParams2.startToEnd = childView31.id
                        layoutParams2.topToTop = childView31.id
                        val layoutParams3 = Utils.applyLayoutParams(
                            layoutParams2, _margin, childView32, layoutParams2, childView33
                        ) as ConstraintLayout.LayoutParams
                        PlayerHostFragment.resetPlayerLayout(playerHost, layoutParams3, offset)
                        layoutParams3.startToEnd = childView32.id
                        layoutParams3.topToTop = childView31.id
                        val layoutParams4 = Utils.applyLayoutParams(
                            layoutParams3, _margin, childView33, layoutParams3, childView34
                        ) as ConstraintLayout.LayoutParams
                        PlayerHostFragment.resetPlayerLayout(playerHost, layoutParams4, offset)
                        layoutParams4.startToStart = 0
                        layoutParams4.topToBottom = childView31.id
                        layoutParams4.bottomToTop = childView37.id
                        layoutParams4.topMargin = _margin
                        val layoutParams5 = Utils.applyLayoutParams(
                            layoutParams4, _margin, childView34, layoutParams4, childView35
                        ) as ConstraintLayout.LayoutParams
                        PlayerHostFragment.resetPlayerLayout(playerHost, layoutParams5, offset)
                        layoutParams5.startToEnd = childView34.id
                        layoutParams5.topToTop = childView34.id
                        val layoutParams6 = Utils.applyLayoutParams(
                            layoutParams5, _margin, childView35, layoutParams5, childView36
                        ) as ConstraintLayout.LayoutParams
                        PlayerHostFragment.resetPlayerLayout(playerHost, layoutParams6, offset)
                        layoutParams6.startToEnd = childView35.id
                        layoutParams6.topToTop = childView34.id
                        val layoutParams7 = Utils.applyLayoutParams(
                            layoutParams6, _margin, childView36, layoutParams6, childView37
                        ) as ConstraintLayout.LayoutParams
                        PlayerHostFragment.resetPlayerLayout(playerHost, layoutParams7, offset)
                        layoutParams7.startToStart = 0
                        layoutParams7.endToStart = childView38.id
                        layoutParams7.topToBottom = childView34.id
                        layoutParams7.bottomToBottom = 0
                        layoutParams7.topMargin = _margin
                        layoutParams7.horizontalChainStyle = 2
                        childView37.layoutParams = layoutParams7
                        val layoutParams8 = childView38.layoutParams as ConstraintLayout.LayoutParams
                        PlayerHostFragment.resetPlayerLayout(playerHost, layoutParams8, offset)
                        layoutParams8.startToEnd = childView37.id
                        layoutParams8.endToEnd = 0
                        layoutParams8.topToTop = childView37.id
                        layoutParams8.marginStart = _margin
                        childView38.layoutParams = layoutParams8
                        // Columns wrap from top to bottom, so the top tiles go up to the bottom
                        // row and both bottom tiles wrap down to the first tile. The third tile's
                        // up slot and the sixth tile's down slot both reach the last tile, which
                        // stands in for the missing third bottom column.
                        childView31.tag = ScreenFocusData(childView33, childView37, childView32, childView34)
                        childView32.tag = ScreenFocusData(childView31, childView37, childView33, childView35)
                        childView33.tag = ScreenFocusData(childView32, childView38, childView31, childView36)
                        childView34.tag = ScreenFocusData(childView36, childView31, childView35, childView37)
                        childView35.tag = ScreenFocusData(childView34, childView32, childView36, childView38)
                        childView36.tag = ScreenFocusData(childView35, childView33, childView34, childView38)
                        childView37.tag = ScreenFocusData(childView38, childView34, childView38, childView31)
                        childView38.tag = ScreenFocusData(childView37, childView35, childView37, childView31)
                        return
                    }
                    // Nine players: a full three-by-three grid whose three rows form a packed
                    // vertical chain.
                    9 -> {
                        val childView39: View = this.getChildView(0, false)
                        val childView40: View = this.getChildView(1, false)
                        val childView41: View = this.getChildView(2, false)
                        val childView42: View = this.getChildView(3, false)
                        val childView43: View = this.getChildView(4, false)
                        val childView44: View = this.getChildView(5, false)
                        val childView45: View = this.getChildView(6, false)
                        val childView46: View = this.getChildView(7, false)
                        val childView47: View = this.getChildView(8, false)
                        val offset =
                            MathUtils.roundToInt((playerHost.getBinding().playersLayout.width - _margin * 4) / 3.0f)
                        val layoutParams = childView39.layoutParams as ConstraintLayout.LayoutParams
                        PlayerHostFragment.resetPlayerLayout(playerHost, layoutParams, offset)
                        layoutParams.startToStart = 0
                        layoutParams.topToTop = 0
                        layoutParams.bottomToTop = childView42.id
                        layoutParams.verticalChainStyle = 2
                        val layoutParams2 = Utils.applyLayoutParams(
                            layoutParams, _margin, childView39, layoutParams, childView40
                        ) as ConstraintLayout.LayoutParams
                        PlayerHostFragment.resetPlayerLayout(playerHost, layoutParams2, offset)
                        layoutParams2.startToEnd = childView39.id
                        layoutParams2.topToTop = childView39.id
                        val layoutParams3 = Utils.applyLayoutParams(
                            layoutParams2, _margin, childView40, layoutParams2, childView41
                        ) as ConstraintLayout.LayoutParams
                        PlayerHostFragment.resetPlayerLayout(playerHost, layoutParams3, offset)
                        layoutParams3.startToEnd = childView40.id
                        layoutParams3.topToTop = childView39.id
                        val layoutParams4 = Utils.applyLayoutParams(
                            layoutParams3, _margin, childView41, layoutParams3, childView42
                        ) as ConstraintLayout.LayoutParams
                        PlayerHostFragment.resetPlayerLayout(playerHost, layoutParams4, offset)
                        layoutParams4.startToStart = 0
                        layoutParams4.topToBottom = childView39.id
                        layoutParams4.bottomToTop = childView45.id
                        layoutParams4.topMargin = _margin
                        val layoutParams5 = Utils.applyLayoutParams(
                            layoutParams4, _margin, childView42, layoutParams4, childView43
                        ) as ConstraintLayout.LayoutParams
                        PlayerHostFragment.resetPlayerLayout(playerHost, layoutParams5, offset)
                        layoutParams5.startToEnd = childView42.id
                        layoutParams5.topToTop = childView42.id
                        val layoutParams6 = Utils.applyLayoutParams(
                            layoutParams5, _margin, childView43, layoutParams5, childView44
                        ) as ConstraintLayout.LayoutParams
                        PlayerHostFragment.resetPlayerLayout(playerHost, layoutParams6, offset)
                        layoutParams6.startToEnd = childView43.id
                        layoutParams6.topToTop = childView42.id
                        val layoutParams7 = Utils.applyLayoutParams(
                            layoutParams6, _margin, childView44, layoutParams6, childView45
                        ) as ConstraintLayout.LayoutParams
                        PlayerHostFragment.resetPlayerLayout(playerHost, layoutParams7, offset)
                        layoutParams7.startToStart = 0
                        layoutParams7.topToBottom = childView42.id
                        layoutParams7.bottomToBottom = 0
                        layoutParams7.topMargin = _margin
                        val layoutParams8 = Utils.applyLayoutParams(
                            layoutParams7, _margin, childView45, layoutParams7, childView46
                        ) as ConstraintLayout.LayoutParams
                        PlayerHostFragment.resetPlayerLayout(playerHost, layoutParams8, offset)
                        layoutParams8.startToEnd = childView45.id
                        layoutParams8.topToTop = childView45.id
                        val layoutParams9 = Utils.applyLayoutParams(
                            layoutParams8, _margin, childView46, layoutParams8, childView47
                        ) as ConstraintLayout.LayoutParams
                        PlayerHostFragment.resetPlayerLayout(playerHost, layoutParams9, offset)
                        layoutParams9.startToEnd = childView46.id
                        layoutParams9.topToTop = childView45.id
                        layoutParams9.marginStart = _margin
                        childView47.layoutParams = layoutParams9
                        // Full wraparound in both directions: left and right stay within a row,
                        // and up and down stay within a column. For example, the first tile's left
                        // is the third tile and its up is the seventh.
                        childView39.tag = ScreenFocusData(childView41, childView45, childView40, childView42)
                        childView40.tag = ScreenFocusData(childView39, childView46, childView41, childView43)
                        childView41.tag = ScreenFocusData(childView40, childView47, childView39, childView44)
                        childView42.tag = ScreenFocusData(childView44, childView39, childView43, childView45)
                        childView43.tag = ScreenFocusData(childView42, childView40, childView44, childView46)
                        childView44.tag = ScreenFocusData(childView43, childView41, childView42, childView47)
                        childView45.tag = ScreenFocusData(childView47, childView42, childView46, childView39)
                        childView46.tag = ScreenFocusData(childView45, childView43, childView47, childView40)
                        childView47.tag = ScreenFocusData(childView46, childView44, childView45, childView41)
                        return
                    }
                }
            } else {
                // Enlarged player on top, the remaining players in rows around it
                when (playerFragments.size) {
                    // One to three players are handed to helpers. With a single player the result
                    // matches the grid's single-player layout.
                    1 -> {
                        this.arrangeOneChild()
                        return
                    }
                    2 -> {
                        this.arrangeTwoChildren()
                        return
                    }
                    3 -> {
                        this.arrangeThreeChildren()
                        return
                    }
                    // Four players: the large view on top, and the three others as a packed,
                    // centred horizontal chain of quarter-width tiles along the bottom.
                    4 -> {
                        val childView48: View = this.findSelectedView()
                        val childView49: View = this.getChildView(0, true)
                        val childView50: View = this.getChildView(1, true)
                        val childView51: View = this.getChildView(2, true)
                        val offset =
                            MathUtils.roundToInt((playerHost.getBinding().playersLayout.width - _margin * 7) / 4.0f)
                        val layoutParams = childView48.layoutParams as ConstraintLayout.LayoutParams
                        PlayerHostFragment.resetPlayerLayout(playerHost, layoutParams, 0)
                        // The large view's height runs from the top margin down to one margin
                        // above the tile row. The W,16:9 ratio then sets its width, and it is
                        // centred between the parent sides.
                        layoutParams.dimensionRatio = "W,16:9"
                        layoutParams.startToStart = 0
                        layoutParams.endToEnd = 0
                        layoutParams.topToTop = 0
                        layoutParams.bottomToTop = childView49.id
                        layoutParams.topMargin = _margin
                        layoutParams.bottomMargin = _margin
                        childView48.layoutParams = layoutParams
                        val layoutParams2 = childView49.layoutParams as ConstraintLayout.LayoutParams
                        PlayerHostFragment.resetPlayerLayout(playerHost, layoutParams2, offset)
                        layoutParams2.startToStart = 0
                        // The tiles are chained start to end through endToStart and startToEnd,
                        // with the chain pinned to the parent on both sides. horizontalChainStyle
                        // 2 on the first tile packs it.
                        layoutParams2.endToStart = childView50.id
                        layoutParams2.bottomToBottom = 0
                        layoutParams2.horizontalChainStyle = 2
                        layoutParams2.bottomMargin = _margin
                        childView49.layoutParams = layoutParams2
                        val layoutParams3 = childView50.layoutParams as ConstraintLayout.LayoutParams
                        PlayerHostFragment.resetPlayerLayout(playerHost, layoutParams3, offset)
                        layoutParams3.startToEnd = childView49.id
                        layoutParams3.endToStart = childView51.id
                        layoutParams3.bottomToBottom = 0
                        layoutParams3.marginStart = _margin
                        layoutParams3.bottomMargin = _margin
                        childView50.layoutParams = layoutParams3
                        val layoutParams4 = childView51.layoutParams as ConstraintLayout.LayoutParams
                        PlayerHostFragment.resetPlayerLayout(playerHost, layoutParams4, offset)
                        layoutParams4.startToEnd = childView50.id
                        layoutParams4.endToEnd = 0
                        layoutParams4.bottomToBottom = 0
                        layoutParams4.marginStart = _margin
                        layoutParams4.bottomMargin = _margin
                        childView51.layoutParams = layoutParams4
                        childView48.tag = ScreenFocusData(null, childView49, null, childView49)
                        // Tiles wrap left and right within the bottom row, and their up and down
                        // both lead to the large view. The large view's up and down lead to the
                        // first tile.
                        childView49.tag = ScreenFocusData(childView51, childView48, childView50, childView48)
                        childView50.tag = ScreenFocusData(childView49, childView48, childView51, childView48)
                        childView51.tag = ScreenFocusData(childView50, childView48, childView49, childView48)
                        return
                    }
                    // Five players: the same as four, but with a full row of four tiles. Four
                    // tiles of 473 and three gaps of 4 take 1904 of a 1920 width.
                    5 -> {
                        val childView52: View = this.findSelectedView()
                        val childView53: View = this.getChildView(0, true)
                        val childView54: View = this.getChildView(1, true)
                        val childView55: View = this.getChildView(2, true)
                        val childView56: View = this.getChildView(3, true)
                        val offset =
                            MathUtils.roundToInt((playerHost.getBinding().playersLayout.width - _margin * 7) / 4.0f)
                        val layoutParams = childView52.layoutParams as ConstraintLayout.LayoutParams
                        PlayerHostFragment.resetPlayerLayout(playerHost, layoutParams, 0)
                        layoutParams.dimensionRatio = "W,16:9"
                        layoutParams.startToStart = 0
                        layoutParams.endToEnd = 0
                        layoutParams.topToTop = 0
                        layoutParams.bottomToTop = childView53.id
                        layoutParams.topMargin = _margin
                        layoutParams.bottomMargin = _margin
                        childView52.layoutParams = layoutParams
                        val layoutParams2 = childView53.layoutParams as ConstraintLayout.LayoutParams
                        PlayerHostFragment.resetPlayerLayout(playerHost, layoutParams2, offset)
                        layoutParams2.startToStart = 0
                        layoutParams2.endToStart = childView54.id
                        layoutParams2.bottomToBottom = 0
                        layoutParams2.horizontalChainStyle = 2
                        layoutParams2.bottomMargin = _margin
                        childView53.layoutParams = layoutParams2
                        val layoutParams3 = childView54.layoutParams as ConstraintLayout.LayoutParams
                        PlayerHostFragment.resetPlayerLayout(playerHost, layoutParams3, offset)
                        layoutParams3.startToEnd = childView53.id
                        layoutParams3.endToStart = childView55.id
                        layoutParams3.bottomToBottom = 0
                        layoutParams3.marginStart = _margin
                        layoutParams3.bottomMargin = _margin
                        childView54.layoutParams = layoutParams3
                        val layoutParams4 = childView55.layoutParams as ConstraintLayout.LayoutParams
                        PlayerHostFragment.resetPlayerLayout(playerHost, layoutParams4, offset)
                        layoutParams4.startToEnd = childView54.id
                        layoutParams4.endToStart = childView56.id
                        layoutParams4.bottomToBottom = 0
                        layoutParams4.marginStart = _margin
                        layoutParams4.bottomMargin = _margin
                        childView55.layoutParams = layoutParams4
                        val layoutParams5 = childView56.layoutParams as ConstraintLayout.LayoutParams
                        PlayerHostFragment.resetPlayerLayout(playerHost, layoutParams5, offset)
                        layoutParams5.startToEnd = childView55.id
                        layoutParams5.endToEnd = 0
                        layoutParams5.bottomToBottom = 0
                        layoutParams5.marginStart = _margin
                        layoutParams5.bottomMargin = _margin
                        childView56.layoutParams = layoutParams5
                        childView52.tag = ScreenFocusData(null, childView53, null, childView53)
                        childView53.tag = ScreenFocusData(childView56, childView52, childView54, childView52)
                        childView54.tag = ScreenFocusData(childView53, childView52, childView55, childView52)
                        childView55.tag = ScreenFocusData(childView54, childView52, childView56, childView52)
                        childView56.tag = ScreenFocusData(childView55, childView52, childView53, childView52)
                        return
                    }
                    // Six players: four tiles fill the bottom row and the fifth other tile sits at
                    // the top beside the large view. Here the large view is aligned to the first
                    // tile's start rather than centred.
                    6 -> {
                        val childView57: View = this.findSelectedView()
                        val childView58: View = this.getChildView(0, true)
                        val childView59: View = this.getChildView(1, true)
                        val childView60: View = this.getChildView(2, true)
                        val childView61: View = this.getChildView(3, true)
                        val childView62: View = this.getChildView(4, true)
                        val offset =
                            MathUtils.roundToInt((playerHost.getBinding().playersLayout.width - _margin * 7) / 4.0f)
                        val layoutParams = childView57.layoutParams as ConstraintLayout.LayoutParams
                        PlayerHostFragment.resetPlayerLayout(playerHost, layoutParams, 0)
                        layoutParams.dimensionRatio = "W,16:9"
                        // startToStart on the first tile's id, with no end constraint, aligns the
                        // large view with the start of the bottom row. This leaves room on the end
                        // side for the extra tile.
                        layoutParams.startToStart = childView58.id
                        layoutParams.topToTop = 0
                        layoutParams.bottomToTop = childView58.id
                        layoutParams.topMargin = _margin
                        layoutParams.bottomMargin = _margin
                        childView57.layoutParams = layoutParams
                        val layoutParams2 = childView58.layoutParams as ConstraintLayout.LayoutParams
                        PlayerHostFragment.resetPlayerLayout(playerHost, layoutParams2, offset)
                        layoutParams2.startToStart = 0
                        layoutParams2.endToStart = childView59.id
                        layoutParams2.bottomToBottom = 0
                        layoutParams2.horizontalChainStyle = 2
                        layoutParams2.bottomMargin = _margin
                        childView58.layoutParams = layoutParams2
                        val layoutParams3 = childView59.layoutParams as ConstraintLayout.LayoutParams
                        PlayerHostFragment.resetPlayerLayout(playerHost, layoutParams3, offset)
                        layoutParams3.startToEnd = childView58.id
                        layoutParams3.endToStart = childView60.id
                        layoutParams3.bottomToBottom = 0
                        layoutParams3.marginStart = _margin
                        layoutParams3.bottomMargin = _margin
                        childView59.layoutParams = layoutParams3
                        val layoutParams4 = childView60.layoutParams as ConstraintLayout.LayoutParams
                        PlayerHostFragment.resetPlayerLayout(playerHost, layoutParams4, offset)
                        layoutParams4.startToEnd = childView59.id
                        layoutParams4.endToStart = childView61.id
                        layoutParams4.bottomToBottom = 0
                        layoutParams4.marginStart = _margin
                        layoutParams4.bottomMargin = _margin
                        childView60.layoutParams = layoutParams4
                        val layoutParams5 = childView61.layoutParams as ConstraintLayout.LayoutParams
                        PlayerHostFragment.resetPlayerLayout(playerHost, layoutParams5, offset)
                        layoutParams5.startToEnd = childView60.id
                        layoutParams5.endToEnd = 0
                        layoutParams5.bottomToBottom = 0
                        layoutParams5.marginStart = _margin
                        layoutParams5.bottomMargin = _margin
                        childView61.layoutParams = layoutParams5
                        val layoutParams6 = childView62.layoutParams as ConstraintLayout.LayoutParams
                        PlayerHostFragment.resetPlayerLayout(playerHost, layoutParams6, offset)
                        // The extra tile starts where the last bottom tile starts and hangs from
                        // the parent top, forming a column above that tile.
                        layoutParams6.startToStart = childView61.id
                        layoutParams6.topToTop = 0
                        layoutParams6.topMargin = _margin
                        childView62.layoutParams = layoutParams6
                        // The large view's right neighbour is the top tile, and that tile's left
                        // and right both lead back to the large view. Up from the last bottom
                        // tile, and down from the top tile, connect the two.
                        childView57.tag = ScreenFocusData(null, childView58, childView62, childView58)
                        childView58.tag = ScreenFocusData(childView61, childView57, childView59, childView57)
                        childView59.tag = ScreenFocusData(childView58, childView57, childView60, childView57)
                        childView60.tag = ScreenFocusData(childView59, childView57, childView61, childView57)
                        childView61.tag = ScreenFocusData(childView60, childView62, childView58, childView62)
                        childView62.tag = ScreenFocusData(childView57, childView61, childView57, childView61)
                        return
                    }
                    // Seven players: like six, but with two stacked tiles in the end column above
                    // the last bottom tile.
                    7 -> {
                        val childView63: View = this.findSelectedView()
                        val childView64: View = this.getChildView(0, true)
                        val childView65: View = this.getChildView(1, true)
                        val childView66: View = this.getChildView(2, true)
                        val childView67: View = this.getChildView(3, true)
                        val childView68: View = this.getChildView(4, true)
                        val childView69: View = this.getChildView(5, true)
                        val offset =
                            MathUtils.roundToInt((playerHost.getBinding().playersLayout.width - _margin * 7) / 4.0f)
                        val layoutParams = childView63.layoutParams as ConstraintLayout.LayoutParams
                        PlayerHostFragment.resetPlayerLayout(playerHost, layoutParams, 0)
                        layoutParams.dimensionRatio = "W,16:9"
                        layoutParams.startToStart = childView64.id
                        layoutParams.topToTop = 0
                        layoutParams.bottomToTop = childView64.id
                        layoutParams.topMargin = _margin
                        layoutParams.bottomMargin = _margin
                        childView63.layoutParams = layoutParams
                        val layoutParams2 = childView64.layoutParams as ConstraintLayout.LayoutParams
                        PlayerHostFragment.resetPlayerLayout(playerHost, layoutParams2, offset)
                        layoutParams2.startToStart = 0
                        layoutParams2.endToStart = childView65.id
                        layoutParams2.bottomToBottom = 0
                        layoutParams2.horizontalChainStyle = 2
                        layoutParams2.bottomMargin = _margin
                        childView64.layoutParams = layoutParams2
                        val layoutParams3 = childView65.layoutParams as ConstraintLayout.LayoutParams
                        PlayerHostFragment.resetPlayerLayout(playerHost, layoutParams3, offset)
                        layoutParams3.startToEnd = childView64.id
                        layoutParams3.endToStart = childView66.id
                        layoutParams3.bottomToBottom = 0
                        layoutParams3.marginStart = _margin
                        layoutParams3.bottomMargin = _margin
                        childView65.layoutParams = layoutParams3
                        val layoutParams4 = childView66.layoutParams as ConstraintLayout.LayoutParams
                        PlayerHostFragment.resetPlayerLayout(playerHost, layoutParams4, offset)
                        layoutParams4.startToEnd = childView65.id
                        layoutParams4.endToStart = childView67.id
                        layoutParams4.bottomToBottom = 0
                        layoutParams4.marginStart = _margin
                        layoutParams4.bottomMargin = _margin
                        childView66.layoutParams = layoutParams4
                        val layoutParams5 = childView67.layoutParams as ConstraintLayout.LayoutParams
                        PlayerHostFragment.resetPlayerLayout(playerHost, layoutParams5, offset)
                        layoutParams5.startToEnd = childView66.id
                        layoutParams5.endToEnd = 0
                        layoutParams5.bottomToBottom = 0
                        layoutParams5.marginStart = _margin
                        layoutParams5.bottomMargin = _margin
                        childView67.layoutParams = layoutParams5
                        val layoutParams6 = childView68.layoutParams as ConstraintLayout.LayoutParams
                        PlayerHostFragment.resetPlayerLayout(playerHost, layoutParams6, offset)
                        layoutParams6.startToStart = childView67.id
                        layoutParams6.topToTop = 0
                        layoutParams6.topMargin = _margin
                        childView68.layoutParams = layoutParams6
                        val layoutParams7 = childView69.layoutParams as ConstraintLayout.LayoutParams
                        PlayerHostFragment.resetPlayerLayout(playerHost, layoutParams7, offset)
                        layoutParams7.startToStart = childView67.id
                        // The second column tile hangs one margin below the first. Neither tile
                        // has a bottom constraint, so they stack downward from the parent top.
                        layoutParams7.topToBottom = childView68.id
                        layoutParams7.topMargin = _margin
                        childView69.layoutParams = layoutParams7
                        // The end column and the last bottom tile form one vertical loop: down
                        // from the lower column tile reaches the bottom tile, and up from the
                        // bottom tile reaches the lower column tile. The column tiles' left and
                        // right both lead to the large view.
                        childView63.tag = ScreenFocusData(null, childView64, childView68, childView64)
                        childView64.tag = ScreenFocusData(childView67, childView63, childView65, childView63)
                        childView65.tag = ScreenFocusData(childView64, childView63, childView66, childView63)
                        childView66.tag = ScreenFocusData(childView65, childView63, childView67, childView63)
                        childView67.tag = ScreenFocusData(childView66, childView69, childView64, childView68)
                        childView68.tag = ScreenFocusData(childView63, childView67, childView63, childView69)
                        childView69.tag = ScreenFocusData(childView63, childView68, childView63, childView67)
                        return
                    }
                    // Eight players: like seven, but with three column tiles above the last bottom
                    // tile.
                    8 -> {
                        val childView70: View = this.findSelectedView()
                        val childView71: View = this.getChildView(0, true)
                        val childView72: View = this.getChildView(1, true)
                        val childView73: View = this.getChildView(2, true)
                        val childView74: View = this.getChildView(3, true)
                        val childView75: View = this.getChildView(4, true)
                        val childView76: View = this.getChildView(5, true)
                        val childView77: View = this.getChildView(6, true)
                        val offset =
                            MathUtils.roundToInt((playerHost.getBinding().playersLayout.width - _margin * 7) / 4.0f)
                        val layoutParams = childView70.layoutParams as ConstraintLayout.LayoutParams
                        PlayerHostFragment.resetPlayerLayout(playerHost, layoutParams, 0)
                        layoutParams.dimensionRatio = "W,16:9"
                        layoutParams.startToStart = childView71.id
                        layoutParams.topToTop = 0
                        layoutParams.bottomToTop = childView71.id
                        layoutParams.topMargin = _margin
                        layoutParams.bottomMargin = _margin
                        childView70.layoutParams = layoutParams
                        val layoutParams2 = childView71.layoutParams as ConstraintLayout.LayoutParams
                        PlayerHostFragment.resetPlayerLayout(playerHost, layoutParams2, offset)
                        layoutParams2.startToStart = 0
                        layoutParams2.endToStart = childView72.id
                        layoutParams2.bottomToBottom = 0
                        layoutParams2.horizontalChainStyle = 2
                        layoutParams2.bottomMargin = _margin
                        childView71.layoutParams = layoutParams2
                        val layoutParams3 = childView72.layoutParams as ConstraintLayout.LayoutParams
                        PlayerHostFragment.resetPlayerLayout(playerHost, layoutParams3, offset)
                        layoutParams3.startToEnd = childView71.id
                        layoutParams3.endToStart = childView73.id
                        layoutParams3.bottomToBottom = 0
                        layoutParams3.marginStart = _margin
                        layoutParams3.bottomMargin = _margin
                        childView72.layoutParams = layoutParams3
                        val layoutParams4 = childView73.layoutParams as ConstraintLayout.LayoutParams
                        PlayerHostFragment.resetPlayerLayout(playerHost, layoutParams4, offset)
                        layoutParams4.startToEnd = childView72.id
                        layoutParams4.endToStart = childView74.id
                        layoutParams4.bottomToBottom = 0
                        layoutParams4.marginStart = _margin
                        layoutParams4.bottomMargin = _margin
                        childView73.layoutParams = layoutParams4
                        val layoutParams5 = childView74.layoutParams as ConstraintLayout.LayoutParams
                        PlayerHostFragment.resetPlayerLayout(playerHost, layoutParams5, offset)
                        layoutParams5.startToEnd = childView73.id
                        layoutParams5.endToEnd = 0
                        layoutParams5.bottomToBottom = 0
                        layoutParams5.marginStart = _margin
                        layoutParams5.bottomMargin = _margin
                        childView74.layoutParams = layoutParams5
                        val layoutParams6 = childView75.layoutParams as ConstraintLayout.LayoutParams
                        PlayerHostFragment.resetPlayerLayout(playerHost, layoutParams6, offset)
                        layoutParams6.startToStart = childView74.id
                        layoutParams6.topToTop = 0
                        // The three column tiles form a vertical chain from the parent top to the
                        // last bottom tile, because the third ends with bottomToTop on it.
                        // verticalChainStyle 2 on the first tile packs them, centred within the
                        // height above that bottom tile.
                        layoutParams6.bottomToTop = childView76.id
                        layoutParams6.verticalChainStyle = 2
                        childView75.layoutParams = layoutParams6
                        val layoutParams7 = childView76.layoutParams as ConstraintLayout.LayoutParams
                        PlayerHostFragment.resetPlayerLayout(playerHost, layoutParams7, offset)
                        layoutParams7.startToStart = childView74.id
                        layoutParams7.topToBottom = childView75.id
                        layoutParams7.bottomToTop = childView77.id
                        layoutParams7.topMargin = _margin
                        childView76.layoutParams = layoutParams7
                        val layoutParams8 = childView77.layoutParams as ConstraintLayout.LayoutParams
                        PlayerHostFragment.resetPlayerLayout(playerHost, layoutParams8, offset)
                        layoutParams8.startToStart = childView74.id
                        layoutParams8.topToBottom = childView76.id
                        layoutParams8.bottomToTop = childView74.id
                        layoutParams8.topMargin = _margin
                        childView77.layoutParams = layoutParams8
                        // The column tiles send left and right to the large view. Their up and
                        // down run through the column and the last bottom tile in a loop.
                        childView70.tag = ScreenFocusData(null, childView71, childView75, childView71)
                        childView71.tag = ScreenFocusData(childView74, childView70, childView72, childView70)
                        childView72.tag = ScreenFocusData(childView71, childView70, childView73, childView70)
                        childView73.tag = ScreenFocusData(childView72, childView70, childView74, childView70)
                        childView74.tag = ScreenFocusData(childView73, childView77, childView71, childView75)
                        childView75.tag = ScreenFocusData(childView70, childView74, childView70, childView76)
                        childView76.tag = ScreenFocusData(childView70, childView75, childView70, childView77)
                        childView77.tag = ScreenFocusData(childView70, childView76, childView70, childView74)
                        return
                    }
                    // Nine players: four tiles along the top, four along the bottom, and the large
                    // view between the two rows.
                    9 -> {
                        val childView78: View = this.findSelectedView()
                        val childView79: View = this.getChildView(0, true)
                        val childView80: View = this.getChildView(1, true)
                        val childView81: View = this.getChildView(2, true)
                        val childView82: View = this.getChildView(3, true)
                        val childView83: View = this.getChildView(4, true)
                        val childView84: View = this.getChildView(5, true)
                        val childView85: View = this.getChildView(6, true)
                        val childView86: View = this.getChildView(7, true)
                        val offset =
                            MathUtils.roundToInt((playerHost.getBinding().playersLayout.width - _margin * 6) / 5.0f)
                        val layoutParams = childView78.layoutParams as ConstraintLayout.LayoutParams
                        PlayerHostFragment.resetPlayerLayout(playerHost, layoutParams, 0)
                        layoutParams.dimensionRatio = "W,16:9"
                        layoutParams.startToStart = 0
                        layoutParams.endToEnd = 0
                        // The large view's height is bounded by the bottom of the first top tile
                        // and the top of the bottom row. Its width follows from that height
                        // through the 16:9 ratio, and it is centred between the parent sides.
                        layoutParams.topToBottom = childView83.id
                        layoutParams.bottomToTop = childView79.id
                        layoutParams.topMargin = _margin
                        layoutParams.bottomMargin = _margin
                        childView78.layoutParams = layoutParams
                        val layoutParams2 = childView79.layoutParams as ConstraintLayout.LayoutParams
                        PlayerHostFragment.resetPlayerLayout(playerHost, layoutParams2, offset)
                        layoutParams2.startToStart = 0
                        layoutParams2.endToStart = childView80.id
                        layoutParams2.bottomToBottom = 0
                        layoutParams2.horizontalChainStyle = 2
                        layoutParams2.bottomMargin = _margin
                        childView79.layoutParams = layoutParams2
                        val layoutParams3 = childView80.layoutParams as ConstraintLayout.LayoutParams
                        PlayerHostFragment.resetPlayerLayout(playerHost, layoutParams3, offset)
                        layoutParams3.startToEnd = childView79.id
                        layoutParams3.endToStart = childView81.id
                        layoutParams3.bottomToBottom = 0
                        layoutParams3.marginStart = _margin
                        layoutParams3.bottomMargin = _margin
                        childView80.layoutParams = layoutParams3
                        val layoutParams4 = childView81.layoutParams as ConstraintLayout.LayoutParams
                        PlayerHostFragment.resetPlayerLayout(playerHost, layoutParams4, offset)
                        layoutParams4.startToEnd = childView80.id
                        layoutParams4.endToStart = childView82.id
                        layoutParams4.bottomToBottom = 0
                        layoutParams4.marginStart = _margin
                        layoutParams4.bottomMargin = _margin
                        childView81.layoutParams = layoutParams4
                        val layoutParams5 = childView82.layoutParams as ConstraintLayout.LayoutParams
                        PlayerHostFragment.resetPlayerLayout(playerHost, layoutParams5, offset)
                        layoutParams5.startToEnd = childView81.id
                        layoutParams5.endToEnd = 0
                        layoutParams5.bottomToBottom = 0
                        layoutParams5.marginStart = _margin
                        layoutParams5.bottomMargin = _margin
                        childView82.layoutParams = layoutParams5
                        val layoutParams6 = childView83.layoutParams as ConstraintLayout.LayoutParams
                        PlayerHostFragment.resetPlayerLayout(playerHost, layoutParams6, offset)
                        // The top row is not a chain. Its first tile aligns with the start of the
                        // centred bottom row, and the other three follow with marginStart, all
                        // hanging from the parent top.
                        layoutParams6.startToStart = childView79.id
                        layoutParams6.topToTop = 0
                        layoutParams6.topMargin = _margin
                        childView83.layoutParams = layoutParams6
                        val layoutParams7 = childView84.layoutParams as ConstraintLayout.LayoutParams
                        PlayerHostFragment.resetPlayerLayout(playerHost, layoutParams7, offset)
                        layoutParams7.startToEnd = childView83.id
                        layoutParams7.topToTop = 0
                        layoutParams7.marginStart = _margin
                        layoutParams7.topMargin = _margin
                        childView84.layoutParams = layoutParams7
                        val layoutParams8 = childView85.layoutParams as ConstraintLayout.LayoutParams
                        PlayerHostFragment.resetPlayerLayout(playerHost, layoutParams8, offset)
                        layoutParams8.startToEnd = childView84.id
                        layoutParams8.topToTop = 0
                        layoutParams8.marginStart = _margin
                        layoutParams8.topMargin = _margin
                        childView85.layoutParams = layoutParams8
                        val layoutParams9 = childView86.layoutParams as ConstraintLayout.LayoutParams
                        PlayerHostFragment.resetPlayerLayout(playerHost, layoutParams9, offset)
                        layoutParams9.startToEnd = childView85.id
                        layoutParams9.topToTop = 0
                        layoutParams9.marginStart = _margin
                        layoutParams9.topMargin = _margin
                        childView86.layoutParams = layoutParams9
                        // The large view goes up to the first top tile and down to the first
                        // bottom tile. Bottom tiles go up to the large view and wrap down to the
                        // first top tile. Top tiles wrap up to the first bottom tile and go down
                        // to the large view.
                        childView78.tag = ScreenFocusData(null, childView83, null, childView79)
                        childView79.tag = ScreenFocusData(childView82, childView78, childView80, childView83)
                        childView80.tag = ScreenFocusData(childView79, childView78, childView81, childView83)
                        childView81.tag = ScreenFocusData(childView80, childView78, childView82, childView83)
                        childView82.tag = ScreenFocusData(childView81, childView78, childView79, childView83)
                        childView83.tag = ScreenFocusData(childView86, childView79, childView84, childView78)
                        childView84.tag = ScreenFocusData(childView83, childView79, childView85, childView78)
                        childView85.tag = ScreenFocusData(childView84, childView79, childView86, childView78)
                        childView86.tag = ScreenFocusData(childView85, childView79, childView83, childView78)
                        return
                    }
                }
            }
        }
    }

    /**
     * Leaves host null, paused false and margin 0. host must be set before any arrange method
     * runs, since each of them casts it to PlayerHostFragment.
     */
    constructor() : super()
}
