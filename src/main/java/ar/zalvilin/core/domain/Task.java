/*
 * Declares a unit of work that is run through its single execute() method.
 */
package ar.zalvilin.core.domain;

public interface Task {
    void execute();
}
