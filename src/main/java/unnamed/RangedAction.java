package unnamed;

public abstract class RangedAction {
   public final int end;
   public final int start;

   public RangedAction(int start, int end) {
      this.start = start;
      this.end = end;
   }

   public abstract Object apply(AppDatabase db, Emitter emitter);
}
