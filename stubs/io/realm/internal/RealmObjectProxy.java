// Stand-in for Realm's io.realm.internal.RealmObjectProxy: the interface of Realm's generated
// managed classes. Nothing here implements it, so models are always plain objects.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
