package pending;

/** A result filled in later; DownloadTask kind 0 only reads it. */
public final class PendingResult {
    public Object result;
}
