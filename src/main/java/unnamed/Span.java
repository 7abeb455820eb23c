/*
 * Immutable named interval with start and end times; their order is not checked.
 */
package unnamed;

public final class Span {

    public final String name;
    public final long startTime;
    public final long endTime;

    public Span(long startTime, long endTime, String name) {
        this.name = name;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
