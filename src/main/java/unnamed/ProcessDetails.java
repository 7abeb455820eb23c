/*
 * Immutable description of a process: its name, pid, importance level and whether it is the
 * default process. Equality and hashing cover all four fields.
 */
package unnamed;

public final class ProcessDetails extends BaseMarker {
   public final String processName;
   public final int pid;
   public final int importance;
   public final boolean defaultProcess;

   /**
    * Parameter order is pid, importance, processName, defaultProcess, which differs from the field
    * order, and the two int parameters must not be swapped.
    */
   public ProcessDetails(int pid, int importance, String processName, boolean defaultProcess) {
      this.processName = processName;
      this.pid = pid;
      this.importance = importance;
      this.defaultProcess = defaultProcess;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (other instanceof ProcessDetails) {
         ProcessDetails details = (ProcessDetails) other;
         // processName is dereferenced directly here and in hashCode, so it must be non-null for
         // these methods to work.
         if (
            this.processName.equals(details.processName)
               && this.pid == details.pid
               && this.importance == details.importance
               && this.defaultProcess == details.defaultProcess
         ) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      // Starts from processName's hash xored with 1000003, then repeatedly multiplies by 1000003
      // and xors in pid and importance. The boolean is xored in last as 1231 for true or 1237 for
      // false.
      int result = (((this.processName.hashCode() ^ 1000003) * 1000003 ^ this.pid) * 1000003 ^ this.importance) * 1000003;
      return (this.defaultProcess ? 1231 : 1237) ^ result;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("ProcessDetails{processName=");
      builder.append(this.processName);
      builder.append(", pid=");
      builder.append(this.pid);
      builder.append(", importance=");
      builder.append(this.importance);
      builder.append(", defaultProcess=");
      builder.append(this.defaultProcess);
      builder.append('}');
      return builder.toString();
   }
}
