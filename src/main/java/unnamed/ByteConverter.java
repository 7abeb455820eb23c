package unnamed;

import java.nio.charset.Charset;

/**
 * Serializes Payload objects to bytes and accepts Target objects. Only receive reads kind.
 */
public final class ByteConverter implements Mapper, Receiver {
    public final int kind;

    public ByteConverter(int i) {
        this.kind = i;
    }

    @Override
    public Object apply(Object obj) {
        // A non-Payload argument throws ClassCastException.
        Payload payload = (Payload) obj;
        // The getClass result is discarded; the call only throws NullPointerException when
        // cacheByUrl is null.
        CacheHolder.cacheByUrl.getClass();
        // The output encoding is fixed to UTF-8, independent of the platform default charset.
        return JsonEncoder.INSTANCE.encode(payload).getBytes(Charset.forName("UTF-8"));
    }

    @Override
    public void receive(Object obj) {
        // Every branch, including default for kind 0 and values above 28, does the same thing. It
        // casts to Target and dereferences it, so a non-Target argument throws ClassCastException
        // and null throws NullPointerException. Changing kind therefore never changes the outcome
        // here. Any branch that needs its own behaviour must be edited individually, because each
        // case duplicates the cast and the null check.
        switch (kind) {
            case 1:
                Target target = (Target) obj;
                target.getClass();
                return;
            case 2:
                Target target2 = (Target) obj;
                target2.getClass();
                return;
            case 3:
                Target target3 = (Target) obj;
                target3.getClass();
                return;
            case 4:
                Target target4 = (Target) obj;
                target4.getClass();
                return;
            case 5:
                Target target5 = (Target) obj;
                target5.getClass();
                return;
            case 6:
                Target target6 = (Target) obj;
                target6.getClass();
                return;
            case 7:
                Target target7 = (Target) obj;
                target7.getClass();
                return;
            case 8:
                Target target8 = (Target) obj;
                target8.getClass();
                return;
            case 9:
                Target target9 = (Target) obj;
                target9.getClass();
                return;
            case 10:
                Target target10 = (Target) obj;
                target10.getClass();
                return;
            case 11:
                Target target11 = (Target) obj;
                target11.getClass();
                return;
            case 12:
                Target target12 = (Target) obj;
                target12.getClass();
                return;
            case 13:
                Target target13 = (Target) obj;
                target13.getClass();
                return;
            case 14:
                Target target14 = (Target) obj;
                target14.getClass();
                return;
            case 15:
                Target target15 = (Target) obj;
                target15.getClass();
                return;
            case 16:
                Target target16 = (Target) obj;
                target16.getClass();
                return;
            case 17:
                Target target17 = (Target) obj;
                target17.getClass();
                return;
            case 18:
                Target target18 = (Target) obj;
                target18.getClass();
                return;
            case 19:
                Target target19 = (Target) obj;
                target19.getClass();
                return;
            case 20:
                Target target20 = (Target) obj;
                target20.getClass();
                return;
            case 21:
                Target target21 = (Target) obj;
                target21.getClass();
                return;
            case 22:
                Target target22 = (Target) obj;
                target22.getClass();
                return;
            case 23:
                Target target23 = (Target) obj;
                target23.getClass();
                return;
            case 24:
                Target target24 = (Target) obj;
                target24.getClass();
                return;
            case 25:
                Target target25 = (Target) obj;
                target25.getClass();
                return;
            case 26:
                Target target26 = (Target) obj;
                target26.getClass();
                return;
            case 27:
                Target target27 = (Target) obj;
                target27.getClass();
                return;
            case 28:
                Target target28 = (Target) obj;
                target28.getClass();
                return;
            default:
                Target target29 = (Target) obj;
                target29.getClass();
                return;
        }
    }
}
