/*
 * Names a ListenableFuture whose result is typed only as Object.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface ResultFuture extends ListenableFuture<Object> {
}
