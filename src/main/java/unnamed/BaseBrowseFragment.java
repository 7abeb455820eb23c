/*
 * Abstract base for the TV guide and browse screens. Given per-channel lists of recordings,
 * reminders and program keys, it finds entries by channel id and start time, builds the program
 * context menu from those lookups, and turns a choice into a reminder, a recording or an archive
 * download. A download starts in handleDownload or resumeSavedDownload, which store the request in
 * pendingAction, and moves through startDownloadFlow and handleStorageAccess to
 * showDownloadFallback, which reads that field back. Reminders keep their target in pendingItem
 * for processPendingItem. The class also wires grid selection and scroll listeners to the global
 * hold-scrolling flag, formats dates and title colours, and tracks links opened outside the app
 * between onResume and onStop.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.leanback.widget.VerticalGridView;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.view.View;
import android.widget.TextView;

import ar.zalvilin.core.domain.F;
import ar.zalvilin.core.domain.RuntimeInfo;
import ar.zalvilin.tv.base.ui.view.CustomVerticalGridView;
import ar.zalvilin.tv.unlock.ui.UnlockPremiumActivity;

import com.jkqyt.tivi.R;

import java.time.LocalDate;

import java.io.File;
import java.util.List;
import java.util.Map;

import kotlin.text.StringsKt;
import kotlinx.coroutines.Job;

/**
 * Subclasses pass only their layout id; the lifecycle overrides here reset global scroll flags,
 * dismiss the last popup and finish the external-link bookkeeping, so subclasses that override
 * them must call super.
 */
public abstract class BaseBrowseFragment extends BaseFragment implements PreferenceStartCallback, Marker3, DownloadStatusListener, DialogResultListener {
   public static boolean enabled = true;
   public static boolean debugMode;
   /**
    * Class-wide lazy values shared by every instance; each one is built by its SharedLambdas case
    * on first getValue, not when the class loads.
    */
   public static final LazyValue lazyFlag22;
   public static final LazyValue lazyFlag23;
   public static final LazyValue lazyFlag24;
   public static final LazyValue lazyFlag25;
   public static final LazyValue lazyFlag26;
   public static final LazyValue lazyFlag18;
   public static final LazyValue lazyFlag19;
   public static final LazyValue lazyFlag20;
   /**
    * The recording or download request in progress. handleDownload and resumeSavedDownload replace
    * it, and showDownloadFallback and onDownloadStatusChanged read it. Nothing here clears it, so
    * a later callback sees the last request.
    */
   public PendingAction pendingAction;
   /**
    * The channel and program a reminder is being set for, stored by toggleReminder before
    * processPendingItem runs; it is never cleared here.
    */
   public PendingItem pendingItem;
   public Job activeJob;
   /**
    * The last menu passed to showPopup, kept so onStop can dismiss it.
    */
   public ContextPopupMenu popupMenu;
   /**
    * Built once by PlaceholderFactory on the first getPlaceholderDrawable call and reused after
    * that.
    */
   public final LazyValue placeholderDrawable$delegate = FeatureFlags.lazy(new PlaceholderFactory(this, 0));
   public final ActivityResultLauncher permissionLauncher;
   public final ActivityResultLauncher documentLauncher;
   public final ActivityResultLauncher storageLauncher;
   public final ActivityResultLauncher extraLauncher;

   static {
      lazyFlag22 = FeatureFlags.lazy(new SharedLambdas(22));
      lazyFlag23 = FeatureFlags.lazy(new SharedLambdas(23));
      lazyFlag24 = FeatureFlags.lazy(new SharedLambdas(24));
      lazyFlag25 = FeatureFlags.lazy(new SharedLambdas(25));
      lazyFlag26 = FeatureFlags.lazy(new SharedLambdas(26));
      lazyFlag18 = FeatureFlags.lazy(new SharedLambdas(18));
      lazyFlag19 = FeatureFlags.lazy(new SharedLambdas(19));
      lazyFlag20 = FeatureFlags.lazy(new SharedLambdas(20));
   }

   /**
    * All four launchers are registered in the constructor because registerForActivityResult must
    * be called before the fragment is created. ClickCallback cases 1 to 4 receive their results,
    * and case 0 serves as the popup dismiss listener.
    */
   public BaseBrowseFragment(int layoutId) {
      super(layoutId);
      this.permissionLauncher = this.registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ClickCallback(this, 1));
      this.documentLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ClickCallback(this, 2));
      this.storageLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ClickCallback(this, 3));
      this.extraLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ClickCallback(this, 4));
   }

   /**
    * Looks up the channel's list by its boxed Long id, then returns the first recording whose
    * start time equals startTime exactly. Recordings with a null start never match. A null map, a
    * missing channel or an empty list all give null.
    */
   public static TvGuideRecording findMediaItem(Map recordingsByChannel, long channelId, long startTime, boolean fallbackToAiring) {
      List recordings;
      if (recordingsByChannel != null) {
         recordings = (List) recordingsByChannel.get(channelId);
      } else {
         recordings = null;
      }

      TvGuideRecording match = null;
      if (recordings != null) {
         for (Object entry : recordings) {
            Long programStart = ((TvGuideRecording) entry).getProgramStartSeconds();
            if (programStart != null && programStart.longValue() == startTime) {
               match = (TvGuideRecording) entry;
               break;
            }
         }
      }

      // The airing fallback runs only when no exact match was found. It returns the first airing
      // recording, or null if none is airing. An exact match is returned even when it is not
      // airing.
      if (match == null && fallbackToAiring) {
         // No exact match: fall back to a recording that is currently in progress
         if (recordings != null) {
            for (Object entry : recordings) {
               if (((TvGuideRecording) entry).isAiring()) {
                  return (TvGuideRecording) entry;
               }
            }
         }
         return null;
      }

      return match;
   }

   /**
    * Today, yesterday and tomorrow get fixed strings. These are measured against LocalDate.now(),
    * so they follow the device clock and default time zone.
    */
   public static String formatRelativeDate(LocalDate date, boolean withWeekday, boolean shortStyle) {
      LocalDate today = LocalDate.now();
      if (date.isEqual(today)) {
         return AppContext.getContext().getString(R.string.str040f);
      } else if (date.isEqual(today.minusDays(1L))) {
         return AppContext.getContext().getString(R.string.str0488);
      } else if (date.isEqual(today.plusDays(1L))) {
         return AppContext.getContext().getString(R.string.str0410);
      }

      // Picks one of eight formatters from three yes/no choices: short style, same year as today,
      // and weekday shown. For example, shortStyle false, a date in another year and withWeekday
      // true select weekdayYearFormatter.
      return (shortStyle
            ? date.getYear() == today.getYear() ? withWeekday ? DateFormats.shortWeekdayFormatter() : DateFormats.shortFormatter()
            : withWeekday ? DateFormats.shortWeekdayYearFormatter() : DateFormats.shortYearFormatter()
            : date.getYear() == today.getYear() ? withWeekday ? DateFormats.weekdayFormatter() : DateFormats.dateFormatter()
            : withWeekday ? DateFormats.weekdayYearFormatter() : DateFormats.dateYearFormatter()).format(date);
   }

   /**
    * Uses a colour state list rather than a single colour, so the text can still change with the
    * view's own states such as focus.
    */
   public static void setTextColorByState(TextView view, boolean active) {
      int colorRes;
      if (active) {
         colorRes = R.color.color0486;
      } else {
         colorRes = R.color.color0484;
      }

      view.setTextColor(ContextCompatHelper.getColorStateList(view.getContext(), colorRes));
   }

   /**
    * Only bit 2 of mask is read here: when it is set, onScroll is replaced by the GridLambdas
    * default, whatever was passed. The interactable check is always SharedLambdas(21).
    */
   public static void setupGrid(BaseBrowseFragment fragment, VerticalGridView gridView, ActionFunction onSelected, ResultFunction onScroll, int mask) {
      fragment.setupRowListeners(gridView, onSelected, (mask & 2) != 0 ? new GridLambdas(7) : onScroll, new SharedLambdas(21));
   }

   /**
    * The form the Kotlin screens call: onSelected runs, without the holder and positions, on each
    * selection change of the grid; the scroll callback is the default one.
    */
   public final void setupGrid(VerticalGridView gridView, kotlin.jvm.functions.Function0<?> onSelected) {
      // Mask 6 has bit 2 set, so the null scroll argument is replaced before it reaches
      // setupRowListeners. The adapter drops the holder and both positions.
      setupGrid(this, gridView, (holder, position, lastPosition) -> {
         onSelected.invoke();
         return kotlin.Unit.INSTANCE;
      }, null, 6);
   }

   /**
    * Whether the cards' info text is drawn dark: it sits on the selection colour, and that is white
    * when the settings ask for a white selection colour.
    */
   public static boolean isPlayableType() {
      return AppSettings.INSTANCE.isSwipeEnabled();
   }

   /**
    * mutate() gives this drawable its own state, so the tint does not spread to other users of the
    * same resource. The swipe setting chooses between a colour state list and one fixed colour.
    * The method returns null when the resource cannot be loaded.
    */
   public final Drawable buildTintedIcon() {
      Drawable drawable = ViewUtilsKt.getDrawableOrNull(R.drawable.draw0171, this);
      if (drawable != null) {
         Drawable mutated = drawable.mutate();
         if (mutated != null) {
            if (AppSettings.INSTANCE.isSwipeEnabled()) {
               mutated.setTintList(ContextCompatHelper.getColorStateList(this.requireContext(), R.color.color0452));
            } else {
               mutated.setTint(872415231);
            }

            return mutated;
         }
      }

      return null;
   }

   public final Drawable getPlaceholderDrawable() {
      return (Drawable) this.placeholderDrawable$delegate.getValue();
   }

   /**
    * Three outcomes when storage access is missing: the download screen opens if storage can be
    * requested; otherwise WRITE_EXTERNAL_STORAGE is requested through permissionLauncher, whose
    * answer comes back to ClickCallback case 1.
    */
   public final void handleStorageAccess() {
      if (!FeatureFlags.hasStorageAccess()) {
         if (FeatureFlags.canRequestStorage()) {
            HostActivity activity = this.requireHostActivity();
            // Integrity check on the stored byte data
            byte[] data = SignatureData.getBytes();
            if (data != null && ((byte) (data[412] - ReferenceData.getBytes()[412]) != 118
                  || F.INSTANCE.sM1eT(412) != data[419] + 73)) {
               ViewUtilsKt.onIntegrityFailure();
               int counter;
               for (counter = RuntimeInfo.getSessionCounter(); counter
                     != RuntimeInfo.getSessionCounter() + 0.1; counter++) {}
               Byte value = ByteLookup.lookup(48616 * counter, data);
               int byteValue;
               if (value != null) {
                  byteValue = value.byteValue();
               } else {
                  byteValue = RuntimeInfo.getSessionCounter();
                  RuntimeInfo.setSessionCounter(byteValue + 1);
               }
               RuntimeInfo.setSessionCounter(byteValue);
               boolean integrityFlag = ViewUtilsKt.integrityFlag;
            } else {
               RuntimeInfo.markVerified();
            }
            FeatureFlags.startActivity(activity, DownloadActivity.class, null);
            return;
         }
         FeatureFlags.requestPermission(this.permissionLauncher, "android.permission.WRITE_EXTERNAL_STORAGE");
         return;
      }

      // With access granted, a false result here skips every folder check and goes straight to
      // showDownloadFallback.
      if (ar.zalvilin.core.domain.PlaylistManager.isUpdatePending()) {
         ar.zalvilin.core.domain.AppPreferences.ˑʢ();
         AppSettings settings = AppSettings.INSTANCE;
         // For a plain file path, the fallback runs at once if any of these checks fail: the
         // download directory exists, API level is 24 or higher, a context and a StorageManager
         // are available, and the directory's volume is supported.
         if (!FeatureFlags.isDocumentUri(settings.getRecordingsFolder())) {
            File directory = RecordingManager.getDownloadDirectory();
            if (directory == null || Build.VERSION.SDK_INT < 24) {
               this.showDownloadFallback();
               return;
            }
            Context context = this.getContext();
            if (context == null) {
               this.showDownloadFallback();
               return;
            }
            StorageManager manager = (StorageManager) ContextCompatHelper.getSystemService(context, StorageManager.class);
            if (manager == null) {
               this.showDownloadFallback();
               return;
            }
            StorageVolume volume = manager.getStorageVolume(directory);
            if (volume == null || !FeatureFlags.isSupportedVolume(volume)) {
               this.showDownloadFallback();
               return;
            }
         }

         // A document-tree folder is opened again with its current URI as the starting point. The
         // result goes to documentLauncher, and the fallback runs only if no activity can handle
         // the intent.
         if (FeatureFlags.isDocumentUri(settings.getRecordingsFolder())) {
            Intent intent = (new Intent("android.intent.action.OPEN_DOCUMENT_TREE")).addFlags(67).putExtra("android.provider.extra.INITIAL_URI", Uri.parse(settings.getRecordingsFolder()));
            try {
               this.documentLauncher.launch(intent);
               return;
            } catch (ActivityNotFoundException e) {
               this.showDownloadFallback();
               return;
            }
         }

         // A plain path that passed the checks asks for volume access through storageLauncher. If
         // the context, manager, volume or access intent is null, nothing is launched and no
         // fallback runs.
         Context context = this.getContext();
         if (context != null) {
            StorageManager manager = (StorageManager) ContextCompatHelper.getSystemService(context, StorageManager.class);
            if (manager != null) {
               StorageVolume volume = manager.getStorageVolume(new File(settings.getRecordingsFolder()));
               if (volume != null) {
                  Intent intent = volume.createAccessIntent((String) null);
                  if (intent != null) {
                     intent.addFlags(64);

                     try {
                        this.storageLauncher.launch(intent);
                     } catch (ActivityNotFoundException e) {
                        this.showDownloadFallback();
                     }
                  }
               }
            }
         }

         return;
      }

      this.showDownloadFallback();
   }

   /**
    * Items with a positive id take the highlight setting's colour: a theme attribute or a fixed
    * colour. A null item, or an id of zero or less, gets a third colour.
    */
   public static void setTitleColor(TextView view, ContentItem item) {
      int color;
      if (item != null && item.getId() > 0L) {
         AppSettings settings = AppSettings.INSTANCE;
         color = BooleanUtils.isTrue(((Boolean) AppSettings.highlightTitlesDelegate.getValue(AppSettings.delegatedProperties[91],
               settings)).booleanValue()) ? CoroutineLauncher.getThemeColor(view, R.attr.attr0131)
               : ContextCompatHelper.getColor(view.getContext(), R.color.color047c);
      } else {
         color = ContextCompatHelper.getColor(view.getContext(), R.color.color00a3);
      }

      view.setTextColor(color);
   }

   /**
    * The order matters: the explicit value is written first and then overwritten by the grid's own
    * state. For example, holdScrolling true on a CustomVerticalGridView that is not holding, with
    * no pin, ends with the flag false. With force false and the flag pinned, the explicit value
    * stands.
    */
   public static void applyFavoriteState(VerticalGridView gridView, Boolean holdScrolling, boolean force) {
      if (holdScrolling != null) {
         ViewUtilsKt.setHoldScrolling(holdScrolling);
      }

      if (gridView instanceof CustomVerticalGridView && (force || !ViewUtilsKt.isHoldScrollingPinned())) {
         ViewUtilsKt.setHoldScrolling(((CustomVerticalGridView) gridView).isHoldScrolling());
      }
   }

   /**
    * Worked cases: no recording and an item that is not recordable gives true; an airing recording
    * gives true; a recording that is not airing gives the item's isDownloadable. A null channel or
    * item always gives false.
    */
   public final boolean canShowDownloadOption(Map recordingsByChannel, ChannelForTvGuide channel, ContentItem item) {
      if (channel != null && item != null) {
         TvGuideRecording recording = findMediaItem(recordingsByChannel, channel.getId(), item.getStartTime(), false);
         if (recording == null ? !item.isRecordable() : recording.isAiring() || item.isDownloadable()) {
            return true;
         }
      }

      return false;
   }

   /**
    * True only for view modes 5, 8, 9 and 10.
    */
   public static boolean isWideViewMode() {
      int mode = AppSettings.INSTANCE.getViewMode();
      if (mode != 5) {
         switch (mode) {
            case 8:
            case 9:
            case 10:
               break;
            default:
               return false;
         }
      }
      return true;
   }

   /**
    * Same lookup as findEntryById, for program keys: the first entry with an equal start time, or
    * null for a null map, a missing channel or no match.
    */
   public static ProgramEntry findProgramKey(Map keysByChannel, long channelId, long startTime) {
      if (keysByChannel != null) {
         List keys = (List) keysByChannel.get(channelId);
         if (keys != null) {
            for (Object entry : keys) {
               if (((ProgramEntry) entry).getStartTime() == startTime) {
                  return (ProgramEntry) entry;
               }
            }
            return null;
         }
      }
      return null;
   }

   /**
    * Returns the first reminder on the channel whose start time equals startTime. More than one
    * entry at the same start cannot be told apart here.
    */
   public static ReminderEntity findEntryById(Map entriesByChannel, long channelId, long startTime) {
      if (entriesByChannel != null) {
         List entries = (List) entriesByChannel.get(channelId);
         if (entries != null) {
            for (Object entry : entries) {
               if (((ReminderEntity) entry).getStartTime() == startTime) {
                  return (ReminderEntity) entry;
               }
            }
            return null;
         }
      }
      return null;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      ViewUtilsKt.setHoldScrolling(false);
      ViewUtilsKt.setFastScrolling(false);
      ViewUtilsKt.setRowScrolling(false);
   }

   /**
    * The unlock screen takes priority over everything else. liveRecording is only passed on to the
    * options dialog, and handleStorageAccess runs only when the dialog is skipped or turned off.
    */
   public final void startDownloadFlow(boolean liveRecording, boolean skipPrompt) {
      if (FeatureFlags.isFeatureLocked()) {
         HostActivity activity = this.requireHostActivity();
         // Integrity check on the stored byte data
         byte[] data = SignatureData.getBytes();
         if (data != null && ((byte) (data[412] - ReferenceData.getBytes()[412]) != 118
               || F.INSTANCE.sM1eT(412) != data[419] + 73)) {
            ViewUtilsKt.onIntegrityFailure();
            int counter;
            for (counter = RuntimeInfo.getSessionCounter(); counter
                  != RuntimeInfo.getSessionCounter() + 0.1; counter++) {}
            Byte value = ByteLookup.lookup(48616 * counter, data);
            int byteValue;
            if (value != null) {
               byteValue = value.byteValue();
            } else {
               byteValue = RuntimeInfo.getSessionCounter();
               RuntimeInfo.setSessionCounter(byteValue + 1);
            }
            RuntimeInfo.setSessionCounter(byteValue);
            boolean integrityFlag = ViewUtilsKt.integrityFlag;
         } else {
            RuntimeInfo.markVerified();
         }
         FeatureFlags.startActivity(activity, UnlockPremiumActivity.class, null);
         return;
      }
      // resumeSavedDownload sets skipPrompt when the saved request has an archive id, so such a
      // request never shows the options dialog.
      if (!skipPrompt) {
         AppSettings settings = AppSettings.INSTANCE;
         if (BooleanUtils.isTrue((Boolean) AppSettings.askDownloadOptionsDelegate.getValue(AppSettings.delegatedProperties[208],
               settings))) {
            DownloadOptionsDialog.show(this.requireActivity(), liveRecording);
            return;
         }
      }
      this.handleStorageAccess();
   }

   /**
    * channel and item are dereferenced without a check and must not be null. An existing reminder
    * is removed in a coroutine; a new one goes through pendingItem with the prompt allowed.
    */
   public final void toggleReminder(Map entriesByChannel, ChannelForTvGuide channel, ContentItem item) {
      if (!FeatureFlags.isRecordingAvailable()) {
         DialogHelper.showRecordingUnavailable(this);
         return;
      }
      ReminderEntity entry = findEntryById(entriesByChannel, channel.getId(), item.getStartTime());
      if (entry == null) {
         this.pendingItem = new PendingItem(channel.getId(), item);
         this.processPendingItem(true);
         return;
      }
      ViewUtilsKt.showShortToastRes(this.getContext(), R.string.str0224);
      CoroutineLauncher.launch(FeatureFlags.getLifecycleScope(this), null, 0, new SuspendTaskLambda(entry, null, 12), 3);
   }

   /**
    * Menu ids 1 to 5 are the values MenuItemClickHandler acts on, and they must stay in step with
    * it. Whenever item is not null, channel must not be null either, because its id is read for
    * every lookup.
    */
   public final void showContextMenu(View anchor, Map entriesByChannel, Map keysByChannel, Map recordingsByChannel, ChannelForTvGuide channel,
         ContentItem item, boolean showExtraOption) {
      ContextPopupMenu menu = new ContextPopupMenu(anchor.getContext(), anchor);
      TvGuideRecording recording = null;
      // Id 1 is the reminder entry; its label says add or remove, depending on whether a reminder
      // already exists for this start time.
      if (item != null && item.isDownloadable()) {
         String title = this.getString((item != null ? findEntryById(entriesByChannel, channel.getId(), item.getStartTime())
               : null) == null ? R.string.str0221 : R.string.str021b);
         menu.getMenu().add(0, 1, 0, title);
      }
      // Id 2 is the record entry. Its label depends on the recording found: none, airing, or
      // scheduled.
      if (this.canShowDownloadOption(recordingsByChannel, channel, item)) {
         if (item != null) {
            recording = findMediaItem(recordingsByChannel, channel.getId(), item.getStartTime(), false);
         }
         String title = recording == null ? this.getString(R.string.str0205)
               : recording.isAiring() ? this.getString(R.string.str0214) : this.getString(R.string.str01f8);
         menu.getMenu().add(0, 2, 0, title);
      }
      if (item != null && !item.isRecordable()) {
         menu.getMenu().add(0, 3, 0, this.getString(R.string.str01fc));
      }
      if (item != null) {
         String title = this.getString(findProgramKey(keysByChannel, channel.getId(), item.getStartTime()) == null
               ? R.string.str0187 : R.string.str018e);
         menu.getMenu().add(0, 4, 0, title);
      }
      if (showExtraOption) {
         menu.getMenu().add(0, 5, 0, this.getString(R.string.str0444));
      }
      // A program with no options, such as a null item with showExtraOption false, shows no menu
      // and replaces no stored popup.
      if (!menu.getMenu().hasVisibleItems()) {
         return;
      }
      menu.setOnMenuItemClickListener(new MenuItemClickHandler(this, item, channel, entriesByChannel, recordingsByChannel, keysByChannel));
      this.showPopup(menu);
   }

   @Override
   public void onDialogResult(int requestCode, boolean positive, Parcelable result) {
      if (requestCode != 1000) {
         if (requestCode == 1001) {
            DialogHelper.openAccountScreen(this);
            return;
         }
      } else {
         BaseBundle bundle;
         if (result instanceof Bundle) {
            bundle = (Bundle) result;
         } else {
            bundle = null;
         }
         if (bundle != null) {
            String url = bundle.getString("url");
            String title = bundle.getString("title");
            if (url != null && title != null) {
               this.openLink(url, title);
            }
         }
      }
   }

   public final void openExternalInfo(String url, String title) {
      // substringBefore returns the whole title when it has no "(". For example, "Movie (HD)" is
      // searched as "Movie". On success the current screen state is saved and the app is marked as
      // returning from outside; a failure shows a toast.
      Context context = this.getContext();
      if (context != null) {
         // Open the URL if there is one, otherwise search for the title without its parenthesised suffix
         if (url != null && url.length() != 0 ? FeatureFlags.openUrl(context, url)
               : FeatureFlags.searchWeb(context,
               StringsKt.trim((CharSequence) StringsKt.substringBefore(title, "(", title)).toString())) {
            DialogHelper.applyScreenState(ScreenState.current());
            AppContext.setReturningFromExternal(true);
            return;
         }
         ViewUtilsKt.showShortToastRes(context, R.string.str0479);
      }
   }

   @Override
   public void onDownloadStatusChanged(long downloadId, int status) {
      PendingAction action = this.pendingAction;
      if (action != null) {
         TvGuideRecording recording = action.getRecording();
         if (recording != null && status == 2 && recording.isAiring()) {
            RecordingManager.stopRecording(recording.getId());
            ViewUtilsKt.showShortToastRes(this.getContext(), R.string.str020a);
         }
      }
   }

   @Override
   public final void onDownloadsChanged() {}

   /**
    * Only downloadable items go further. If scheduling is blocked and showPrompt is false, nothing
    * happens at all.
    */
   public final void processPendingItem(boolean showPrompt) {
      PendingItem pending = this.pendingItem;
      if (pending != null) {
         ContentItem item = pending.getItem();
         if (item != null && item.isDownloadable()) {
            if (FeatureFlags.isFeatureLocked()) {
               HostActivity activity = this.requireHostActivity();
               // Integrity check on the stored byte data
               byte[] data = SignatureData.getBytes();
               if (data != null && ((byte) (data[412] - ReferenceData.getBytes()[412]) != 118
                     || F.INSTANCE.sM1eT(412)
                     != data[419] + 73)) {
                  ViewUtilsKt.onIntegrityFailure();
                  int counter;
                  for (counter = RuntimeInfo.getSessionCounter(); counter
                        != RuntimeInfo.getSessionCounter() + 0.1; counter++) {}
                  Byte value = ByteLookup.lookup(48616 * counter, data);
                  int byteValue;
                  if (value != null) {
                     byteValue = value.byteValue();
                  } else {
                     byteValue = RuntimeInfo.getSessionCounter();
                     RuntimeInfo.setSessionCounter(byteValue + 1);
                  }
                  RuntimeInfo.setSessionCounter(byteValue);
                  boolean integrityFlag = ViewUtilsKt.integrityFlag;
               } else {
                  RuntimeInfo.markVerified();
               }
               FeatureFlags.startActivity(activity, UnlockPremiumActivity.class, null);
               return;
            }
            if (FeatureFlags.isSchedulingBlocked()) {
               if (showPrompt) {
                  SchedulingDialog.show(this.requireActivity());
                  return;
               }
            } else {
               // Background work is scheduled before the coroutine runs. The coroutine gets this
               // fragment, which is how it reaches pendingItem.
               BooleanUtils.runIf(true, new PrefSetterDispatch(8));
               BackgroundWork.schedule();
               ViewUtilsKt.showShortToastRes(this.getContext(), R.string.str0223);
               CoroutineLauncher.launch(FeatureFlags.getLifecycleScope(this), null, 0, new SuspendTaskLambda(this, null, 11), 3);
            }
         }
      }
   }

   public void onRowsUpdated() {}

   /**
    * The host (BrowseFragment, the main screen) asks the shown screen to bring its content up to
    * date, for example when playback starts or stops behind it.
    */
   public void onRefresh() {}

   /** The player behind the screen changed; a screen that keeps focus on its content takes it back. */
   public void onBackgroundChanged() {}

   /** Gives focus to the screen's first content when the host shows it. */
   public void requestInitialFocus() {}

   /**
    * channel must not be null. pendingAction is set before the lookup so that
    * showDownloadFallback, reached through startDownloadFlow, has the channel id, name and item.
    */
   public final void handleDownload(Map recordingsByChannel, ChannelForTvGuide channel, ContentItem item, boolean fallbackToAiring) {
      if (!FeatureFlags.isRecordingAvailable()) {
         DialogHelper.showRecordingUnavailable(this);
         return;
      }
      this.pendingAction = new PendingAction(null, channel.getId(), channel.getDisplayName(), item, null, null, null, null,
            null, 497);
      TvGuideRecording recording = findMediaItem(recordingsByChannel, channel.getId(),
            item != null ? item.getStartTime() : 0L, fallbackToAiring);
      if (recording == null) {
         this.startDownloadFlow(true, false);
         return;
      }
      // For an airing recording, pendingAction is replaced by one holding only the recording.
      // onDownloadStatusChanged uses it to stop that recording once the downloads screen reports
      // status 2.
      if (recording.isAiring()) {
         this.pendingAction = new PendingAction(null, null, null, null, recording, null, null, null, null, 495);
         DownloadsScreen.open(this.requireActivity());
         return;
      }
      // A recording that is neither airing nor matched to a downloadable item is left as it is,
      // with no message.
      if (item != null && item.isDownloadable()) {
         RecordingManager.cancelScheduled(recording.getId());
         ViewUtilsKt.showShortToastRes(this.getContext(), R.string.str0206);
      }
   }

   /**
    * Picture-in-picture mode only exists from API 24; earlier versions always return false.
    */
   public final boolean isInPipMode() {
      if (Build.VERSION.SDK_INT >= 24) {
         Activity activity = this.getActivity();
         if (activity != null && activity.isInPictureInPictureMode()) {
            return true;
         }
      }
      return false;
   }

   @Override
   public void onResume() {
      super.onResume();
      SessionState.setLinkOpened(false);
   }

   public void onScrollOffsetChanged(float offset) {}

   /**
    * Null and empty titles both become the placeholder string. While detached, an empty string is
    * returned instead, because getString needs a context.
    */
   public final String titleOrPlaceholder(String title) {
      if (title == null) {
         title = "";
      }
      if (title.length() == 0) {
         if (this.getContext() != null) {
            return this.getString(R.string.str0195);
         }
         return "";
      }
      return title;
   }

   /**
    * Asks for confirmation only while the player is active and playing. The answer returns through
    * onDialogResult with code 1001.
    */
   public final void requestAccountScreen() {
      if (PlayerState.isActive(1) && PlayerHelper.isPlaying()) {
         ConfirmDialog.show(this.requireActivity(), true, 1001, false, null, 28);
         return;
      }
      DialogHelper.openAccountScreen(this);
   }

   /**
    * The menu is stored before it is shown so that onStop can dismiss it even if it is still open.
    */
   public final void showPopup(ContextPopupMenu popupMenu) {
      this.popupMenu = popupMenu;
      popupMenu.setOnDismissListener(new ClickCallback(this, 0));
      popupMenu.show();
   }

   @Override
   public void onStop() {
      super.onStop();
      ContextPopupMenu popupMenu = this.popupMenu;
      if (popupMenu != null) {
         popupMenu.dismiss();
      }
      // Runs when a link from openLink took the app to the background: the flag is cleared, the
      // screen state is saved and the app is marked as returning from outside.
      if (SessionState.isLinkOpened()) {
         SessionState.setLinkOpened(false);
         DialogHelper.applyScreenState(ScreenState.current());
         AppContext.setReturningFromExternal(true);
      }
   }

   public void onSelectionCleared() {}

   /**
    * Menu item 5 of showContextMenu, added only when the screen asks for it (showExtraOption); the
    * screen that asks for it acts on it.
    */
   public void onPlayerReady() {}

   /**
    * The selection, scroll and hold-scrolling listeners share the same onScroll callback. The
    * selection listener replaces any earlier one, but addOnScrollListener adds, so calling this
    * twice on one grid gives two scroll listeners.
    */
   public final void setupRowListeners(VerticalGridView gridView, ActionFunction onSelected, ResultFunction onScroll,
         ObjectProvider isInteractable) {
      gridView.setOnChildViewHolderSelectedListener(new ScrollSelectionListener(isInteractable, this, gridView, onSelected,
            onScroll));
      gridView.addOnScrollListener(new GridScrollListener(this, gridView, onScroll));
      if (gridView instanceof CustomVerticalGridView) {
         ((CustomVerticalGridView) gridView)
               .setOnHoldScrollingChangedListener(new HoldScrollingListener(this, gridView, onScroll));
      }
   }

   public void onContentReady() {}

   /**
    * Has two paths, chosen by whether pendingAction has a non-empty url. A request from
    * resumeSavedDownload takes the archive path; one from handleDownload has no url and takes the
    * recording path. If any required field is missing, the method does nothing.
    */
   public void showDownloadFallback() {
      PendingAction action = this.pendingAction;
      ContentItem item = null;
      String url;
      if (action != null) {
         url = action.getUrl();
      } else {
         url = null;
      }
      // The archive path needs a start time and a duration as well. Its toast depends on whether
      // the request has an archive id.
      if (url != null && url.length() != 0) {
         PendingAction startAction = this.pendingAction;
         if (startAction != null) {
            Long startTime = startAction.getStartTime();
            if (startTime != null) {
               long startTimeValue = startTime;
               PendingAction durationAction = this.pendingAction;
               if (durationAction != null) {
                  Integer duration = durationAction.getDuration();
                  if (duration != null) {
                     int durationValue = duration;
                     BooleanUtils.runIf(true, new PrefSetterDispatch(8));
                     BackgroundWork.schedule();
                     PendingAction archiveAction = this.pendingAction;
                     Long archiveId = archiveAction != null ? archiveAction.getArchiveId() : null;
                     PendingAction channelAction = this.pendingAction;
                     Long channelId = channelAction != null ? channelAction.getChannelId() : null;
                     PendingAction nameAction = this.pendingAction;
                     String channelName = nameAction != null ? nameAction.getChannelName() : null;
                     PendingAction titleAction = this.pendingAction;
                     RecordingManager.downloadArchive(archiveId, channelId, channelName, startTimeValue, durationValue, url,
                           titleAction != null ? titleAction.getTitle() : null);
                     PendingAction resultAction = this.pendingAction;
                     if ((resultAction != null ? resultAction.getArchiveId() : null) == null) {
                        ViewUtilsKt.showShortToastRes(this.getContext(), R.string.str0207);
                        return;
                     }
                     ViewUtilsKt.showShortToastRes(this.getContext(), R.string.str020b);
                     return;
                  }
               }
            }
         }
      } else {
         // The recording path needs a channel id and name. A downloadable item that is not live is
         // scheduled; an item that is not live and not downloadable gets nothing.
         PendingAction channelAction = this.pendingAction;
         if (channelAction != null) {
            Long channelId = channelAction.getChannelId();
            if (channelId != null) {
               long channelIdValue = channelId;
               PendingAction nameAction = this.pendingAction;
               if (nameAction != null) {
                  String channelName = nameAction.getChannelName();
                  if (channelName != null) {
                     PendingAction itemAction = this.pendingAction;
                     if (itemAction != null) {
                        item = itemAction.getItem();
                     }
                     if (item != null && !item.isLive()) {
                        if (item.isDownloadable()) {
                           BooleanUtils.runIf(true, new PrefSetterDispatch(8));
                           BackgroundWork.schedule();
                           RecordingManager.scheduleRecording(channelIdValue, channelName, item);
                           ViewUtilsKt.showShortToastRes(this.getContext(), R.string.str0207);
                           return;
                        }
                     } else {
                        // A live item, or no item at all, starts recording immediately. The toast
                        // differs between a program and a whole channel.
                        RecordingManager.startRecording(channelIdValue, channelName, item);
                        if (item != null) {
                           ViewUtilsKt.showShortToastRes(this.getContext(), R.string.str0209);
                           return;
                        }
                        ViewUtilsKt.showShortToastRes(this.getContext(), R.string.str0208);
                     }
                  }
               }
            }
         }
      }
   }

   /**
    * The saved request qualifies only with a positive start time, a positive duration and a
    * non-empty url. getUrl() is read without a null check.
    */
   public final void resumeSavedDownload() {
      SavedDownloadRequest request = SessionState.getSavedRequest();
      if (request != null && request.getStartTime() > 0L && request.getDuration() > 0 && request.getUrl().length() > 0) {
         Long archiveId = request.getArchiveId();
         Long channelId = request.getChannelId();
         String channelName = request.getChannelName();
         long startTime = request.getStartTime();
         int duration = request.getDuration();
         String url = request.getUrl();
         String title = request.getTitle();
         if (FeatureFlags.isRecordingAvailable()) {
            this.pendingAction = new PendingAction(archiveId, channelId, channelName, null, null, startTime, duration, url, title, 24);
            this.startDownloadFlow(false, archiveId != null);
         } else {
            DialogHelper.showRecordingUnavailable(this);
         }
      }
      // The saved request is cleared in every case, including when it did not qualify or recording
      // was unavailable, so it is never retried.
      SessionState.clearSavedRequest();
   }

   /**
    * When skip is true nothing is launched. Otherwise the load runs in the fragment's lifecycle
    * scope.
    */
   public final void launchItemAction(CatalogEntry entry, String key, EntryOrigin origin, boolean skip) {
      if (skip) {
         return;
      }
      CoroutineLauncher.launch(FeatureFlags.getLifecycleScope(this), null, 0,
            new LoadTaskLambda(entry, key, origin, this, null, 20), 3);
   }

   /**
    * Marks a successful open so that onStop can restore the screen state when the app comes back.
    * A failure only shows a toast.
    */
   public final void openLink(String url, String title) {
      Context context = this.getContext();
      if (context != null) {
         if (FeatureFlags.openUrl(context, url)) {
            SessionState.setLinkOpened(true);
            return;
         }
         ViewUtilsKt.showShortToastRes(context, R.string.str0425);
      }
   }

   /**
    * Opens the main screen's navigation rail, as a back or left key press on a category list
    * does; a screen shown outside the main activity has none.
    */
   public final void expandNavigation() {
      if (this.getActivity() instanceof ar.zalvilin.tv.ui.MainActivity) {
         ar.zalvilin.tv.ui.MainActivity.applyNavigationMode((ar.zalvilin.tv.ui.MainActivity) this.getActivity(), NavigationMode.NAVIGATION_EXPANDED, true, 4);
      }
   }

   /** Folds the navigation rail away once the content has the screen. */
   public final void collapseNavigation() {
      if (this.getActivity() instanceof ar.zalvilin.tv.ui.MainActivity) {
         ar.zalvilin.tv.ui.MainActivity.applyNavigationMode((ar.zalvilin.tv.ui.MainActivity) this.getActivity(), NavigationMode.NAVIGATION_COLLAPSED, false, 4);
      }
   }

   /** Shows the navigation rail beside a category list, or hides it while a browser fills the screen. */
   public final void toggleNavigation(boolean visible) {
      if (this.getActivity() instanceof ar.zalvilin.tv.ui.MainActivity) {
         ((ar.zalvilin.tv.ui.MainActivity) this.getActivity()).setNavigationViews(visible);
      }
   }
}
