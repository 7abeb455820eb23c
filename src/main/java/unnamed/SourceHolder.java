package unnamed;

/** Parameters handed to a task: its data (a TaskProgress for the zip tasks). */
public final class SourceHolder {
    public Object data;
}
