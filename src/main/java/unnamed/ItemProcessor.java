package unnamed;

/** Told of each item with its position. */
public interface ItemProcessor {
    void onItem(int position, Object item);
}
