package unnamed;

/**
 * A screen that shows recordings hears here when one download changes its status, and when the
 * list of downloads changes.
 */
public interface DownloadStatusListener {
    void onDownloadStatusChanged(long downloadId, int status);

    void onDownloadsChanged();
}
