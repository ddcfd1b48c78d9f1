/*
 * Holds one integer code, fixed at construction.
 */
package app.update;

public final class ErrorCode {

    public final int code;

    public ErrorCode(int code) {
        this.code = code;
    }

}
