/*
 * Callback with a single method that receives a PacketBuffer.
 */
package unnamed;

public interface ResultCallback3 {
    void onResult(PacketBuffer buffer);
}
