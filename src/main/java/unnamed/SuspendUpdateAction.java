/*
 * Coroutine body that refreshes a PlayerHostFragment's overlays. create makes a new instance
 * carrying the same three flags. invoke builds such an instance and runs its body at once, then
 * returns Unit. The body does four things in order: it updates the preview when resetAll is set,
 * sets the clock, animates the label, and, when not resetting, restarts the selected player's
 * auto-hide job.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendUpdateAction  extends BaseItem implements SuspendFunction2 {
    public final boolean resetAll;

    public final PlayerHostFragment session;

    public final boolean notify;

    public SuspendUpdateAction(boolean resetAll, PlayerHostFragment session, boolean notify,
            Continuation emitter) {

        super(2,emitter);

        this.resetAll = resetAll;
        this.session = session;
        this.notify = notify;

    }

    @Override
    public Object invokeSuspend(Object oResult) {

        ResultChecks.checkResult(oResult);

        PlayerHostFragment fragment = session;
        if(resetAll){
            fragment.updatePreviewState();
        }
        boolean bindBidirectionalEntries = false;
        // The clock flag is true only when resetAll is false and option 107 is on. With resetAll
        // true, the clock is always passed false.
        if(!resetAll && AppSettings.INSTANCE.isOption107()){
            bindBidirectionalEntries = true;
        }
        final boolean isVisible = bindBidirectionalEntries;
        ChainSlot[] kPropertyArr = PlayerHostFragment.delegatedProperties;
        fragment.showClock(isVisible, true, false);
        boolean isVisible1 = false;
        // The label flag is true only when notify is set and the stored label-shown preference is
        // true. With notify false, the preference is never read.
        if(notify){
            AppSettings settings = AppSettings.INSTANCE;
            settings.getClass();
            boolean isTrue = BooleanUtils.isTrue((Boolean)AppSettings.labelTextShownPref.getValue(AppSettings.PROPERTIES[51], settings));
            if(isTrue){
                isVisible1 = true;
            }
        }
        final boolean isVisible11 = ((boolean)isVisible1);
        final PlayerHostFragment target = session;
        target.animate(isVisible11, true, false, false);
        // Reset passes skip this step. Otherwise the restart happens only if a fragment for
        // selectedPlayerId is found.
        if(!resetAll){
            int selectedPlayerId = session.selectedPlayerId;
            PlayerFragment playerFragment = session.findPlayerFragment(selectedPlayerId);
            if(playerFragment != null){
                playerFragment.restartAutoHideJob();
            }
        }
        return UnitValue.INSTANCE;

    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) obj;
        Continuation emitter = (Continuation) obj2;
        SuspendUpdateAction suspendUpdateAction = (SuspendUpdateAction) create(emitter, scope);
        UnitValue unitValue = UnitValue.INSTANCE;
        // The body runs synchronously here, so invoke returns Unit after all the UI work is done.
        suspendUpdateAction.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public Continuation create(Continuation emitter, Object obj) {

        PlayerHostFragment fragment = session;
        boolean bindBidirectionalEntries = notify;
        final boolean isVisible = resetAll;

        // Arguments follow constructor order (resetAll, session, notify) despite the local names,
        // so the copy keeps the original flags.
        SuspendUpdateAction ab = new SuspendUpdateAction(isVisible, fragment, bindBidirectionalEntries, emitter);

        return ab;

    }
}
