package ar.zalvilin.core.data.database;

import androidx.sqlite.db.SupportSQLiteDatabase;

/** The playlists row that the stored-list tests begin with, its columns named once. */
public final class PlaylistRows {
    private PlaylistRows() {
    }

    /** Inserts one playlists row; values are given in the column order below. */
    public static void insert(SupportSQLiteDatabase sqlite, String values) {
        sqlite.execSQL("INSERT INTO playlists (id, name, url, is_vod, is_enabled, auto_update, update_interval_hours, last_update_time,"
                + " include_tv_channels, include_vod, is_expanded, is_expanded_in_movies, is_expanded_in_series, tvg_urls, tvg_shift,"
                + " channel_count, movie_count, series_count, is_visible_in_all_channels, is_visible_in_all_favorites, logos_priority,"
                + " groups_sorting, prev_groups_sorting, movie_groups_sorting, prev_movie_groups_sorting, series_groups_sorting,"
                + " prev_series_groups_sorting, are_new_groups_visible, are_new_movie_groups_visible, are_new_series_groups_visible)"
                + " VALUES (" + values + ")");
    }
}
