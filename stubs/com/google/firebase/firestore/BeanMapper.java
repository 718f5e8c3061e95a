// Part of the stand-in for the Cloud Firestore client (the client is not served by any registry here).
package com.google.firebase.firestore;

import android.util.Log;

import com.google.firebase.Timestamp;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Converts between app objects and stored values. A class maps through its public getters (written) and public
 * setters (read) and public fields; a getter or setter name loses its "get"/"is"/"set" prefix and then its leading
 * run of capitals is lowercased (getFType -> "ftype"). A property with a getter but no setter is written but never
 * read back. A null @ServerTimestamp Date/Timestamp property is written as the server time.
 */
final class BeanMapper {
    private BeanMapper() {
    }

    /** The stored form of an app value; FieldValue sentinels are kept for the write to apply. */
    static Object serialize(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Long
                || value instanceof Double || value instanceof Timestamp || value instanceof FieldValue) {
            return value;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        if (value instanceof Date) {
            return new Timestamp((Date) value);
        }
        if (value instanceof Map) {
            Map<String, Object> out = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (!(entry.getKey() instanceof String)) {
                    throw new IllegalArgumentException("Maps with non-string keys are not supported");
                }
                out.put((String) entry.getKey(), serialize(entry.getValue()));
            }
            return out;
        }
        if (value instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object item : (List<?>) value) out.add(serialize(item));
            return out;
        }
        if (value instanceof Collection || value.getClass().isArray()) {
            throw new IllegalArgumentException("Serializing " + value.getClass().getName() + " is not supported, please use Lists instead");
        }
        Class<?> type = value.getClass();
        Map<String, Object> out = new HashMap<>();
        for (Method getter : type.getMethods()) {
            String name = propertyName(getter, getter.getParameterCount() == 0 && getter.getReturnType() != void.class, "get", "is");
            if (name != null) {
                Object property = invoke(getter, value);
                if (property == null && isServerTimestamp(type, name, getter)) {
                    property = FieldValue.serverTimestamp();
                }
                out.put(name, serialize(property));
            }
        }
        for (Field field : type.getFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                try {
                    Object property = field.get(value);
                    out.put(field.getName(), property == null && field.isAnnotationPresent(ServerTimestamp.class)
                            ? FieldValue.serverTimestamp() : serialize(property));
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        if (out.isEmpty()) {
            throw new IllegalArgumentException("No properties to serialize found on class " + type.getName());
        }
        return out;
    }

    /** The document data read as {@code type}. */
    static <T> T toObject(Map<String, Object> data, Class<T> type) {
        return type.cast(deserialize(data, type));
    }

    private static Object deserialize(Object value, Type type) {
        if (type instanceof WildcardType) {
            return deserialize(value, ((WildcardType) type).getUpperBounds()[0]);
        }
        Class<?> raw = type instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) type).getRawType()
                : type instanceof Class ? (Class<?>) type : Object.class;
        Type[] arguments = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments() : null;
        if (value == null) {
            if (raw.isPrimitive()) throw error("Failed to convert null to " + raw.getName());
            return null;
        }
        if (raw == Object.class) {
            return Values.copy(value);
        }
        if (List.class.isAssignableFrom(raw)) {
            if (!(value instanceof List)) throw error("Expected a List, but got a " + value.getClass().getName());
            List<Object> out = new ArrayList<>();
            for (Object item : (List<?>) value) out.add(deserialize(item, arguments != null ? arguments[0] : Object.class));
            return out;
        }
        if (Map.class.isAssignableFrom(raw)) {
            if (!(value instanceof Map)) throw error("Expected a Map, but got a " + value.getClass().getName());
            Map<String, Object> out = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                out.put((String) entry.getKey(), deserialize(entry.getValue(), arguments != null ? arguments[1] : Object.class));
            }
            return out;
        }
        if (raw == String.class) {
            if (!(value instanceof String)) throw convertError(value, "String");
            return value;
        }
        if (raw == Boolean.class || raw == boolean.class) {
            if (!(value instanceof Boolean)) throw convertError(value, "boolean");
            return value;
        }
        if (raw == Integer.class || raw == int.class) {
            double number = number(value, "int");
            if (number < Integer.MIN_VALUE || number > Integer.MAX_VALUE) {
                throw error("Numeric value out of 32-bit integer range: " + value + ". Did you mean to use a long or double instead of an int?");
            }
            return ((Number) value).intValue();
        }
        if (raw == Long.class || raw == long.class) {
            double number = number(value, "long");
            if (number < Long.MIN_VALUE || number > Long.MAX_VALUE) {
                throw error("Numeric value out of 64-bit long range: " + value + ". Did you mean to use a double instead of a long?");
            }
            return ((Number) value).longValue();
        }
        if (raw == Double.class || raw == double.class) {
            return number(value, "double");
        }
        if (raw == Date.class) {
            if (!(value instanceof Timestamp)) throw convertError(value, "Date");
            return ((Timestamp) value).toDate();
        }
        if (raw == Timestamp.class) {
            if (!(value instanceof Timestamp)) throw convertError(value, "Timestamp");
            return value;
        }
        if (!(value instanceof Map)) {
            throw error("Can't convert object of type " + value.getClass().getName() + " to type " + raw.getName());
        }
        return toBean((Map<?, ?>) value, raw);
    }

    private static Object toBean(Map<?, ?> data, Class<?> type) {
        Object bean;
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            bean = constructor.newInstance();
        } catch (NoSuchMethodException e) {
            throw error("Class " + type.getName() + " does not define a no-argument constructor. If you are using ProGuard, make sure these constructors are not stripped");
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        Map<String, Method> setters = new HashMap<>();
        for (Method setter : type.getMethods()) {
            String name = propertyName(setter, setter.getParameterCount() == 1, "set");
            if (name != null) setters.put(name, setter);
        }
        for (Map.Entry<?, ?> entry : data.entrySet()) {
            String name = (String) entry.getKey();
            Method setter = setters.get(name);
            Field field = publicField(type, name);
            if (field == null && setter == null) field = privateFieldOfGetter(type, name);
            if (setter != null) {
                invoke(setter, bean, deserialize(entry.getValue(), setter.getGenericParameterTypes()[0]));
            } else if (field != null) {
                try {
                    field.set(bean, deserialize(entry.getValue(), field.getGenericType()));
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            } else if (!type.isAnnotationPresent(IgnoreExtraProperties.class)) {
                Log.w("Firestore", "No setter/field for " + name + " found on class " + type.getName());
            }
        }
        return bean;
    }

    /** The property a public accessor stands for, or null if the method is no accessor with one of the prefixes. */
    private static String propertyName(Method method, boolean shapeFits, String... prefixes) {
        // Methods of android.* types are skipped: on a device an app cannot see the framework's hidden
        // Parcelable.getStability(), which Robolectric's android-all exposes.
        if (!shapeFits || Modifier.isStatic(method.getModifiers()) || method.isBridge() || method.isSynthetic()
                || method.getDeclaringClass() == Object.class || method.getDeclaringClass().getName().startsWith("android.")) {
            return null;
        }
        for (String prefix : prefixes) {
            String name = method.getName();
            if (name.startsWith(prefix) && name.length() > prefix.length()) {
                String rest = name.substring(prefix.length());
                int capitals = 0;
                while (capitals < rest.length() && Character.isUpperCase(rest.charAt(capitals))) capitals++;
                return rest.substring(0, capitals).toLowerCase(Locale.US) + rest.substring(capitals);
            }
        }
        return null;
    }

    /** @ServerTimestamp on the getter or on the class's field of that property (Kotlin puts it on the backing field). */
    private static boolean isServerTimestamp(Class<?> type, String name, Method getter) {
        if (getter.isAnnotationPresent(ServerTimestamp.class)) {
            return true;
        }
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getName().equalsIgnoreCase(name) && field.isAnnotationPresent(ServerTimestamp.class)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * As the real mapper: a property with a public getter but no setter (a Kotlin val) is set through the class's own
     * field of that name.
     */
    private static Field privateFieldOfGetter(Class<?> type, String name) {
        boolean hasGetter = false;
        for (Method method : type.getMethods()) {
            if (name.equals(propertyName(method, method.getParameterCount() == 0, "get", "is"))) hasGetter = true;
        }
        if (!hasGetter) return null;
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getName().equals(name) && !Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        return null;
    }

    private static Field publicField(Class<?> type, String name) {
        try {
            Field field = type.getField(name);
            return Modifier.isStatic(field.getModifiers()) ? null : field;
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    private static double number(Object value, String target) {
        if (!(value instanceof Number)) throw convertError(value, target);
        return ((Number) value).doubleValue();
    }

    private static Object invoke(Method method, Object target, Object... arguments) {
        try {
            return method.invoke(target, arguments);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static RuntimeException convertError(Object value, String target) {
        return error("Failed to convert value of type " + value.getClass().getName() + " to " + target);
    }

    private static RuntimeException error(String message) {
        return new RuntimeException("Could not deserialize object. " + message);
    }
}
