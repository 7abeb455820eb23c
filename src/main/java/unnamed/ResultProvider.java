/*
 * A single-method contract for anything that can produce an AppDatabase on request.
 */
package unnamed;

public interface ResultProvider {
    AppDatabase produceResult();
}
