/*
 * Four priority levels, with ordinal 0 for IMMEDIATE through 3 for LOW.
 */
package unnamed;

public enum Priority2 {
    IMMEDIATE,
    HIGH,
    NORMAL,
    LOW,
}
