/*
 * Forwards each onMessage call's two strings, bundle and long unchanged to the stored
 * IRemoteCallback. If that remote call throws RemoteException, the error is logged instead of
 * propagating.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class ServiceEventListener implements ProgressListener3 {
    public final AppMeasurementDynamiteService service;
    public final IRemoteCallback callback;

    public ServiceEventListener(AppMeasurementDynamiteService appMeasurementDynamiteService, IRemoteCallback iRemoteCallback) {
        this.service = appMeasurementDynamiteService;
        this.callback = iRemoteCallback;
    }

    @Override
    public final void onMessage(String str, String str2, Bundle bundle, long j) {
        try {
            this.callback.notifyResult(str, str2, bundle, j);
        } catch (RemoteException e) {
            // The error goes to the service's ᵻˈᵦʼ queue. Its entry is dequeued before its logger
            // records the exception. When the field is null, the failure is dropped without
            // logging.
            TaskQueue2 taskQueue2 = this.service.ᵻˈᵦʼ;
            if (taskQueue2 != null) {
                TaskEntry taskEntry = taskQueue2.entry;
                TaskQueue2.dequeue(taskEntry);
                taskEntry.logger.log(e, "Event listener threw exception");
            }
        }
    }
}
