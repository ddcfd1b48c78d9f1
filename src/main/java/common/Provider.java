/*
 * Supplies an object on demand; Providers wraps one so it is built only once.
 */
package common;

public interface Provider {
    Object get();
}
