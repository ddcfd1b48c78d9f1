/*
 * Single-method interface for anything that reports a Class.
 */
package support;

public interface ClassSupplier {
   Class getType();
}
