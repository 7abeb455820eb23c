/*
 * Runnable that performs one action on a ScheduledTask, chosen by mode: 0 marks it cancelled, 1
 * runs execute, and any other mode passes the task to its callback unless it has already finished.
 */
package unnamed;

public final class TaskRunnable implements Runnable {
   public final int mode;
   public final ScheduledTask task;

   public TaskRunnable(ScheduledTask task, int mode) {
      this.mode = mode;
      this.task = task;
   }

   @Override
   public final void run() {
      switch (this.mode) {
         case 0:
            this.task.cancelled = true;
            break;
         case 1:
            this.task.execute();
            break;
         default:
            if (!this.task.finished) {
               Callback5 callback = this.task.callback;
               callback.dispatch(this.task);
            }
            break;
      }
   }
}
