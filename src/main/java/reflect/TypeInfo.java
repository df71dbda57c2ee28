/*
 * An empty marker interface, implemented by runtime.ClassInfo.
 */
package reflect;

public interface TypeInfo {
}
