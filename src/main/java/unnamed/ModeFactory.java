/*
 * Screen factory that builds encoders and decoders, passing both an integer code chosen from one
 * mode field.
 */
package unnamed;

import java.util.EnumSet;
import java.util.Set;

public final class ModeFactory extends BaseScreenFactory {
    /**
     * The four-argument constructor sets 2, the EnumSet constructor sets 3, and the Flag2
     * constructor takes the value from its caller.
     */
    public final int mode;

    @Override
    public final AbstractSettingsHost createEncoder(EncoderContext encoderContext) {
        // The mode is not passed as it stands: 0 gives 1, 1 gives 3, 2 gives 0, 3 gives 6, 4 gives
        // 4, 5 gives 5, 6 gives 2, 7 gives 8, and any other value gives 7.
        switch (mode) {
            case 0:
                return new IntEncoder(1, encoderContext);
            case 1:
                return new IntEncoder(3, encoderContext);
            case 2:
                return new IntEncoder(0, encoderContext);
            case 3:
                return new IntEncoder(6, encoderContext);
            case 4:
                return new IntEncoder(4, encoderContext);
            case 5:
                return new IntEncoder(5, encoderContext);
            case 6:
                return new IntEncoder(2, encoderContext);
            case 7:
                return new IntEncoder(8, encoderContext);

            default:
                return new IntEncoder(7, encoderContext);
        }
    }

    public ModeFactory(AccessScope universal, int flag, Flag2 component, Set<Flag2> flags) {
        super(universal, flag, component, flags);
        mode = 2;
    }

    public ModeFactory(int n, Flag2 context, int mode) {
        // Always universal scope, with a one-element flag set holding only the given context.
        super(AccessScope.UNIVERSAL, n, context, EnumSet.of(context));
        this.mode = mode;
    }

    public ModeFactory(AccessScope accessScope, int n, EnumSet flags) {
        super(accessScope, n, flags);
        mode = 3;
    }

    @Override
    public final AbstractSettingsHost createDecoder(DecoderContext decoderContext) {
        // Same mode-to-code table as createEncoder, so the encoder and decoder from one factory
        // get the same code; for example, mode 3 gives 6 to both. Keep the two tables in step when
        // editing.
        switch (mode) {
            case 0:
                return new Decoder(decoderContext, 1);
            case 1:
                return new Decoder(decoderContext, 3);
            case 2:
                return new Decoder(decoderContext, 0);
            case 3:
                return new Decoder(decoderContext, 6);
            case 4:
                return new Decoder(decoderContext, 4);
            case 5:
                return new Decoder(decoderContext, 5);
            case 6:
                return new Decoder(decoderContext, 2);
            case 7:
                return new Decoder(decoderContext, 8);
            default:
                return new Decoder(decoderContext, 7);
        }
    }
}
