/*
 * A single callback type whose behaviour is picked by kind. The payload holds the receiver or data
 * it works on, and the invoke argument holds the incoming result. Many kinds refresh a fragment
 * and return Unit, ignoring the argument. Others read SQL rows, slice text, write a stream to a
 * file, test an adapter's view type or compare timestamps.
 */
package unnamed;

import com.jkqyt.tivi.R;

import java.io.File;
import java.io.InputStream;
import java.util.List;

public final class SortOptionsFunction implements ResultFunction {
   public final int kind;
   public final Object payload;

   public SortOptionsFunction(int kind, Object payload) {
      this.kind = kind;
      this.payload = payload;
   }

   // Runs the callback selected by kind on the given result.
   @Override
   public final Object invoke(Object result) {
      int kind = this.kind;
      Object payload = this.payload;
      UnitValue unit = UnitValue.INSTANCE;
      Object output = null;
      boolean true_ = true;
      switch (kind) {
         case 0: {
            DispatchingLambda lambda = (DispatchingLambda)payload;
            SqlStatement statement = (SqlStatement)result;
            // The statement is wrapped in a StatementWriter before the lambda sees it, so the
            // lambda works on the writer rather than on the raw statement.
            StatementWriter writer = new StatementWriter(statement);
            lambda.invoke(writer);
            return unit;
         }
         case 1: {
            VodDetailsFragment fragment = (VodDetailsFragment)payload;
            SeriesForPlayer ignoredLoaded = (SeriesForPlayer)result;
            ChainSlot[] delegatedProperties = VodDetailsFragment.keys;
            // The loaded series itself is unused; its arrival only triggers a row reload with
            // false.
            fragment.loadRows(false);
            return unit;
         }
         case 2: {
            VodBrowseFragment browseFragment = (VodBrowseFragment)payload;
            List ignoredRows = (List)result;
            ChainSlot[] delegatedProperties = VodBrowseFragment.slots;
            browseFragment.rebuildRows();
            // Rows are rebuilt first, and then the search view model is reset.
            browseFragment.getSearchViewModel().reset();
            return unit;
         }
         case 3: {
            SortingSettingsFragment sortingFragment = (SortingSettingsFragment)payload;
            Playlist playlist = (Playlist)result;
            // The playlist shown comes from the view model, not from the argument. When it is null
            // the screen is left unchanged and Unit is still returned.
            Playlist current = (Playlist)((PlaylistViewModel)sortingFragment.viewModelState.getValue()).playlists.getValue();
            if (current != null) {
               sortingFragment.getPreferenceScreen().removeAll();
               String preferenceKey;
               // Maps the series-group sorting ordinal to its preference key. For example, ordinal
               // 2 gives sortingByName, which then gets the selected state icon and is scrolled
               // to. An ordinal above 4 reports an error and returns null without rebuilding the
               // screen.
               switch (current.seriesGroupsSorting.ordinal()) {
                  case 0:
                     preferenceKey = "sortingDefault";
                     break;
                  case 1:
                     preferenceKey = "sortingByPlaylistOrder";
                     break;
                  case 2:
                     preferenceKey = "sortingByName";
                     break;
                  case 3:
                     preferenceKey = "sortingManual";
                     break;
                  case 4:
                     preferenceKey = "sortingByTime";
                     break;
                  default:
                     ErrorHandler.handleUnknown();
                     return output;
               }

               String title = sortingFragment.getString(R.string.str008c);
               String summary = ChannelSortingSummary.summaryFor(sortingFragment);
               NativeBridge.addPreference(sortingFragment, "sortingDefault", title, summary, sortingFragment.getStateIcon(preferenceKey.equals("sortingDefault")), false, 0, 240);
               title = sortingFragment.getString(R.string.str03be);
               NativeBridge.addPreference(sortingFragment, "sortingByPlaylistOrder", title, null, sortingFragment.getStateIcon(preferenceKey.equals("sortingByPlaylistOrder")), false, 0, 244);
               title = sortingFragment.getString(R.string.str03bd);
               NativeBridge.addPreference(sortingFragment, "sortingByName", title, null, sortingFragment.getStateIcon(preferenceKey.equals("sortingByName")), false, 0, 244);
               // Sorting by time is offered only for playlists whose isStalkerUrl flag is false.
               if (!current.isStalkerUrl) {
                  title = sortingFragment.getString(R.string.str03bc);
                  NativeBridge.addPreference(sortingFragment, "sortingByTime", title, null, sortingFragment.getStateIcon(preferenceKey.equals("sortingByTime")), false, 0, 244);
               }

               title = sortingFragment.getString(R.string.str03c1);
               NativeBridge.addPreference(sortingFragment, "sortingManual", title, null, sortingFragment.getStateIcon(preferenceKey.equals("sortingManual")), false, 0, 244);
               title = sortingFragment.getString(R.string.str0382);
               // The reorder entry has no state icon, and its boolean argument is true only when
               // manual sorting is the current choice.
               NativeBridge.addPreference(sortingFragment, "reorderGroups", title, null, null, preferenceKey.equals("sortingManual"), 0, 236);
               sortingFragment.scrollToPreference(preferenceKey);
               sortingFragment.refreshUi();
            }
            output = unit;
            return output;
         }
         case 4: {
            SettingsRootFragment settingsFragment = (SettingsRootFragment)payload;
            Singleton ignoredLicencePref = (Singleton)result;
            settingsFragment.updatePremiumPreferences();
            return unit;
         }
         case 5: {
            CharSequence sequence = (CharSequence)payload;
            kotlin.ranges.IntRange range = (kotlin.ranges.IntRange)result;
            // IntRange is inclusive, so last+1 is the exclusive end. Range 2..4 on abcdef yields
            // cde, and an empty range such as 3..2 yields an empty string.
            return sequence.subSequence(range.getFirst(), range.getLast() + 1).toString();
         }
         case 6: {
            File dir = (File)payload;
            InputStream stream = (InputStream)result;
            // A null stream writes nothing and returns null. Otherwise the stream is written to
            // that file inside dir, and the file itself is returned.
            if (stream != null) {
               File out = new File(dir, "rec_index_to_read_zip");
               output = out;
               FeatureFlags.write(out, stream);
            }
            return output;
         }
         case 7: {
            SortingPreferenceFragment sortingPreferenceFragment = (SortingPreferenceFragment)payload;
            Playlist ignoredPlaylist = (Playlist)result;
            sortingPreferenceFragment.refreshSortingPreferences();
            return unit;
         }
         case 8: {
            ProgramsAdapter adapter = (ProgramsAdapter)payload;
            int pos = (Integer)result;
            ChainSlot[] delegatedProperties = TvGuideChannelsFragment.$$delegatedProperties;
            // Returns a boxed Boolean that is true only when the item at pos uses that layout.
            if (adapter.getItemViewType(pos) != R.layout.layout008e) {
               true_ = false;
            }

            return true_;
         }
         case 9: {
            TvGuideFragment tvGuideFragment = (TvGuideFragment)payload;
            TvGuideArg ignoredArg = (TvGuideArg)result;
            ChainSlot[] delegatedProperties = TvGuideFragment.chainSlots;
            // The argument is ignored; the UI mode is updated with false.
            tvGuideFragment.updateUiMode(false);
            return unit;
         }
         case 10: {
            TvGuideSettingsFragment settingsFragment = (TvGuideSettingsFragment)payload;
            SettingsArg ignoredSettingsArg = (SettingsArg)result;
            settingsFragment.updateSummaries();
            return unit;
         }
         case 11: {
            java.util.Collection collector = (java.util.Collection)payload;
            SqlStatement nameStatement = (SqlStatement)result;
            // Collects column 0 of each remaining row, in cursor order, until moveToNext reports
            // no more rows.
            while(nameStatement.moveToNext()) {
               collector.add(nameStatement.getString(0));
            }

            return unit;
         }
         case 12: {
            PlaybackOptionsFragment playbackFragment = (PlaybackOptionsFragment)payload;
            Defaults5 ignoredPlaybackArg = (Defaults5)result;
            playbackFragment.loadOptions();
            return unit;
         }
         // Any kind not matched above, such as 13 or a negative value, ends up here.
         default: {
            // Compares the program's start time with the holder's.
            TimestampHolder holder = (TimestampHolder)payload;
            long current = ((TvgProgramSummary)result).startEpochSeconds;
            long target = holder.timestamp;
            // Yields -1, 0 or 1 in the same way as Long.compare. For example, a start of 100
            // against a target of 200 gives -1.
            int cmp = current == target ? 0 : (current < target ? -1 : 1);
            return cmp;
         }
      }
   }
}
