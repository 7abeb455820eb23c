/*
 * Builds a guided screen with four editable network-folder entries (ids 100 to 103) and three
 * buttons (ids 0, 104 and 1). Each entry shows a current value from AppSettings.instance as its
 * subtitle. The password entry takes a different input type from the others. Clicking button 0
 * registers the text of entries 100 to 103 with BooleanUtils and sets RESULT_OK on the host
 * activity. Button 104 navigates to UnlockPremiumActivity, and every click then goes on to the
 * base class handler.
 */
package unnamed;

import androidx.leanback.widget.GuidanceStylist;

import android.app.Activity;

import ar.zalvilin.core.domain.F;

import ar.zalvilin.core.domain.RuntimeInfo;

import ar.zalvilin.tv.unlock.ui.UnlockPremiumActivity;

import com.jkqyt.tivi.R;

import java.util.ArrayList;

public final class ActionMenuFragment extends AbstractDetailsFragment {

    @Override
    public final Long getDefaultSelectedId() {
        return (long) 100;
    }

    @Override
    public final long getActionState(ActionDescriptor action) {
        // Every action gets the same state of -3, whatever its id.
        return -3;
    }

    @Override
    public final void onActionClicked(ActionDescriptor action) {
        // The action id is kept in the timestamp field; the builders below set it to 0, 1 or 100
        // to 104.
        long id = action.timestamp;

        if (id == 0) {
            // settings is used only for the getClass call below, which throws a
            // NullPointerException if AppSettings.instance is null, before anything is registered.
            AppSettings settings = AppSettings.instance;
            // The text for each entry is fetched by its id with getItemText and registered with
            // BooleanUtils together with a handler object, in id order 100 to 103.
            String s100 = getItemText(100);
            settings.getClass();
            BooleanUtils.register(s100, new ClickHandler(21));

            BooleanUtils.register(getItemText(101), new ParamSetterFunction(25));

            BooleanUtils.register(getItemText(102), new ClickHandler(4));

            BooleanUtils.register(getItemText(103), new ClickHandler(17));

            Activity act = getActivity();
            // getActivity returns null when the fragment is not attached, so RESULT_OK is set only
            // when there is a host activity.
            if (act != null)
                act.setResult(Activity.RESULT_OK);

        } else if (id == 104) {
            // The activity reference is taken before the branch so the navigation call after it
            // can use it on either path.
            ActivityRef openSettingsActivity = getActivityRef();
            byte[] encodedBytes = DisplayUtils.cachedBlockG;
            if (encodedBytes != null && ((byte) (encodedBytes[412] - PlayerHelper.getKeyBytes()[412]) != 118 || F.INSTANCE.sM1eT(412) != encodedBytes[419] + 73)) {

                int i1 = RuntimeInfo.level;
                while (i1 != RuntimeInfo.level + .1)
                    i1++;
                int i = i1 * 48616;

                Byte resultByte = ByteLookup.lookup(i, encodedBytes);
                int selectedLevel;
                if (resultByte == null) {
                    final int N = RuntimeInfo.level;
                    RuntimeInfo.level = N + 1;
                    selectedLevel = N;
                } else {
                    selectedLevel = resultByte.byteValue();
                }
                RuntimeInfo.level = selectedLevel;

                boolean livenessCheck = ViewUtilsKt.transitionsReady;
            } else
                RuntimeInfo.isEnabledFlag();

            // Id 104 always opens the unlock screen (UnlockPremiumActivity), whichever branch above
            // ran.
            FeatureFlags.navigate(openSettingsActivity, UnlockPremiumActivity.class, null);

        }
        // Every id reaches the base handler after the local handling, including id 1, which has no
        // branch of its own here.
        super.onActionClicked(action);
    }

    @Override
    public final void onCreateActions(ArrayList<ActionDescriptor> actions) {
        // The first label is built as "text (suffix)" from two string resources.
        String s = getStringRes(R.string.str023f) + " (" + String.valueOf(getStringRes(R.string.str0228)) + ")";
        AppSettings settings = AppSettings.instance;
        String s1 = settings.getNetworkFolderAddress();
        // an editable action may not carry the checked flag (bit 1 of the action flags)
        if ((0x70 & 1) == 1) {
            // 0x70 & 1 is 0, so this check passes and the entry is built; if it failed, the method
            // would return before adding this entry or any later one.
            ErrorUtils.fail("Editable actions cannot also be checked");
            return;
        }
        ActionDescriptor action = new ActionDescriptor();
        // timestamp starts at -1 and is replaced by the entry id two lines down.
        action.timestamp = -1L;
        new ArrayList<>();
        action.timestamp = 100L;
        action.label = s;
        action.title = null;
        action.subtitle = s1;
        action.hint = null;
        action.icon = null;
        // Items 100 to 103 use actionType = 2 (editable description); the default items use 0.
        action.actionType = 2;
        // modifiers and dataType are both 0x80001, and priority is 1, for every action on this
        // screen.
        action.modifiers = 0x80001;
        action.dataType = 0x80001;
        action.priority = 1;
        action.inputType = 1;
        // flags holds the same 0x70 that the guard above tests.
        action.flags = 0x70;
        action.checkable = 0;
        actions.add(action);

        String s101 = getContext().getString(R.string.str0240);
        // Unlike the other entries, which use direct getters, this subtitle comes from resolving
        // property descriptor PROPERTIES[240] against settings; the result is then formatted by
        // BooleanUtils.
        String i2 = BooleanUtils.format((String) AppSettings.networkFolderSharePref.resolve(AppSettings.PROPERTIES[240], settings));
        if ((0x70 & 1) == 1) {
            ErrorUtils.fail("Editable actions cannot also be checked");
            return;
        }
        action = new ActionDescriptor();
        action.timestamp = -1L;
        new ArrayList<>();
        action.timestamp = 101L;
        action.label = s101;
        action.title = null;
        action.subtitle = i2;
        action.hint = null;
        action.icon = null;
        action.actionType = 2;
        action.modifiers = 0x80001;
        action.dataType = 0x80001;
        action.priority = 1;
        action.inputType = 1;
        action.flags = 0x70;
        action.checkable = 0;
        actions.add(action);

        String s102 = getContext().getString(R.string.str046e);
        // The user name and password are read from settings just before their entries are built,
        // so each subtitle shows the value held at creation time.
        String userName = settings.getNetworkFolderUserName();
        if ((0x70 & 1) == 1) {
            ErrorUtils.fail("Editable actions cannot also be checked");
            return;
        }
        action = new ActionDescriptor();
        action.timestamp = -1L;
        new ArrayList<>();
        action.timestamp = 102L;
        action.label = s102;
        action.title = null;
        action.subtitle = userName;
        action.hint = null;
        action.icon = null;
        action.actionType = 2;
        action.modifiers = 0x80001;
        action.dataType = 0x80001;
        action.priority = 1;
        action.inputType = 1;
        action.flags = 0x70;
        action.checkable = 0;
        actions.add(action);

        String s103 = getContext().getString(R.string.str01a0);
        String password = settings.getNetworkFolderPassword();
        if ((0x70 & 1) == 1) {
            ErrorUtils.fail("Editable actions cannot also be checked");
            return;
        }
        action = new ActionDescriptor();
        action.timestamp = -1L;
        new ArrayList<>();
        action.timestamp = 103L;
        action.label = s103;
        action.title = null;
        action.subtitle = password;
        action.hint = null;
        action.icon = null;
        action.actionType = 2;
        action.modifiers = 0x80001;
        action.dataType = 0x80001;
        action.priority = 1;
        // Only the password entry uses inputType 144; all other actions use 1.
        action.inputType = 144;
        action.flags = 0x70;
        action.checkable = 0;
        actions.add(action);
    }

    @Override
    public final GuidanceStylist.Guidance onCreateGuidance() {
        String s = getStringRes(R.string.str00d3);
        // The guidance has a title, an empty description and breadcrumb, and an icon from
        // getDrawableOrNull.
        return new GuidanceStylist.Guidance(s, "", "", ViewUtilsKt.getDrawableOrNull(R.drawable.draw0146, this));
    }

    @Override
    public final void onCreateButtonActions(ArrayList<ActionDescriptor> actions) {
        // Buttons are added with ids 0, 104 and 1 in that order, each with no subtitle.
        String s = getContext().getString(R.string.str019b);
        ActionDescriptor action = new ActionDescriptor();
        action.timestamp = -1L;
        new ArrayList<>();
        action.timestamp = 0L;
        action.label = s;
        action.title = null;
        action.subtitle = null;
        action.hint = null;
        action.icon = null;
        action.actionType = 0;
        action.modifiers = 0x80001;
        action.dataType = 0x80001;
        action.priority = 1;
        action.inputType = 1;
        action.flags = 0x70;
        action.checkable = 0;
        actions.add(action);

        String s104 = getContext().getString(R.string.str008e);
        action = new ActionDescriptor();
        action.timestamp = -1L;
        new ArrayList<>();
        // Id 104 is the button that onActionClicked sends to UnlockPremiumActivity.
        action.timestamp = 104L;
        action.label = s104;
        action.title = null;
        action.subtitle = null;
        action.hint = null;
        action.icon = null;
        action.actionType = 0;
        action.modifiers = 0x80001;
        action.dataType = 0x80001;
        action.priority = 1;
        action.inputType = 1;
        action.flags = 0x70;
        action.checkable = 0;
        actions.add(action);

        String s1 = getContext().getString(R.string.str003a);
        action = new ActionDescriptor();
        action.timestamp = -1L;
        new ArrayList<>();
        // Id 1 matches no branch in onActionClicked, so only the base handler acts on it.
        action.timestamp = 1L;
        action.label = s1;
        action.title = null;
        action.subtitle = null;
        action.hint = null;
        action.icon = null;
        action.actionType = 0;
        action.modifiers = 0x80001;
        action.dataType = 0x80001;
        action.priority = 1;
        action.inputType = 1;
        action.flags = 0x70;
        action.checkable = 0;
        actions.add(action);

    }
}
