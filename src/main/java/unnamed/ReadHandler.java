/*
 * Reads items, either directly or through a given serializer and deserializer.
 */
package unnamed;

public interface ReadHandler extends BaseReader {

    public Object read(BaseItem baseItem);

    public Object readWith(ReadContext serializer, SuspendFunction2 deserializer, BaseItem baseItem);
}
