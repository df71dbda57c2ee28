/*
 * Receives one value of any type.
 */
package common;

public interface ValueCallback {

    void accept(Object value);
}
