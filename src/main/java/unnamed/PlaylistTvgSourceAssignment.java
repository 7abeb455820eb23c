/*
 * Immutable record linking a playlist to an optional tvgSourceId with a priority, compared, hashed
 * and printed by all four fields.
 */
package unnamed;

public final class PlaylistTvgSourceAssignment {

	public final long id;

	public final long playlistId;

	/**
	 * Boxed so it can be null; equals compares it through Equality.areEqual and hashCode counts
	 * null as 0.
	 */
	public final Long tvgSourceId;

	public final int priority;

	public PlaylistTvgSourceAssignment(
			long id,
			long playlistId,
			Long tvgSourceId,
			int priority
	) {
		this.id = id;
		this.playlistId = playlistId;
		this.tvgSourceId = tvgSourceId;
		this.priority = priority;
	}

	@Override
	public final boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof final PlaylistTvgSourceAssignment other)) {
			return false;
		}
		return id == other.id
				&& playlistId == other.playlistId
				&& Equality.areEqual(tvgSourceId, other.tvgSourceId)
				&& priority == other.priority;
	}

	@Override
	public final int hashCode() {
		// Each field is folded in with multiplier 31, so objects equal under equals get equal
		// hashes.
		int result = Long.hashCode(id);
		result = result * 31 + Long.hashCode(playlistId);
		result = result * 31 + (tvgSourceId == null ? 0 : tvgSourceId.hashCode());
		result = result * 31 + priority;
		return result;
	}

	@Override
	public final String toString() {
		StringBuilder sb = StringFormatter.start(id, "PlaylistTvgSourceAssignment(id=", ", playlistId=");
		sb.append(playlistId);
		sb.append(", tvgSourceId=");
		sb.append(tvgSourceId);
		sb.append(", priority=");
		sb.append(priority);
		sb.append(")");
		return sb.toString();
	}
}
