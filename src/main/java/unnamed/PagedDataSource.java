/*
 * Base MediaLoader2 over an ObservableValueHolder. load ignores the request and returns
 * ConstraintTrackBlock.track(this). canHandle needs isSupported to pass first and only then calls
 * accepts on a newly created source.
 */
package unnamed;

import androidx.work.Constraints;
import androidx.work.impl.model.WorkSpec;

import kotlinx.coroutines.flow.Flow;

public abstract class PagedDataSource implements MediaLoader2 {
	public final ObservableValueHolder source;
	
	public PagedDataSource(ObservableValueHolder source) {
		this.source = source;
	}
	
	@Override
	public final Flow load(Constraints request) {
		return ConstraintTrackBlock.track(this);
	}
	
	public abstract boolean accepts(Object data);
	
	public abstract int getSize();
	
	@Override
	public final boolean canHandle(WorkSpec contentType) {
		return isSupported(contentType) && accepts(this.source.createSource());
	}
}
