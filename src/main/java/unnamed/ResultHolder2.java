package unnamed;

/**
 * A mutable slot that a block shares with the lambdas and continuations it makes (a captured
 * var). Each caller keeps its value under the one name it uses. Serializable as the library's
 * captured-var holders are (FetchContinuation keeps it in a Serializable field).
 */
public final class ResultHolder2 implements java.io.Serializable {
    public Object value;
    public Object text;
    public Object result;
    public Object kind;
    public Object state;
    public Object url;
    public Object backupFile;

    /** Callers pass 0; every holder starts empty. */
    public ResultHolder2(int unused) {
    }
}
