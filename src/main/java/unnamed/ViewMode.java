/*
 * Lists three fixed view modes; their ordinals run 0, 1, 2 in declared order.
 */
package unnamed;

public enum ViewMode
{
    LIST,
    DETAILS,
    EPISODES;
}
