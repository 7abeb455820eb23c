/*
 * A resumable frame for XmltvParser.readProgramme: its fields hold the suspended locals between
 * steps. invokeSuspend stores the resumed value, marks I$0, and re-enters readProgramme with this
 * object as the continuation. Checked parser exceptions pass through rethrowUnchecked without
 * being wrapped.
 */
package unnamed;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class XmlReader extends ContinuationBase {
    public Object L$0;
    public String L$1;
    public boolean Z$0;
    public int I$0;
    public ParserState L$2;
    public XmlPullParser p0;
    public final XmltvParser reader;

    public XmlReader(XmltvParser reader, ContinuationBase completion) {
        super(completion);
        this.reader = reader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.L$0 = result;
        // Setting the sign bit of I$0 marks this call to readProgramme as a resumption instead of
        // a fresh start.
        this.I$0 |= Integer.MIN_VALUE;
        try {
            return this.reader.readProgramme(null, false, null, this);
        } catch (IOException | XmlPullParserException e) {
            // invokeSuspend declares no checked exception; the parser's errors leave unchanged, as
            // from the Kotlin state machine.
            throw XmlReader.<RuntimeException>rethrowUnchecked(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // After erasure the cast checks nothing, so the original throwable is thrown as it is; the
        // declared return is never reached.
        throw (T) thrown;
    }
}
