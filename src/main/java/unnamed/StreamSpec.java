package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * What MediaChecks.openInputStream opens (a copy of a storage library's internal open request):
 * the location, the opener that reads it, and the transforms and decorators wrapped around the
 * stream. No file held it; reading from that caller, with only the members it reads.
 */
public final class StreamSpec {
    /** Opens a location for reading. */
    public interface Opener {
        SourceInputStream open(Uri location);
    }

    public final Opener opener;
    public final Uri location;
    public final ArrayList transforms;
    public final List decorators;

    public StreamSpec(Opener opener, Uri location, ArrayList transforms, List decorators) {
        this.opener = opener;
        this.location = location;
        this.transforms = transforms;
        this.decorators = decorators;
    }
}
