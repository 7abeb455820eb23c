package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * The movie a details screen last started (PlaybackSuspendLambda variant 4 hands it to
 * [CoroutineUtils.recordVodPlayback]): its id, the Xtream id it was played under and the
 * container extension of its link. No file holds the class; this is the plainest holder its
 * callers need.
 */
class VodPlaybackInfo(
    @JvmField var movieId: Long = 0L,
    @JvmField var xcId: Int = 0,
    @JvmField var extension: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(movieId)
        dest.writeInt(xcId)
        dest.writeString(extension)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VodPlaybackInfo> = object : Parcelable.Creator<VodPlaybackInfo> {
            override fun createFromParcel(source: Parcel): VodPlaybackInfo =
                VodPlaybackInfo(source.readLong(), source.readInt(), source.readString())

            override fun newArray(size: Int): Array<VodPlaybackInfo?> = arrayOfNulls(size)
        }
    }
}
