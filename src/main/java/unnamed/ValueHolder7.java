/*
 * Pairs a fixed value with the handle read from a HandleSource at construction. Later changes to
 * the source's handle field are not seen here.
 */
package unnamed;

public final class ValueHolder7 implements ValueProvider {
    public Timeline2 handle;
    public final Object value;

    public ValueHolder7(Object obj, HandleSource handleSource) {
        this.value = obj;
        this.handle = handleSource.handle;
    }

    @Override
    public final Timeline2 getHandle() {
        return this.handle;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }
}
