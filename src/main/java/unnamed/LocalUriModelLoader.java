/*
 * Serves local URIs whose scheme is file, content or android.resource. handles filters models by
 * scheme, and buildLoadData pairs a URI key with a loader picked by params.type.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.util.Collections;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class LocalUriModelLoader implements DataFetcherFactory {
  public static final Set LOCAL_SCHEMES;
  public final LoaderParams params;
  
  static {
    String[] kindClkIds = new String[3];
    kindClkIds[0] = "file";
    kindClkIds[1] = "content";
    kindClkIds[2] = "android.resource";
    Set<String> localSchemes = new HashSet<>(Arrays.asList(kindClkIds));
    LOCAL_SCHEMES = Collections.unmodifiableSet(localSchemes);
  }
  
  public LocalUriModelLoader(LoaderParams params) {
    this.params = params;
  }
  
  @Override
  public LoadData buildLoadData(@NonNull Object model, int width, int height, @NonNull LoadOptions options) {
    // The model must be a Uri; any other type fails the cast with ClassCastException.
    Uri uri = (Uri)model;
    UriKey uriKey = new UriKey(uri);
    ContentDataLoader delegate;
    // Types 0 and 1 both build a DescriptorLoader and pass the type as its last argument; every
    // other value falls to AssetUriFetcher.
    switch(this.params.type) {
      case 0:
        delegate = new DescriptorLoader(this.params.contentResolver, uri, this.params.readOnly, 0);
        break;
      case 1:
        delegate = new DescriptorLoader(this.params.contentResolver, uri, this.params.readOnly, 1);
        break;
      default:
        // reads the fetcher's static field before constructing it
        Object shared = AssetUriFetcher.SHARED;
        delegate = new AssetUriFetcher(this.params.contentResolver, uri, this.params.readOnly);
    }
    return new LoadData(uriKey, delegate);
  }
  
  @Override
  public boolean handles(@NonNull Object model) {
    Uri uri = (Uri)model;
    // A URI with no scheme gives null, which the set does not contain, so that URI is not handled.
    return LocalUriModelLoader.LOCAL_SCHEMES.contains(uri.getScheme());
  }
}
