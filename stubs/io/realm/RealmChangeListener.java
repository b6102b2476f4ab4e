// Stand-in for Realm's io.realm.RealmChangeListener: told when live results have changed.
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
