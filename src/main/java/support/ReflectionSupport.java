package support;

/** The shared reflection helper; LambdaBase touches it before naming a lambda. */
public final class ReflectionSupport {
    public static final ReflectionSupport instance = new ReflectionSupport();
}
