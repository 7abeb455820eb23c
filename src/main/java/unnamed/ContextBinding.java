package unnamed;

public final class ContextBinding extends BaseViewHolder {
	public final GridRowBinding source;

	/**
	 * Uses the binding's root view as the holder view and keeps the binding.
	 */
	public ContextBinding(GridRowBinding binding) {
		super(binding.rootView);
		this.source = binding;
	}
}
