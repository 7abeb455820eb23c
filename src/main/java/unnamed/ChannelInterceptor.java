package unnamed;

/** Something that is run once; isExecuted tells whether it already ran. */
public interface ChannelInterceptor {
    boolean isExecuted();
}
