package unnamed;

public interface MediaLoader2 {
    LoadResult load(MediaRequest request);

    boolean isSupported(ContentType contentType);

    boolean canHandle(ContentType contentType);
}
