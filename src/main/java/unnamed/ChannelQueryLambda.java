/*
 * Runs one of six query bodies against the channels table, picked by label, and maps the rows into
 * channel models. Four distinct SQL texts are used: labels 0 and 1 share one, labels 2 and 3 share
 * another, label 4 has its own, and every other label has the fourth. invoke calls create to make
 * a fresh copy carrying the same key, context and label, with the AppDatabase stored in receiver.
 * It then runs invokeSuspend on that copy. Each branch compiles its SQL, binds key as the only
 * parameter, maps the row or rows, and closes the statement in a finally block. Any throwable
 * leaves through rethrow with its original type.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import androidx.room.util.SQLiteStatementUtil;

import java.util.ArrayList;
import java.util.List;

// Лямбда-корутина запросов к таблице channels; ветка тела выбирается по label.
public final class ChannelQueryLambda extends BaseItem implements SuspendFunction2 {
	/**
	 * Holds the database for one run. create assigns it on the new copy after construction, and
	 * each branch casts it to AppDatabase before compiling SQL. The constructor never sets it, so
	 * an instance run through invokeSuspend without going through create has a null receiver and
	 * fails at compileStatement inside the try.
	 */
	public Object receiver;
	/**
	 * Chooses the query. 0 and 1 read the full channels row into Channel2, 2 and 3 read the joined
	 * ChannelForPlayer row, and 4 reads ChannelForTvGuide. Any other value reads the
	 * ChannelForUpdating list. The field is final, so one instance only ever runs one of these.
	 */
	public final int label;
	/**
	 * The single value bound to the ? placeholder in every branch. Labels 0 to 4 compare it with
	 * the channel's own id (id or c.id). The default branch compares it with playlist_id. The same
	 * number therefore selects at most one channel in one case, and every channel of a playlist in
	 * the other.
	 */
	public final long key;
	/**
	 * The ChannelDao given at construction. create copies it, together with key and label, into
	 * each new instance it builds.
	 */
	public final ChannelDao context;

	/**
	 * Stores the key, DAO and label and leaves receiver unset until create fills it. The first
	 * argument is used as a channel id for labels 0 to 4 and as a playlist id otherwise. No range
	 * check is made on label: a negative value such as -1 simply falls into the default branch of
	 * both switches.
	 */
	public ChannelQueryLambda(long channelId, ChannelDao dao, Continuation completion, int label) {
		super(2, completion);
		this.label = label;
		this.key = channelId;
		this.context = dao;
	}

	/**
	 * Runs the joined detail query for the channel in key and maps the first row to
	 * ChannelForPlayer. Returns null when nothing matches.
	 */
	private final Object getChannelWithDetails(Object result) throws Exception {
		// Reads the database that create stored on this copy. The cast throws ClassCastException
		// if anything other than an AppDatabase was put there.
		AppDatabase __db = (AppDatabase) this.receiver;
		// Runs before compileStatement. If it throws, no statement has been opened, and the
		// finally block further down is never entered.
		ResultKt.throwOnFailure(result);
		// Joins the channel with its playlist and, optionally, with its guide binding, guide
		// channel, guide source and group options. The playlist join is INNER, so a channel whose
		// playlist_id has no playlists row yields nothing. The reads below index the result by
		// position from 0 to 46, so inserting or moving a column in this text shifts every later
		// position. The subquery takes one group_id with LIMIT 1, so at most one group options row
		// joins per result row.
		final String _sql = "\n        SELECT c.id, c.xc_id, c.stalker_id, c.playlist_id, p.url playlist_url, p.name playlist_name, p.user_agent playlist_user_agent,\n        p.tvg_shift playlist_tvg_shift, p.catchup_type playlist_catchup_type, p.catchup_hours playlist_catchup_hours,\n        p.user_catchup_type playlist_user_catchup_type, p.user_catchup_hours playlist_user_catchup_hours,\n        p.catchup_source playlist_catchup_source, p.user_catchup_time_offset playlist_catchup_time_offset,\n        p.server_timezone playlist_server_timezone, c.server_timezone, c.name, c.custom_name, c.url, c.logo,\n        length(c.logo) logo_from_playlist_length, length(t.icon_url) logo_from_tvg_length, c.tvg_shift, b.tvg_channel_id,\n        s.time_offset tvg_source_time_offset, c.user_tvg_time_offset, o.tvg_time_offset group_tvg_time_offset,\n        c.drm_scheme, c.drm_license_url, c.catchup_type, c.catchup_hours, c.catchup_source, c.is_favorite, c.is_blocked,\n        o.is_blocked is_group_blocked, c.last_group_id, c.last_group_type_id, c.last_group_playlist_id, p.logos_priority,\n        c.audio_track_selection, c.video_track_selection, c.closed_captions_selection, c.display_mode, c.audio_offset,\n        c.audio_decoder_priority, c.video_decoder_priority, c.use_external_player\n        FROM channels c\n        INNER JOIN playlists p ON c.playlist_id == p.id\n        LEFT OUTER JOIN channel_tvg_bindings b ON c.id == b.channel_id\n        LEFT OUTER JOIN tvg_channels t ON b.tvg_channel_id == t.id\n        LEFT OUTER JOIN tvg_sources s ON t.tvg_source_id == s.id\n        LEFT OUTER JOIN channel_group_options o\n            ON o.group_id == (SELECT group_id FROM channel_group_links WHERE channel_id == c.id LIMIT 1)\n        WHERE c.id == ?\n        ";
		// A fresh statement is compiled on every call. The try that follows is what guarantees it
		// is closed, whether mapping succeeds, returns null or throws.
		final SqlStatement _stmt = __db.compileStatement(_sql);
		try {
			int _argIndex = 1;
			// Binds key to the only ? in the WHERE clause. Placeholder numbering starts at 1,
			// which is why _argIndex is 1 and not 0.
			_stmt.bindLong(this.key, _argIndex);
			final ChannelForPlayer _result;
			// moveToNext is called once, so only the first row is mapped. A channel with several
			// rows in channel_tvg_bindings produces several joined rows; the later ones are
			// ignored. When there is no row, the method returns null.
			if (_stmt.moveToNext()) {
				final long _tmpId;
				_tmpId = _stmt.getLong(0);
				final Integer _tmpXcId;
				// xc_id may be NULL, and a NULL stays null here. Otherwise the long is narrowed to
				// int, which keeps only the low 32 bits; for example, 4294967298 becomes 2.
				if (_stmt.isNull(1)) {
					_tmpXcId = null;
				} else {
					_tmpXcId = (int) (_stmt.getLong(1));
				}
				final Long _tmpStalkerId;
				// stalker_id keeps its full 64-bit value in a Long, unlike xc_id, which is
				// narrowed to Integer.
				if (_stmt.isNull(2)) {
					_tmpStalkerId = null;
				} else {
					_tmpStalkerId = _stmt.getLong(2);
				}
				final long _tmpPlaylistId;
				_tmpPlaylistId = _stmt.getLong(3);
				final String _tmpPlaylistUrl;
				// Playlist url and name, at positions 4 and 5, are read without a null test. The
				// user agent just below has one.
				_tmpPlaylistUrl = _stmt.getString(4);
				final String _tmpPlaylistName;
				_tmpPlaylistName = _stmt.getString(5);
				final String _tmpPlaylistUserAgent;
				if (_stmt.isNull(6)) {
					_tmpPlaylistUserAgent = null;
				} else {
					_tmpPlaylistUserAgent = _stmt.getString(6);
				}
				final int _tmpPlaylistTvgShift;
				// The playlist's tvg_shift is read as a primitive int, so it has no null state,
				// unlike the nullable playlist catchup fields that follow.
				_tmpPlaylistTvgShift = (int) (_stmt.getLong(7));
				final Integer _tmp;
				// The catchup type code stays boxed, so a NULL column reaches
				// Converters.toCatchupType as null, while a stored 0 reaches it as 0. The
				// converted value is not null-checked, unlike logos priority and display mode
				// later.
				if (_stmt.isNull(8)) {
					_tmp = null;
				} else {
					_tmp = (int) (_stmt.getLong(8));
				}
				final CatchupType _tmpPlaylistCatchupType;
				_tmpPlaylistCatchupType = Converters.toCatchupType(_tmp);
				final Integer _tmpPlaylistCatchupHours;
				if (_stmt.isNull(9)) {
					_tmpPlaylistCatchupHours = null;
				} else {
					_tmpPlaylistCatchupHours = (int) (_stmt.getLong(9));
				}
				final Integer _tmp_1;
				// The same two steps apply to the playlist's user catchup type at position 10:
				// read the nullable code, then convert it.
				if (_stmt.isNull(10)) {
					_tmp_1 = null;
				} else {
					_tmp_1 = (int) (_stmt.getLong(10));
				}
				final CatchupType _tmpPlaylistUserCatchupType;
				_tmpPlaylistUserCatchupType = Converters.toCatchupType(_tmp_1);
				final Integer _tmpPlaylistUserCatchupHours;
				if (_stmt.isNull(11)) {
					_tmpPlaylistUserCatchupHours = null;
				} else {
					_tmpPlaylistUserCatchupHours = (int) (_stmt.getLong(11));
				}
				final String _tmpPlaylistCatchupSource;
				if (_stmt.isNull(12)) {
					_tmpPlaylistCatchupSource = null;
				} else {
					_tmpPlaylistCatchupSource = _stmt.getString(12);
				}
				final Integer _tmpPlaylistCatchupTimeOffset;
				if (_stmt.isNull(13)) {
					_tmpPlaylistCatchupTimeOffset = null;
				} else {
					_tmpPlaylistCatchupTimeOffset = (int) (_stmt.getLong(13));
				}
				final String _tmpPlaylistServerTimezone;
				// The playlist's server timezone at position 14 and the channel's own at position
				// 15 are kept as separate values. Either may be null.
				if (_stmt.isNull(14)) {
					_tmpPlaylistServerTimezone = null;
				} else {
					_tmpPlaylistServerTimezone = _stmt.getString(14);
				}
				final String _tmpServerTimezone;
				if (_stmt.isNull(15)) {
					_tmpServerTimezone = null;
				} else {
					_tmpServerTimezone = _stmt.getString(15);
				}
				final String _tmpName;
				_tmpName = _stmt.getString(16);
				final String _tmpCustomName;
				if (_stmt.isNull(17)) {
					_tmpCustomName = null;
				} else {
					_tmpCustomName = _stmt.getString(17);
				}
				final String _tmpUrl;
				_tmpUrl = _stmt.getString(18);
				final String _tmpLogo;
				_tmpLogo = _stmt.getString(19);
				final Integer _tmpLogoFromPlaylistLength;
				// In SQLite, length() of a NULL logo is NULL, so this stays null when the channel
				// has no logo. Otherwise it holds the character count; for example, a 30-character
				// URL gives 30.
				if (_stmt.isNull(20)) {
					_tmpLogoFromPlaylistLength = null;
				} else {
					_tmpLogoFromPlaylistLength = (int) (_stmt.getLong(20));
				}
				final Integer _tmpLogoFromTvgLength;
				// This is null when there is no guide binding or the guide channel has no
				// icon_url, because t comes from a LEFT OUTER JOIN.
				if (_stmt.isNull(21)) {
					_tmpLogoFromTvgLength = null;
				} else {
					_tmpLogoFromTvgLength = (int) (_stmt.getLong(21));
				}
				final int _tmpTvgShift;
				_tmpTvgShift = (int) (_stmt.getLong(22));
				final Long _tmpTvgChannelId;
				// b.tvg_channel_id is null when the channel has no row in channel_tvg_bindings.
				if (_stmt.isNull(23)) {
					_tmpTvgChannelId = null;
				} else {
					_tmpTvgChannelId = _stmt.getLong(23);
				}
				final Integer _tmpTvgSourceTimeOffset;
				// This value comes from tvg_sources through three outer joins, so a missing
				// binding, guide channel or source each gives null here.
				if (_stmt.isNull(24)) {
					_tmpTvgSourceTimeOffset = null;
				} else {
					_tmpTvgSourceTimeOffset = (int) (_stmt.getLong(24));
				}
				final Integer _tmpUserTvgTimeOffset;
				// The channel's own user guide offset at position 25 is independent of the joins
				// and is null only when the column itself is NULL.
				if (_stmt.isNull(25)) {
					_tmpUserTvgTimeOffset = null;
				} else {
					_tmpUserTvgTimeOffset = (int) (_stmt.getLong(25));
				}
				final Integer _tmpGroupTvgTimeOffset;
				// This is null when the channel has no entry in channel_group_links, or when the
				// linked group has no channel_group_options row.
				if (_stmt.isNull(26)) {
					_tmpGroupTvgTimeOffset = null;
				} else {
					_tmpGroupTvgTimeOffset = (int) (_stmt.getLong(26));
				}
				final String _tmpDrmScheme;
				// drm_scheme and drm_license_url are read with getString and have no isNull test,
				// unlike custom_name or catchup_source.
				_tmpDrmScheme = _stmt.getString(27);
				final String _tmpDrmLicenseUrl;
				_tmpDrmLicenseUrl = _stmt.getString(28);
				final Integer _tmp_2;
				if (_stmt.isNull(29)) {
					_tmp_2 = null;
				} else {
					_tmp_2 = (int) (_stmt.getLong(29));
				}
				final CatchupType _tmpCatchupType;
				_tmpCatchupType = Converters.toCatchupType(_tmp_2);
				final Integer _tmpCatchupHours;
				if (_stmt.isNull(30)) {
					_tmpCatchupHours = null;
				} else {
					_tmpCatchupHours = (int) (_stmt.getLong(30));
				}
				final String _tmpCatchupSource;
				if (_stmt.isNull(31)) {
					_tmpCatchupSource = null;
				} else {
					_tmpCatchupSource = _stmt.getString(31);
				}
				final boolean _tmpIsFavorite;
				// is_favorite is stored as an integer, and any non-zero value means true. Both 1
				// and 2 read as favourite; only 0 reads as false.
				_tmpIsFavorite = (int) (_stmt.getLong(32)) != 0;
				final boolean _tmpIsBlocked;
				_tmpIsBlocked = (int) (_stmt.getLong(33)) != 0;
				final Integer _tmp_3;
				if (_stmt.isNull(34)) {
					_tmp_3 = null;
				} else {
					_tmp_3 = (int) (_stmt.getLong(34));
				}
				final Boolean _tmpIsGroupBlocked;
				// Three-state flag. It is null when no group options row joined; otherwise 0 gives
				// false and any other value gives true.
				_tmpIsGroupBlocked = _tmp_3 == null ? null : _tmp_3 != 0;
				final Long _tmpLastGroupId;
				if (_stmt.isNull(35)) {
					_tmpLastGroupId = null;
				} else {
					_tmpLastGroupId = _stmt.getLong(35);
				}
				final int _tmpLastGroupTypeId;
				// last_group_type_id and last_group_playlist_id are read as primitives, so unlike
				// last_group_id they carry no null state.
				_tmpLastGroupTypeId = (int) (_stmt.getLong(36));
				final long _tmpLastGroupPlaylistId;
				_tmpLastGroupPlaylistId = _stmt.getLong(37);
				final Integer _tmp_4;
				if (_stmt.isNull(38)) {
					_tmp_4 = null;
				} else {
					_tmp_4 = (int) (_stmt.getLong(38));
				}
				final LogosPriority _tmpLogosPriority;
				_tmpLogosPriority = Converters.toLogosPriority(_tmp_4);
				// A logos priority is required. If the column is NULL, or the converter maps its
				// code to null, this throws IllegalStateException before ChannelForPlayer is
				// built. The finally still closes the statement, and the exception then leaves
				// invokeSuspend through rethrow.
				if (_tmpLogosPriority == null) {
					throw new IllegalStateException("Expected NON-NULL 'ar.zalvilin.core.`data`.database.entities.LogosPriority', but it was NULL.");
				}
				final TrackSelection _tmpAudioTrackSelection;
				// Track selections are stored as text. A NULL column passes null into
				// Converters.toTrackSelection, and the result is used without a null check.
				_tmpAudioTrackSelection = Converters.toTrackSelection(_stmt.isNull(39) ? null : _stmt.getString(39));
				final TrackSelection _tmpVideoTrackSelection;
				_tmpVideoTrackSelection = Converters.toTrackSelection(_stmt.isNull(40) ? null : _stmt.getString(40));
				final TrackSelection _tmpClosedCaptionsSelection;
				_tmpClosedCaptionsSelection = Converters.toTrackSelection(_stmt.isNull(41) ? null : _stmt.getString(41));
				final Integer _tmp_5;
				if (_stmt.isNull(42)) {
					_tmp_5 = null;
				} else {
					_tmp_5 = (int) (_stmt.getLong(42));
				}
				final DisplayMode _tmpDisplayMode;
				_tmpDisplayMode = Converters.toDisplayMode(_tmp_5);
				// Display mode is required in the same way as logos priority: a null conversion
				// ends the read with IllegalStateException.
				if (_tmpDisplayMode == null) {
					throw new IllegalStateException("Expected NON-NULL 'ar.zalvilin.core.`data`.database.entities.DisplayMode', but it was NULL.");
				}
				final Integer _tmpAudioOffset;
				if (_stmt.isNull(43)) {
					_tmpAudioOffset = null;
				} else {
					_tmpAudioOffset = (int) (_stmt.getLong(43));
				}
				final Integer _tmpAudioDecoderPriority;
				if (_stmt.isNull(44)) {
					_tmpAudioDecoderPriority = null;
				} else {
					_tmpAudioDecoderPriority = (int) (_stmt.getLong(44));
				}
				final Integer _tmpVideoDecoderPriority;
				if (_stmt.isNull(45)) {
					_tmpVideoDecoderPriority = null;
				} else {
					_tmpVideoDecoderPriority = (int) (_stmt.getLong(45));
				}
				final Integer _tmp_6;
				if (_stmt.isNull(46)) {
					_tmp_6 = null;
				} else {
					_tmp_6 = (int) (_stmt.getLong(46));
				}
				final Boolean _tmpUseExternalPlayer;
				// use_external_player keeps three states: null when the column is NULL, false for
				// 0, and true for any other number.
				_tmpUseExternalPlayer = _tmp_6 == null ? null : _tmp_6 != 0;
				// The argument order must match the ChannelForPlayer constructor exactly. Many
				// neighbours share a type, such as the Integer offsets, so a swap still compiles
				// and quietly puts values in the wrong fields.
				_result = new ChannelForPlayer(_tmpId,_tmpXcId,_tmpStalkerId,_tmpPlaylistId,_tmpPlaylistUrl,_tmpPlaylistName,_tmpPlaylistUserAgent,_tmpPlaylistTvgShift,_tmpPlaylistCatchupType,_tmpPlaylistCatchupHours,_tmpPlaylistUserCatchupType,_tmpPlaylistUserCatchupHours,_tmpPlaylistCatchupSource,_tmpPlaylistCatchupTimeOffset,_tmpPlaylistServerTimezone,_tmpServerTimezone,_tmpName,_tmpCustomName,_tmpUrl,_tmpLogo,_tmpLogoFromPlaylistLength,_tmpLogoFromTvgLength,_tmpTvgShift,_tmpTvgChannelId,_tmpTvgSourceTimeOffset,_tmpUserTvgTimeOffset,_tmpGroupTvgTimeOffset,_tmpDrmScheme,_tmpDrmLicenseUrl,_tmpCatchupType,_tmpCatchupHours,_tmpCatchupSource,_tmpIsFavorite,_tmpIsBlocked,_tmpIsGroupBlocked,_tmpLastGroupId,_tmpLastGroupTypeId,_tmpLastGroupPlaylistId,_tmpLogosPriority,_tmpAudioTrackSelection,_tmpVideoTrackSelection,_tmpClosedCaptionsSelection,_tmpDisplayMode,_tmpAudioOffset,_tmpAudioDecoderPriority,_tmpVideoDecoderPriority,_tmpUseExternalPlayer);
			} else {
				// When no row exists for this id, the caller gets null rather than an exception.
				_result = null;
			}
			return _result;
		} finally {
			// Runs on every exit path, including a normal return, the null returned for a missing
			// row, and the IllegalStateException throws above.
			_stmt.close();
		}
	}

	/**
	 * Used by label 3. It compiles the same SQL text as getChannelWithDetails and binds key the
	 * same way. It maps the first row into ChannelForPlayer with the same positions and the same
	 * null rules, and returns null when nothing matches. Labels 2 and 3 give equal results only
	 * while the two methods stay in step.
	 */
	private final Object getChannelWithDetailsAll(Object result) throws Exception {
		AppDatabase __db = (AppDatabase) this.receiver;
		// As in every branch, the failure check comes before compileStatement, so the try block
		// only covers code that owns an open statement.
		ResultKt.throwOnFailure(result);
		// The column order of this string fixes positions 0 to 46 for the reads below. It matches
		// the text in getChannelWithDetails column for column.
		final String _sql = "\n        SELECT c.id, c.xc_id, c.stalker_id, c.playlist_id, p.url playlist_url, p.name playlist_name, p.user_agent playlist_user_agent,\n        p.tvg_shift playlist_tvg_shift, p.catchup_type playlist_catchup_type, p.catchup_hours playlist_catchup_hours,\n        p.user_catchup_type playlist_user_catchup_type, p.user_catchup_hours playlist_user_catchup_hours,\n        p.catchup_source playlist_catchup_source, p.user_catchup_time_offset playlist_catchup_time_offset,\n        p.server_timezone playlist_server_timezone, c.server_timezone, c.name, c.custom_name, c.url, c.logo,\n        length(c.logo) logo_from_playlist_length, length(t.icon_url) logo_from_tvg_length, c.tvg_shift, b.tvg_channel_id,\n        s.time_offset tvg_source_time_offset, c.user_tvg_time_offset, o.tvg_time_offset group_tvg_time_offset,\n        c.drm_scheme, c.drm_license_url, c.catchup_type, c.catchup_hours, c.catchup_source, c.is_favorite, c.is_blocked,\n        o.is_blocked is_group_blocked, c.last_group_id, c.last_group_type_id, c.last_group_playlist_id, p.logos_priority,\n        c.audio_track_selection, c.video_track_selection, c.closed_captions_selection, c.display_mode, c.audio_offset,\n        c.audio_decoder_priority, c.video_decoder_priority, c.use_external_player\n        FROM channels c\n        INNER JOIN playlists p ON c.playlist_id == p.id\n        LEFT OUTER JOIN channel_tvg_bindings b ON c.id == b.channel_id\n        LEFT OUTER JOIN tvg_channels t ON b.tvg_channel_id == t.id\n        LEFT OUTER JOIN tvg_sources s ON t.tvg_source_id == s.id\n        LEFT OUTER JOIN channel_group_options o\n            ON o.group_id == (SELECT group_id FROM channel_group_links WHERE channel_id == c.id LIMIT 1)\n        WHERE c.id == ?\n        ";
		final SqlStatement _stmt = __db.compileStatement(_sql);
		try {
			int _argIndex = 1;
			_stmt.bindLong(this.key, _argIndex);
			final ChannelForPlayer _result;
			// A single moveToNext. A false result means no channel with this id is joined to an
			// existing playlist, because the playlists join is INNER.
			if (_stmt.moveToNext()) {
				final long _tmpId;
				_tmpId = _stmt.getLong(0);
				final Integer _tmpXcId;
				if (_stmt.isNull(1)) {
					_tmpXcId = null;
				} else {
					_tmpXcId = (int) (_stmt.getLong(1));
				}
				final Long _tmpStalkerId;
				if (_stmt.isNull(2)) {
					_tmpStalkerId = null;
				} else {
					_tmpStalkerId = _stmt.getLong(2);
				}
				final long _tmpPlaylistId;
				_tmpPlaylistId = _stmt.getLong(3);
				final String _tmpPlaylistUrl;
				_tmpPlaylistUrl = _stmt.getString(4);
				final String _tmpPlaylistName;
				_tmpPlaylistName = _stmt.getString(5);
				final String _tmpPlaylistUserAgent;
				if (_stmt.isNull(6)) {
					_tmpPlaylistUserAgent = null;
				} else {
					_tmpPlaylistUserAgent = _stmt.getString(6);
				}
				final int _tmpPlaylistTvgShift;
				_tmpPlaylistTvgShift = (int) (_stmt.getLong(7));
				final Integer _tmp;
				if (_stmt.isNull(8)) {
					_tmp = null;
				} else {
					_tmp = (int) (_stmt.getLong(8));
				}
				final CatchupType _tmpPlaylistCatchupType;
				// Converters.toCatchupType receives the boxed code, so a NULL column and a stored
				// 0 arrive as different inputs, null and 0.
				_tmpPlaylistCatchupType = Converters.toCatchupType(_tmp);
				final Integer _tmpPlaylistCatchupHours;
				if (_stmt.isNull(9)) {
					_tmpPlaylistCatchupHours = null;
				} else {
					_tmpPlaylistCatchupHours = (int) (_stmt.getLong(9));
				}
				final Integer _tmp_1;
				if (_stmt.isNull(10)) {
					_tmp_1 = null;
				} else {
					_tmp_1 = (int) (_stmt.getLong(10));
				}
				final CatchupType _tmpPlaylistUserCatchupType;
				_tmpPlaylistUserCatchupType = Converters.toCatchupType(_tmp_1);
				final Integer _tmpPlaylistUserCatchupHours;
				if (_stmt.isNull(11)) {
					_tmpPlaylistUserCatchupHours = null;
				} else {
					_tmpPlaylistUserCatchupHours = (int) (_stmt.getLong(11));
				}
				final String _tmpPlaylistCatchupSource;
				if (_stmt.isNull(12)) {
					_tmpPlaylistCatchupSource = null;
				} else {
					_tmpPlaylistCatchupSource = _stmt.getString(12);
				}
				final Integer _tmpPlaylistCatchupTimeOffset;
				if (_stmt.isNull(13)) {
					_tmpPlaylistCatchupTimeOffset = null;
				} else {
					_tmpPlaylistCatchupTimeOffset = (int) (_stmt.getLong(13));
				}
				final String _tmpPlaylistServerTimezone;
				if (_stmt.isNull(14)) {
					_tmpPlaylistServerTimezone = null;
				} else {
					_tmpPlaylistServerTimezone = _stmt.getString(14);
				}
				final String _tmpServerTimezone;
				if (_stmt.isNull(15)) {
					_tmpServerTimezone = null;
				} else {
					_tmpServerTimezone = _stmt.getString(15);
				}
				final String _tmpName;
				_tmpName = _stmt.getString(16);
				final String _tmpCustomName;
				if (_stmt.isNull(17)) {
					_tmpCustomName = null;
				} else {
					_tmpCustomName = _stmt.getString(17);
				}
				final String _tmpUrl;
				_tmpUrl = _stmt.getString(18);
				final String _tmpLogo;
				_tmpLogo = _stmt.getString(19);
				final Integer _tmpLogoFromPlaylistLength;
				if (_stmt.isNull(20)) {
					_tmpLogoFromPlaylistLength = null;
				} else {
					_tmpLogoFromPlaylistLength = (int) (_stmt.getLong(20));
				}
				final Integer _tmpLogoFromTvgLength;
				if (_stmt.isNull(21)) {
					_tmpLogoFromTvgLength = null;
				} else {
					_tmpLogoFromTvgLength = (int) (_stmt.getLong(21));
				}
				final int _tmpTvgShift;
				// The channel's own tvg_shift sits at position 22, separate from the playlist's at
				// position 7. Both are passed to ChannelForPlayer.
				_tmpTvgShift = (int) (_stmt.getLong(22));
				final Long _tmpTvgChannelId;
				if (_stmt.isNull(23)) {
					_tmpTvgChannelId = null;
				} else {
					_tmpTvgChannelId = _stmt.getLong(23);
				}
				final Integer _tmpTvgSourceTimeOffset;
				if (_stmt.isNull(24)) {
					_tmpTvgSourceTimeOffset = null;
				} else {
					_tmpTvgSourceTimeOffset = (int) (_stmt.getLong(24));
				}
				final Integer _tmpUserTvgTimeOffset;
				if (_stmt.isNull(25)) {
					_tmpUserTvgTimeOffset = null;
				} else {
					_tmpUserTvgTimeOffset = (int) (_stmt.getLong(25));
				}
				final Integer _tmpGroupTvgTimeOffset;
				if (_stmt.isNull(26)) {
					_tmpGroupTvgTimeOffset = null;
				} else {
					_tmpGroupTvgTimeOffset = (int) (_stmt.getLong(26));
				}
				final String _tmpDrmScheme;
				_tmpDrmScheme = _stmt.getString(27);
				final String _tmpDrmLicenseUrl;
				_tmpDrmLicenseUrl = _stmt.getString(28);
				final Integer _tmp_2;
				if (_stmt.isNull(29)) {
					_tmp_2 = null;
				} else {
					_tmp_2 = (int) (_stmt.getLong(29));
				}
				final CatchupType _tmpCatchupType;
				_tmpCatchupType = Converters.toCatchupType(_tmp_2);
				final Integer _tmpCatchupHours;
				if (_stmt.isNull(30)) {
					_tmpCatchupHours = null;
				} else {
					_tmpCatchupHours = (int) (_stmt.getLong(30));
				}
				final String _tmpCatchupSource;
				if (_stmt.isNull(31)) {
					_tmpCatchupSource = null;
				} else {
					_tmpCatchupSource = _stmt.getString(31);
				}
				final boolean _tmpIsFavorite;
				_tmpIsFavorite = (int) (_stmt.getLong(32)) != 0;
				final boolean _tmpIsBlocked;
				// is_blocked follows the same rule as is_favorite: 0 is false, and every non-zero
				// value is true.
				_tmpIsBlocked = (int) (_stmt.getLong(33)) != 0;
				final Integer _tmp_3;
				if (_stmt.isNull(34)) {
					_tmp_3 = null;
				} else {
					_tmp_3 = (int) (_stmt.getLong(34));
				}
				final Boolean _tmpIsGroupBlocked;
				_tmpIsGroupBlocked = _tmp_3 == null ? null : _tmp_3 != 0;
				final Long _tmpLastGroupId;
				if (_stmt.isNull(35)) {
					_tmpLastGroupId = null;
				} else {
					_tmpLastGroupId = _stmt.getLong(35);
				}
				final int _tmpLastGroupTypeId;
				_tmpLastGroupTypeId = (int) (_stmt.getLong(36));
				final long _tmpLastGroupPlaylistId;
				_tmpLastGroupPlaylistId = _stmt.getLong(37);
				final Integer _tmp_4;
				if (_stmt.isNull(38)) {
					_tmp_4 = null;
				} else {
					_tmp_4 = (int) (_stmt.getLong(38));
				}
				final LogosPriority _tmpLogosPriority;
				_tmpLogosPriority = Converters.toLogosPriority(_tmp_4);
				// If the logos priority check throws here, the constructor call below is skipped
				// entirely, so no partly built ChannelForPlayer is ever returned.
				if (_tmpLogosPriority == null) {
					throw new IllegalStateException("Expected NON-NULL 'ar.zalvilin.core.`data`.database.entities.LogosPriority', but it was NULL.");
				}
				final TrackSelection _tmpAudioTrackSelection;
				_tmpAudioTrackSelection = Converters.toTrackSelection(_stmt.isNull(39) ? null : _stmt.getString(39));
				final TrackSelection _tmpVideoTrackSelection;
				_tmpVideoTrackSelection = Converters.toTrackSelection(_stmt.isNull(40) ? null : _stmt.getString(40));
				final TrackSelection _tmpClosedCaptionsSelection;
				_tmpClosedCaptionsSelection = Converters.toTrackSelection(_stmt.isNull(41) ? null : _stmt.getString(41));
				final Integer _tmp_5;
				if (_stmt.isNull(42)) {
					_tmp_5 = null;
				} else {
					_tmp_5 = (int) (_stmt.getLong(42));
				}
				final DisplayMode _tmpDisplayMode;
				_tmpDisplayMode = Converters.toDisplayMode(_tmp_5);
				// The display mode check is the second required-value check in this mapping.
				// Either check failing discards the whole row.
				if (_tmpDisplayMode == null) {
					throw new IllegalStateException("Expected NON-NULL 'ar.zalvilin.core.`data`.database.entities.DisplayMode', but it was NULL.");
				}
				final Integer _tmpAudioOffset;
				if (_stmt.isNull(43)) {
					_tmpAudioOffset = null;
				} else {
					_tmpAudioOffset = (int) (_stmt.getLong(43));
				}
				final Integer _tmpAudioDecoderPriority;
				if (_stmt.isNull(44)) {
					_tmpAudioDecoderPriority = null;
				} else {
					_tmpAudioDecoderPriority = (int) (_stmt.getLong(44));
				}
				final Integer _tmpVideoDecoderPriority;
				if (_stmt.isNull(45)) {
					_tmpVideoDecoderPriority = null;
				} else {
					_tmpVideoDecoderPriority = (int) (_stmt.getLong(45));
				}
				final Integer _tmp_6;
				if (_stmt.isNull(46)) {
					_tmp_6 = null;
				} else {
					_tmp_6 = (int) (_stmt.getLong(46));
				}
				final Boolean _tmpUseExternalPlayer;
				_tmpUseExternalPlayer = _tmp_6 == null ? null : _tmp_6 != 0;
				_result = new ChannelForPlayer(_tmpId,_tmpXcId,_tmpStalkerId,_tmpPlaylistId,_tmpPlaylistUrl,_tmpPlaylistName,_tmpPlaylistUserAgent,_tmpPlaylistTvgShift,_tmpPlaylistCatchupType,_tmpPlaylistCatchupHours,_tmpPlaylistUserCatchupType,_tmpPlaylistUserCatchupHours,_tmpPlaylistCatchupSource,_tmpPlaylistCatchupTimeOffset,_tmpPlaylistServerTimezone,_tmpServerTimezone,_tmpName,_tmpCustomName,_tmpUrl,_tmpLogo,_tmpLogoFromPlaylistLength,_tmpLogoFromTvgLength,_tmpTvgShift,_tmpTvgChannelId,_tmpTvgSourceTimeOffset,_tmpUserTvgTimeOffset,_tmpGroupTvgTimeOffset,_tmpDrmScheme,_tmpDrmLicenseUrl,_tmpCatchupType,_tmpCatchupHours,_tmpCatchupSource,_tmpIsFavorite,_tmpIsBlocked,_tmpIsGroupBlocked,_tmpLastGroupId,_tmpLastGroupTypeId,_tmpLastGroupPlaylistId,_tmpLogosPriority,_tmpAudioTrackSelection,_tmpVideoTrackSelection,_tmpClosedCaptionsSelection,_tmpDisplayMode,_tmpAudioOffset,_tmpAudioDecoderPriority,_tmpVideoDecoderPriority,_tmpUseExternalPlayer);
			} else {
				_result = null;
			}
			return _result;
		} finally {
			// Closes the statement on every path out of the try, as in the other branches.
			_stmt.close();
		}
	}

	/**
	 * Used by label 1. It runs SELECT * for the id in key and maps the single row into Channel2,
	 * returning null when there is none. Because every table column is selected, each index is
	 * looked up by name instead of being a fixed number. The result equals what the inline body of
	 * label 0 produces.
	 */
	private final Object getChannelRow(Object result) throws Exception {
		AppDatabase __db = (AppDatabase) this.receiver;
		ResultKt.throwOnFailure(result);
		// SELECT * returns columns in table order. This code does not assume that order; the
		// getColumnIndex calls below resolve each name against the compiled statement.
		final String _sql = "SELECT * FROM channels WHERE id == ?";
		final SqlStatement _stmt = __db.compileStatement(_sql);
		try {
			int _argIndex = 1;
			_stmt.bindLong(this.key, _argIndex);
			// All 42 indexes are resolved once, before moveToNext, and reused when the row is
			// read.
			final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndex(_stmt, "id");
			final int _cursorIndexOfPlaylistId = SQLiteStatementUtil.getColumnIndex(_stmt, "playlist_id");
			final int _cursorIndexOfXcId = SQLiteStatementUtil.getColumnIndex(_stmt, "xc_id");
			final int _cursorIndexOfStalkerId = SQLiteStatementUtil.getColumnIndex(_stmt, "stalker_id");
			final int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndex(_stmt, "name");
			final int _cursorIndexOfCustomName = SQLiteStatementUtil.getColumnIndex(_stmt, "custom_name");
			final int _cursorIndexOfUrl = SQLiteStatementUtil.getColumnIndex(_stmt, "url");
			final int _cursorIndexOfLogo = SQLiteStatementUtil.getColumnIndex(_stmt, "logo");
			// original_group_id is optional. It is read into a nullable Long below.
			final int _cursorIndexOfOriginalGroupId = SQLiteStatementUtil.getColumnIndex(_stmt, "original_group_id");
			final int _cursorIndexOfTvgId = SQLiteStatementUtil.getColumnIndex(_stmt, "tvg_id");
			final int _cursorIndexOfTvgName = SQLiteStatementUtil.getColumnIndex(_stmt, "tvg_name");
			final int _cursorIndexOfTvgShift = SQLiteStatementUtil.getColumnIndex(_stmt, "tvg_shift");
			final int _cursorIndexOfTvgChNo = SQLiteStatementUtil.getColumnIndex(_stmt, "tvg_ch_no");
			final int _cursorIndexOfDrmScheme = SQLiteStatementUtil.getColumnIndex(_stmt, "drm_scheme");
			final int _cursorIndexOfDrmLicenseUrl = SQLiteStatementUtil.getColumnIndex(_stmt, "drm_license_url");
			final int _cursorIndexOfServerTimezone = SQLiteStatementUtil.getColumnIndex(_stmt, "server_timezone");
			final int _cursorIndexOfCatchupType = SQLiteStatementUtil.getColumnIndex(_stmt, "catchup_type");
			final int _cursorIndexOfCatchupHours = SQLiteStatementUtil.getColumnIndex(_stmt, "catchup_hours");
			final int _cursorIndexOfCatchupSource = SQLiteStatementUtil.getColumnIndex(_stmt, "catchup_source");
			// position_in_playlist is read as a nullable Integer, while position_in_group on the
			// next line is read as a plain int.
			final int _cursorIndexOfPositionInPlaylist = SQLiteStatementUtil.getColumnIndex(_stmt, "position_in_playlist");
			final int _cursorIndexOfPositionInGroup = SQLiteStatementUtil.getColumnIndex(_stmt, "position_in_group");
			final int _cursorIndexOfIsVisible = SQLiteStatementUtil.getColumnIndex(_stmt, "is_visible");
			final int _cursorIndexOfIsBlocked = SQLiteStatementUtil.getColumnIndex(_stmt, "is_blocked");
			final int _cursorIndexOfIsFavorite = SQLiteStatementUtil.getColumnIndex(_stmt, "is_favorite");
			final int _cursorIndexOfLastTurnOnTime = SQLiteStatementUtil.getColumnIndex(_stmt, "last_turn_on_time");
			final int _cursorIndexOfLastGroupId = SQLiteStatementUtil.getColumnIndex(_stmt, "last_group_id");
			final int _cursorIndexOfLastGroupTypeId = SQLiteStatementUtil.getColumnIndex(_stmt, "last_group_type_id");
			final int _cursorIndexOfLastGroupPlaylistId = SQLiteStatementUtil.getColumnIndex(_stmt, "last_group_playlist_id");
			final int _cursorIndexOfWatchTime = SQLiteStatementUtil.getColumnIndex(_stmt, "watch_time");
			final int _cursorIndexOfAudioTrackSelection = SQLiteStatementUtil.getColumnIndex(_stmt, "audio_track_selection");
			final int _cursorIndexOfVideoTrackSelection = SQLiteStatementUtil.getColumnIndex(_stmt, "video_track_selection");
			final int _cursorIndexOfClosedCaptionsSelection = SQLiteStatementUtil.getColumnIndex(_stmt, "closed_captions_selection");
			final int _cursorIndexOfDisplayMode = SQLiteStatementUtil.getColumnIndex(_stmt, "display_mode");
			final int _cursorIndexOfAudioOffset = SQLiteStatementUtil.getColumnIndex(_stmt, "audio_offset");
			final int _cursorIndexOfUserTvgId = SQLiteStatementUtil.getColumnIndex(_stmt, "user_tvg_id");
			final int _cursorIndexOfUserTvgSourceId = SQLiteStatementUtil.getColumnIndex(_stmt, "user_tvg_source_id");
			final int _cursorIndexOfUserTvgTimeOffset = SQLiteStatementUtil.getColumnIndex(_stmt, "user_tvg_time_offset");
			// blocked_tvg_ids is carried as one raw string. Nothing here splits or parses it.
			final int _cursorIndexOfBlockedTvgIds = SQLiteStatementUtil.getColumnIndex(_stmt, "blocked_tvg_ids");
			final int _cursorIndexOfAudioDecoderPriority = SQLiteStatementUtil.getColumnIndex(_stmt, "audio_decoder_priority");
			final int _cursorIndexOfVideoDecoderPriority = SQLiteStatementUtil.getColumnIndex(_stmt, "video_decoder_priority");
			final int _cursorIndexOfUseExternalPlayer = SQLiteStatementUtil.getColumnIndex(_stmt, "use_external_player");
			final int _cursorIndexOfDeletedTime = SQLiteStatementUtil.getColumnIndex(_stmt, "deleted_time");
			final Channel2 _result;
			// Only the first row is mapped. No matching row gives null.
			if (_stmt.moveToNext()) {
				final long _tmpId;
				_tmpId = _stmt.getLong(_cursorIndexOfId);
				final long _tmpPlaylistId;
				_tmpPlaylistId = _stmt.getLong(_cursorIndexOfPlaylistId);
				final Integer _tmpXcId;
				if (_stmt.isNull(_cursorIndexOfXcId)) {
					_tmpXcId = null;
				} else {
					_tmpXcId = (int) (_stmt.getLong(_cursorIndexOfXcId));
				}
				final Long _tmpStalkerId;
				if (_stmt.isNull(_cursorIndexOfStalkerId)) {
					_tmpStalkerId = null;
				} else {
					_tmpStalkerId = _stmt.getLong(_cursorIndexOfStalkerId);
				}
				final String _tmpName;
				_tmpName = _stmt.getString(_cursorIndexOfName);
				final String _tmpCustomName;
				if (_stmt.isNull(_cursorIndexOfCustomName)) {
					_tmpCustomName = null;
				} else {
					_tmpCustomName = _stmt.getString(_cursorIndexOfCustomName);
				}
				final String _tmpUrl;
				_tmpUrl = _stmt.getString(_cursorIndexOfUrl);
				final String _tmpLogo;
				_tmpLogo = _stmt.getString(_cursorIndexOfLogo);
				final Long _tmpOriginalGroupId;
				if (_stmt.isNull(_cursorIndexOfOriginalGroupId)) {
					_tmpOriginalGroupId = null;
				} else {
					_tmpOriginalGroupId = _stmt.getLong(_cursorIndexOfOriginalGroupId);
				}
				final String _tmpTvgId;
				_tmpTvgId = _stmt.getString(_cursorIndexOfTvgId);
				final String _tmpTvgName;
				_tmpTvgName = _stmt.getString(_cursorIndexOfTvgName);
				final int _tmpTvgShift;
				_tmpTvgShift = (int) (_stmt.getLong(_cursorIndexOfTvgShift));
				final int _tmpTvgChNo;
				_tmpTvgChNo = (int) (_stmt.getLong(_cursorIndexOfTvgChNo));
				final String _tmpDrmScheme;
				_tmpDrmScheme = _stmt.getString(_cursorIndexOfDrmScheme);
				final String _tmpDrmLicenseUrl;
				_tmpDrmLicenseUrl = _stmt.getString(_cursorIndexOfDrmLicenseUrl);
				final String _tmpServerTimezone;
				if (_stmt.isNull(_cursorIndexOfServerTimezone)) {
					_tmpServerTimezone = null;
				} else {
					_tmpServerTimezone = _stmt.getString(_cursorIndexOfServerTimezone);
				}
				final Integer _tmp;
				if (_stmt.isNull(_cursorIndexOfCatchupType)) {
					_tmp = null;
				} else {
					_tmp = (int) (_stmt.getLong(_cursorIndexOfCatchupType));
				}
				final CatchupType _tmpCatchupType;
				_tmpCatchupType = Converters.toCatchupType(_tmp);
				final Integer _tmpCatchupHours;
				if (_stmt.isNull(_cursorIndexOfCatchupHours)) {
					_tmpCatchupHours = null;
				} else {
					_tmpCatchupHours = (int) (_stmt.getLong(_cursorIndexOfCatchupHours));
				}
				final String _tmpCatchupSource;
				if (_stmt.isNull(_cursorIndexOfCatchupSource)) {
					_tmpCatchupSource = null;
				} else {
					_tmpCatchupSource = _stmt.getString(_cursorIndexOfCatchupSource);
				}
				final Integer _tmpPositionInPlaylist;
				if (_stmt.isNull(_cursorIndexOfPositionInPlaylist)) {
					_tmpPositionInPlaylist = null;
				} else {
					_tmpPositionInPlaylist = (int) (_stmt.getLong(_cursorIndexOfPositionInPlaylist));
				}
				final int _tmpPositionInGroup;
				// position_in_group has no null test, while position_in_playlist just above may be
				// null.
				_tmpPositionInGroup = (int) (_stmt.getLong(_cursorIndexOfPositionInGroup));
				final boolean _tmpIsVisible;
				final int _tmp_1;
				// is_visible maps 0 to false and any other number to true.
				_tmp_1 = (int) (_stmt.getLong(_cursorIndexOfIsVisible));
				_tmpIsVisible = _tmp_1 != 0;
				final boolean _tmpIsBlocked;
				final int _tmp_2;
				_tmp_2 = (int) (_stmt.getLong(_cursorIndexOfIsBlocked));
				_tmpIsBlocked = _tmp_2 != 0;
				final boolean _tmpIsFavorite;
				final int _tmp_3;
				_tmp_3 = (int) (_stmt.getLong(_cursorIndexOfIsFavorite));
				_tmpIsFavorite = _tmp_3 != 0;
				final long _tmpLastTurnOnTime;
				// last_turn_on_time and watch_time are plain longs with no null state.
				_tmpLastTurnOnTime = _stmt.getLong(_cursorIndexOfLastTurnOnTime);
				final Long _tmpLastGroupId;
				if (_stmt.isNull(_cursorIndexOfLastGroupId)) {
					_tmpLastGroupId = null;
				} else {
					_tmpLastGroupId = _stmt.getLong(_cursorIndexOfLastGroupId);
				}
				final int _tmpLastGroupTypeId;
				_tmpLastGroupTypeId = (int) (_stmt.getLong(_cursorIndexOfLastGroupTypeId));
				final long _tmpLastGroupPlaylistId;
				_tmpLastGroupPlaylistId = _stmt.getLong(_cursorIndexOfLastGroupPlaylistId);
				final long _tmpWatchTime;
				_tmpWatchTime = _stmt.getLong(_cursorIndexOfWatchTime);
				final TrackSelection _tmpAudioTrackSelection;
				final String _tmp_4;
				if (_stmt.isNull(_cursorIndexOfAudioTrackSelection)) {
					_tmp_4 = null;
				} else {
					_tmp_4 = _stmt.getString(_cursorIndexOfAudioTrackSelection);
				}
				// Converters.toTrackSelection gets null for a NULL column, and its result goes
				// into Channel2 without a null check.
				_tmpAudioTrackSelection = Converters.toTrackSelection(_tmp_4);
				final TrackSelection _tmpVideoTrackSelection;
				final String _tmp_5;
				if (_stmt.isNull(_cursorIndexOfVideoTrackSelection)) {
					_tmp_5 = null;
				} else {
					_tmp_5 = _stmt.getString(_cursorIndexOfVideoTrackSelection);
				}
				_tmpVideoTrackSelection = Converters.toTrackSelection(_tmp_5);
				final TrackSelection _tmpClosedCaptionsSelection;
				final String _tmp_6;
				if (_stmt.isNull(_cursorIndexOfClosedCaptionsSelection)) {
					_tmp_6 = null;
				} else {
					_tmp_6 = _stmt.getString(_cursorIndexOfClosedCaptionsSelection);
				}
				_tmpClosedCaptionsSelection = Converters.toTrackSelection(_tmp_6);
				final Integer _tmp_7;
				if (_stmt.isNull(_cursorIndexOfDisplayMode)) {
					_tmp_7 = null;
				} else {
					_tmp_7 = (int) (_stmt.getLong(_cursorIndexOfDisplayMode));
				}
				final DisplayMode _tmpDisplayMode;
				_tmpDisplayMode = Converters.toDisplayMode(_tmp_7);
				// A null display mode ends the row with IllegalStateException. The statement is
				// still closed by the finally below.
				if (_tmpDisplayMode == null) {
					throw new IllegalStateException("Expected NON-NULL 'ar.zalvilin.core.`data`.database.entities.DisplayMode', but it was NULL.");
				}
				final Integer _tmpAudioOffset;
				if (_stmt.isNull(_cursorIndexOfAudioOffset)) {
					_tmpAudioOffset = null;
				} else {
					_tmpAudioOffset = (int) (_stmt.getLong(_cursorIndexOfAudioOffset));
				}
				final String _tmpUserTvgId;
				_tmpUserTvgId = _stmt.getString(_cursorIndexOfUserTvgId);
				final Long _tmpUserTvgSourceId;
				if (_stmt.isNull(_cursorIndexOfUserTvgSourceId)) {
					_tmpUserTvgSourceId = null;
				} else {
					_tmpUserTvgSourceId = _stmt.getLong(_cursorIndexOfUserTvgSourceId);
				}
				final Integer _tmpUserTvgTimeOffset;
				if (_stmt.isNull(_cursorIndexOfUserTvgTimeOffset)) {
					_tmpUserTvgTimeOffset = null;
				} else {
					_tmpUserTvgTimeOffset = (int) (_stmt.getLong(_cursorIndexOfUserTvgTimeOffset));
				}
				final String _tmpBlockedTvgIds;
				_tmpBlockedTvgIds = _stmt.getString(_cursorIndexOfBlockedTvgIds);
				final Integer _tmpAudioDecoderPriority;
				if (_stmt.isNull(_cursorIndexOfAudioDecoderPriority)) {
					_tmpAudioDecoderPriority = null;
				} else {
					_tmpAudioDecoderPriority = (int) (_stmt.getLong(_cursorIndexOfAudioDecoderPriority));
				}
				final Integer _tmpVideoDecoderPriority;
				if (_stmt.isNull(_cursorIndexOfVideoDecoderPriority)) {
					_tmpVideoDecoderPriority = null;
				} else {
					_tmpVideoDecoderPriority = (int) (_stmt.getLong(_cursorIndexOfVideoDecoderPriority));
				}
				final Boolean _tmpUseExternalPlayer;
				final Integer _tmp_8;
				if (_stmt.isNull(_cursorIndexOfUseExternalPlayer)) {
					_tmp_8 = null;
				} else {
					_tmp_8 = (int) (_stmt.getLong(_cursorIndexOfUseExternalPlayer));
				}
				// Three states: null, false for 0, true otherwise.
				_tmpUseExternalPlayer = _tmp_8 == null ? null : _tmp_8 != 0;
				final Long _tmpDeletedTime;
				if (_stmt.isNull(_cursorIndexOfDeletedTime)) {
					_tmpDeletedTime = null;
				} else {
					// deleted_time stays null for a row where it is NULL; a stored value is passed
					// through as a long. Rows are not filtered on it.
					_tmpDeletedTime = _stmt.getLong(_cursorIndexOfDeletedTime);
				}
				// The 42 values here line up one to one with the 42 columns resolved above. Adding
				// a column means a new index lookup, a new read and a new argument in the matching
				// position.
				_result = new Channel2(_tmpId,_tmpPlaylistId,_tmpXcId,_tmpStalkerId,_tmpName,_tmpCustomName,_tmpUrl,_tmpLogo,_tmpOriginalGroupId,_tmpTvgId,_tmpTvgName,_tmpTvgShift,_tmpTvgChNo,_tmpDrmScheme,_tmpDrmLicenseUrl,_tmpServerTimezone,_tmpCatchupType,_tmpCatchupHours,_tmpCatchupSource,_tmpPositionInPlaylist,_tmpPositionInGroup,_tmpIsVisible,_tmpIsBlocked,_tmpIsFavorite,_tmpLastTurnOnTime,_tmpLastGroupId,_tmpLastGroupTypeId,_tmpLastGroupPlaylistId,_tmpWatchTime,_tmpAudioTrackSelection,_tmpVideoTrackSelection,_tmpClosedCaptionsSelection,_tmpDisplayMode,_tmpAudioOffset,_tmpUserTvgId,_tmpUserTvgSourceId,_tmpUserTvgTimeOffset,_tmpBlockedTvgIds,_tmpAudioDecoderPriority,_tmpVideoDecoderPriority,_tmpUseExternalPlayer,_tmpDeletedTime);
			} else {
				_result = null;
			}
			return _result;
		} finally {
			_stmt.close();
		}
	}

	/**
	 * Runs the body chosen by label, on an instance prepared by create. Labels 0 to 4 return a
	 * single model or null. Every other label returns a List of ChannelForUpdating, which is
	 * empty, not null, when the playlist has no channels. Each branch opens its own statement and
	 * closes it before returning, and no branch suspends, so a call completes in one pass.
	 */
	@Override
	public final Object invokeSuspend(Object result) {
		// The try spans every branch. An exception from SQL, a converter or a required-value check
		// therefore reaches the catch at the end.
		try {
			switch (this.label) {
				// Label 0 maps the row inline. It compiles the same SQL and builds the same
				// Channel2 as getChannelRow, which label 1 calls.
				case 0: {
					AppDatabase __db = (AppDatabase) this.receiver;
					ResultKt.throwOnFailure(result);
					final String _sql = "SELECT * FROM channels WHERE id == ?";
					// The statement compiled here is owned by this case and closed in its own
					// finally block.
					final SqlStatement _stmt = __db.compileStatement(_sql);
					try {
						int _argIndex = 1;
						_stmt.bindLong(this.key, _argIndex);
						final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndex(_stmt, "id");
						final int _cursorIndexOfPlaylistId = SQLiteStatementUtil.getColumnIndex(_stmt, "playlist_id");
						final int _cursorIndexOfXcId = SQLiteStatementUtil.getColumnIndex(_stmt, "xc_id");
						final int _cursorIndexOfStalkerId = SQLiteStatementUtil.getColumnIndex(_stmt, "stalker_id");
						final int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndex(_stmt, "name");
						final int _cursorIndexOfCustomName = SQLiteStatementUtil.getColumnIndex(_stmt, "custom_name");
						final int _cursorIndexOfUrl = SQLiteStatementUtil.getColumnIndex(_stmt, "url");
						final int _cursorIndexOfLogo = SQLiteStatementUtil.getColumnIndex(_stmt, "logo");
						final int _cursorIndexOfOriginalGroupId = SQLiteStatementUtil.getColumnIndex(_stmt, "original_group_id");
						final int _cursorIndexOfTvgId = SQLiteStatementUtil.getColumnIndex(_stmt, "tvg_id");
						final int _cursorIndexOfTvgName = SQLiteStatementUtil.getColumnIndex(_stmt, "tvg_name");
						final int _cursorIndexOfTvgShift = SQLiteStatementUtil.getColumnIndex(_stmt, "tvg_shift");
						final int _cursorIndexOfTvgChNo = SQLiteStatementUtil.getColumnIndex(_stmt, "tvg_ch_no");
						final int _cursorIndexOfDrmScheme = SQLiteStatementUtil.getColumnIndex(_stmt, "drm_scheme");
						final int _cursorIndexOfDrmLicenseUrl = SQLiteStatementUtil.getColumnIndex(_stmt, "drm_license_url");
						final int _cursorIndexOfServerTimezone = SQLiteStatementUtil.getColumnIndex(_stmt, "server_timezone");
						final int _cursorIndexOfCatchupType = SQLiteStatementUtil.getColumnIndex(_stmt, "catchup_type");
						final int _cursorIndexOfCatchupHours = SQLiteStatementUtil.getColumnIndex(_stmt, "catchup_hours");
						final int _cursorIndexOfCatchupSource = SQLiteStatementUtil.getColumnIndex(_stmt, "catchup_source");
						final int _cursorIndexOfPositionInPlaylist = SQLiteStatementUtil.getColumnIndex(_stmt, "position_in_playlist");
						final int _cursorIndexOfPositionInGroup = SQLiteStatementUtil.getColumnIndex(_stmt, "position_in_group");
						final int _cursorIndexOfIsVisible = SQLiteStatementUtil.getColumnIndex(_stmt, "is_visible");
						final int _cursorIndexOfIsBlocked = SQLiteStatementUtil.getColumnIndex(_stmt, "is_blocked");
						final int _cursorIndexOfIsFavorite = SQLiteStatementUtil.getColumnIndex(_stmt, "is_favorite");
						final int _cursorIndexOfLastTurnOnTime = SQLiteStatementUtil.getColumnIndex(_stmt, "last_turn_on_time");
						final int _cursorIndexOfLastGroupId = SQLiteStatementUtil.getColumnIndex(_stmt, "last_group_id");
						final int _cursorIndexOfLastGroupTypeId = SQLiteStatementUtil.getColumnIndex(_stmt, "last_group_type_id");
						final int _cursorIndexOfLastGroupPlaylistId = SQLiteStatementUtil.getColumnIndex(_stmt, "last_group_playlist_id");
						final int _cursorIndexOfWatchTime = SQLiteStatementUtil.getColumnIndex(_stmt, "watch_time");
						final int _cursorIndexOfAudioTrackSelection = SQLiteStatementUtil.getColumnIndex(_stmt, "audio_track_selection");
						final int _cursorIndexOfVideoTrackSelection = SQLiteStatementUtil.getColumnIndex(_stmt, "video_track_selection");
						final int _cursorIndexOfClosedCaptionsSelection = SQLiteStatementUtil.getColumnIndex(_stmt, "closed_captions_selection");
						final int _cursorIndexOfDisplayMode = SQLiteStatementUtil.getColumnIndex(_stmt, "display_mode");
						final int _cursorIndexOfAudioOffset = SQLiteStatementUtil.getColumnIndex(_stmt, "audio_offset");
						final int _cursorIndexOfUserTvgId = SQLiteStatementUtil.getColumnIndex(_stmt, "user_tvg_id");
						final int _cursorIndexOfUserTvgSourceId = SQLiteStatementUtil.getColumnIndex(_stmt, "user_tvg_source_id");
						final int _cursorIndexOfUserTvgTimeOffset = SQLiteStatementUtil.getColumnIndex(_stmt, "user_tvg_time_offset");
						final int _cursorIndexOfBlockedTvgIds = SQLiteStatementUtil.getColumnIndex(_stmt, "blocked_tvg_ids");
						final int _cursorIndexOfAudioDecoderPriority = SQLiteStatementUtil.getColumnIndex(_stmt, "audio_decoder_priority");
						final int _cursorIndexOfVideoDecoderPriority = SQLiteStatementUtil.getColumnIndex(_stmt, "video_decoder_priority");
						final int _cursorIndexOfUseExternalPlayer = SQLiteStatementUtil.getColumnIndex(_stmt, "use_external_player");
						final int _cursorIndexOfDeletedTime = SQLiteStatementUtil.getColumnIndex(_stmt, "deleted_time");
						final Channel2 _result;
						// A missing channel gives null. A present one is mapped field by field in
						// the order the Channel2 constructor expects.
						if (_stmt.moveToNext()) {
							final long _tmpId;
							_tmpId = _stmt.getLong(_cursorIndexOfId);
							final long _tmpPlaylistId;
							_tmpPlaylistId = _stmt.getLong(_cursorIndexOfPlaylistId);
							final Integer _tmpXcId;
							if (_stmt.isNull(_cursorIndexOfXcId)) {
								_tmpXcId = null;
							} else {
								_tmpXcId = (int) (_stmt.getLong(_cursorIndexOfXcId));
							}
							final Long _tmpStalkerId;
							if (_stmt.isNull(_cursorIndexOfStalkerId)) {
								_tmpStalkerId = null;
							} else {
								_tmpStalkerId = _stmt.getLong(_cursorIndexOfStalkerId);
							}
							final String _tmpName;
							_tmpName = _stmt.getString(_cursorIndexOfName);
							final String _tmpCustomName;
							if (_stmt.isNull(_cursorIndexOfCustomName)) {
								_tmpCustomName = null;
							} else {
								_tmpCustomName = _stmt.getString(_cursorIndexOfCustomName);
							}
							final String _tmpUrl;
							_tmpUrl = _stmt.getString(_cursorIndexOfUrl);
							final String _tmpLogo;
							_tmpLogo = _stmt.getString(_cursorIndexOfLogo);
							final Long _tmpOriginalGroupId;
							if (_stmt.isNull(_cursorIndexOfOriginalGroupId)) {
								_tmpOriginalGroupId = null;
							} else {
								_tmpOriginalGroupId = _stmt.getLong(_cursorIndexOfOriginalGroupId);
							}
							final String _tmpTvgId;
							_tmpTvgId = _stmt.getString(_cursorIndexOfTvgId);
							final String _tmpTvgName;
							_tmpTvgName = _stmt.getString(_cursorIndexOfTvgName);
							final int _tmpTvgShift;
							_tmpTvgShift = (int) (_stmt.getLong(_cursorIndexOfTvgShift));
							final int _tmpTvgChNo;
							_tmpTvgChNo = (int) (_stmt.getLong(_cursorIndexOfTvgChNo));
							final String _tmpDrmScheme;
							_tmpDrmScheme = _stmt.getString(_cursorIndexOfDrmScheme);
							final String _tmpDrmLicenseUrl;
							_tmpDrmLicenseUrl = _stmt.getString(_cursorIndexOfDrmLicenseUrl);
							final String _tmpServerTimezone;
							if (_stmt.isNull(_cursorIndexOfServerTimezone)) {
								_tmpServerTimezone = null;
							} else {
								_tmpServerTimezone = _stmt.getString(_cursorIndexOfServerTimezone);
							}
							final Integer _tmp;
							if (_stmt.isNull(_cursorIndexOfCatchupType)) {
								_tmp = null;
							} else {
								_tmp = (int) (_stmt.getLong(_cursorIndexOfCatchupType));
							}
							final CatchupType _tmpCatchupType;
							_tmpCatchupType = Converters.toCatchupType(_tmp);
							final Integer _tmpCatchupHours;
							if (_stmt.isNull(_cursorIndexOfCatchupHours)) {
								_tmpCatchupHours = null;
							} else {
								_tmpCatchupHours = (int) (_stmt.getLong(_cursorIndexOfCatchupHours));
							}
							final String _tmpCatchupSource;
							if (_stmt.isNull(_cursorIndexOfCatchupSource)) {
								_tmpCatchupSource = null;
							} else {
								_tmpCatchupSource = _stmt.getString(_cursorIndexOfCatchupSource);
							}
							final Integer _tmpPositionInPlaylist;
							if (_stmt.isNull(_cursorIndexOfPositionInPlaylist)) {
								_tmpPositionInPlaylist = null;
							} else {
								_tmpPositionInPlaylist = (int) (_stmt.getLong(_cursorIndexOfPositionInPlaylist));
							}
							final int _tmpPositionInGroup;
							_tmpPositionInGroup = (int) (_stmt.getLong(_cursorIndexOfPositionInGroup));
							final boolean _tmpIsVisible;
							final int _tmp_1;
							_tmp_1 = (int) (_stmt.getLong(_cursorIndexOfIsVisible));
							_tmpIsVisible = _tmp_1 != 0;
							final boolean _tmpIsBlocked;
							final int _tmp_2;
							_tmp_2 = (int) (_stmt.getLong(_cursorIndexOfIsBlocked));
							_tmpIsBlocked = _tmp_2 != 0;
							final boolean _tmpIsFavorite;
							final int _tmp_3;
							_tmp_3 = (int) (_stmt.getLong(_cursorIndexOfIsFavorite));
							_tmpIsFavorite = _tmp_3 != 0;
							final long _tmpLastTurnOnTime;
							_tmpLastTurnOnTime = _stmt.getLong(_cursorIndexOfLastTurnOnTime);
							final Long _tmpLastGroupId;
							if (_stmt.isNull(_cursorIndexOfLastGroupId)) {
								_tmpLastGroupId = null;
							} else {
								_tmpLastGroupId = _stmt.getLong(_cursorIndexOfLastGroupId);
							}
							final int _tmpLastGroupTypeId;
							_tmpLastGroupTypeId = (int) (_stmt.getLong(_cursorIndexOfLastGroupTypeId));
							final long _tmpLastGroupPlaylistId;
							_tmpLastGroupPlaylistId = _stmt.getLong(_cursorIndexOfLastGroupPlaylistId);
							final long _tmpWatchTime;
							_tmpWatchTime = _stmt.getLong(_cursorIndexOfWatchTime);
							final TrackSelection _tmpAudioTrackSelection;
							final String _tmp_4;
							if (_stmt.isNull(_cursorIndexOfAudioTrackSelection)) {
								_tmp_4 = null;
							} else {
								_tmp_4 = _stmt.getString(_cursorIndexOfAudioTrackSelection);
							}
							_tmpAudioTrackSelection = Converters.toTrackSelection(_tmp_4);
							final TrackSelection _tmpVideoTrackSelection;
							final String _tmp_5;
							if (_stmt.isNull(_cursorIndexOfVideoTrackSelection)) {
								_tmp_5 = null;
							} else {
								_tmp_5 = _stmt.getString(_cursorIndexOfVideoTrackSelection);
							}
							_tmpVideoTrackSelection = Converters.toTrackSelection(_tmp_5);
							final TrackSelection _tmpClosedCaptionsSelection;
							final String _tmp_6;
							if (_stmt.isNull(_cursorIndexOfClosedCaptionsSelection)) {
								_tmp_6 = null;
							} else {
								_tmp_6 = _stmt.getString(_cursorIndexOfClosedCaptionsSelection);
							}
							_tmpClosedCaptionsSelection = Converters.toTrackSelection(_tmp_6);
							final Integer _tmp_7;
							if (_stmt.isNull(_cursorIndexOfDisplayMode)) {
								_tmp_7 = null;
							} else {
								_tmp_7 = (int) (_stmt.getLong(_cursorIndexOfDisplayMode));
							}
							final DisplayMode _tmpDisplayMode;
							_tmpDisplayMode = Converters.toDisplayMode(_tmp_7);
							// The throw happens before Channel2 is built, so the caller never
							// receives a channel without a display mode.
							if (_tmpDisplayMode == null) {
								throw new IllegalStateException("Expected NON-NULL 'ar.zalvilin.core.`data`.database.entities.DisplayMode', but it was NULL.");
							}
							final Integer _tmpAudioOffset;
							if (_stmt.isNull(_cursorIndexOfAudioOffset)) {
								_tmpAudioOffset = null;
							} else {
								_tmpAudioOffset = (int) (_stmt.getLong(_cursorIndexOfAudioOffset));
							}
							final String _tmpUserTvgId;
							_tmpUserTvgId = _stmt.getString(_cursorIndexOfUserTvgId);
							final Long _tmpUserTvgSourceId;
							if (_stmt.isNull(_cursorIndexOfUserTvgSourceId)) {
								_tmpUserTvgSourceId = null;
							} else {
								_tmpUserTvgSourceId = _stmt.getLong(_cursorIndexOfUserTvgSourceId);
							}
							final Integer _tmpUserTvgTimeOffset;
							if (_stmt.isNull(_cursorIndexOfUserTvgTimeOffset)) {
								_tmpUserTvgTimeOffset = null;
							} else {
								_tmpUserTvgTimeOffset = (int) (_stmt.getLong(_cursorIndexOfUserTvgTimeOffset));
							}
							final String _tmpBlockedTvgIds;
							_tmpBlockedTvgIds = _stmt.getString(_cursorIndexOfBlockedTvgIds);
							final Integer _tmpAudioDecoderPriority;
							if (_stmt.isNull(_cursorIndexOfAudioDecoderPriority)) {
								_tmpAudioDecoderPriority = null;
							} else {
								_tmpAudioDecoderPriority = (int) (_stmt.getLong(_cursorIndexOfAudioDecoderPriority));
							}
							final Integer _tmpVideoDecoderPriority;
							if (_stmt.isNull(_cursorIndexOfVideoDecoderPriority)) {
								_tmpVideoDecoderPriority = null;
							} else {
								_tmpVideoDecoderPriority = (int) (_stmt.getLong(_cursorIndexOfVideoDecoderPriority));
							}
							final Boolean _tmpUseExternalPlayer;
							final Integer _tmp_8;
							if (_stmt.isNull(_cursorIndexOfUseExternalPlayer)) {
								_tmp_8 = null;
							} else {
								_tmp_8 = (int) (_stmt.getLong(_cursorIndexOfUseExternalPlayer));
							}
							_tmpUseExternalPlayer = _tmp_8 == null ? null : _tmp_8 != 0;
							final Long _tmpDeletedTime;
							if (_stmt.isNull(_cursorIndexOfDeletedTime)) {
								_tmpDeletedTime = null;
							} else {
								_tmpDeletedTime = _stmt.getLong(_cursorIndexOfDeletedTime);
							}
							// The argument order matches getChannelRow exactly, which keeps labels
							// 0 and 1 returning equal objects for the same row.
							_result = new Channel2(_tmpId,_tmpPlaylistId,_tmpXcId,_tmpStalkerId,_tmpName,_tmpCustomName,_tmpUrl,_tmpLogo,_tmpOriginalGroupId,_tmpTvgId,_tmpTvgName,_tmpTvgShift,_tmpTvgChNo,_tmpDrmScheme,_tmpDrmLicenseUrl,_tmpServerTimezone,_tmpCatchupType,_tmpCatchupHours,_tmpCatchupSource,_tmpPositionInPlaylist,_tmpPositionInGroup,_tmpIsVisible,_tmpIsBlocked,_tmpIsFavorite,_tmpLastTurnOnTime,_tmpLastGroupId,_tmpLastGroupTypeId,_tmpLastGroupPlaylistId,_tmpWatchTime,_tmpAudioTrackSelection,_tmpVideoTrackSelection,_tmpClosedCaptionsSelection,_tmpDisplayMode,_tmpAudioOffset,_tmpUserTvgId,_tmpUserTvgSourceId,_tmpUserTvgTimeOffset,_tmpBlockedTvgIds,_tmpAudioDecoderPriority,_tmpVideoDecoderPriority,_tmpUseExternalPlayer,_tmpDeletedTime);
						} else {
							_result = null;
						}
						return _result;
					} finally {
						// Closes label 0's statement on every exit, including the
						// IllegalStateException thrown above.
						_stmt.close();
					}
				}
				case 1: {
					// result is passed on, so getChannelRow performs the same failure check itself
					// before opening its statement.
					return getChannelRow(result);
				}
				// Labels 2 and 3 both return ChannelForPlayer for the id in key, or null.
				case 2: {
					// getChannelWithDetails reads receiver and key from this instance, so it works
					// only on a copy whose receiver create has already set.
					return getChannelWithDetails(result);
				}
				case 3: {
					return getChannelWithDetailsAll(result);
				}
				// Label 4 reads the guide-oriented view of one channel into ChannelForTvGuide, or
				// returns null when nothing matches.
				case 4: {
					AppDatabase __db_4 = (AppDatabase)this.receiver;
					ResultKt.throwOnFailure(result);
					// Uses the same joins as the player query except channel_group_options. For
					// that reason group_tvg_time_offset, group_position_in_playlist,
					// manual_position and is_group_blocked are literal NULL columns. They hold
					// positions in a fixed 30-column list for ChannelForTvGuide. The reads below
					// always find NULL there and leave those four fields null.
					final String _sql_4 = "\n        SELECT c.id, c.playlist_id, p.name playlist_name, p.position playlist_position, p.tvg_shift playlist_tvg_shift,\n        p.catchup_type playlist_catchup_type, p.catchup_hours playlist_catchup_hours, p.user_catchup_type playlist_user_catchup_type,\n        p.user_catchup_hours playlist_user_catchup_hours, c.name, c.custom_name, length(c.logo) logo_from_playlist_length,\n        length(t.icon_url) logo_from_tvg_length, c.tvg_shift, b.tvg_channel_id, s.time_offset tvg_source_time_offset,\n        c.user_tvg_time_offset, NULL group_tvg_time_offset, c.catchup_hours, c.position_in_playlist, NULL group_position_in_playlist,\n        c.position_in_group, NULL manual_position, c.is_visible, c.is_blocked, NULL is_group_blocked, c.is_favorite, c.watch_time,\n        p.logos_priority, c.use_external_player\n        FROM channels c\n        INNER JOIN playlists p ON c.playlist_id == p.id\n        LEFT OUTER JOIN channel_tvg_bindings b ON c.id == b.channel_id\n        LEFT OUTER JOIN tvg_channels t ON b.tvg_channel_id == t.id\n        LEFT OUTER JOIN tvg_sources s ON t.tvg_source_id == s.id\n        WHERE c.id == ?\n        ";
					final SqlStatement _stmt_4 = __db_4.compileStatement(_sql_4);
					try {
						int _argIndex_4 = 1;
						_stmt_4.bindLong(this.key,_argIndex_4);
						// Positions are fixed constants from 0 to 29 that match the SELECT list,
						// not name lookups. A reordered SELECT list changes which value each
						// constant reads.
						final int _cursorIndexOfId_4 = 0;
						final int _cursorIndexOfPlaylistId_4 = 1;
						final int _cursorIndexOfPlaylistName_4 = 2;
						// p.position can be NULL and is read into a nullable Integer.
						final int _cursorIndexOfPlaylistPosition = 3;
						final int _cursorIndexOfPlaylistTvgShift = 4;
						final int _cursorIndexOfPlaylistCatchupType = 5;
						final int _cursorIndexOfPlaylistCatchupHours = 6;
						final int _cursorIndexOfPlaylistUserCatchupType = 7;
						final int _cursorIndexOfPlaylistUserCatchupHours = 8;
						final int _cursorIndexOfName_4 = 9;
						final int _cursorIndexOfCustomName_4 = 10;
						final int _cursorIndexOfLogoFromPlaylistLength = 11;
						final int _cursorIndexOfLogoFromTvgLength = 12;
						final int _cursorIndexOfTvgShift_4 = 13;
						final int _cursorIndexOfTvgChannelId = 14;
						final int _cursorIndexOfTvgSourceTimeOffset = 15;
						final int _cursorIndexOfUserTvgTimeOffset_4 = 16;
						// Position 17 is the literal NULL group_tvg_time_offset, so
						// _tmpGroupTvgTimeOffset below is always null.
						final int _cursorIndexOfGroupTvgTimeOffset = 17;
						final int _cursorIndexOfCatchupHours_4 = 18;
						final int _cursorIndexOfPositionInPlaylist = 19;
						final int _cursorIndexOfGroupPositionInPlaylist = 20;
						final int _cursorIndexOfPositionInGroup_4 = 21;
						// Position 22 is the literal NULL manual_position, so it always maps to
						// null.
						final int _cursorIndexOfManualPosition = 22;
						final int _cursorIndexOfIsVisible_4 = 23;
						final int _cursorIndexOfIsBlocked_4 = 24;
						// Position 25 is the literal NULL is_group_blocked, so the Boolean built
						// from it is always null.
						final int _cursorIndexOfIsGroupBlocked = 25;
						final int _cursorIndexOfIsFavorite_4 = 26;
						final int _cursorIndexOfWatchTime_4 = 27;
						final int _cursorIndexOfPlaylistLogosPriority = 28;
						final int _cursorIndexOfUseExternalPlayer = 29;
						final ChannelForTvGuide _result_4;
						// Only the first row is read. Several guide bindings would produce several
						// rows, and the extra ones are ignored.
						if (_stmt_4.moveToNext()) {
							final long _tmpId_4;
							_tmpId_4 = _stmt_4.getLong(_cursorIndexOfId_4);
							final long _tmpPlaylistId_4;
							_tmpPlaylistId_4 = _stmt_4.getLong(_cursorIndexOfPlaylistId_4);
							final String _tmpPlaylistName;
							_tmpPlaylistName = _stmt_4.getString(_cursorIndexOfPlaylistName_4);
							final Integer _tmpPlaylistPosition;
							if (_stmt_4.isNull(_cursorIndexOfPlaylistPosition)) {
								_tmpPlaylistPosition = null;
							} else {
								_tmpPlaylistPosition = (int) (_stmt_4.getLong(_cursorIndexOfPlaylistPosition));
							}
							final int _tmpPlaylistTvgShift;
							_tmpPlaylistTvgShift = (int) (_stmt_4.getLong(_cursorIndexOfPlaylistTvgShift));
							final CatchupType _tmpPlaylistCatchupType;
							final Integer _tmp_32;
							if (_stmt_4.isNull(_cursorIndexOfPlaylistCatchupType)) {
								_tmp_32 = null;
							} else {
								_tmp_32 = (int) (_stmt_4.getLong(_cursorIndexOfPlaylistCatchupType));
							}
							// The playlist catchup type is converted without a null check, as in
							// the other queries.
							_tmpPlaylistCatchupType = Converters.toCatchupType(_tmp_32);
							final Integer _tmpPlaylistCatchupHours;
							if (_stmt_4.isNull(_cursorIndexOfPlaylistCatchupHours)) {
								_tmpPlaylistCatchupHours = null;
							} else {
								_tmpPlaylistCatchupHours = (int) (_stmt_4.getLong(_cursorIndexOfPlaylistCatchupHours));
							}
							final CatchupType _tmpPlaylistUserCatchupType;
							final Integer _tmp_33;
							if (_stmt_4.isNull(_cursorIndexOfPlaylistUserCatchupType)) {
								_tmp_33 = null;
							} else {
								_tmp_33 = (int) (_stmt_4.getLong(_cursorIndexOfPlaylistUserCatchupType));
							}
							_tmpPlaylistUserCatchupType = Converters.toCatchupType(_tmp_33);
							final Integer _tmpPlaylistUserCatchupHours;
							if (_stmt_4.isNull(_cursorIndexOfPlaylistUserCatchupHours)) {
								_tmpPlaylistUserCatchupHours = null;
							} else {
								_tmpPlaylistUserCatchupHours = (int) (_stmt_4.getLong(_cursorIndexOfPlaylistUserCatchupHours));
							}
							final String _tmpName_4;
							_tmpName_4 = _stmt_4.getString(_cursorIndexOfName_4);
							final String _tmpCustomName_4;
							if (_stmt_4.isNull(_cursorIndexOfCustomName_4)) {
								_tmpCustomName_4 = null;
							} else {
								_tmpCustomName_4 = _stmt_4.getString(_cursorIndexOfCustomName_4);
							}
							final Integer _tmpLogoFromPlaylistLength;
							if (_stmt_4.isNull(_cursorIndexOfLogoFromPlaylistLength)) {
								_tmpLogoFromPlaylistLength = null;
							} else {
								_tmpLogoFromPlaylistLength = (int) (_stmt_4.getLong(_cursorIndexOfLogoFromPlaylistLength));
							}
							final Integer _tmpLogoFromTvgLength;
							if (_stmt_4.isNull(_cursorIndexOfLogoFromTvgLength)) {
								_tmpLogoFromTvgLength = null;
							} else {
								_tmpLogoFromTvgLength = (int) (_stmt_4.getLong(_cursorIndexOfLogoFromTvgLength));
							}
							final int _tmpTvgShift_4;
							_tmpTvgShift_4 = (int) (_stmt_4.getLong(_cursorIndexOfTvgShift_4));
							final Long _tmpTvgChannelId;
							if (_stmt_4.isNull(_cursorIndexOfTvgChannelId)) {
								_tmpTvgChannelId = null;
							} else {
								_tmpTvgChannelId = _stmt_4.getLong(_cursorIndexOfTvgChannelId);
							}
							final Integer _tmpTvgSourceTimeOffset;
							if (_stmt_4.isNull(_cursorIndexOfTvgSourceTimeOffset)) {
								_tmpTvgSourceTimeOffset = null;
							} else {
								_tmpTvgSourceTimeOffset = (int) (_stmt_4.getLong(_cursorIndexOfTvgSourceTimeOffset));
							}
							final Integer _tmpUserTvgTimeOffset_4;
							if (_stmt_4.isNull(_cursorIndexOfUserTvgTimeOffset_4)) {
								_tmpUserTvgTimeOffset_4 = null;
							} else {
								_tmpUserTvgTimeOffset_4 = (int) (_stmt_4.getLong(_cursorIndexOfUserTvgTimeOffset_4));
							}
							final Integer _tmpGroupTvgTimeOffset;
							if (_stmt_4.isNull(_cursorIndexOfGroupTvgTimeOffset)) {
								_tmpGroupTvgTimeOffset = null;
							} else {
								_tmpGroupTvgTimeOffset = (int) (_stmt_4.getLong(_cursorIndexOfGroupTvgTimeOffset));
							}
							final Integer _tmpCatchupHours_4;
							if (_stmt_4.isNull(_cursorIndexOfCatchupHours_4)) {
								_tmpCatchupHours_4 = null;
							} else {
								_tmpCatchupHours_4 = (int) (_stmt_4.getLong(_cursorIndexOfCatchupHours_4));
							}
							final Integer _tmpPositionInPlaylist;
							if (_stmt_4.isNull(_cursorIndexOfPositionInPlaylist)) {
								_tmpPositionInPlaylist = null;
							} else {
								_tmpPositionInPlaylist = (int) (_stmt_4.getLong(_cursorIndexOfPositionInPlaylist));
							}
							final Integer _tmpGroupPositionInPlaylist;
							if (_stmt_4.isNull(_cursorIndexOfGroupPositionInPlaylist)) {
								_tmpGroupPositionInPlaylist = null;
							} else {
								_tmpGroupPositionInPlaylist = (int) (_stmt_4.getLong(_cursorIndexOfGroupPositionInPlaylist));
							}
							final int _tmpPositionInGroup_4;
							_tmpPositionInGroup_4 = (int) (_stmt_4.getLong(_cursorIndexOfPositionInGroup_4));
							final Integer _tmpManualPosition;
							if (_stmt_4.isNull(_cursorIndexOfManualPosition)) {
								_tmpManualPosition = null;
							} else {
								_tmpManualPosition = (int) (_stmt_4.getLong(_cursorIndexOfManualPosition));
							}
							final boolean _tmpIsVisible_4;
							final int _tmp_34;
							_tmp_34 = (int) (_stmt_4.getLong(_cursorIndexOfIsVisible_4));
							_tmpIsVisible_4 = _tmp_34 != 0;
							final boolean _tmpIsBlocked_4;
							final int _tmp_35;
							_tmp_35 = (int) (_stmt_4.getLong(_cursorIndexOfIsBlocked_4));
							_tmpIsBlocked_4 = _tmp_35 != 0;
							final Boolean _tmpIsGroupBlocked;
							final Integer _tmp_36;
							if (_stmt_4.isNull(_cursorIndexOfIsGroupBlocked)) {
								_tmp_36 = null;
							} else {
								_tmp_36 = (int) (_stmt_4.getLong(_cursorIndexOfIsGroupBlocked));
							}
							// Always null for this query, because column 25 is a literal NULL.
							_tmpIsGroupBlocked = _tmp_36 == null ? null : _tmp_36 != 0;
							final boolean _tmpIsFavorite_4;
							final int _tmp_37;
							_tmp_37 = (int) (_stmt_4.getLong(_cursorIndexOfIsFavorite_4));
							_tmpIsFavorite_4 = _tmp_37 != 0;
							final long _tmpWatchTime_4;
							_tmpWatchTime_4 = _stmt_4.getLong(_cursorIndexOfWatchTime_4);
							final LogosPriority _tmpPlaylistLogosPriority;
							final Integer _tmp_38;
							if (_stmt_4.isNull(_cursorIndexOfPlaylistLogosPriority)) {
								_tmp_38 = null;
							} else {
								_tmp_38 = (int) (_stmt_4.getLong(_cursorIndexOfPlaylistLogosPriority));
							}
							_tmpPlaylistLogosPriority = Converters.toLogosPriority(_tmp_38);
							// Logos priority is the only required converted value in this branch.
							// A null result throws here, before ChannelForTvGuide is built.
							if (_tmpPlaylistLogosPriority == null) {
								throw new IllegalStateException("Expected NON-NULL 'ar.zalvilin.core.`data`.database.entities.LogosPriority', but it was NULL.");
							}
							final Boolean _tmpUseExternalPlayer_4;
							final Integer _tmp_39;
							if (_stmt_4.isNull(_cursorIndexOfUseExternalPlayer)) {
								_tmp_39 = null;
							} else {
								_tmp_39 = (int) (_stmt_4.getLong(_cursorIndexOfUseExternalPlayer));
							}
							_tmpUseExternalPlayer_4 = _tmp_39 == null ? null : _tmp_39 != 0;
							// The 30 values follow the SELECT order exactly, including the four
							// columns that are always null.
							_result_4 = new ChannelForTvGuide(_tmpId_4,_tmpPlaylistId_4,_tmpPlaylistName,_tmpPlaylistPosition,_tmpPlaylistTvgShift,_tmpPlaylistCatchupType,_tmpPlaylistCatchupHours,_tmpPlaylistUserCatchupType,_tmpPlaylistUserCatchupHours,_tmpName_4,_tmpCustomName_4,_tmpLogoFromPlaylistLength,_tmpLogoFromTvgLength,_tmpTvgShift_4,_tmpTvgChannelId,_tmpTvgSourceTimeOffset,_tmpUserTvgTimeOffset_4,_tmpGroupTvgTimeOffset,_tmpCatchupHours_4,_tmpPositionInPlaylist,_tmpGroupPositionInPlaylist,_tmpPositionInGroup_4,_tmpManualPosition,_tmpIsVisible_4,_tmpIsBlocked_4,_tmpIsGroupBlocked,_tmpIsFavorite_4,_tmpWatchTime_4,_tmpPlaylistLogosPriority,_tmpUseExternalPlayer_4);
						} else {
							// No channel with this id on an existing playlist gives null.
							_result_4 = null;
						}
						return _result_4;
					} finally {
						// Closes label 4's statement on every exit.
						_stmt_4.close();
					}
				}
				// Reached for label 5, which create gives to any copy whose label is not 0 to 4,
				// and for any such label set directly. For example, an instance built with label 9
				// reaches this branch, and its copy from create carries label 5 and reaches it
				// again.
				default: {
					AppDatabase __db_5 = (AppDatabase)this.receiver;
					ResultKt.throwOnFailure(result);
					// Filters on playlist_id rather than id and has no ORDER BY, so the list holds
					// every channel of the playlist in whatever order SQLite returns them.
					// deleted_time is selected and mapped, not filtered on.
					final String _sql_5 = "\n        SELECT id, xc_id, stalker_id, name, url, logo, original_group_id, tvg_id, tvg_name, tvg_shift, tvg_ch_no, drm_scheme,\n        drm_license_url, server_timezone, catchup_type, catchup_hours, catchup_source, position_in_playlist, position_in_group,\n        deleted_time\n        FROM channels\n        WHERE playlist_id == ?\n        ";
					final SqlStatement _stmt_5 = __db_5.compileStatement(_sql_5);
					try {
						int _argIndex_5 = 1;
						_stmt_5.bindLong(this.key,_argIndex_5);
						// Fixed positions 0 to 19 mirror the 20 selected columns in the order they
						// are written in the SQL.
						final int _cursorIndexOfId_5 = 0;
						final int _cursorIndexOfXcId_5 = 1;
						final int _cursorIndexOfStalkerId_5 = 2;
						final int _cursorIndexOfName_5 = 3;
						final int _cursorIndexOfUrl_5 = 4;
						final int _cursorIndexOfLogo_5 = 5;
						final int _cursorIndexOfOriginalGroupId_5 = 6;
						final int _cursorIndexOfTvgId_5 = 7;
						final int _cursorIndexOfTvgName_5 = 8;
						final int _cursorIndexOfTvgShift_5 = 9;
						final int _cursorIndexOfTvgChNo_5 = 10;
						final int _cursorIndexOfDrmScheme_5 = 11;
						final int _cursorIndexOfDrmLicenseUrl_5 = 12;
						final int _cursorIndexOfServerTimezone_5 = 13;
						final int _cursorIndexOfCatchupType_5 = 14;
						final int _cursorIndexOfCatchupHours_5 = 15;
						final int _cursorIndexOfCatchupSource_5 = 16;
						final int _cursorIndexOfPositionInPlaylist_5 = 17;
						final int _cursorIndexOfPositionInGroup_5 = 18;
						final int _cursorIndexOfDeletedTime_5 = 19;
						// The list starts empty and is returned unchanged when the playlist has no
						// channels, so callers get an empty list rather than null.
						final List<ChannelForUpdating> _result_5 = new ArrayList<>();
						// Unlike the single-row branches, this loops until moveToNext returns
						// false and adds one ChannelForUpdating per row.
						while (_stmt_5.moveToNext()) {
							final long _tmpId_5;
							_tmpId_5 = _stmt_5.getLong(_cursorIndexOfId_5);
							final Integer _tmpXcId_5;
							if (_stmt_5.isNull(_cursorIndexOfXcId_5)) {
								_tmpXcId_5 = null;
							} else {
								_tmpXcId_5 = (int) (_stmt_5.getLong(_cursorIndexOfXcId_5));
							}
							final Long _tmpStalkerId_5;
							if (_stmt_5.isNull(_cursorIndexOfStalkerId_5)) {
								_tmpStalkerId_5 = null;
							} else {
								_tmpStalkerId_5 = _stmt_5.getLong(_cursorIndexOfStalkerId_5);
							}
							final String _tmpName_5;
							_tmpName_5 = _stmt_5.getString(_cursorIndexOfName_5);
							final String _tmpUrl_5;
							_tmpUrl_5 = _stmt_5.getString(_cursorIndexOfUrl_5);
							final String _tmpLogo_5;
							_tmpLogo_5 = _stmt_5.getString(_cursorIndexOfLogo_5);
							final Long _tmpOriginalGroupId_5;
							if (_stmt_5.isNull(_cursorIndexOfOriginalGroupId_5)) {
								_tmpOriginalGroupId_5 = null;
							} else {
								_tmpOriginalGroupId_5 = _stmt_5.getLong(_cursorIndexOfOriginalGroupId_5);
							}
							final String _tmpTvgId_5;
							_tmpTvgId_5 = _stmt_5.getString(_cursorIndexOfTvgId_5);
							final String _tmpTvgName_5;
							_tmpTvgName_5 = _stmt_5.getString(_cursorIndexOfTvgName_5);
							final int _tmpTvgShift_5;
							_tmpTvgShift_5 = (int) (_stmt_5.getLong(_cursorIndexOfTvgShift_5));
							final int _tmpTvgChNo_5;
							_tmpTvgChNo_5 = (int) (_stmt_5.getLong(_cursorIndexOfTvgChNo_5));
							final String _tmpDrmScheme_5;
							_tmpDrmScheme_5 = _stmt_5.getString(_cursorIndexOfDrmScheme_5);
							final String _tmpDrmLicenseUrl_5;
							_tmpDrmLicenseUrl_5 = _stmt_5.getString(_cursorIndexOfDrmLicenseUrl_5);
							final String _tmpServerTimezone_5;
							if (_stmt_5.isNull(_cursorIndexOfServerTimezone_5)) {
								_tmpServerTimezone_5 = null;
							} else {
								_tmpServerTimezone_5 = _stmt_5.getString(_cursorIndexOfServerTimezone_5);
							}
							final Integer _tmp_53;
							if (_stmt_5.isNull(_cursorIndexOfCatchupType_5)) {
								_tmp_53 = null;
							} else {
								_tmp_53 = (int) (_stmt_5.getLong(_cursorIndexOfCatchupType_5));
							}
							final CatchupType _tmpCatchupType_5;
							// The catchup conversion here has no null check. No step in this
							// branch throws IllegalStateException.
							_tmpCatchupType_5 = Converters.toCatchupType(_tmp_53);
							final Integer _tmpCatchupHours_5;
							if (_stmt_5.isNull(_cursorIndexOfCatchupHours_5)) {
								_tmpCatchupHours_5 = null;
							} else {
								_tmpCatchupHours_5 = (int) (_stmt_5.getLong(_cursorIndexOfCatchupHours_5));
							}
							final String _tmpCatchupSource_5;
							if (_stmt_5.isNull(_cursorIndexOfCatchupSource_5)) {
								_tmpCatchupSource_5 = null;
							} else {
								_tmpCatchupSource_5 = _stmt_5.getString(_cursorIndexOfCatchupSource_5);
							}
							final Integer _tmpPositionInPlaylist_5;
							if (_stmt_5.isNull(_cursorIndexOfPositionInPlaylist_5)) {
								_tmpPositionInPlaylist_5 = null;
							} else {
								_tmpPositionInPlaylist_5 = (int) (_stmt_5.getLong(_cursorIndexOfPositionInPlaylist_5));
							}
							final int _tmpPositionInGroup_5;
							_tmpPositionInGroup_5 = (int) (_stmt_5.getLong(_cursorIndexOfPositionInGroup_5));
							final Long _tmpDeletedTime_5;
							if (_stmt_5.isNull(_cursorIndexOfDeletedTime_5)) {
								_tmpDeletedTime_5 = null;
							} else {
								_tmpDeletedTime_5 = _stmt_5.getLong(_cursorIndexOfDeletedTime_5);
							}
							// The 20 values are passed in SELECT order. Each row is added as soon
							// as it is mapped.
							_result_5.add(new ChannelForUpdating(_tmpId_5,_tmpXcId_5,_tmpStalkerId_5,_tmpName_5,_tmpUrl_5,_tmpLogo_5,_tmpOriginalGroupId_5,_tmpTvgId_5,_tmpTvgName_5,_tmpTvgShift_5,_tmpTvgChNo_5,_tmpDrmScheme_5,_tmpDrmLicenseUrl_5,_tmpServerTimezone_5,_tmpCatchupType_5,_tmpCatchupHours_5,_tmpCatchupSource_5,_tmpPositionInPlaylist_5,_tmpPositionInGroup_5,_tmpDeletedTime_5));
						}
						return _result_5;
					} finally {
						// Closed even when mapping a row throws midway. Rows already added are
						// lost with the list, which is never returned.
						_stmt_5.close();
					}
				}
			}
		}
		catch(Throwable __t) {
			// Every throwable from any branch, checked or unchecked, is thrown again as the same
			// object, not wrapped. rethrow never returns, so the throw keyword here only satisfies
			// the compiler's flow check.
			throw rethrow(__t);
		}
	}

	/**
	 * Entry point, given the database as receiver and the caller's continuation. Every case does
	 * the same thing: create builds a fresh copy bound to this receiver, and invokeSuspend runs
	 * that copy with UnitValue.INSTANCE. The instance invoke is called on is never run itself, and
	 * its receiver stays untouched. A receiver that is not an AppDatabase fails the cast here,
	 * before any SQL.
	 */
	@Override
	public final Object invoke(Object receiver, Object continuation) {
		switch(label) {
			// The copy carries this instance's label, so it runs the same query branch, apart from
			// the label 5 normalisation that create applies in its default case.
			case 0: {
				return ((ChannelQueryLambda)this.create(((Continuation)continuation),
						((AppDatabase)receiver))).invokeSuspend(UnitValue.INSTANCE);
			}
			case 1: {
				return ((ChannelQueryLambda)this.create(((Continuation)continuation),
						((AppDatabase)receiver))).invokeSuspend(UnitValue.INSTANCE);
			}
			case 2: {
				return ((ChannelQueryLambda)this.create(((Continuation)continuation),
						((AppDatabase)receiver))).invokeSuspend(UnitValue.INSTANCE);
			}
			case 3: {
				return ((ChannelQueryLambda)this.create(((Continuation)continuation),
						((AppDatabase)receiver))).invokeSuspend(UnitValue.INSTANCE);
			}
			case 4: {
				return ((ChannelQueryLambda)this.create(((Continuation)continuation),
						((AppDatabase)receiver))).invokeSuspend(UnitValue.INSTANCE);
			}
			default: {
				return ((ChannelQueryLambda)this.create(((Continuation)continuation),
						((AppDatabase)receiver))).invokeSuspend(UnitValue.INSTANCE);
			}
		}
	}

	/**
	 * Builds the instance that actually runs. It is a new ChannelQueryLambda holding this
	 * instance's key and context, the given completion, and a label chosen by case, and receiver
	 * is set on it before it is returned. Labels 0 to 4 are copied unchanged; every other label
	 * becomes 5, which still reaches the default query.
	 */
	@Override
	public final Continuation create(Continuation completion, Object receiver) {
		switch(this.label) {
			case 0: {
				ChannelDao __dao = this.context;
				long __id = this.key;
				ChannelQueryLambda __cont = new ChannelQueryLambda(__id,__dao,completion, 0);
				// receiver is assigned after construction because the constructor has no parameter
				// for it. invokeSuspend reads it at the start of each branch.
				__cont.receiver = receiver;
				return __cont;
			}
			case 1: {
				ChannelDao __dao_1 = this.context;
				long __id_1 = this.key;
				ChannelQueryLambda __cont_1 = new ChannelQueryLambda(__id_1,__dao_1,completion, 1);
				__cont_1.receiver = receiver;
				return __cont_1;
			}
			case 2: {
				ChannelDao __dao_2 = this.context;
				long __id_2 = this.key;
				ChannelQueryLambda __cont_2 = new ChannelQueryLambda(__id_2,__dao_2,completion, 2);
				__cont_2.receiver = receiver;
				return __cont_2;
			}
			case 3: {
				ChannelDao __dao_3 = this.context;
				long __id_3 = this.key;
				ChannelQueryLambda __cont_3 = new ChannelQueryLambda(__id_3,__dao_3,completion, 3);
				__cont_3.receiver = receiver;
				return __cont_3;
			}
			case 4: {
				ChannelDao __dao_4 = this.context;
				long __id_4 = this.key;
				ChannelQueryLambda __cont_4 = new ChannelQueryLambda(__id_4,__dao_4,completion, 4);
				__cont_4.receiver = receiver;
				return __cont_4;
			}
			default: {
				ChannelDao __dao_5 = this.context;
				long __id_5 = this.key;
				// The hard-coded 5 turns any other label, such as -1 or 12, into a single value
				// that still reaches the default branch of invokeSuspend.
				ChannelQueryLambda __cont_5 = new ChannelQueryLambda(__id_5,__dao_5,completion, 5);
				__cont_5.receiver = receiver;
				return __cont_5;
			}
		}
	}

	// Пробрасывает проверяемое исключение без объявления throws.
	private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
		// The cast to T is erased at runtime, so the original throwable itself is thrown whatever
		// its type. The declared RuntimeException return value is never produced.
		throw (T) e;
	}
}
