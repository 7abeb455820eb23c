/*
 * Margin layout params that carry constraint-style references, which two methods resolve.
 * resolveFlexBasis decides per axis whether the size is fixed, from width, height and the auto
 * flags, and turns stateHolder into a Guideline when any of three guide values is set.
 * resolveLayoutDirection rebuilds the direction-dependent outputs from the raw inputs: four anchor
 * results, two spacing values, a weight and the three guide values. It swaps sides for RTL and
 * falls back to secondary references when no primary one is set. Outputs are recomputed on every
 * call; -1 or Integer.MIN_VALUE means unset.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.Guideline;

public final class FlexLayoutParams extends ViewGroup.MarginLayoutParams {

    public boolean widthDefined;

    /**
     * Source for resolvedWeight; in RTL it is mirrored to 1 - baseWeight when any anchor was
     * mapped.
     */
    public float baseWeight;

    public int order;

    public String tagName;

    public int flexDirection;

    public float weightValue;

    public float minRatio;

    public int spanCount;

    public int offsetX;

    public int innerGap;

    public int crossPos;

    public int sortIndex;

    public int heightModeValue;

    public int mainPos;

    public int bottomAnchor;

    public int endIndex;

    public int leftResolved;

    public float resolvedWeight;

    public int endAnchor;

    public int rightSpace;

    public int startMargin;

    /**
     * Raw spacing input; Integer.MIN_VALUE means unset. It becomes rightSpace in RTL and leftSpace
     * in LTR.
     */
    public int rawStart;

    public int rightOffset;

    public int mainSize;

    public boolean rtlEnabled;

    public float basisRatio;

    public int wrapMode;

    public boolean heightFixed;

    public float shrinkBasis;

    public float flexGrow;

    /**
     * Second-choice source for wrapMode, used only when none of the four primary anchors is set
     * and leftFallback is -1.
     */
    public int outerGap;

    /**
     * Primary anchor input; in RTL it feeds rightLimit only when startTarget is -1, while in LTR
     * it feeds leftAnchor.
     */
    public int rightAnchor;

    public int rightLimit;

    public int resolvedTop;

    public int endMargin;

    public int rowIndex;

    public boolean widthFixed;

    public float flexShrink;

    public boolean wrapBefore;

    public float alignRatio;

    public int topOffset;

    /**
     * Primary anchor input, -1 when unset: RTL maps it to wrapMode and LTR to rightOffset.
     */
    public int startAnchor;

    public int maxHeight;

    public String styleName;

    public int resolvedEnd;

    public int widthMode;

    /**
     * Primary anchor input, -1 when unset: RTL maps it to leftAnchor and LTR to rightLimit.
     */
    public int topAnchor;

    public int baseLeft;

    public int bottomOffset;

    public boolean measured;

    public int lineIndex;

    public int baseRight;

    /**
     * Raw spacing input; Integer.MIN_VALUE means unset. It becomes leftSpace in RTL and rightSpace
     * in LTR.
     */
    public int startIndex;

    public int resolvedLeft;

    public int maxWidth;

    public boolean widthAuto;

    public int leftOffset;

    public int resolvedStart;

    public int resolvedRight;

    public float extraWeight;

    public boolean heightAuto;

    /**
     * Replaced by a new Guideline in resolveFlexBasis unless it already is one; it holds other
     * ConstraintWidget types only until that replacement.
     */
    public ConstraintWidget stateHolder;

    public int leftAnchor;

    public int leftSpace;

    public int resolvedTop2;

    /**
     * Primary anchor input, -1 when unset: RTL maps it to rightOffset and LTR to wrapMode.
     */
    public int startTarget;

    /**
     * First-choice fallback for rightOffset, used only when all four primary anchors are -1; it
     * wins over endAnchor.
     */
    public int rightFallback;

    /**
     * First-choice fallback for leftAnchor, used only when all four primary anchors are -1; it
     * wins over outerGap.
     */
    public int leftFallback;

    // Maps the start/end references onto left/right for the resolved layout direction.
    @Override
    public final void resolveLayoutDirection(int layoutDirection) {
        // The margins are captured before super runs, because MarginLayoutParams may overwrite
        // leftMargin and rightMargin from relative margins; the fallback step restores these
        // captured values.
        final int _marginStart = leftMargin;
        final int _marginEnd = rightMargin;
        super.resolveLayoutDirection(layoutDirection);
        final int _resolvedLayoutDirection = getLayoutDirection();
        // Direction value 1 is View.LAYOUT_DIRECTION_RTL.
        final boolean _rtl = 1 == _resolvedLayoutDirection;
        boolean _mappingChanged = false;
        // The outputs are reset to -1 and the base values copied, so that repeated calls recompute
        // from the inputs instead of stacking earlier results.
        rightOffset = -1;
        rightLimit = -1;
        leftAnchor = -1;
        wrapMode = -1;
        rightSpace = baseRight;
        leftSpace = baseLeft;
        resolvedWeight = baseWeight;
        resolvedTop2 = sortIndex;
        resolvedStart = startMargin;
        extraWeight = weightValue;
        if (_rtl) {
            // In RTL, startTarget and rightAnchor are exclusive (else-if), whereas the LTR branch
            // maps each input independently.
            if (startTarget != -1) {
                rightOffset = startTarget;
                _mappingChanged = true;
            } else if (rightAnchor != -1) {
                rightLimit = rightAnchor;
                _mappingChanged = true;
            }
            if (startAnchor != -1) {
                wrapMode = startAnchor;
                _mappingChanged = true;
            }
            if (topAnchor != -1) {
                leftAnchor = topAnchor;
                _mappingChanged = true;
            }
            if (startIndex != Integer.MIN_VALUE) {
                leftSpace = startIndex;
            }
            if (rawStart != Integer.MIN_VALUE) {
                rightSpace = rawStart;
            }
            // The weight is mirrored only if some anchor was mapped; for example, a baseWeight of
            // 0.3 becomes 0.7.
            if (_mappingChanged) {
                resolvedWeight = 1.0f - baseWeight;
            }
            // This branch applies only when resolveFlexBasis has set measured, order is 1 and
            // rtlEnabled is true, so the flex basis must be resolved first for it to take effect.
            // It picks one guide value by priority (weightValue, then sortIndex, then startMargin)
            // and clears the other two. weightValue 0.25 yields extraWeight 0.75, while sortIndex
            // and startMargin trade places.
            if (measured) {
                if (order == 1) {
                    if (rtlEnabled) {
                        if (weightValue != -1.0f) {
                            extraWeight = 1.0f - weightValue;
                            resolvedTop2 = -1;
                            resolvedStart = -1;
                        } else if (sortIndex != -1) {
                            resolvedStart = sortIndex;
                            resolvedTop2 = -1;
                            extraWeight = -1.0f;
                        } else if (startMargin != -1) {
                            resolvedTop2 = startMargin;
                            resolvedStart = -1;
                            extraWeight = -1.0f;
                        }
                    }
                }
            }
        } else {
            if (startTarget != -1) {
                wrapMode = startTarget;
            }
            if (rightAnchor != -1) {
                leftAnchor = rightAnchor;
            }
            if (startAnchor != -1) {
                rightOffset = startAnchor;
            }
            if (topAnchor != -1) {
                rightLimit = topAnchor;
            }
            if (startIndex != Integer.MIN_VALUE) {
                rightSpace = startIndex;
            }
            if (rawStart != Integer.MIN_VALUE) {
                leftSpace = rawStart;
            }
        }
        // Fallbacks run only when no primary anchor is set. When a fallback is used, a margin that
        // super left at 0 or below is restored from its captured value; for example, rightMargin
        // captured at 8 and reset to 0 goes back to 8.
        if (startAnchor == -1 && topAnchor == -1 && rightAnchor == -1 && startTarget == -1) {
            if (rightFallback != -1) {
                rightOffset = rightFallback;
                if (rightMargin <= 0 && _marginEnd > 0) {
                    rightMargin = _marginEnd;
                }
            } else if (endAnchor != -1) {
                rightLimit = endAnchor;
                if (rightMargin <= 0 && _marginEnd > 0) {
                    rightMargin = _marginEnd;
                }
            }
            if (leftFallback != -1) {
                leftAnchor = leftFallback;
                if (leftMargin <= 0 && _marginStart > 0) {
                    leftMargin = _marginStart;
                }
            } else if (outerGap != -1) {
                wrapMode = outerGap;
                if (leftMargin <= 0 && _marginStart > 0) {
                    leftMargin = _marginStart;
                }
            }
        }
    }

    public final void resolveFlexBasis() {
        // Both axes start as fixed, and each later check can only clear that; the guide check at
        // the end can set it again.
        measured = false;
        widthFixed = true;
        heightFixed = true;
        // Width -2 is WRAP_CONTENT; with widthAuto set, the width is not fixed and a widthMode of
        // 0 is bumped to 1.
        if (width == -2 && widthAuto) {
            widthFixed = false;
            if (widthMode == 0) {
                widthMode = 1;
            }
        }
        if (height == -2 && heightAuto) {
            heightFixed = false;
            if (heightModeValue == 0) {
                heightModeValue = 1;
            }
        }
        // A width of 0 or -1 (MATCH_PARENT) is not fixed. A zero width with widthMode 1 is turned
        // into WRAP_CONTENT with widthAuto set, which the check above handles on the next call.
        if (width == 0 || width == -1) {
            widthFixed = false;
            if (width == 0 && widthMode == 1) {
                width = -2;
                widthAuto = true;
            }
        }
        // The same rules as for width, applied to height with heightModeValue and heightAuto.
        if (height == 0 || height == -1) {
            heightFixed = false;
            if (height == 0 && heightModeValue == 1) {
                height = -2;
                heightAuto = true;
            }
        }
        // Any of these three values marks the params measured and fixed in both axes, overriding
        // the results above. stateHolder is replaced unless it is already a Guideline.
        if (weightValue != -1.0f || sortIndex != -1 || startMargin != -1) {
            measured = true;
            widthFixed = true;
            heightFixed = true;
            if (!(stateHolder instanceof Guideline)) {
                stateHolder = new Guideline();
            }
            ((Guideline) stateHolder).setOrientation(this.order);
        }
    }

    /**
     * The constructors only delegate to MarginLayoutParams, so a fresh instance holds 0, false or
     * null in every added field rather than the -1 and Integer.MIN_VALUE markers the resolvers
     * test for.
     */
    public FlexLayoutParams(int width, int height) {
        super(width, height);
    }

    public FlexLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlexLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }
}
