/*
 * Opens content URIs as file descriptors for a content-data loader. It returns either an
 * AssetFileDescriptor (kind 0) or the ParcelFileDescriptor inside one (any other kind). The kind
 * fixed at construction drives all three overrides together: getDataClass reports the type,
 * openFile produces it, and closeFile casts back to that same type. Document URIs go through the
 * compat helper when useCompat is set and the helper is available. Other URIs are opened directly
 * through the resolver.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class DescriptorLoader extends ContentDataLoader {
    public final int kind;

    public DescriptorLoader(ContentResolver resolver, Uri uri, boolean z, int i) {
        super(resolver, uri, z);
        this.kind = i;
    }

    @Override
    public final Class getDataClass() {
        switch (this.kind) {
            case 0:
                return AssetFileDescriptor.class;
            default:
                return ParcelFileDescriptor.class;
        }
    }

    @Override
    public final Object openFile(Uri uri, ContentResolver resolver) throws FileNotFoundException {
        AssetFileDescriptor assetFileDescriptor = null;
        // useCompat and contentResolver are inherited fields. The stored resolver is used for
        // opening, and the resolver argument is not read.
        boolean z = this.useCompat;
        ContentResolver resolver2 = this.contentResolver;

        switch (this.kind) {
            case 0:
                if (z && UriUtils.isDocumentUri(uri) && UriUtils.isCompatAvailable()) {
                    assetFileDescriptor = UriUtils.openFileDescriptor(uri, resolver2);
                } else {
                    assetFileDescriptor = resolver2.openAssetFileDescriptor(uri, "");
                }
                if (assetFileDescriptor != null) {
                    return assetFileDescriptor;
                }

                // A null descriptor is reported through Errors.fileNotFound. The null return after
                // it is reached only if that call returns normally.
                Errors.fileNotFound(uri, "FileDescriptor is null for: ");
                return null;

            default:
                if (z && UriUtils.isDocumentUri(uri) && UriUtils.isCompatAvailable()) {
                    assetFileDescriptor = UriUtils.openFileDescriptor(uri, resolver2);
                } else {
                    assetFileDescriptor = resolver2.openAssetFileDescriptor(uri, "");
                }
                if (assetFileDescriptor != null) {
                    // Only the inner ParcelFileDescriptor is handed back, which is why closeFile
                    // casts to ParcelFileDescriptor for this kind.
                    return assetFileDescriptor.getParcelFileDescriptor();
                }

                Errors.fileNotFound(uri, "FileDescriptor is null for: ");
                return null;
        }
    }

    @Override
    public final void closeFile(Object obj) throws IOException {
        switch (this.kind) {
            case 0:
                ((AssetFileDescriptor) obj).close();
                break;
            default:
                ((ParcelFileDescriptor) obj).close();
                break;
        }
    }
}
