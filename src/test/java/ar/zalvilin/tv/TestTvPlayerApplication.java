package ar.zalvilin.tv;

/**
 * The application the tests run with (robolectric.properties): the real one without its start-up
 * work. That work's signature read and check-block checks never end here, without the maker's
 * certificate and the guard library (the start's task 11 spins in the code's own loop), so the
 * tests begin behind them. StartHost, AppStartTest and RecordingAlarmReceiverTest (whose path checks
 * the application's class name) start the real application.
 */
public class TestTvPlayerApplication extends TvPlayerApplication {
    @Override
    protected void startAppWork() {
    }
}
