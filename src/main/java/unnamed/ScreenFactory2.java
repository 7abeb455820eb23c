/*
 * Gives the base factory an IntEncoder and a Decoder, both built with the fixed argument 9, and
 * passes its constructor arguments unchanged to BaseScreenFactory.
 */
package unnamed;

import java.util.EnumSet;

public final class ScreenFactory2 extends BaseScreenFactory {
    @Override
    public final AbstractSettingsHost createEncoder(EncoderContext encoderContext) {
        return new IntEncoder(9, encoderContext);
    }

    @Override
    public final AbstractSettingsHost createDecoder(DecoderContext decoderContext) {
        return new Decoder(decoderContext, 9);
    }

    public ScreenFactory2(AccessScope accessScope, int i, EnumSet enumSet) {
        super(accessScope, i, enumSet);
    }
}
