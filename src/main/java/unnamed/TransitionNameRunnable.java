/*
 * Runnable with three jobs chosen by kind, each set by one constructor, sharing four untyped slots
 * and an int. Kind 0 computes a list diff and hands the result to the host's executor. Kind 1
 * copies transition names onto two sets of views. Kind 2 passes a log call with a code, exception,
 * bytes and map to the request's logger.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class TransitionNameRunnable implements Runnable {
    public final Object fourth;
    public final Object third;
    public final Object second;
    public final Object first;
    public final int kind;
    public final int value;

    public TransitionNameRunnable(LogRequest logRequest, int i, Exception exc, byte[] bArr, Map map) {
        this.kind = 2;
        this.first = logRequest;
        this.value = i;
        this.second = exc;
        this.third = bArr;
        this.fourth = map;
    }

    public TransitionNameRunnable(TransitionHost transitionHost, List list, List list2, int i, TransitionListener transitionListener) {
        this.kind = 0;
        this.fourth = transitionHost;
        this.first = list;
        this.second = list2;
        this.value = i;
        this.third = transitionListener;
    }

    public TransitionNameRunnable(int i, ArrayList arrayList, ArrayList arrayList2, ArrayList arrayList3, ArrayList arrayList4) {
        this.kind = 1;
        this.value = i;
        this.first = arrayList;
        this.second = arrayList2;
        this.third = arrayList3;
        this.fourth = arrayList4;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = 0;
        int i2 = this.kind;
        Object obj = this.third;
        Object obj2 = this.second;
        Object obj3 = this.first;
        Object obj4 = this.fourth;
        switch (i2) {
            case 0:
                // The diff is computed here, and only the dispatch of its result goes through the
                // host's executor.
                DiffUtil.DiffResult computeDiff = DiffUtil.calculateDiff(new ListDiffCallback(this, 1));
                TransitionHost transitionHost = (TransitionHost) obj4;
                transitionHost.executor.execute(new DispatchRunnable(8, this, computeDiff, false));
                return;
            case 1:
                // All four lists need at least value entries; with value 2, indexes 0 and 1 are
                // set, and a shorter list throws IndexOutOfBoundsException.
                while (i < this.value) {
                    ArrayList arrayList = (ArrayList) obj3;
                    View view = (View) arrayList.get(i);
                    String str = (String) ((ArrayList) obj2).get(i);
                    WeakHashMap weakHashMap = TransitionHelper.sTransitionNames;
                    view.setTransitionName(str);
                    ((View) ((ArrayList) obj).get(i)).setTransitionName((String) ((ArrayList) obj4).get(i));
                    i++;
                }
                return;
            default:
                LogRequest logRequest = (LogRequest) obj3;
                Exception exc = (Exception) obj2;
                byte[] bArr = (byte[]) obj;
                Map map = (Map) obj4;
                ((LogListener) logRequest.logger).log(logRequest.tag, this.value, exc, bArr, map);
                return;
        }
    }
}
