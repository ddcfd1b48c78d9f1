/*
 * Callback that CancellationSignal runs on cancel, or runs at once if it is set after cancelling.
 */
package ralterex;

public interface CancelListener {
    void onCancel();
}
