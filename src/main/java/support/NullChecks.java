package support;

public final class NullChecks {
    /** Names the expression that gave null, so the failure points at the platform call. */
    public static void checkValueNotNull(Object value, String expression) {
        if (value == null) throw new NullPointerException(expression + " must not be null");
    }
}
