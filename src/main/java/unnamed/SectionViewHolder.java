package unnamed;

/**
 * The date header row of the recordings list (ChannelListAdapter), bound as the programme list's
 * date rows are (StatusTextBinder): the divider above it shows for every header but the first, and
 * its text is the header's date, relative to today.
 */
public final class SectionViewHolder extends RecordingListHolder {
    public final ChannelListAdapter adapter;
    public final ItemDividerBinding binding;

    public SectionViewHolder(ChannelListAdapter adapter, ItemDividerBinding binding) {
        super(binding.rootView);
        this.adapter = adapter;
        this.binding = binding;
    }

    @Override
    public final void bindItem(ItemDiff item, int position, SelectionEvent2 payload) {
        // 0 is VISIBLE and 8 is GONE.
        binding.divider.setVisibility(position > 0 ? 0 : 8);
        binding.label.setText(BaseBrowseFragment.formatRelativeDate(((DateHeader) item).date, true, true));
        binding.label.setTextSize(DeviceProfile.profile.textSize);
    }
}
