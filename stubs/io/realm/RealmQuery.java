// Stand-in for Realm's io.realm.RealmQuery: filters and sorts the stored objects of one class,
// reading the model's fields by name.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class RealmQuery<E> {
    private final Class<E> clazz;
    private final List<Predicate<Object>> filters = new ArrayList<>();
    private Comparator<Object> order;
    private long limit = Long.MAX_VALUE;

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String field, Long value) {
        // An int field boxes as Integer, so it never equals the Long (1 vs 1L); real Realm matches
        // any integer field.
        filters.add(o -> Objects.equals(read(o, field), value));
        return this;
    }

    public RealmQuery<E> equalTo(String field, Boolean value) {
        filters.add(o -> Objects.equals(read(o, field), value));
        return this;
    }

    public RealmQuery<E> sort(String field) {
        return sort(field, Sort.ASCENDING);
    }

    @SuppressWarnings("unchecked")
    public RealmQuery<E> sort(String field, Sort sort) {
        Comparator<Object> byField = Comparator.comparing(o -> (Comparable<Object>) read(o, field),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        order = sort == Sort.DESCENDING ? byField.reversed() : byField;
        return this;
    }

    public RealmQuery<E> limit(long limit) {
        this.limit = limit;
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this, false);
    }

    public RealmResults<E> findAllAsync() {
        return new RealmResults<>(this, true);
    }

    public E findFirst() {
        List<E> found = run();
        return found.isEmpty() ? null : found.get(0);
    }

    List<E> run() {
        synchronized (Realm.LOCK) {
            Map<Object, Object> rows = Realm.store.getOrDefault(clazz, Collections.emptyMap());
            Stream<Object> stream = rows.values().stream()
                    .filter(o -> filters.stream().allMatch(f -> f.test(o)));
            if (order != null) {
                stream = stream.sorted(order);
            }
            return stream.limit(limit).map(clazz::cast).collect(Collectors.toList());
        }
    }

    private static Object read(Object object, String name) {
        try {
            // A wrong name throws only when rows exist to read, not at equalTo or sort as in real
            // Realm.
            Field field = object.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(object);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No field " + name, e);
        }
    }
}
