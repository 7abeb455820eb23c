package unnamed;

import java.io.IOException;

/**
 * Hands an unmarshallable value to the reader, which runs its passes in a fixed order.
 */
public interface Visitable {
    void accept(Unmarshallable visitor) throws IOException;
}
