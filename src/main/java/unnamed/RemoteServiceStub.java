/*
 * Declares an abstract Binder subclass implementing RemoteService and IInterface, with a zero
 * transaction constant.
 */
package unnamed;

import android.os.Binder;
import android.os.IInterface;

public abstract class RemoteServiceStub extends Binder  implements RemoteService, IInterface {
    public static final int NO_TRANSACTION = 0x00000000;
}
