package unnamed;

import java.util.List;

/**
 * A report's files payload as FileOrgWriter writes it: the files and the organisation id they
 * belong to.
 */
public final class FileOrgRecord extends AbstractMarker3 {
    public final List files;
    public final String orgId;

    public FileOrgRecord(List files, String orgId) {
        this.files = files;
        this.orgId = orgId;
    }
}
