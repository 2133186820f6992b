// Stand-in for the Firebase Realtime Database client: a node of the tree as it was when read.
package com.google.firebase.database;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public DataSnapshot child(String path) {
        // The key is the whole path given here; Firebase gives only its last segment.
        return new DataSnapshot(path, DatabaseReference.get(value, path));
    }

    /** The children in key order; none for a leaf. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot((String) entry.getKey(), entry.getValue()));
            }
        }
        return children;
    }

    /** The value as it is stored, or a map built into a bean through its no-arg constructor and setters. */
    public <T> T getValue(Class<T> type) {
        if (value == null || type.isInstance(value)) return type.cast(value);
        if (!(value instanceof Map)) {
            throw new DatabaseException("Can't convert " + value.getClass().getSimpleName() + " to " + type.getSimpleName());
        }
        try {
            T bean = type.getDeclaredConstructor().newInstance();
            // Only setters are filled here; Firebase also fills public fields.
            for (Method method : type.getMethods()) {
                String property = property(method, "set", 1);
                Object child = property == null ? null : ((Map<?, ?>) value).get(property);
                if (child != null) method.invoke(bean, child);
            }
            return bean;
        } catch (ReflectiveOperationException | IllegalArgumentException e) {
            throw new DatabaseException(e.toString());
        }
    }

    /** The property a getter or setter stands for, or null when the method is neither. */
    static String property(Method method, String prefix, int parameters) {
        String name = method.getName();
        return name.startsWith(prefix) && name.length() > 3 && method.getParameterCount() == parameters
                && method.getDeclaringClass() != Object.class ? Character.toLowerCase(name.charAt(3)) + name.substring(4) : null;
    }
}
