/*
 * Abstract class that declares no fields or methods.
 */
package unnamed;

public abstract class SchedulerBase {
}
