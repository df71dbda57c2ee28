/*
 * Keeps one download's progress, file and cover details in memory, field for field with the
 * table's columns.
 */
package videodownload;

// One video download; its state is saved in the video_download_info table.
public class DownloadTask {

    // The video URL, the table's key.
    public final String target;
    public String mimeType;
    public long downloadTime;
    public float percent;
    public int taskState;
    public int videoType;
    public long cachedLength;
    public long totalLength;
    public int cachedTs;
    public int totalTs;
    public boolean completed;
    public String fileName;
    public String filePath;
    public String coverUrl;
    public String coverPath;
    public String videoTitle;
    public String groupName;
    // A row exists: saves update it.
    public boolean saved;

    public DownloadTask(String url) {
        this.target = url;
        // Stamped in milliseconds at creation; the other fields start at zero, false or null.
        this.downloadTime = System.currentTimeMillis();
    }
}
