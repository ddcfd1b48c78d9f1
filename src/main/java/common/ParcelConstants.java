package common;

public final class ParcelConstants {
    public static final int version = 1;
}
