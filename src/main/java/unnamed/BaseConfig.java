package unnamed;

/**
 * Abstract base combining RemoteInterfaceStub with ComponentMarker, and exposing a default mode
 * constant of zero.
 */
public abstract class BaseConfig extends RemoteInterfaceStub implements ComponentMarker {
    public static final int DEFAULT_MODE = 0;
}
