package unnamed;

/**
 * Runs the first {@link Step}, then always the second one.
 */
public final class CompositeAction extends Step {
	
	public final Step first;

	public final Step second;

	public CompositeAction(Step first, Step second) {
		this.first = first;
		this.second = second;
	}

	@Override
	public final void invoke() {
		Step second = this.second;
		try {
			first.invoke();
		} finally {
			second.invoke();
		}
	}
}
