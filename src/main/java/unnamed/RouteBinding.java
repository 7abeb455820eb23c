/*
 * ApiResponse carrying a source, a config, a target and an index. The overrides return the stored
 * source, target and index; config is read only through its field.
 */
package unnamed;

public final class RouteBinding extends ApiResponse {

	public final SourceProbe source;

	public final TypedWrapper2 config;

	public final Bytes target;

	public final Integer index;

	public RouteBinding(SourceProbe source, TypedWrapper2 config, Bytes target, Integer index) {
		this.source = source;
		this.config = config;
		this.target = target;
		this.index = index;
	}

	@Override
	public final Integer getIndex() {
		return index;
	}

	@Override
	public final ConditionProbe getSource() {
		return source;
	}

	@Override
	public final Bytes getTarget() {
		return target;
	}
}
