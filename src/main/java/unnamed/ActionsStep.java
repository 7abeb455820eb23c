/*
 * Leanback guided step with one editable text action (id 100) and two buttons (ids 4 and 3). The
 * guidance text shows the name of the LongPreference that timeoutSetting creates lazily. Pressing
 * button 4 reads that preference and the trimmed text typed into action 100. It then launches a
 * BackupRestoreCoroutine on this fragment's scope with both values and shows a message. Every
 * click then reaches the superclass handler. On a fresh creation the view also posts a delayed
 * task after 500 ms.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.leanback.widget.GuidanceStylist;

import com.jkqyt.tivi.R;

import java.util.ArrayList;

public final class ActionsStep extends AbstractDetailsFragment {
    public final LazyValue timeoutSetting;

    public ActionsStep() {
        ProviderHolder2 provider = new ProviderHolder2(11, this);
        boolean enabled = FeatureFlags.ENABLED;
        timeoutSetting = LazyFactory.create(3, provider);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Runs only on first creation; when the fragment is restored, the saved bundle is non-null
        // and the delayed task is not posted.
        if (bundle == null) {
            View view2 = rootView;
            if (view2 != null) {
                view2.postDelayed(new DelayedRunnable2(this, 6, this), 500L);
            }
        }
    }

    @Override
    public final Long getDefaultSelectedId() {
        // Focus starts on the editable action built in onCreateActions, which carries the same id
        // 100.
        return 100L;
    }

    @Override
    public final void onActionClicked(ActionDescriptor actionDescriptor) {
        if (actionDescriptor.timestamp == 4L) {
            LazyValue lazyValue = this.timeoutSetting;
            // Only a positive preference value is passed on. For a value of 30 the coroutine gets
            // 30; for 0 or a negative value it gets null.
            Long valueOf = ((LongPreference) lazyValue.getValue()).value > 0L
                    ? Long.valueOf(((LongPreference) lazyValue.getValue()).value) : null;
            // If the input action is missing, has no label, or its text trims to null, nothing is
            // launched and no message is shown, but the superclass still receives the click.
            ActionDescriptor inputAction = findItemById(100L);
            if (inputAction != null) {
                CharSequence label = inputAction.label;
                if (label != null) {
                    CharSequence trimmed = TextUtils2.trimText(label);
                    if (trimmed != null) {
                        String charSequence = trimmed.toString();
                        if (charSequence != null) {
                            CoroutineLauncher.launch(FeatureFlags.scopeOf(this),
                                    null, 0, new BackupRestoreCoroutine(valueOf, charSequence, null, 9), 3);
                            ViewUtilsKt.showMessage(requireContext(), R.string.str042a);
                        }
                    }
                }
            }
        }
        super.onActionClicked(actionDescriptor);
    }

    @Override
    public final void onCreateActions(ArrayList arrayList) {
        // 0x70 & 1 is 0, so this test passes and the action is added; the same 0x70 is stored in
        // flags below, and an odd value here would reach the failure call instead.
        if ((0x70 & 1) != 1) {
            ActionDescriptor action = new ActionDescriptor();
            action.timestamp = -1L;
            new ArrayList<>();
            // This id 100 is the one that getDefaultSelectedId returns and onActionClicked looks
            // up.
            action.timestamp = 100L;
            action.label = null;
            action.title = null;
            action.subtitle = null;
            action.hint = null;
            action.icon = null;
            action.actionType = 1;
            action.modifiers = 524289;
            action.dataType = 524289;
            action.priority = 1;
            action.inputType = 1;
            action.flags = 0x70;
            action.checkable = 0;
            arrayList.add(action);
            return;
        }
        Logger2.fail("Editable actions cannot also be checked");
    }

    @Override
    public final GuidanceStylist.Guidance onCreateGuidance() {
        // The description joins a string resource, a colon and a space, and the preference name,
        // which is read from timeoutSetting each time guidance is built.
        return new GuidanceStylist.Guidance(getString(R.string.str042b), StringFormatter.concat(getString(R
                .string.str0440), ": ", ((LongPreference) this.timeoutSetting.getValue()).name),
                "", ViewUtilsKt.getDrawableOrNull(R.drawable.draw016d, this));
    }

    @Override
    public final void onCreateButtonActions(ArrayList arrayList) {
        String string = requireContext().getString(R.string.str0091);
        ActionDescriptor action = new ActionDescriptor();
        action.timestamp = -1L;
        new ArrayList<>();
        // Id 4 is the only button that onActionClicked acts on; the id 3 button below gets only
        // the superclass handling.
        action.timestamp = 4L;
        action.label = string;
        action.title = null;
        action.subtitle = null;
        action.hint = null;
        action.icon = null;
        action.actionType = 0;
        action.modifiers = 524289;
        action.dataType = 524289;
        action.priority = 1;
        action.inputType = 1;
        action.flags = 0x70;
        action.checkable = 0;
        arrayList.add(action);
        String string2 = requireContext().getString(R.string.str0027);
        ActionDescriptor action2 = new ActionDescriptor();
        action2.timestamp = -1L;
        new ArrayList<>();
        action2.timestamp = 3L;
        action2.label = string2;
        action2.title = null;
        action2.subtitle = null;
        action2.hint = null;
        action2.icon = null;
        action2.actionType = 0;
        action2.modifiers = 524289;
        action2.dataType = 524289;
        action2.priority = 1;
        action2.inputType = 1;
        action2.flags = 0x70;
        action2.checkable = 0;
        arrayList.add(action2);
    }
}
