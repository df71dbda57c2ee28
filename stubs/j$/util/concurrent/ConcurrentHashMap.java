// Stand-in for the desugared library's j$.util.concurrent.ConcurrentHashMap: only the members this app calls.
package j$.util.concurrent;

public class ConcurrentHashMap<K, V> extends java.util.concurrent.ConcurrentHashMap<K, V> {
}
