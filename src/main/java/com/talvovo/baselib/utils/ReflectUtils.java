package com.talvovo.baselib.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Builds the MVP parts a screen names in its generic superclass (0 = presenter, 1 = model).
 */
public class ReflectUtils {
    public static Object getGenericInstance(Object owner, int index) {
        Class<?> type = owner.getClass();
        while (type != null) {
            Type superType = type.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                Type argument = ((ParameterizedType) superType).getActualTypeArguments()[index];
                if (argument instanceof Class) {
                    try {
                        return ((Class<?>) argument).getDeclaredConstructor().newInstance();
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("Cannot create " + argument, e);
                    }
                }
            }
            type = type.getSuperclass();
        }
        throw new IllegalStateException("No type argument " + index + " on " + owner.getClass());
    }
}
