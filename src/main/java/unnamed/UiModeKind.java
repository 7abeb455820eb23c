package unnamed;

/**
 * Which part of a browse screen has the focus: the categories list or the content beside it.
 */
public enum UiModeKind {
    CATEGORIES,
    CONTENT
}
