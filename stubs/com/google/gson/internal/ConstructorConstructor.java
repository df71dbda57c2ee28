// Stand-in for com.google.gson: only the members this app calls.
package com.google.gson.internal;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

import app.callback.dispatch.CallbackDispatcher;

/**
 * Static and keyed by Class in this stub, whereas Gson's ConstructorConstructor is an instance,
 * built with instance creators, whose get takes a TypeToken.
 */
public final class ConstructorConstructor {

    // A type with a no-args constructor is built through it; any other type is allocated without one.
    public static ObjectConstructor get(Class<?> type) {
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return new CallbackDispatcher(constructor, 13);
        } catch (NoSuchMethodException e) {
            return new CallbackDispatcher(type, 0);
        }
    }

    public static Object newDefaultInstance(Constructor<?> constructor) {
        try {
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Failed to invoke constructor '" + constructor + "' with no args", e);
        }
    }

    public static Object newUnsafeInstance(Class<?> type) {
        try {
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field field = unsafeClass.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return unsafeClass.getMethod("allocateInstance", Class.class).invoke(field.get(null), type);
        } catch (Exception e) {
            throw new RuntimeException("Unable to create instance of " + type + " without a constructor", e);
        }
    }
}
