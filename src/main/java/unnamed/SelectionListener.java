package unnamed;

/**
 * Callback that receives the view holder which became selected.
 */
public interface SelectionListener {
    void onSelected(BaseViewHolder baseViewHolder);
}
