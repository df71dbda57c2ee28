/*
 * Wraps a Class to test values against it and to give its canonical name.
 */
package runtime;

import java.lang.reflect.Array;

import reflect.TypeInfo;

public class ClassInfo implements TypeInfo {

    private final Class<?> type;

    public ClassInfo(Class<?> type) {
        this.type = type;
    }

    public boolean isInstance(Object value) {
        // A primitive class takes its boxed values.
        Class<?> boxed = type.isPrimitive() ? Array.get(Array.newInstance(type, 1), 0).getClass() : type;
        // For a primitive type, boxed is the class of the default value in a one-element array, so
        // int gives Integer. For void, Array.newInstance throws IllegalArgumentException.
        return boxed.isInstance(value);
    }

    public String getQualifiedName() {
        // getCanonicalName returns null for local and anonymous classes.
        return type.getCanonicalName();
    }
}
