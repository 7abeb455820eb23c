/*
 * A single callback type whose opcode, fixed at construction, selects how invoke reacts to its
 * argument on the owning PlayerFragment. Opcodes 1 to 3 store a view in a fragment field while a
 * related field is still null, and 0 posts work to the root view. Opcodes 4 to 6 react to play
 * state and positions, and any other opcode seeks. Every branch except 4 returns the shared
 * UnitValue.
 */
package unnamed;

import android.view.View;

import androidx.leanback.widget.HorizontalGridView;
import androidx.media3.exoplayer.ExoPlayer;

import ar.zalvilin.tv.base.ui.view.CustomHorizontalGridView;
import ar.zalvilin.tv.player.ui.CustomPlayerControlView;

public final class PlayerCallback implements ResultFunction {
   public final int opcode;
   public final PlayerFragment owner;

   public PlayerCallback(PlayerFragment owner, int opcode) {
      this.opcode = opcode;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object arg) {
      final int op = this.opcode;
      final PlayerFragment fragment = this.owner;
      final UnitValue unit = UnitValue.INSTANCE;
      switch (op) {
         case 0: {
            ForwardingAudioSink sink = (ForwardingAudioSink)arg;
            ChainSlot[] properties = PlayerFragment.delegatedProperties;
            View rootView = fragment.rootView;
            // When the root view is null, nothing is posted and the sink is not used.
            if (rootView != null) {
               rootView.post(new ViewPost(fragment, fragment, sink, 0));
            }

            return unit;
         }
         case 1: {
            View view = (View)arg;
            // The view is recorded only while controlsTarget is unset; once it is set, later views
            // are ignored.
            if (fragment.controlsTarget == null) {
               fragment.controlsView = view;
            }

            return unit;
         }
         case 2: {
            View view = (View)arg;
            if (fragment.adapter == null) {
               fragment.anchorView = view;
            }

            return unit;
         }
         case 3: {
            View view = (View)arg;
            if (fragment.dataSource == null) {
               fragment.bottomView = view;
            }

            return unit;
         }
         case 4: {
            Boolean playWhenReady = (Boolean)arg;
            ChainSlot[] properties = PlayerFragment.delegatedProperties;
            fragment.applyPlaybackState(false, false);
            // Playback state is applied first, with both flags false. The result of
            // updatePlayWhenReady is then returned instead of UnitValue.
            return PlayerFragment.updatePlayWhenReady(fragment, playWhenReady, 2);
         }
         case 5: {
            long position = (Long)arg;
            ChainSlot[] properties = PlayerFragment.delegatedProperties;
            PlayerFragment target = this.owner;
            // The position checks run only when a root view exists, controls are not to be shown,
            // and a player exists that is neither ended nor idle.
            if (target.rootView != null && !target.shouldShowControls()) {
               ExoPlayer exoPlayer = target.getPlayer();
               if (exoPlayer != null && !PlayerHelper.isEndedOrIdle(exoPlayer)) {
                  PlayerControlsBinding controls = target.getControls();
                  if (target.isIdleState()) {
                     long programStartMs = ((CustomPlayerControlView)controls.playerControls).getProgramStartMs();
                     long programStopMs = ((CustomPlayerControlView)controls.playerControls).getProgramStopMs();
                     // A zero program start skips this check. With start 1000 and stop 5000, a
                     // position of 4000 reaches 5000 and launches the seek task.
                     if (programStartMs != 0L && programStartMs + position >= programStopMs) {
                        CoroutineLauncher.launch(AndroidScopes.lifecycleScope(target), null, 0, new SeekTask(target, null, 6), 3);
                     }
                  } else if (target.hasCurrentItem()) {
                     ActionCallback item = target.getCurrentItem();
                     long startMs = item.startSeconds * 1000L;
                     long endMs = item.endSeconds * 1000L;
                     // The item's end is checked only when its start matches the controls' program
                     // start. For example, start 100 s and end 160 s give 100000 and 160000 ms, so
                     // position 65000 reaches 165000 and schedules an update with a 5000 ms
                     // overrun.
                     if (startMs == ((CustomPlayerControlView)controls.playerControls).getProgramStartMs()) {
                        long reachedMs = startMs + position;
                        if (reachedMs >= endMs) {
                           target.scheduleUpdate(false, false, true, reachedMs - endMs);
                        }
                     }
                  }

                  // The progress UI is refreshed only when a chapter list exists, transitionsReady
                  // is false and both grids report scroll state 0.
                  if (target.isBusy() && target.chapterList != null && !ViewUtilsKt.transitionsReady
                        && ((HorizontalGridView)controls.channelGrid).getScrollState() == 0
                        && ((CustomHorizontalGridView)controls.timeGrid).getScrollState() == 0) {
                     target.updateProgressUi(null);
                  }
               }
            }

            return unit;
         }
         case 6: {
            long position = (Long)arg;
            ChainSlot[] properties = PlayerFragment.delegatedProperties;
            PlayerFragment target = this.owner;
            // Playback state is applied with the first flag true before any check. The rest is
            // skipped while the overlay is visible.
            target.applyPlaybackState(true, false);
            if (!target.isOverlayVisible()) {
               // A negative position is passed on unchanged. Otherwise it is made relative to the
               // item's seek offset: an offset of 30 s and a position of 45000 give 15000, while a
               // position below 30000 schedules nothing.
               if (position < 0L) {
                  target.scheduleUpdate(false, true, false, position);
               } else if (target.hasCurrentItem()) {
                  if (target.getCurrentItem().isEmpty()) {
                     return unit;
                  }

                  long offsetMs = target.getCurrentItem().seekOffsetSeconds * 1000L;
                  if (position >= offsetMs) {
                     target.scheduleUpdate(false, false, false, position - offsetMs);
                  }
               }
            }

            return unit;
         }
         default:
            // Every opcode not handled above seeks by the given amount.
            PlayerFragment.seekByIncrement(fragment, (Long)arg, false, 30);
            return unit;
      }
   }
}
