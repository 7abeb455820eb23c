/*
 * Builds protobuf-lite request messages from billing inputs and turns exceptions into short
 * labels. buildRequest fills an inner MessageProto from BillingParams and the optional arguments,
 * then wraps it in a ProtoMessage5 that carries the method code and an optional broadcast action.
 * buildSimpleRequest builds a ProtoRecord with an index and an optional action. Every setter is
 * preceded by copyOnWrite on its builder, so each write goes to the builder's own instance. Any
 * failure is logged and yields null, so callers must handle null results.
 */
package unnamed;

public abstract class BillingHelper {
    public static final int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
        // Read only to trigger initialization of BillingBridge
        int value = BillingBridge.VALUE;
    }

    /**
     * Optional fields are written only when they differ from their defaults, so an unset field and
     * a default-valued field look the same in the built message.
     */
    public static ProtoMessage5 buildRequest(int i, int i2, BillingParams billingParams, String str, BroadcastAction broadcastAction) {
        ProtoMessage5 protoMessage5 = null;
        try {
            MessageBuilder2 newBuilder = MessageProto.newBuilder();
            int i3 = billingParams.id;
            newBuilder.copyOnWrite();
            MessageProto.setId((MessageProto) newBuilder.instance, i3);
            String str2 = billingParams.token;
            newBuilder.copyOnWrite();
            MessageProto.setToken((MessageProto) newBuilder.instance, str2);
            int i4 = billingParams.flags;
            // A flags value of 0 is not written; for example, flags 0 leaves the field unset,
            // while flags 4 sets it.
            if (i4 != 0) {
                newBuilder.copyOnWrite();
                MessageProto.setFlags((MessageProto) newBuilder.instance, i4);
            }
            int i5 = DEFAULT_CODE;
            // An i equal to DEFAULT_CODE (0) leaves the optional field unset; an i of 3 writes 3.
            if (i != i5) {
                newBuilder.copyOnWrite();
                MessageProto.setOptional((MessageProto) newBuilder.instance, i);
            }
            // A null text is skipped rather than passed to the setter.
            if (str != null) {
                newBuilder.copyOnWrite();
                MessageProto.setText((MessageProto) newBuilder.instance, str);
            }
            RequestBuilder2 newBuilder2 = ProtoMessage5.newBuilder();
            // The inner builder is handed over as it is, so every inner field has to be set before
            // this call.
            newBuilder2.setMessage(newBuilder);
            newBuilder2.copyOnWrite();
            ProtoMessage5.setMethod((ProtoMessage5) newBuilder2.instance, i2);
            // The UNSPECIFIED action counts as absent and is not written.
            if (!broadcastAction.equals(BroadcastAction.BROADCAST_ACTION_UNSPECIFIED)) {
                newBuilder2.copyOnWrite();
                ProtoMessage5.setAction((ProtoMessage5) newBuilder2.instance, broadcastAction);
            }
            return (ProtoMessage5) newBuilder2.build();
        } catch (Throwable th) {
            BillingLogger.log("BillingLogger");
            return protoMessage5;
        }
    }

    public static ProtoRecord buildSimpleRequest(int i, BroadcastAction broadcastAction) {
        ProtoRecord protoRecord = null;
        try {
            MessageLiteBuilder defaultInstance = ProtoRecord.getDefaultInstance();
            defaultInstance.copyOnWrite();
            ProtoRecord.setIndex((ProtoRecord) defaultInstance.instance, i);
            // The action follows the same rule as in buildRequest: UNSPECIFIED is left out.
            if (!broadcastAction.equals(BroadcastAction.BROADCAST_ACTION_UNSPECIFIED)) {
                defaultInstance.copyOnWrite();
                ProtoRecord.setBandwidth((ProtoRecord) defaultInstance.instance, broadcastAction);
            }
            return (ProtoRecord) defaultInstance.build();
        } catch (Exception e) {
            BillingLogger.log("BillingLogger");
            return protoRecord;
        }
    }

    /**
     * Produces "SimpleName:message" cut to at most 40 characters; a null exception returns null.
     */
    public static String describeException(Exception exc) {
        if (exc == null) {
            return null;
        }
        try {
            StringBuilder sb = new StringBuilder();
            sb.append(exc.getClass().getSimpleName());
            sb.append(":");
            String message = exc.getMessage();
            if (message == null) {
                // A null message becomes empty, so an IOException without a message gives
                // "IOException:".
                message = "";
            }
            sb.append(message);
            String sb2 = sb.toString();
            int level = BillingLogger.LEVEL;
            // Only the first 40 characters are kept; a 55-character description is cut to its
            // first 40.
            return sb2.length() > 40 ? sb2.substring(0, 40) : sb2;
        } catch (Throwable th) {
            BillingLogger.log("BillingLogger");
            return null;
        }
    }
}
