package unnamed;

public interface PositionListener extends Decoder2 {
    /**
     * Receives each position as a long. The interface fixes no unit or range.
     */
    void onPosition(long position);
}
