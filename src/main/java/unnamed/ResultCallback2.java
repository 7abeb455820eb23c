/*
 * Callback interface that receives a single Animator2 as its result.
 */
package unnamed;

public interface ResultCallback2 {
    void onResult(Animator2 animator2);
}
