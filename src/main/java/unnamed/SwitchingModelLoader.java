/*
 * A Glide model loader whose behavior is picked by an int tag fixed at construction and which
 * delegates to a wrapped factory. Tags 0, 1 and 2 wrap channel-logo, movie-poster and
 * series-poster models in LoadData with a UriKey and a dedicated fetcher. Tag 3 turns a String
 * model into a Uri, and any other tag wraps a URL model in GlideUrl. handles accepts every model
 * for every tag, so a model that doesn't fit is caught here instead.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.net.URL;

public final class SwitchingModelLoader implements DataFetcherFactory {

    public final int field;
    public final DataFetcherFactory loaderFactory;

    public SwitchingModelLoader(DataFetcherFactory datafetcherfactory,
            int i) {
        field = i;
        loaderFactory = datafetcherfactory;
    }

    @Override
    public final LoadData buildLoadData(Object obj, int i, int j,
            LoadOptions options) {
        int field;
        field = this.field;
        DataFetcherFactory datafetcherfactory;

        datafetcherfactory = loaderFactory;
        switch (field) {

        default:
            return datafetcherfactory.buildLoadData(new GlideUrl((URL)obj), i, j, options);

        case 0:
            return new LoadData(new UriKey(((ChannelLogoGlideModel)obj).uri),
                    new ChannelLogoFetcher(((ChannelLogoGlideModel)obj).uri, datafetcherfactory, i, j, options));

        case 1:
            obj = ((MoviePosterGlideModel)obj).posterData;
            // A poster with a null imageLength yields no load. Case 1 passes 0 as the last
            // PosterFetcher argument and case 2 passes 1.
            if (((MoviePosterData) (obj)).imageLength == null) {
                return null;
            } else {
                return new LoadData(new UriKey((MoviePosterData) (obj)), new PosterFetcher(
                        ((MoviePosterData)obj).movieId, datafetcherfactory, i, j, options, 0));
            }

        case 2:
            obj = ((SeriesPosterGlideModel)obj).posterData;
            if (((ItemData) (obj)).imageLength == null) {
                return null;
            } else {
                return new LoadData(new UriKey((ItemData) (obj)), new PosterFetcher(
                        ((ItemData)obj).movieId, datafetcherfactory, i, j, options, 1));
            }

        case 3:
            obj = (String)obj;
            break;
        }
        Uri uri;
        // Only tag 3 reaches this step. A null or empty string gives no Uri. A leading '/' marks a
        // file path, so "/a/b.png" becomes a file Uri. A string that parses without a scheme, such
        // as "b.png", is also treated as a file. The Uri is passed on only if the wrapped factory
        // handles it, and null is returned otherwise.
        if (TextUtils.isEmpty(((CharSequence) (obj)))) {
            uri = null;
        } else if (((String) (obj)).charAt(0) == '/') {
            uri = Uri.fromFile(new File(((String) (obj))));
        } else {
            uri = Uri.parse(((String) (obj)));
            if (uri.getScheme() == null) {
                uri = Uri.fromFile(new File(((String) (obj))));
            }
        }
        if (uri != null && datafetcherfactory.handles(uri) ) {
            return datafetcherfactory.buildLoadData(uri, i, j, options);
        } else {
            return null;
        }
    }

    @Override
    public final boolean handles(Object obj) {
        switch (field) {
        default:
            return true;

        case 0:
            return true;

        case 1:
            return true;

        case 2:
            return true;

        case 3:
            return true;
        }
    }
}
