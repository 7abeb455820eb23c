/*
 * Handles a selection change in one section of the search screen. It reads the view model's
 * current search results and takes the map for the section chosen at construction. The selected
 * grid position picks one list from that map's values. If the grid has focus and the selection
 * really moved, the section is faded out and a PopulateListTask fills it afterwards. Otherwise the
 * list is set at once and the section scrolls to its first item.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentContainerView;

import ar.zalvilin.tv.base.ui.view.CustomVerticalGridView;

import java.util.List;
import java.util.Map;

public final class ListSelectionAction implements ActionFunction {
    public final SearchFragment presenter;

    /**
     * Chooses the section: 0 channels, 1 series, 2 programs, and any other value movies.
     */
    public final int caseIndex;

    public ListSelectionAction(SearchFragment searchFragment, int i) {
        this.caseIndex = i;
        this.presenter = searchFragment;
    }

    // Shows the list for the selected group; when the selection moved inside a focused grid,
    // the results are faded out first and repopulated afterwards.
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) obj;
        // The second and third arguments are positions. The section is updated without fading when
        // the third equals the second or is -1.
        int iIntValue = (Integer) obj2;
        int iIntValue2 = (Integer) obj3;
        UnitValue unitValue = UnitValue.INSTANCE;
        switch (this.caseIndex) {
            case 0:
                Map map;
                List list;
                // With no results yet, or no map for the section, nothing changes and the call
                // still returns the unit value.
                SearchData searchData = (SearchData) this.presenter.getViewModel().getSearchResults().getValue();
                if (searchData != null && (map = searchData.channelsMap) != null) {
                    SearchFragment searchFragment = this.presenter;
                    int iIntValue3 = searchFragment.getBinding().channelsGrid.getSelectedPosition();
                    // The selected position indexes the map's values in the map's own iteration
                    // order. A -1 selection, or a null lookup result, leaves the section
                    // untouched.
                    if (iIntValue3 != -1 && (list = (List) ByteLookup.getAt(iIntValue3, map.values().toArray(new List[0]))) != null) {
                        // Updating at once when the grid has no focus keeps changes that were not
                        // made by the user free of the fade.
                        if (searchFragment.getBinding().channelsGrid.findFocus() == null || iIntValue2 == iIntValue || iIntValue2 == -1) {
                            searchFragment.setRecyclerResults(list);
                            searchFragment.scrollToFirst(searchFragment.getBinding().layoutRoot);
                        } else {
                            // The task gets the list and its own section code. Note these codes
                            // differ from caseIndex: channels 0, series 3, programs 1, movies 2.
                            ViewUtilsKt.fadeOut(searchFragment.getBinding().layoutRoot, false, new PopulateListTask(searchFragment, list, 0), 7);
                        }
                    }
                }
                return UnitValue.INSTANCE;
            case 1:
                Map map2;
                List list2;
                SearchData searchData2 = (SearchData) this.presenter.getViewModel().getSearchResults().getValue();
                if (searchData2 != null && (map2 = searchData2.seriesMap) != null) {
                    SearchFragment searchFragment2 = this.presenter;
                    int iIntValue4 = searchFragment2.getBinding().seriesGrid.getSelectedPosition();
                    if (iIntValue4 != -1 && (list2 = (List) ByteLookup.getAt(iIntValue4, map2.values().toArray(new List[0]))) != null) {
                        if (searchFragment2.getBinding().seriesGrid.findFocus() == null || iIntValue2 == iIntValue || iIntValue2 == -1) {
                            searchFragment2.setSuggestions(list2);
                            searchFragment2.scrollToFirst(searchFragment2.getBinding().seriesContainer);
                        } else {
                            ViewUtilsKt.fadeOut(searchFragment2.getBinding().seriesContainer, false, new PopulateListTask(searchFragment2, list2, 3), 7);
                        }
                    }
                }
                return UnitValue.INSTANCE;
            case 2:
                ProgramsData programsData;
                Map map4;
                List list4;
                SearchData programsSearchData = (SearchData) this.presenter.getViewModel().getSearchResults().getValue();
                // Program results sit one level deeper, in the channels map inside programsData,
                // so all three links must be non-null.
                if (programsSearchData != null && (programsData = programsSearchData.programsData) != null && (map4 = programsData.channelsMap) != null) {
                    SearchFragment searchFragment3 = this.presenter;
                    int iIntValue5 = searchFragment3.getBinding().programsList.getSelectedPosition();
                    if (iIntValue5 != -1 && (list4 = (List) ByteLookup.getAt(iIntValue5, map4.values().toArray(new List[0]))) != null) {
                        if (searchFragment3.getBinding().programsList.findFocus() == null || iIntValue2 == iIntValue || iIntValue2 == -1) {
                            searchFragment3.setGenreResults(list4);
                            searchFragment3.scrollToFirst(searchFragment3.getBinding().programsContainer);
                        } else {
                            ViewUtilsKt.fadeOut(searchFragment3.getBinding().programsContainer, false, new PopulateListTask(searchFragment3, list4, 1), 7);
                            // Besides the programs container, the programs grid and the programs
                            // host are also faded out, each with a ViewCallback on that same view.
                            CustomVerticalGridView programsGrid = searchFragment3.getBinding().programsGrid;
                            ViewUtilsKt.fadeOut(programsGrid, false, new ViewCallback(1, programsGrid), 7);
                            FragmentContainerView programsHost = searchFragment3.getBinding().programsHost;
                            ViewUtilsKt.fadeOut(programsHost, false, new ViewCallback(1, programsHost), 7);
                        }
                    }
                }
                return UnitValue.INSTANCE;
            // Every caseIndex other than 0 to 2 ends up here and handles the movies section.
            default:
                Map map3;
                List list3;
                SearchData searchData3 = (SearchData) this.presenter.getViewModel().getSearchResults().getValue();
                if (searchData3 != null && (map3 = searchData3.moviesMap) != null) {
                    SearchFragment searchFragment4 = this.presenter;
                    int iIntValue6 = searchFragment4.getBinding().moviesGrid.getSelectedPosition();
                    if (iIntValue6 != -1 && (list3 = (List) ByteLookup.getAt(iIntValue6, map3.values().toArray(new List[0]))) != null) {
                        if (searchFragment4.getBinding().moviesGrid.findFocus() == null || iIntValue2 == iIntValue || iIntValue2 == -1) {
                            searchFragment4.setSearchHistory(list3);
                            searchFragment4.scrollToFirst(searchFragment4.getBinding().moviesContainer);
                        } else {
                            ViewUtilsKt.fadeOut(searchFragment4.getBinding().moviesContainer, false, new PopulateListTask(searchFragment4, list3, 2), 7);
                        }
                    }
                }
                return UnitValue.INSTANCE;
        }
    }

}
