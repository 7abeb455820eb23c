/*
 * Looks up the platform JobScheduler from a Context. On API 34 and later it passes the scheduler
 * through JobSchedulerApi34.forWorkNamespace, so callers get that wrapped scheduler instead of the
 * raw service.
 */
package unnamed;

import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Build;

import androidx.work.Logger;

public abstract class JobSchedulerUtil {
   public static final int NONE;

   static {
      NONE = 0;
      Logger.tagWithPrefix("SystemJobScheduler");
   }

   public static final JobScheduler getJobScheduler(Context context) {
      JobScheduler systemService = (JobScheduler)context.getSystemService("jobscheduler");
      JobScheduler scheduler = systemService;
      // Below API 34 the system service is returned unchanged, including a null result from
      // getSystemService.
      if (Build.VERSION.SDK_INT >= 34) {
         scheduler = JobSchedulerApi34.forWorkNamespace(systemService);
      }

      return scheduler;
   }
}
