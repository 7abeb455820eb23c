/*
 * Immutable value holding one channel's logo sources: a stalker id, the playlist URL, and two logo
 * URLs, one taken from the playlist and one from TVG data. Equality, hashing and the text form
 * each cover the same four fields, and any field may be null.
 */
package unnamed;

public final class ChannelLogoUrls {
	public final Long stalkerId;
	public final String playlistUrl;
	public final String logoFromPlaylist;
	public final String logoFromTvg;

	public ChannelLogoUrls(Long stalkerId, String playlistUrl, String logoFromPlaylist, String logoFromTvg) {
		this.stalkerId = stalkerId;
		this.playlistUrl = playlistUrl;
		this.logoFromPlaylist = logoFromPlaylist;
		this.logoFromTvg = logoFromTvg;
	}

	/**
	 * Two instances are equal only when all four fields match, with null matching null, so a
	 * subclass or any other type is never equal.
	 */
	@Override
	public final boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof ChannelLogoUrls)) return false;
		ChannelLogoUrls that = (ChannelLogoUrls) other;
		if (!Equality.areEqual(stalkerId, that.stalkerId)) return false;
		if (!Equality.areEqual(playlistUrl, that.playlistUrl)) return false;
		if (!Equality.areEqual(logoFromPlaylist, that.logoFromPlaylist)) return false;
		if (!Equality.areEqual(logoFromTvg, that.logoFromTvg)) return false;
		return true;
	}

	/**
	 * Hashes the same four fields that equals compares, so equal instances hash alike; the fields
	 * are folded in order with multiplier 31.
	 */
	@Override
	public final int hashCode() {
		Long l = this.stalkerId;
		int i = ((l == null) ? 0 : l.hashCode()) * 31;
		int i2 = Strings.combineHash(i, 31, this.playlistUrl);
		String str = this.logoFromPlaylist;
		// A null logo URL counts as 0 here and on the last line.
		int i3 = ((i2 + ((str == null) ? 0 : str.hashCode())) * 31);
		String str2 = this.logoFromTvg;
		return i3 + ((str2 == null) ? 0 : str2.hashCode());
	}

	@Override
	public final String toString() {
		return "ChannelLogoUrls(stalkerId=" + this.stalkerId + ", playlistUrl=" + this.playlistUrl + ", logoFromPlaylist=" + this.logoFromPlaylist + ", logoFromTvg=" + this.logoFromTvg + ")";
	}
}
