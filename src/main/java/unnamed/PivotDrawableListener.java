package unnamed;

/**
 * Waits for a guide row's channel logo: kind 0 is armed while the logo has no drawable yet, kind 1
 * while it shows the placeholder. Either way the pivot is worked out again once a drawable is set;
 * updatePivot arms the listener again when the logo is still missing or still the placeholder.
 */
public final class PivotDrawableListener implements ResultFunction {
    public final ProgramRowHolder holder;
    public final int kind;

    public PivotDrawableListener(ProgramRowHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object drawable) {
        // One shot: the listener is removed before the pivot is recomputed.
        holder.binding.channelIcon.setOnDrawableSetListener(null);
        holder.updatePivot();
        return UnitValue.INSTANCE;
    }
}
