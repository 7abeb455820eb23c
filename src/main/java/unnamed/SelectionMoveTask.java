/*
 * A deferred action whose position field picks one of two behaviours and whose forward flag gives
 * a direction. Case 0 treats the target as a PlayerFragment and forwards the flag to its hosting
 * ThemedActivity. Any other value treats the target as a ProgramInfoFragment. In that case it
 * moves the program selection in the hosting channels screen one step, skipping entries of type 2,
 * and then posts a refresh runnable on the fragment's root view. Both paths return
 * UnitValue.INSTANCE.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

public final class SelectionMoveTask implements ObjectProvider {
    public final int position;

    public final BaseBrowseFragment target;

    public final boolean forward;

    @Override
    public final Object provide() {
        switch (position) {
            case 0:
                boolean focusDown = forward;

                // The cast throws ClassCastException if a case-0 task was built with any other
                // fragment type.
                PlayerFragment playerFragment = (PlayerFragment) this.target;

                HostContext context = playerFragment.getContext();
                ThemedActivity activity = context instanceof ThemedActivity ? (ThemedActivity) context : null;
                // When the context is not a ThemedActivity, for example after the fragment has
                // detached, nothing happens.
                if (activity != null) {
                    activity.onTransitionChanged(focusDown);
                    return UnitValue.INSTANCE;
                }

                return UnitValue.INSTANCE;
            default:
                ProgramInfoFragment programInfoFragment = (ProgramInfoFragment) target;

                // Key repeats arriving within 1500 ms of lastKeyTime are ignored entirely. This
                // includes skipping the refresh post below.
                if (System.currentTimeMillis() - programInfoFragment.lastKeyTime > 1_500L) {
                    ActivityHost host = programInfoFragment.host;
                    boolean forward = this.forward;
                    PlayerChannelsFragment playerChannelsFragment = host instanceof PlayerChannelsFragment ? (PlayerChannelsFragment) host : null;

                    PlayerProgramsFragment groupsFragment;
                    RecyclerView.Adapter adapter;
                    if (playerChannelsFragment != null) {
                        groupsFragment = playerChannelsFragment.getGroupsFragment();
                        // Selection only moves once the groups fragment has a grid view and its
                        // list uses an ItemAdapter. Otherwise only the refresh below runs.
                        if (groupsFragment.gridView != null) {
                            adapter = groupsFragment.getBinding().list.getAdapter();
                            ItemAdapter adapter1;
                            if (adapter instanceof ItemAdapter) {
                                adapter1 = (ItemAdapter) adapter;
                            } else {
                                adapter1 = null;
                            }

                            if (adapter1 != null) {
                                int selectPos = groupsFragment.getBinding().list.getSelectedPosition();

                                ItemEntry item;
                                // A selected position of -1 means nothing is selected, so the
                                // search is skipped.
                                if (adapter1.items.size() != 0 && selectPos != -1) {
                                    // Step in the chosen direction, skipping entries of type 2.
                                    while (true) {
                                        selectPos += forward ? 1 : -1;

                                        // Running off either end leaves the selection where it
                                        // was. For example, if position 9 is selected in a 10-item
                                        // list and forward is true, nothing changes.
                                        if (selectPos < 0 || selectPos >= adapter1.items.size()) {
                                            break;
                                        }

                                        item = adapter1.getItem(selectPos);
                                        if (item == null) {
                                            break;
                                        }

                                        // Example: selected 3, forward, item 4 of type 2 and item
                                        // 5 of type 1. Item 4 is skipped, and program 5 is
                                        // selected both in the fragment and in the list.
                                        if (item.type != 2) {
                                            groupsFragment.selectProgram(item.programId, true);
                                            groupsFragment.getBinding().list.setSelectedPosition(selectPos);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // The refresh is posted with code 22 whether or not the selection moved, as
                    // long as the root view exists.
                    View programRowView = programInfoFragment.rootView;
                    if (programRowView != null) {
                        InfoRunnable infoRunnable = new InfoRunnable(programInfoFragment, 22, programInfoFragment);
                        programRowView.post(infoRunnable);
                    }
                }

                return UnitValue.INSTANCE;
        }
    }

    public SelectionMoveTask(int position, BaseBrowseFragment target, boolean forward) {
        super();
        this.position = position;
        this.target = target;
        this.forward = forward;
    }
}
