package unnamed;

/**
 * Told each time a timer queue fires.
 */
public interface TimerListener {
    void onTimer(TimerQueue timerQueue);
}
