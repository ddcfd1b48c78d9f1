package download;

/** Where a delivered pack lies: its folder, and the assets folder inside it. */
public final class DownloadEntry {
    public final String path;
    public final String assetsPath;

    public DownloadEntry(String path) {
        this.path = path;
        this.assetsPath = path + "/assets";
    }
}
