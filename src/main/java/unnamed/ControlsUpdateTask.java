package unnamed;

/**
 * End action of the player's channel-strip fade (ResumeDispatcher kind 14): once the header and
 * footer have faded out, the info views take the newly selected channel and both fade back in.
 * Kind 2 is the only kind its callers build.
 */
public final class ControlsUpdateTask implements ObjectProvider {
    public final PlayerFragment owner;
    public final LongValueSource item;
    public final PlayerControlsBinding controls;
    public final int kind;

    public ControlsUpdateTask(PlayerFragment owner, LongValueSource item, PlayerControlsBinding controls, int kind) {
        this.owner = owner;
        this.item = item;
        this.controls = controls;
        this.kind = kind;
    }

    @Override
    public Object getData() {
        owner.updateInfoViews(item);
        ViewUtilsKt.fadeIn(0, controls.header, false);
        ViewUtilsKt.fadeIn(0, controls.footer, false);
        return UnitValue.INSTANCE;
    }
}
