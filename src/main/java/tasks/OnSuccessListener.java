/*
 * Receives a TaskFuture's result; TaskHolder calls it only when the future has no exception.
 */
package tasks;

public interface OnSuccessListener {
    void onSuccess(Object result);
}
