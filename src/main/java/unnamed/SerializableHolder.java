/*
 * Adds only Serializable to SerializableBase and declares no members of its own.
 */
package unnamed;

import java.io.Serializable;

public final class SerializableHolder extends SerializableBase implements Serializable {
}
