// Stand-in for Realm's io.realm.RealmResults: made on a thread with a Looper they are live, and after
// each committed transaction run their query again on that Looper, then call their change listeners.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RealmResults<E> extends AbstractList<E> implements OrderedRealmCollection<E> {
    private final RealmQuery<E> query;
    private final Handler handler;
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new CopyOnWriteArrayList<>();
    private List<E> rows = new ArrayList<>();

    RealmResults(RealmQuery<E> query, boolean async) {
        this.query = query;
        Looper looper = Looper.myLooper();
        handler = looper == null ? null : new Handler(looper);
        // Unlike real Realm, which throws here without a Looper, the query just runs at once.
        if (async && handler != null) {
            refreshLater();
        } else {
            rows = query.run();
        }
        if (handler != null) {
            synchronized (Realm.LOCK) {
                Realm.live.add(new WeakReference<>(this));
            }
        }
    }

    void refreshLater() {
        // Listeners fire after each commit, changed or not; real Realm calls them only on change.
        handler.post(() -> {
            rows = query.run();
            for (RealmChangeListener<RealmResults<E>> listener : listeners) {
                listener.onChange(this);
            }
        });
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listeners.add(listener);
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listeners.remove(listener);
    }

    public void removeAllChangeListeners() {
        listeners.clear();
    }

    @Override
    public E get(int index) {
        return rows.get(index);
    }

    @Override
    public int size() {
        return rows.size();
    }
}
