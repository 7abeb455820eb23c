/*
 * Models one axis of a widget in a constraint-based layout, as held by the widget's horizontal and
 * vertical fields. Each node owns a size anchor and start and end solver variables, and it links
 * them into a dependency graph in which each variable records the variables it targets and the
 * clients that depend on it. resolve() reads the already-resolved positions of the two constraint
 * targets. When orientation is 3, it derives this axis's size according to dimensionMode, and it
 * then places both variables, sharing free space by the widget's margin value. Subclasses supply
 * layout, reset, update and the resolvability check.
 */
package unnamed;

public abstract class LayoutNode implements Observer {
    public int connectionType;
    public boolean resolved;
    /**
     * Holds the size of this axis. resolve() fills it in and then sets the right variable to the
     * left variable plus this value.
     */
    public final Anchor anchor;
    public ConstraintSolver solver;
    /**
     * Chooses how resolve() derives the size when orientation is 3. Mode 0 fills the available
     * distance, 1 caps a clamped limit at that distance, 2 scales the parent's size on this axis,
     * and 3 follows the other axis through the dimension ratio.
     */
    public int dimensionMode;
    public int orientation;

    /**
     * These hold the start and end positions on this axis. Other nodes reach them through
     * variableOf and oppositeVariableOf.
     */
    public final SolverVariable leftVariable;
    public final SolverVariable rightVariable;

    public int priority;
    public Behavior container;

    public LayoutNode(Behavior widget) {
        this.anchor = new Anchor(this);
        this.connectionType = 0;
        this.resolved = false;
        this.leftVariable = new SolverVariable(this);
        this.rightVariable = new SolverVariable(this);
        this.priority = 1;
        this.container = widget;
    }

    /**
     * Records a one-way dependency in which start depends on end at a fixed margin, and end lists
     * start as a client.
     */
    public static void connect(SolverVariable start,
                               SolverVariable end,
                               int margin) {
        start.targets.add(end);
        start.margin = margin;
        end.clients.add(start);
    }

    /**
     * Maps the target anchor's side, as converted by StringFormatter.toSide, to a variable on the
     * target widget. Sides 1 and 3 give the horizontal left and right, 2 and 4 the vertical left
     * and right, and 5 the vertical baseline. No target, or any other side, gives null.
     */
    public static SolverVariable variableOf(ConstraintAnchor anchor) {
        ConstraintAnchor targetAnchor = anchor.target;
        if (targetAnchor != null) {
            Behavior targetBehavior = targetAnchor.owner;
            int side = StringFormatter.toSide(targetAnchor.type);
            if (side == 1) {
                return targetBehavior.horizontal.leftVariable;
            }

            if (side == 2) {
                return targetBehavior.vertical.leftVariable;
            }

            if (side == 3) {
                return targetBehavior.horizontal.rightVariable;
            }

            if (side == 4) {
                return targetBehavior.vertical.rightVariable;
            }

            if (side == 5) {
                return targetBehavior.vertical.baseline;
            }
        }

        return null;
    }

    /**
     * Unlike variableOf, this picks the target's axis from the axis argument (0 is horizontal,
     * anything else vertical). Sides 1 and 2 map to that axis's start and 3 and 4 to its end,
     * while side 5, any other side, or no target yields null.
     */
    public static SolverVariable oppositeVariableOf(ConstraintAnchor anchor, int axis) {
        ConstraintAnchor targetAnchor = anchor.target;
        if (targetAnchor != null) {
            Behavior targetBehavior = targetAnchor.owner;
            LayoutNode targetLayoutNode;
            if (axis == 0) {
                targetLayoutNode = targetBehavior.horizontal;
            } else {
                targetLayoutNode = targetBehavior.vertical;
            }

            int side = StringFormatter.toSide(targetAnchor.type);
            if (side == 1 || side == 2) {
                return targetLayoutNode.leftVariable;
            }

            if (side == 3 || side == 4) {
                return targetLayoutNode.rightVariable;
            }
        }

        return null;
    }

    /**
     * Works like connect, but start depends on both end and this node's size anchor. The margin is
     * stored as marginMultiplier, and start becomes a client of both end and the anchor passed in.
     */
    public final void linkWith(SolverVariable start,
                               SolverVariable end,
                               int margin,
                               Anchor anchor) {
        start.targets.add(end);
        start.targets.add(this.anchor);
        start.marginMultiplier = margin;
        start.anchor = anchor;
        end.clients.add(start);
        anchor.clients.add(start);
    }

    public abstract void onLayout();

    /**
     * Both anchors must be connected, because variableOf returns null for an anchor with no
     * target. Nothing happens until both target positions are resolved.
     */
    public final void resolve(ConstraintAnchor start,
                              ConstraintAnchor end,
                              int axis) {
        int widthDimen;
        SolverVariable startVariable = variableOf(start);
        SolverVariable endVariable = variableOf(end);
        if (startVariable.resolved && endVariable.resolved) {
            int startValue = startVariable.value;
            int endValue = endVariable.value;
            // Example: targets at 0 and 300 with margins 10 and 20 give startEnd 10, endStart 280
            // and distance 270.
            int startEnd = start.getMargin() + startValue;
            int endStart = endValue - end.getMargin();
            int distance = endStart - startEnd;
            Anchor anchor = this.anchor;
            // Size derivation runs only for orientation 3 and only while the size is unresolved,
            // so a known size is never recomputed here.
            if (!anchor.resolved && orientation == 3) {
                widthDimen = dimensionMode;
                switch (widthDimen) {
                    case 0:
                        // Fills the whole available distance, then keeps it within the widget's
                        // min and max.
                        widthDimen = clampDimension(distance, axis);
                        anchor.setValue(widthDimen);
                        break;
                    case 1:
                        widthDimen = clampDimension(anchor.limit, axis);
                        widthDimen = Math.min(widthDimen, distance);
                        anchor.setValue(widthDimen);
                        break;
                    case 2:
                        // Scales the parent's resolved size by the bias field and rounds half up.
                        // For example, a parent size of 400 with bias 0.25 gives 100 before
                        // clamping, and nothing is set while the parent is unresolved.
                        Behavior widget = container.parent;
                        if (widget != null) {
                            LayoutNode containerBehavior;
                            if (axis == 0) {
                                containerBehavior = widget.horizontal;
                            } else {
                                containerBehavior = widget.vertical;
                            }

                            Anchor containerAnchor = containerBehavior.anchor;
                            if (containerAnchor.resolved) {
                                float multiplier;
                                if (axis == 0) {
                                    multiplier = container.horizontalBias;
                                } else {
                                    multiplier = container.verticalBias;
                                }

                                int value = (int) ((float) containerAnchor.value * multiplier + 0.5F);
                                value = clampDimension(value, axis);
                                anchor.setValue(value);
                            }
                        }
                        break;
                    case 3:
                        LayoutNode horizontalBehavior = container.horizontal;
                        LayoutNode verticalBehavior;
                        // Only skipped when both axes are match-constraint in ratio mode.
                        if (horizontalBehavior.orientation != 3 || horizontalBehavior.dimensionMode != 3
                                || (verticalBehavior = container.vertical).orientation != 3
                                || verticalBehavior.dimensionMode != 3) {
                            LayoutNode behavior;
                            // Reads the opposite axis: the vertical node when solving
                            // horizontally, and the horizontal node otherwise.
                            if (axis == 0) {
                                behavior = container.vertical;
                            } else {
                                behavior = horizontalBehavior;
                            }

                            Anchor targetAnchor = behavior.anchor;
                            if (targetAnchor.resolved) {
                                // For axis 1 the size is the other value divided by the ratio,
                                // otherwise it is multiplied, so a height of 200 with ratio 1.5
                                // gives a width of 300. This result is not clamped.
                                float ratio = container.dimensionRatio;
                                int value = targetAnchor.value;
                                if (axis == 1) {
                                    value = (int) ((float) value / ratio + 0.5F);
                                } else {
                                    value = (int) ((float) value * ratio + 0.5F);
                                }

                                anchor.setValue(value);
                            }
                        }
                }
            }

            // Positions are placed only once a size is known. Otherwise both variables stay
            // unresolved for a later call.
            if (anchor.resolved) {
                widthDimen = anchor.value;
                SolverVariable rightVariable = this.rightVariable;
                SolverVariable leftVariable = this.leftVariable;
                // An exact fit pins the span to the two margins, so no bias is needed.
                if (widthDimen == distance) {
                    leftVariable.setValue(startEnd);
                    rightVariable.setValue(endStart);
                    return;
                }

                // The margin field serves here as the share of the leftover space placed before
                // the widget.
                float ratio;
                if (axis == 0) {
                    ratio = container.horizontalMargin;
                } else {
                    ratio = container.verticalMargin;
                }

                // When both sides target the same variable, the widget is centered on that point,
                // the margins are ignored and the share becomes 0.5.
                if (startVariable == endVariable) {
                    startEnd = startVariable.value;
                    endStart = endVariable.value;
                    ratio = 0.5F;
                }

                // Example: startEnd 10, endStart 280, size 100 and share 0.5 give left (170 × 0.5)
                // + 10.5, truncated to 95, so right becomes 195.
                leftVariable.setValue((int) ((endStart - startEnd - widthDimen) * ratio + (startEnd + 0.5F)));
                rightVariable.setValue(leftVariable.value + anchor.value);
            }
        }
    }

    /**
     * Reports 0 while the size is unresolved, so callers cannot tell an unresolved axis from a
     * zero size.
     */
    public long getSolvedSize() {
        Anchor anchor = this.anchor;
        return anchor.resolved ? (long) anchor.value : 0L;
    }

    public abstract boolean canResolve();

    /**
     * Raises the value to the minimum, then lowers it to the maximum only when that maximum is
     * positive, so a maximum of 0 means unbounded. The axis parameter is reused to hold the
     * maximum. With min 50 and max 200, an input of 30 gives 50, 250 gives 200, and 120 is
     * unchanged.
     */
    public final int clampDimension(int value, int axis) {
        int size = value;
        Behavior behavior = container;
        if (axis == 0) {
            axis = behavior.maxWidth;
            size = Math.max(behavior.minWidth, value);
            if (axis > 0) {
                size = Math.min(axis, size);
            }

            if (size != value) {
                return size;
            }
        } else {
            axis = behavior.maxHeight;
            size = Math.max(behavior.minHeight, value);
            if (axis > 0) {
                size = Math.min(axis, size);
            }

            if (size != value) {
                return size;
            }
        }

        return value;
    }

    public abstract void reset();

    public abstract void update();
}
