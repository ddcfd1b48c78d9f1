package assetpacks;

/** A failed pack or update call, with the store's error code. */
public class ErrorStatus extends RuntimeException {
    public final int errorCode;

    public ErrorStatus(int errorCode, int kind) {
        super("errorCode=" + errorCode);
        this.errorCode = errorCode;
    }
}
