/*
 * Shows a series' seasons as rows of episodes in a grid and keeps the current series id and a map
 * of season names to selected positions across recreation. onCreate restores both from the bundle
 * that onSaveInstanceState fills, showSeasons rebuilds the rows from SeriesDetails, and onPause
 * gives each visible season row's horizontal grid a new EpisodeListAdapter.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ar.zalvilin.tv.base.ui.view.CustomHorizontalGridView;

import com.jkqyt.tivi.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class EpisodesFragment extends BaseBrowseFragment {
   /**
    * getB returns the view binding from this delegate; its property is described by
    * $$delegatedProperties[0].
    */
   public final ViewBindingDelegate b$delegate = new ViewBindingDelegate(BindingFactory.INSTANCE);
   public long currentSeriesId;
   public HashMap seasonPositions;
   public SeriesDetails seasonState;
   public static final ChainSlot[] $$delegatedProperties = new ChainSlot[]{
      new BindingProperty(
         EpisodesFragment.class, "b", "getB()Lar/zalvilin/tv/vod/databinding/FragmentEpisodesBinding;"
      )
   };

   public EpisodesFragment() {
      super(R.layout.layout0047);
      this.seasonPositions = new HashMap();
   }

   public final FragmentEpisodesBinding getB() {
      ChainSlot property = $$delegatedProperties[0];
      return (FragmentEpisodesBinding)this.b$delegate.getValue(this);
   }

   @Override
   public void onPause() {
      super.onPause();
      // Only rows currently attached as children of the list are visited; holders that are not
      // SeriesViewHolder or have no views are passed over.
      View root = this.getView();
      if (root != null) {
         RecyclerView list = (RecyclerView)root.findViewById(R.id.id0433);
         if (list != null) {
            for(int i = 0; i < list.getChildCount(); ++i) {
               View child = list.getChildAt(i);
               if (child == null) {
                  // A null child ends the whole walk after reporting through Log2, leaving later
                  // rows untouched.
                  Log2.reportMissingChild();
                  return;
               }

               RecyclerView.ViewHolder holder = list.getChildViewHolder(child);
               SeriesViewHolder seriesHolder;
               if (holder instanceof SeriesViewHolder) {
                  seriesHolder = (SeriesViewHolder)holder;
               } else {
                  seriesHolder = null;
               }

               if (seriesHolder != null) {
                  ViewPair views = seriesHolder.views;
                  if (views != null) {
                     ViewUtilsKt.setAdapter(this, (CustomHorizontalGridView)views.second, new EpisodeListAdapter(13));
                  }
               }
            }
         }
      }
   }

   @Override
   public void onSaveInstanceState(Bundle bundle) {
      // The keys match those onCreate reads back.
      bundle.putLong("current_series_id", this.currentSeriesId);
      bundle.putSerializable("season_name_to_selected_position_map", this.seasonPositions);
   }

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // On first creation bundle is null, so currentSeriesId stays 0 and seasonPositions keeps the
      // empty map from the constructor.
      if (bundle != null) {
         this.currentSeriesId = bundle.getLong("current_series_id");
         this.seasonPositions = (HashMap)bundle.getSerializable("season_name_to_selected_position_map");
      }
   }

   /**
    * Shows the seasons of details (SeriesBrowserFragment.createEpisodeOrMovieFragment), a row of its
    * episodes each, named as the source names the season.
    */
   public final void showSeasons(SeriesDetails details) {
      this.seasonState = details;
      this.currentSeriesId = details.seriesId;
      // Each call installs a new RowsAdapter on the grid, replacing the rows of an earlier call.
      RowsAdapter rows = new RowsAdapter(this);
      this.getB().gridView.setAdapter(rows);
      List items = new ArrayList();
      // A null map submits an empty list; otherwise rows follow the map's iteration order and take
      // the season's name, or its id when the name is null.
      if (details.seasonToEpisodesMap != null) {
         for (Object entry : details.seasonToEpisodesMap.entrySet()) {
            SeriesDetailsKey season = (SeriesDetailsKey)((Map.Entry)entry).getKey();
            items.add(new EpisodesRowItem(season.name != null ? season.name : season.id, (List)((Map.Entry)entry).getValue()));
         }
      }
      rows.submitList(items);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      // Focus changes among the root frame's children are passed to ChildFocusCallback with this
      // fragment (the binding's gridView is the rows grid, its BrowseFrameLayout is rootView).
      this.getB().rootView.setOnChildFocusListener(new ChildFocusCallback(19, this));
   }
}
