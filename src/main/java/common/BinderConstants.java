package common;

public final class BinderConstants {
    public static final int version = 1;
}
