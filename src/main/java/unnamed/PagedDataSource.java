package unnamed;

public abstract class PagedDataSource implements MediaLoader2 {
	public final ObservableValueHolder source;
	
	public PagedDataSource(ObservableValueHolder source) {
		this.source = source;
	}
	
	@Override
	public final DataFlow load(MediaRequest request) {
		return new DataFlow(new BackupRestoreCoroutine(this, null, 1),
				ChannelDatabase.dispatcher, -2, 1);
	}
	
	public abstract boolean accepts(Object data);
	
	public abstract int getSize();
	
	/**
	 * Both checks must pass, and a new source is created from the holder on every call.
	 */
	@Override
	public final boolean canHandle(ContentType contentType) {
		return isSupported(contentType) && accepts(this.source.createSource());
	}
}
