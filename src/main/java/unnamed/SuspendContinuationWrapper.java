/*
 * Coroutine frame for ViewModelProviderImpl.isImporting that keeps the suspended state and resumes
 * that call with itself.
 */
package unnamed;

public final class SuspendContinuationWrapper extends ContinuationBase {
  public int label;
  public ContinuationHolder first;
  public Object second;
  public final ViewModelProviderImpl owner;

  public SuspendContinuationWrapper(ViewModelProviderImpl vmImport, ContinuationBase continuation) {
    super(continuation);
    this.owner = vmImport;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    // The resumed value is stored here so isImporting can read it back after re-entry.
    this.second = obj;
    this.label |= Integer.MIN_VALUE;
    return this.owner.isImporting(null, this);
  }
}
