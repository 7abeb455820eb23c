/*
 * Resumption state for AlphaHelper.fetchVod: the public fields are state for that call and are not
 * read here, and invokeSuspend stores the result, sets the top bit of label and re-enters fetchVod
 * with two null arguments and this object.
 */
package unnamed;

import ar.zalvilin.core.data.network.xtreamcodes.VodInfoData;

public final class VodInfoContinuation extends ContinuationBase {
    public int label;

    public final AlphaHelper owner;
    public Object result;

    public VodInfoContinuation(AlphaHelper owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    public String stringArg2;
    public String stringArg;
    public Integer integerArg;
    public CacheEntry refArg;
    public int intArg;
    public VodInfoData vodInfo;
    public long longArg;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchVod(null, null, this);
    }
}
