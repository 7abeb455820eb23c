package unnamed

import android.graphics.drawable.Drawable
import android.widget.ImageView
import ar.zalvilin.core.domain.BitmapCropTransform
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions as ImageRequestOptions
import androidx.fragment.app.Fragment as ProgramGridFragment

// Logo loading through Glide. Kept apart from ViewUtilsKt.kt because it needs the crop option of
// BitmapCropTransform and the logo model, which the view helpers don't.

fun ProgramGridFragment.loadSourceImage(
    source: ChannelDataSource?,
    view: ImageView,
    placeholder: Drawable?,
    overrideSize: Int = -1,
    callback: ObjectProvider? = null,
) {
    // A null source shows the placeholder without starting a request.
    if (source == null) {
        view.setImageDrawable(placeholder)
        return
    }
    val requestManager = Glide.with(this)
    val model = ImageSourceModel(source)
    val request =
        requestManager.asDrawable()
            .load(model)
            .placeholder(placeholder)
            .set(BitmapCropTransform.CROP_OPTION, true)
            .transition(placeholderTransition)
    // -1 means keep the size chosen by the request. Any other value forces a square of that many
    // pixels.
    if (overrideSize != -1) {
        request.apply(ImageRequestOptions().override(overrideSize, overrideSize))
    }
    if (callback != null) {
        request.addListener(CallbackRequestListener(callback))
    }
    request.into(view)
}


fun loadImageWithTransform(
    fragment: ProgramGridFragment,
    source: ChannelDataSource?,
    view: ImageView,
    placeholder: Drawable?,
    overrideSize: Int,
    callback: ObjectProvider?,
) {
    fragment.loadSourceImage(source, view, placeholder, overrideSize, callback)
}

/** Default-argument form: bit 0x8 of mask keeps the request's size, bit 0x10 drops the callback. */
fun loadImageWithDefaults(
    fragment: ProgramGridFragment,
    source: ChannelDataSource?,
    view: ImageView,
    placeholder: Drawable?,
    overrideSize: Int,
    callback: ObjectProvider?,
    mask: Int,
) {
    fragment.loadSourceImage(
        source,
        view,
        placeholder,
        if (mask and 0x8 != 0) -1 else overrideSize,
        if (mask and 0x10 != 0) null else callback,
    )
}

/** The logo with the request's own size and no callback, as a row shows its channel's logo. */
fun ProgramGridFragment.loadImageWithDefaults(source: ChannelDataSource?, view: ImageView, placeholder: Drawable?) =
    loadSourceImage(source, view, placeholder)
