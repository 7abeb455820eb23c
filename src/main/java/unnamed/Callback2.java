/*
 * Declares flush, release, cancel and message-handling callbacks plus one shared
 * TvgDatabaseProvider constant.
 */
package unnamed;

public interface Callback2 {
  void flush();
  void release();
  void cancel();
  TvgDatabaseProvider DEFAULT_POOL = new TvgDatabaseProvider(14);

  void handle(Message2 message);
}
