/*
 * getData runs one of three jobs, chosen by type: copying a ByteSource into a file, building and
 * raising a connection-timeout error for a SQL connection pool, or showing a TV guide fragment's
 * channels once its data is present. payload, target and flag take a different meaning for each
 * type. Every path returns UnitValue.INSTANCE, and any Throwable, checked or not, is rethrown
 * unchanged through sneakyThrow.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import android.database.SQLException;

import java.io.File;
import java.io.FileOutputStream;

public final class TaskRunner2 implements ObjectProvider {
   // 0 = copy a source into a file, 1 = report a connection timeout, other = finish the TV guide loading
   public final int type;
   public final Object payload;
   public final boolean flag;
   public final Object target;

   public TaskRunner2(int type, Object payload, Object target, boolean flag) {
      super();
      this.type = type;
      this.payload = payload;
      this.flag = flag;
      this.target = target;
   }

   @Override
   public final Object getData() {
      try {
         UnitValue unit = UnitValue.INSTANCE;
         switch(this.type) {
            case 0: {
               File file = (File)this.payload;
               ByteSource source = (ByteSource)this.target;
               // flag selects append mode
               FileOutputStream stream = new FileOutputStream(file, this.flag);
               try {
                  ByteSink sink = Sinks.sink(stream);
                  DataBuffer buffer = new DataBuffer();
                  long bytesSinceSync = 0L;
                  while (!source.exhausted()) {
                     // Reads up to 64 KiB per pass into buffer, which collects the data until the
                     // 4 MiB mark or the end of the source.
                     long read = source.read(buffer, 65536L);
                     if (read == -1L) {
                        break;
                     }
                     bytesSinceSync += read;
                     // write out and sync to disk every 4 MiB
                     if (bytesSinceSync >= 4194304L) {
                        long size = buffer.size;
                        if (size > 0L) {
                           sink.write(buffer, size);
                        }
                        sink.flush();
                        // getFD().sync() forces the written bytes onto the storage device, beyond
                        // the operating system cache.
                        stream.getFD().sync();
                        bytesSinceSync = 0L;
                     }
                  }
                  // Writes the tail that stayed below the threshold, then flushes and syncs a
                  // final time.
                  long remaining = buffer.size;
                  if (remaining > 0L) {
                     sink.write(buffer, remaining);
                  }
                  sink.flush();
                  stream.getFD().sync();
               } catch (Throwable e) {
                  CloseableUtil.closeFinally(stream, e);
                  throw e;
               }
               stream.close();
               return unit;
            }
            case 1: {
               SqlConnectionPool pool = (SqlConnectionPool)this.payload;
               CoroutineContext context = (CoroutineContext)this.target;
               // flag true means a reader connection was requested, and false means a writer.
               String role = this.flag ? "reader" : "writer";
               StringBuilder builder = new StringBuilder();
               builder.append("Timed out attempting to acquire a " + role + " connection.");
               builder.append("\n\n");
               builder.append("Request coroutine: " + context);
               builder.append("\n\nWriter pool:\n");
               pool.writerPool.dump(builder);
               builder.append("Reader pool:");
               builder.append('\n');
               pool.readerPool.dump(builder);
               String message = builder.toString();
               try {
                  // always throws
                  SqliteErrors.throwSQLiteException(5, message);
                  throw null;
               } catch (SQLException e) {
                  // timeoutAction 1 rethrows the SQLException, 2 prints its stack trace and
                  // returns, and any other value returns quietly.
                  int timeoutAction = pool.timeoutAction;
                  if (timeoutAction == 1) {
                     throw e;
                  }
                  if (timeoutAction == 2) {
                     e.printStackTrace();
                  }
                  return unit;
               }
            }
            default: {
               TvGuideChannelsFragment fragment = (TvGuideChannelsFragment)this.payload;
               ObjectProvider callback = (ObjectProvider)this.target;
               // Acts only when channel data is present and flag is false; otherwise it returns
               // without touching the view. The 8 passed to setVisibility is View.GONE.
               if (fragment.channelData != null && !this.flag) {
                  fragment.getBinding().loadingView.setVisibility(8);
                  fragment.showChannels();
                  // The optional follow-up runs after the channels are shown, and its result is
                  // ignored.
                  if (callback != null) {
                     callback.getData();
                  }
               }
               return unit;
            }
         }
      } catch (Throwable thrown) {
         // Checked exceptions such as IOException from the file copy pass out of getData, even
         // though its signature declares none.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased, so the original Throwable is thrown as is; the RuntimeException
      // return type only lets callers write throw.
      throw (T)thrown;
   }
}
