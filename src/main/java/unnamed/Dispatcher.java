package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.leanback.app.GuidedStepSupportFragment;
import androidx.leanback.widget.GuidanceStylist;
import androidx.leanback.widget.GuidedAction;
import androidx.leanback.widget.GuidedActionsStylist;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the settings' guided steps: leanback's guided step fragment, with the screens' actions
 * kept as {@link ActionDescriptor}s. Each one is shown through a {@link GuidedAction} that reads and
 * writes the descriptor itself, so a change made to a descriptor shows once its row is notified,
 * and an edit made on screen lands in the descriptor. The lists, stylists and lookups are also
 * kept under the other names the steps use.
 */
public abstract class Dispatcher extends GuidedStepSupportFragment {
    /** The main actions, in the order shown. */
    public ArrayList<ActionDescriptor> items = new ArrayList<>();
    public ArrayList<ActionDescriptor> actions = items;
    /** The button actions, in the order shown. */
    public ArrayList<ActionDescriptor> focusItems = new ArrayList<>();
    /** The stylists; set while the super constructor runs, so the fields have no initialisers. */
    public GuidanceStylist views;
    public KeyCallback primaryHolder;
    public KeyCallback actionList;
    public KeyCallback actionAdapter;
    public KeyCallback secondaryHolder;
    public KeyCallback rowHolder;
    public KeyCallback subActionAdapter;
    /** The view made by onCreateView and the button list's adapter, null without a view. */
    public View rootView;
    public RecyclerView.Adapter listAdapter;

    /** Shows the step as the first screen of the activity. */
    public static void showFragment(FragmentActivity activity, Dispatcher step) {
        addAsRoot(activity, step, android.R.id.content);
    }

    public static void replaceFragment(FragmentActivity activity, Dispatcher step) {
        showFragment(activity, step);
    }

    /** Shows the step over the activity's current one, on the back stack. */
    public static void startStep(FragmentActivity activity, Dispatcher step) {
        add(activity.getSupportFragmentManager(), step);
    }

    /** Shows the step over the current one, on the back stack. */
    public static void replaceWith(FragmentManager manager, Dispatcher step) {
        add(manager, step);
    }

    public KeyCallback createRowPresenter() {
        return new KeyCallback();
    }

    public KeyCallback createButtonActions() {
        KeyCallback callback = new KeyCallback();
        callback.isButtonActions = true;
        return callback;
    }

    public void onCreateActions(ArrayList<ActionDescriptor> actions) {
    }

    public void onCreateButtonActions(ArrayList<ActionDescriptor> actions) {
    }

    public GuidanceStylist.Guidance onCreateGuidance() {
        return new GuidanceStylist.Guidance("", "", "", null);
    }

    /** A click on any action or button; the steps debounce it before onActionClicked. */
    public void onItemClicked(ActionDescriptor item) {
        onActionClicked(item);
    }

    public void onActionClicked(ActionDescriptor action) {
    }

    /** The id of the action to go to after an edit; leanback's "next" by default. */
    public long getActionState(ActionDescriptor action) {
        return GuidedAction.ACTION_ID_NEXT;
    }

    @Override
    public final GuidanceStylist onCreateGuidanceStylist() {
        views = super.onCreateGuidanceStylist();
        return views;
    }

    @Override
    public final GuidedActionsStylist onCreateActionsStylist() {
        primaryHolder = createRowPresenter();
        actionList = primaryHolder;
        actionAdapter = primaryHolder;
        return primaryHolder;
    }

    @Override
    public final GuidedActionsStylist onCreateButtonActionsStylist() {
        secondaryHolder = createButtonActions();
        rowHolder = secondaryHolder;
        subActionAdapter = secondaryHolder;
        return secondaryHolder;
    }

    @Override
    public final GuidanceStylist.Guidance onCreateGuidance(Bundle savedInstanceState) {
        return onCreateGuidance();
    }

    @Override
    public final void onCreateActions(List<GuidedAction> shown, Bundle savedInstanceState) {
        items.clear();
        onCreateActions(items);
        restore(items, "action_", savedInstanceState);
        bind(items, shown);
    }

    @Override
    public final void onCreateButtonActions(List<GuidedAction> shown, Bundle savedInstanceState) {
        focusItems.clear();
        onCreateButtonActions(focusItems);
        restore(focusItems, "buttonaction_", savedInstanceState);
        bind(focusItems, shown);
    }

    /**
     * What the user typed or checked survives a recreation: each action with the auto-restore bit
     * (64) keeps its value in the saved state, under its list's prefix and its id.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        save(items, "action_", outState);
        save(focusItems, "buttonaction_", outState);
    }

    private static void save(List<ActionDescriptor> list, String prefix, Bundle outState) {
        for (ActionDescriptor item : list) {
            if ((item.flags & 64) == 64) {
                item.writeToBundle(prefix + item.timestamp, outState);
            }
        }
    }

    private static void restore(List<ActionDescriptor> list, String prefix, Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        for (ActionDescriptor item : list) {
            if ((item.flags & 64) == 64) {
                item.readFromBundle(prefix + item.timestamp, savedInstanceState);
            }
        }
    }

    private static void bind(List<ActionDescriptor> from, List<GuidedAction> to) {
        for (ActionDescriptor item : from) {
            to.add(new Bound(item));
        }
    }

    /**
     * Replaces the main actions. The steps hand in descriptors, leanback its own shown actions;
     * both end up shown through a Bound and listed in items.
     */
    @Override
    public final void setActions(List<GuidedAction> newActions) {
        ArrayList<ActionDescriptor> newItems = new ArrayList<>();
        List<GuidedAction> shown = new ArrayList<>();
        for (Object action : (List<?>) newActions) {
            Bound bound = action instanceof Bound ? (Bound) action : new Bound((ActionDescriptor) action);
            newItems.add(bound.item);
            shown.add(bound);
        }
        items.clear();
        items.addAll(newItems);
        super.setActions(shown);
    }

    @Override
    public final void onGuidedActionClicked(GuidedAction action) {
        onItemClicked(((Bound) action).item);
    }

    @Override
    public final long onGuidedActionEditedAndProceed(GuidedAction action) {
        return getActionState(((Bound) action).item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        listAdapter = getGuidedButtonActionsStylist().getActionsGridView().getAdapter();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        listAdapter = null;
    }

    /** Redraws the main action at index from its descriptor. */
    public final void refreshItem(int index) {
        notifyActionChanged(index);
    }

    public final void refreshAction(int index) {
        refreshItem(index);
    }

    /** Index of the main action with the id, -1 when there is none. */
    public final int indexOfId(long id) {
        return indexOf(items, id);
    }

    public final int findIndexById(long id) {
        return indexOfId(id);
    }

    public final int findPosition(long id) {
        return indexOfId(id);
    }

    /** Index of the button action with the id, -1 when there is none. */
    public final int indexOfFocusId(long id) {
        return indexOf(focusItems, id);
    }

    public final int positionOf(long id) {
        return indexOfFocusId(id);
    }

    public final int positionOfId(long id) {
        return indexOfFocusId(id);
    }

    private static int indexOf(List<ActionDescriptor> list, long id) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).timestamp == id) {
                return i;
            }
        }
        return -1;
    }

    /** The main action with the id, null when there is none. */
    public final ActionDescriptor findItemById(long id) {
        int index = indexOfId(id);
        return index >= 0 ? items.get(index) : null;
    }

    /** The manager this step was added with, where the next step goes. */
    public final FragmentManager actionsRoot() {
        return getParentFragmentManager();
    }

    /** The activity this step is attached to, null when detached or not a HostActivity. */
    /** The step's view-model store, under the name the view-model suppliers use. */
    public final androidx.lifecycle.ViewModelStore getStore() {
        return getViewModelStore();
    }

    public final HostActivity getHostActivity() {
        FragmentActivity activityOf = getActivity();
        return activityOf instanceof HostActivity ? (HostActivity) activityOf : null;
    }

    public final HostActivity getActivityRef() {
        return getHostActivity();
    }

    public final HostActivity activityRef() {
        return getHostActivity();
    }

    public final String getStringRes(int resId) {
        return getString(resId);
    }

    /**
     * A descriptor as leanback sees it. The getters and setters that leanback's adapter and editor
     * use go to the descriptor; its flag bits are leanback's (1 checked, 2 multi-line description,
     * 4 has next, 8 info only, 16 enabled, 32 focusable, 64 auto-restore) and actionType is leanback's editing mode
     * (1 title, 2 description, 3 activator view). Id and icon are taken when the action is made.
     */
    static final class Bound extends GuidedAction {
        final ActionDescriptor item;

        Bound(ActionDescriptor item) {
            this.item = item;
            setId(item.timestamp);
            setIcon(item.icon);
        }

        private boolean flag(int bit) {
            return (item.flags & bit) == bit;
        }

        @Override public CharSequence getTitle() { return item.label; }
        @Override public void setTitle(CharSequence title) { item.label = title; }
        @Override public CharSequence getEditTitle() { return item.title; }
        @Override public void setEditTitle(CharSequence editTitle) { item.title = editTitle; }
        @Override public boolean isEditTitleUsed() { return item.title != null; }
        @Override public CharSequence getDescription() { return item.subtitle; }
        @Override public void setDescription(CharSequence description) { item.subtitle = description; }
        @Override public CharSequence getEditDescription() { return item.hint; }
        @Override public void setEditDescription(CharSequence editDescription) { item.hint = editDescription; }
        @Override public boolean isEditable() { return item.actionType == 1; }
        @Override public boolean isDescriptionEditable() { return item.actionType == 2; }
        @Override public boolean hasTextEditable() { return item.actionType == 1 || item.actionType == 2; }
        @Override public boolean hasEditableActivatorView() { return item.actionType == 3; }
        @Override public int getInputType() { return item.modifiers; }
        @Override public int getDescriptionInputType() { return item.dataType; }
        @Override public int getEditInputType() { return item.priority; }
        @Override public int getDescriptionEditInputType() { return item.inputType; }
        @Override public int getCheckSetId() { return item.checkable; }
        @Override public boolean isChecked() { return flag(1); }
        @Override public void setChecked(boolean checked) { item.updateFlags(checked ? 1 : 0, 1); }
        @Override public boolean hasMultilineDescription() { return flag(2); }
        @Override public boolean hasNext() { return flag(4); }
        @Override public boolean infoOnly() { return flag(8); }
        @Override public boolean isEnabled() { return flag(16); }
        @Override public void setEnabled(boolean enabled) { item.updateFlags(enabled ? 16 : 0, 16); }
        @Override public boolean isFocusable() { return flag(32); }
        @Override public void setFocusable(boolean focusable) { item.updateFlags(focusable ? 32 : 0, 32); }
    }
}
