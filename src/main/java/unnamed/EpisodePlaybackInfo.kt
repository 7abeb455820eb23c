package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * The episode the series screen last started (PlaybackSuspendLambda variant 5 hands it to
 * [EpisodeHistory.record]): the series id, the episode's Xtream id and its container extension.
 * No file holds the class; this is the plainest holder its callers need.
 */
class EpisodePlaybackInfo(
    @JvmField var seriesId: Long = 0L,
    @JvmField var episodeXcId: Int = 0,
    @JvmField var extension: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(seriesId)
        dest.writeInt(episodeXcId)
        dest.writeString(extension)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EpisodePlaybackInfo> = object : Parcelable.Creator<EpisodePlaybackInfo> {
            override fun createFromParcel(source: Parcel): EpisodePlaybackInfo =
                EpisodePlaybackInfo(source.readLong(), source.readInt(), source.readString())

            override fun newArray(size: Int): Array<EpisodePlaybackInfo?> = arrayOfNulls(size)
        }
    }
}
