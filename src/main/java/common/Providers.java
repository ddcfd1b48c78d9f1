/*
 * Memoizes a Provider: get() calls the delegate at most once, under the instance lock, and then
 * returns the same value. doubleCheck and lazy never wrap a provider that is already a Providers.
 */
package common;

/** Builds its delegate's object once, on the first get(), and keeps it. */
public final class Providers implements Provider {
    public final Provider delegate;
    public Object value;
    /**
     * Kept apart from value, so a null result is cached too and the delegate is not called again.
     */
    public boolean built;

    public Providers(Provider delegate) {
        this.delegate = delegate;
    }

    public static Provider doubleCheck(Provider provider) {
        return provider instanceof Providers ? provider : new Providers(provider);
    }

    public static Providers lazy(Provider provider) {
        return provider instanceof Providers ? (Providers) provider : new Providers(provider);
    }

    @Override
    public final Object get() {
        synchronized (this) {
            if (!built) {
                value = delegate.get();
                built = true;
            }
            return value;
        }
    }
}
