/*
 * Runs one of many unrelated UI, scheduling and cleanup actions, chosen by an integer code fixed
 * at construction and applied to the single target object stored with it. run() switches on the
 * code, casts the target to the class that branch expects, and either acts once or, for a few
 * codes, keeps working. The reference-cleaner branch loops for as long as its thread lives. The
 * okhttp branch drains a TaskRunner until it has no ready task. The auto-scroll branch reposts
 * this same instance for every animation frame until it stops. Two private helpers serve the
 * task-runner branch, and one each serves the pending-value and preference branches.
 */
package unnamed;

import com.google.android.gms.common.api.Api;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.leanback.widget.SearchEditText;
import androidx.leanback.widget.picker.DatePicker;
import androidx.leanback.widget.picker.PickerColumn;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.RequestManager;

import ar.zalvilin.core.ui.view.CustomConstraintLayout;
import ar.zalvilin.tv.base.ui.view.CustomHorizontalGridView;
import ar.zalvilin.tv.player.ui.CustomPlayerControlView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import okhttp3.internal.concurrent.Task;
import okhttp3.internal.concurrent.TaskLoggerKt;
import okhttp3.internal.concurrent.TaskQueue;
import okhttp3.internal.concurrent.TaskRunner;

import java.lang.ref.ReferenceQueue;
import java.util.Calendar;
import java.util.Date;
import java.util.WeakHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class TaskRunnable3 implements Runnable {
    /**
     * Selects the branch of run(); codes 0 to 28 have their own case, and any other value falls to
     * the default branch, which treats the target as a ServiceHolder.
     */
    public final int type;


    /**
     * Its class depends on type; each branch casts it, so a target that does not match its code
     * throws ClassCastException only when run() executes.
     */
    public final Object target;


    /**
     * The caller must pair each code with a target of the class that branch casts to.
     */
    public TaskRunnable3(int type, Object target) {
        this.type = type;

        this.target = target;
    }


    /**
     * Always selects branch 16; the layout argument is not stored, only the fragment becomes the
     * target.
     */
    public TaskRunnable3(final CustomConstraintLayout layout, PlayerFragment fragment) {
        this.type = 16;

        this.target = fragment;
    }


    /**
     * Worker loop for an okhttp TaskRunner: it takes a ready task under the runner's lock, runs it
     * outside the lock, then under the lock requeues it and takes the next, ending when
     * awaitTaskToRun returns null.
     */
    private final void drainTaskQueue() {
        TaskRunner queue = (TaskRunner) this.target;

        Task task;
        // The first poll happens under the queue lock.
        synchronized (queue) {
            task = queue.awaitTaskToRun();
        }
        if (task == null) return;

        // The thread carries each task's name while it runs, so its own name is saved for the
        // finally block to restore.
        Thread thread = Thread.currentThread();
        String oldName = thread.getName();
        try {
            while (true) {
                thread.setName(task.getName());

                Logger logger = TaskRunner.Companion.getLogger();
                TaskQueue group = task.getQueue$okhttp();

                // Checked once per task; startNanos stays -1 when FINE logging is off, and elapsed
                // times are only computed under the same flag, so the -1 never enters a
                // subtraction.
                boolean loggingEnabled = logger.isLoggable(Level.FINE);

                long startNanos = -1L;
                if (loggingEnabled) {
                    TaskRunner owner = group.getTaskRunner$okhttp();
                    startNanos = System.nanoTime();

                    TaskLoggerKt.taskLog(task, group, () -> "starting");
                }

                long delayNanos;
                try {
                    // Per okhttp's Task contract the result is the delay in nanoseconds before the
                    // next run, or -1 when the task should not repeat; requeue treats -1 as ended.
                    delayNanos = task.runOnce();
                } catch (Throwable failure) {
                    if (loggingEnabled) {
                        TaskRunner owner = group.getTaskRunner$okhttp();

                        String elapsedTime = TaskLoggerKt.formatDuration(System.nanoTime() - startNanos);
                        TaskLoggerKt.taskLog(task, group, () -> "failed a run in " + elapsedTime);
                    }
                    // Rethrowing sends control to the outer catch, which hands the task back with
                    // -1, so a failed task is not scheduled again.
                    throw failure;
                }

                if (loggingEnabled) {
                    TaskRunner owner = group.getTaskRunner$okhttp();
                    String elapsedTime = TaskLoggerKt.formatDuration(System.nanoTime() - startNanos);
                    TaskLoggerKt.taskLog(task, group, () -> "finished run in " + elapsedTime);
                }

                Task newTask;
                // Requeueing the finished task and taking the next one share a single lock hold,
                // so no other worker sees the queue between the two steps.
                synchronized (queue) {
                    requeue(queue, task, delayNanos, true);
                    newTask = queue.awaitTaskToRun();
                }
                if (newTask == null) return;
                task = newTask;
            }

        } catch (Throwable thrown) {
            // The task released here is whichever one was running or last taken; passing -1 drops
            // it, and requeue still kicks the coordinator for the queue's other tasks.
            synchronized (queue) {
                requeue(queue, task, -1L, false);
            }
            // An interrupt only restores the thread's flag and ends the loop quietly; any other
            // throwable leaves run() after the finally block.
            if (thrown instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            } else {
                throw thrown;
            }
        } finally {
            thread.setName(oldName);
        }
    }


    /**
     * After a run, as okhttp's TaskRunner.afterRun does (private to the library; okhttp 4.12's
     * runner keeps no run counter either): the task's queue has no active task any more, the task
     * goes back on it after delayNanos unless it ended (-1), its cancel was asked or the queue shut
     * down, and the runner is told the queue may be ready again. The runner's busy list is private
     * and keeps the queue (lossy). Called with the runner's lock held.
     */
    private static void requeue(TaskRunner runner, Task task, long delayNanos, boolean completedNormally) {
        // The cancel flag is read before being cleared, so a cancel asked during the run drops the
        // task this once and does not carry over to the next one. Example: delayNanos 5000000 with
        // no cancel and no shutdown schedules the task again 5 ms later; delayNanos -1 drops it.
        TaskQueue group = task.getQueue$okhttp();
        boolean cancelActiveTask = group.getCancelActiveTask$okhttp();
        group.setCancelActiveTask$okhttp(false);
        group.setActiveTask$okhttp(null);
        if (delayNanos != -1L && !cancelActiveTask && !group.getShutdown$okhttp()) {
            group.scheduleAndDecide$okhttp(task, delayNanos, true);
        }
        // Runs even when the task was dropped, so the coordinator still rechecks the queue.
        runner.kickCoordinator$okhttp(group);
    }

    /**
     * Swaps the pending value for the EMPTY marker under the lock, then calls complete() outside
     * it; a second run with nothing new set in between passes EMPTY to complete().
     */
    private final void flushPendingValue() {
        Object localValue;
        synchronized (((Completer) this.target).lock) {
            localValue = ((Completer) this.target).pendingValue;
            ((Completer) this.target).pendingValue = Completer.EMPTY;
        }
        ((Completer) this.target).complete(localValue);
    }

    private final void clearPreferenceList() {
        synchronized (this) {
            // The group's id recycle cache is private to the library, with no public way to clear
            // it; only the cast stays (lossy: ids of removed preferences stay kept for reuse).
            ((PreferenceGroup) this.target).getClass();
        }
    }

    @Override
    public final void run() {

        // Every case ends in break except case 0, whose loop never exits normally.
        switch (this.type) {

            case 0: {
                // Case 0 blocks on the reference queue and cleans each enqueued reference in turn;
                // on an interrupt the flag is set again and the outer loop goes back to remove().
                ReferenceCleaner cleaner = (ReferenceCleaner) this.target;
                for (; ; ) {
                    try {
                        for (; ; ) {
                            CleanupReference ref = (CleanupReference) ((ReferenceQueue) cleaner.queue).remove();
                            cleaner.cleanUp(ref);
                        }
                    } catch (InterruptedException interruptedException) {
                        Thread.currentThread().interrupt();
                    }
                }
            }

            case 1: {
                // Case 1 computes one frame of auto-scroll; it stops reposting once running is
                // false, and later posts then leave at the running check.
                ScrollAnimator animator = (ScrollAnimator) this.target;
                ScrollableView view = animator.view;
                VolumeRamp scroller = animator.ramp;
                if (!animator.running) break;
                // The first frame after a start stamps the ramp's fade-in at now, clears fade-out
                // and sets endTime to now, so that frame's elapsed time starts from zero.
                if (animator.needsStart) {
                    animator.needsStart = false;
                    long now = scroller.fadeInStart = AnimationUtils.currentAnimationTimeMillis();
                    scroller.fadeOutStart = -1L;
                    scroller.endTime = now;
                    scroller.targetLevel = 0.5f;
                }

                // && binds tighter than ||, so scrolling stops either when a fade-out has begun
                // and its duration has passed, or when shouldContinue() is false.
                if (scroller.fadeOutStart > 0L &&
                        AnimationUtils.currentAnimationTimeMillis() > scroller.fadeOutStart + scroller.fadeOutDuration || !animator.shouldContinue()) {

                    animator.running = false;

                    break;
                }
                // Sends one ACTION_CANCEL (3) event at 0,0 so the view drops its current touch
                // gesture before scrolling starts; the event is recycled after use.
                if (animator.sendCancel) {
                    animator.sendCancel = false;
                    long uptime = SystemClock.uptimeMillis();
                    MotionEvent event = MotionEvent.obtain(uptime, uptime, 3, 0.0F, 0.0F, 0);
                    view.onTouchEvent(event);
                    event.recycle();
                }
                // endTime is still 0 only when the start step never ran, so no elapsed time exists
                // to scale.
                if (scroller.endTime != 0L) {
                    long now = AnimationUtils.currentAnimationTimeMillis();
                    float f = scroller.getVolume(now);
                    long elapsedTime = now - scroller.endTime;

                    scroller.endTime = now;
                    // The factor 4f(1-f) is 0 at f=0 and f=1 and peaks at 1 when f=0.5. Example:
                    // 16 ms elapsed, f=0.5, fadeOutLevel 10 gives 16*1*10 = 160 px; the int cast
                    // truncates toward zero.
                    int delta = (int) (elapsedTime * (f * 4.0f + -4.0f * f * f) * scroller.fadeOutLevel);

                    animator.listManager.scrollListBy(delta);
                    WeakHashMap cache = WeakCacheHolder.cache;
                    // Reposts this same instance, so the next frame runs this branch again.
                    view.postOnAnimation(this);
                } else {
                    Errors.fail("Cannot compute scroll delta before calling start()");
                }
                break;
            }

            case 2: {
                BottomSheetBehavior behavior = (BottomSheetBehavior) ((DesEngine) this.target).target;
                int state = behavior.getState();
                // The second test is always true when the first holds, so the sheet is reset to
                // collapsed only when it is settling (2).
                if (state == 2 && state != 0) {
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                break;
            }

            // Case 3 swallows only two exact framework messages; any other IllegalStateException
            // or NullPointerException is rethrown, and TextUtils.equals tolerates a null message.
            case 3:
                try {
                    // ComponentActivity's back-press fallback runs the platform Activity's own
                    // onBackPressed, which no public call reaches from outside; its public end step
                    // is kept: the activity finishes after its transition.
                    ((Activity) this.target).finishAfterTransition();
                } catch (IllegalStateException error) {
                    if (!TextUtils.equals(error.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw error;
                    }
                    break;
                } catch (NullPointerException error) {
                    if (!TextUtils.equals(error.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw error;
                    }
                    break;
                }
                break;

            case 4: {
                boolean checkForShouldKeepAwake;
                // The due test and the pending mark happen in one hold of the check's monitor;
                // when it is not due, nothing else runs.
                ScheduledCheck scheduledCheck = (ScheduledCheck) this.target;
                synchronized (scheduledCheck) {
                    checkForShouldKeepAwake = scheduledCheck.isDue();
                    if (checkForShouldKeepAwake) {
                        scheduledCheck.setPending(true);
                    }
                }
                if (!checkForShouldKeepAwake)
                    break;
                DatedCount check = scheduledCheck.dateSource.current();

                scheduledCheck.monitor.getClass();
                long nowMs = System.currentTimeMillis();
                // A check dated after the current time is not run yet; it is rescheduled instead.
                if (new Date(nowMs).before(check.date)) {
                    scheduledCheck.scheduleRetry();
                    break;
                }

                Presentable mediaObservable = (Presentable) scheduledCheck.presenterHolder;
                com.google.android.gms.tasks.Task primary = mediaObservable.observe();
                com.google.android.gms.tasks.Task secondary = mediaObservable.observeState();
                // Waits for both observations, then continues on the check's executor with an
                // ActionWrapper given both tasks; a second continuation with the same executor
                // follows the result.
                com.google.android.gms.tasks.Task presenter = NativeBridge.combine(primary, secondary).continueWithTask(scheduledCheck.executor, new ActionWrapper(scheduledCheck, primary, secondary, 0));
                NativeBridge.combine(presenter).continueWithTask(scheduledCheck.executor, new ActionWrapper(scheduledCheck, 4, presenter));
                break;
            }

            // Case 5 refreshes the date picker's column ranges; the loop runs from year (i=2) down
            // to day, so each field's bounds depend on whether all larger fields already equal the
            // min or max date.
            case 5: {
                int[] fieldIndices = new int[3];
                DatePicker picker = (DatePicker) this.target;
                // The column of each field is the place of its letter in the picker's format.
                fieldIndices[0] = picker.getDatePickerFormat().toUpperCase().indexOf('D');
                fieldIndices[1] = picker.getDatePickerFormat().toUpperCase().indexOf('M');
                fieldIndices[2] = picker.getDatePickerFormat().toUpperCase().indexOf('Y');
                Calendar minCalendar = Calendar.getInstance();
                minCalendar.setTimeInMillis(picker.getMinDate());
                Calendar maxCalendar = Calendar.getInstance();
                maxCalendar.setTimeInMillis(picker.getMaxDate());
                Calendar currentCalendar = Calendar.getInstance();
                currentCalendar.setTimeInMillis(picker.getDate());
                boolean minDate = true;
                boolean maxDate = true;

                for (int i = 2; i >= 0; i--) {
                    int field = fieldIndices[i];
                    // A letter missing from the format gives -1; that column is skipped and does
                    // not narrow the minDate and maxDate flags.
                    if (field < 0) {
                        continue;
                    }
                    // Indexed in the same day, month, year order as fieldIndices.
                    int calendarField = new int[]{Calendar.DAY_OF_MONTH, Calendar.MONTH, Calendar.YEAR}[i];

                    boolean adapterChanged = false;
                    PickerColumn column = picker.getColumnAt(field);
                    // Example: min 2020-03-15, current 2020-05-01. The year column gets min 2020
                    // and minDate stays true. The month column gets min March (Calendar.MONTH 2),
                    // and since May differs minDate becomes false. The day column then gets the
                    // month's actual minimum, 1.
                    if (minDate) {
                        int newMinValue = minCalendar.get(calendarField);
                        if (newMinValue != column.getMinValue()) {
                            column.setMinValue(newMinValue);
                            adapterChanged = true;
                        }
                    } else {
                        int newMinValue = currentCalendar.getActualMinimum(calendarField);
                        if (newMinValue != column.getMinValue()) {
                            column.setMinValue(newMinValue);
                            adapterChanged = true;
                        }
                    }
                    if (maxDate) {
                        int newMaxValue = maxCalendar.get(calendarField);
                        if (newMaxValue != column.getMaxValue()) {
                            column.setMaxValue(newMaxValue);
                            adapterChanged = true;
                        }
                    } else {
                        int newMaxValue = currentCalendar.getActualMaximum(calendarField);
                        if (newMaxValue != column.getMaxValue()) {
                            column.setMaxValue(newMaxValue);
                            adapterChanged = true;
                        }
                    }
                    // The flags can only turn false; once a larger field differs, every smaller
                    // field uses the full calendar range of the current date.
                    minDate &= (currentCalendar.get(calendarField) == minCalendar.get(calendarField));
                    maxDate &= (currentCalendar.get(calendarField) == maxCalendar.get(calendarField));
                    // A column is set again only when a bound changed, but its value is set on
                    // every pass, with false for no animation.
                    if (adapterChanged)
                        picker.setColumnAt(fieldIndices[i], column);
                    picker.setColumnValue(fieldIndices[i], currentCalendar.get(calendarField), false);
                }
                break;
            }

            // The holder receives its own dialog as the dismissed one.
            case 6:
                ((DialogHolder) this.target).onDismiss(((DialogHolder) this.target).getDialog());
                break;

            case 7:
                ((DrawableHolder) this.target).setAnimating(true);
                ((DrawableHolder) this.target).invalidateSelf();
                break;

            case 8:
                ((ScrollableView) this.target).pendingAnimation = null;
                ((ScrollableView) this.target).drawableStateChanged();
                break;

            case 9:
                ((RefreshHolder) this.target).refresh();
                break;

            // Case 10 starts a fade-out: state 1 cancels the running animator first, state 2
            // starts directly, and any other state does nothing. The animation runs from the
            // current Float value to 0 over 500 ms and marks state 3.
            case 10: {
                ValueAnimator animator = ((FadeController) this.target).animator;
                int i = ((FadeController) this.target).state;
                if (i != 1) {
                    if (i != 2) break;
                } else {
                    animator.cancel();
                }
                ((FadeController) this.target).state = 3;
                Object object = animator.getAnimatedValue();
                animator.setFloatValues(new float[]{((Float) object).floatValue(), 0.0F});
                animator.setDuration(500L);
                animator.start();
                break;
            }

            case 11:
                // The flush is skipped on an empty list.
                if (!((ListHolder) this.target).items.isEmpty())
                    ((ListHolder) this.target).flush();
                break;

            case 12:
                ((AppBarLayout) this.target).setExpanded(true);
                break;

            case 13:
                ((RecyclerView.LayoutManager) this.target).requestLayout();
                break;

            case 14:
                flushPendingValue();
                break;

            case 15:
                ((UnitHolder) this.target).process();
                break;

            // Case 16 resizes and flips the player's pages when the anchor distance changes by
            // more than 20% of itself. Example: difference 400 with current page height 300 gives
            // |100|/400 = 0.25, so it flips; height 350 gives 0.125, so it does not. When
            // difference is 0 the ratio is Infinity, which flips, unless the height is also 0,
            // which gives NaN and no flip.
            case 16: {
                PlayerFragment fragment = (PlayerFragment) this.target;
                PlayerControlsBinding controlBinding = fragment.getControls();

                // Order of choice: audio-only view, then the time grid for layout mode 7, then
                // player controls when autoplaying or in mode 3, otherwise the subtitle view.
                View view = fragment.isAudioOnly ? controlBinding.audioOnlyView : ((fragment.layoutMode == 7) ? (CustomHorizontalGridView) controlBinding.timeGrid : (fragment.shouldAutoplay() || fragment.layoutMode == 3) ? (CustomPlayerControlView) controlBinding.playerControls : ((SubtitleBinding) controlBinding.subtitleBinding).view);
                int difference = ViewUtilsKt.getPx(fragment.anchorOffset()) - view.getTop();
                if ((double) Math.abs(difference - (
                        (fragment.getBinding().flipper.getCurrentView() == fragment.getBinding().primary.getView()) ? fragment.getBinding().primary : fragment.getBinding().secondary)
                        .rootView.getLayoutParams().height) / difference > 0.2) {
                    // The page about to be shown is resized before showNext, so it appears at the
                    // new height.
                    ViewUtilsKt.setSize(
                            ((fragment.getBinding().flipper.getNextView() == fragment.getBinding().primary.getView()) ? fragment.getBinding().primary : fragment.getBinding().secondary)
                                    .rootView, null, difference, 1);
                    // The flip animates over 250 ms only while loading; otherwise both animations
                    // take 0 ms and the switch is immediate.
                    long duration = 0L;
                    if (fragment.isLoading)
                        duration = 250L;
                    fragment.getBinding().flipper.getInAnimation().setDuration(duration);
                    fragment.getBinding().flipper.getOutAnimation().setDuration(duration);
                    fragment.getBinding().flipper.showNext();
                }
                // Cleared whether or not a flip happened, so only the first flip after loading
                // animates.
                fragment.isLoading = false;
                break;
            }

            case 17: {
                ViewGroup container = ((PreferenceFragmentCompat) this.target).getListView();
                // Reports the list view itself as focusable to its own parent chain.
                container.focusableViewAvailable(container);
                break;
            }

            case 18:
                clearPreferenceList();
                break;

            case 19:
                ((ViewHolderWrapper) this.target).apply();
                break;

            case 20: {
                // Glide's request manager adds itself to its lifecycle, which starts it at once when
                // the lifecycle is started; the lifecycle is private: the start is called (lossy).
                RequestManager callback = (RequestManager) this.target;
                callback.onStart();
                break;
            }

            case 21: {
                Activity activity = (Activity) this.target;
                // The restart mark is set before finish(), so it is in place when the activity
                // closes.
                ViewUtilsKt.markRestart(activity, true);
                activity.finish();
                break;
            }

            case 22: {
                // leanback keeps the editor's keyboard-dismiss listener private, with no public
                // read: the chain has no start here (lossy).
                Object listener = null;
                if (listener == null)
                    break;
                AudioPlayFragment provider = ((ScrollController) ((TypedWrapper) listener).target).provider;
                if (provider == null) break;
                Object host = ((SearchFragment) ((WrapperHolder) provider).target).getHost();
                ThemedActivity themedActivity = null;
                if (host instanceof ThemedActivity) {
                    themedActivity = (ThemedActivity) host;
                }
                if (themedActivity != null) {
                    themedActivity.onVisibilityChanged(false);
                }
                break;
            }

            case 23: {
                SearchView.SearchAutoComplete autoComplete = (SearchView.SearchAutoComplete) this.target;
                // The keyboard is requested only once the field has focus; removeCallbacks(this)
                // then drops any repeat posts of this instance, while an unfocused run does
                // nothing.
                if (autoComplete.isFocused()) {
                    ((InputMethodManager) autoComplete.getContext().getSystemService("input_method")).showSoftInput(autoComplete, 0);
                    autoComplete.removeCallbacks(this);
                }
                break;
            }

            case 24:
                ((StaggeredGridLayoutManager) this.target).invalidateSpanAssignments();
                break;

            case 25:
                drainTaskQueue();
                break;

            case 26: {
                Toolbar menuView = ((Toolbar) this.target);
                if (menuView != null) {
                    Toolbar callback = menuView;
                    if (callback != null) callback.showOverflowMenu();
                }
                break;
            }

            case 27:
                ((Callback7) this.target).fire();
                break;

            case 28: {
                // The disconnect reason is the client's runtime class name followed by a fixed
                // sign-out text.
                Api.Client client = ((Callback7) ((IntFlag) this.target).target).client;
                client.disconnect(client.getClass().getName().concat(" disconnecting because it was signed out."));
                break;
            }

            // Any type outside 0 to 28 lands here and posts a MessageEvent with code 4 to the
            // holder's handler.
            default:
                ((ServiceHolder) this.target).handler.post(new MessageEvent(4, null, null));
                break;
        }
    }
}
