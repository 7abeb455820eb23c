package unnamed;

/**
 * A programme row of the history list (ActionListAdapter): the watched programme it shows. Two
 * rows stand for the same item when they show the same history entry.
 */
public final class HistoryProgramItem extends ListItem2 {
    public final ProgramData2 program;

    public HistoryProgramItem(ProgramData2 program) {
        this.program = program;
    }

    @Override
    public boolean isSameItem(ListItem2 other) {
        return other instanceof HistoryProgramItem && ((HistoryProgramItem) other).program.id == program.id;
    }

    @Override
    public boolean hasSameContent(ListItem2 other) {
        return other instanceof HistoryProgramItem && ((HistoryProgramItem) other).program.equals(program);
    }
}
