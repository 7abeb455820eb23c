package unnamed;

import ar.zalvilin.core.data.network.xtreamcodes.XtreamCodes;

public final class ResumeState extends ContinuationBase {
   public Object result;
   public int label;
   public final EncoderContext owner;
   public XtreamCodes.Params params;


   public ResumeState(EncoderContext owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit of label flags this as a resumption before loadXtreamVodInfo receives the stored result.
      this.label |= Integer.MIN_VALUE;
      return this.owner.loadXtreamVodInfo(null, 0, this);
   }
}
