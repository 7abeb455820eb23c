/*
 * Adds nothing to MessageBuilder; the message goes straight to super.
 */
package unnamed;

public final class PreferencesSerializer extends MessageBuilder {
    public PreferencesSerializer(androidx.datastore.preferences.protobuf.GeneratedMessageLite context) {
        super(context);
    }
}
