// Stand-in for Realm's io.realm.Realm: one in-memory store per process, shared by every instance.
// Objects are stored as they are (no copies), so query results are "live" like managed objects.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.realm.annotations.PrimaryKey;

public class Realm {
    static final Object LOCK = new Object();
    // Per model class: objects by primary key (or by themselves without one), in insertion order.
    static Map<Class<?>, Map<Object, Object>> store;
    static final List<WeakReference<RealmResults<?>>> live = new ArrayList<>();

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    public static void init(Context context) {
        synchronized (LOCK) {
            store = new HashMap<>();
            live.clear();
        }
    }

    public static Realm getDefaultInstance() {
        return new Realm();
    }

    public void close() {
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz);
    }

    /** One transaction at a time; if the body returns normally every live RealmResults refreshes. */
    public void executeTransaction(Transaction transaction) {
        synchronized (LOCK) {
            transaction.execute(this);
            live.removeIf(ref -> {
                RealmResults<?> results = ref.get();
                if (results != null) {
                    results.refreshLater();
                }
                return results == null;
            });
        }
    }

    /** Runs the transaction on a worker thread, then calls back on the calling thread's Looper. */
    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess,
                                        Transaction.OnError onError) {
        Handler handler = new Handler(Looper.myLooper());
        new Thread(() -> {
            try {
                new Realm().executeTransaction(transaction);
                handler.post(onSuccess::onSuccess);
            } catch (Throwable e) {
                handler.post(() -> onError.onError(e));
            }
        }).start();
    }

    /** Stores the object, replacing one with the same @PrimaryKey, and the objects it holds. */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object, ImportFlag... flags) {
        synchronized (LOCK) {
            put(object);
        }
        return object;
    }

    private static void put(Object object) {
        Object key = object;
        try {
            for (Field field : object.getClass().getDeclaredFields()) {
                field.setAccessible(true);
                Object value = field.get(object);
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    key = value;
                } else if (value instanceof RealmObject) {
                    put(value);
                } else if (value instanceof RealmList) {
                    for (Object item : (RealmList<?>) value) {
                        if (item instanceof RealmObject) {
                            put(item);
                        }
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        store.computeIfAbsent(object.getClass(), c -> new LinkedHashMap<>()).put(key, object);
    }
}
