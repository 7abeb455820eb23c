package unnamed;

import android.os.Bundle;
import android.os.IInterface;

/**
 * Binder interface that receives a bundle.
 */
public interface ResultCallback4 extends IInterface {

    /**
     * Receives a bundle.
     */
    void onResult(Bundle result);
}
