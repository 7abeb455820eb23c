/*
 * Holds the four containers around a screen's edges, with equality, hashing and text built from
 * all four.
 */
package unnamed;

import android.view.View;

public final class ScreenFocusData {
    public final View bottomContainer;
    public final View leftContainer;
    public final View rightContainer;
    public final View topContainer;

    /**
     * Arguments come in left, top, right, bottom order, which differs from the field declaration
     * order, so callers that mix them up label the containers wrongly.
     */
    public ScreenFocusData(View view, View view2, View view3, View view4) {
        this.leftContainer = view;
        this.topContainer = view2;
        this.rightContainer = view3;
        this.bottomContainer = view4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ScreenFocusData) {
                ScreenFocusData screenFocusData = (ScreenFocusData) obj;
                // All four containers must match for equality, and the checks stop at the first
                // mismatch.
                if (ObjectChecks.areEqual(this.leftContainer, screenFocusData.leftContainer) && ObjectChecks.areEqual(this.topContainer, screenFocusData.topContainer) && ObjectChecks.areEqual(this.rightContainer, screenFocusData.rightContainer) && ObjectChecks.areEqual(this.bottomContainer, screenFocusData.bottomContainer)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        View view = this.leftContainer;
        // Uses the usual multiply-by-31 hash, where a null view adds 0. With all four views null:
        // ((0·31+0)·31+0)·31+0 = 0.
        int hashCode = (view == null ? 0 : view.hashCode()) * 31;
        View view2 = this.topContainer;
        int hashCode2 = (hashCode + (view2 == null ? 0 : view2.hashCode())) * 31;
        View view3 = this.rightContainer;
        int hashCode3 = (hashCode2 + (view3 == null ? 0 : view3.hashCode())) * 31;
        View view4 = this.bottomContainer;
        return hashCode3 + (view4 != null ? view4.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Lists the fields in constructor order, left first, not in declaration order.
        return "ScreenFocusData(leftContainer=" + this.leftContainer + ", topContainer=" + this.topContainer + ", rightContainer=" + this.rightContainer + ", bottomContainer=" + this.bottomContainer + ")";
    }
}
