/*
 * Extends TimerQueue with a time reading, a time adjustment and a status code.
 */
package unnamed;

public interface TimedSource extends TimerQueue {

    long getTimeMillis();

    long adjustTime(long time);

    int getStatus();

}
