package unnamed;

public interface ControllerProvider {
    Controller getController();

    State getState();
}
