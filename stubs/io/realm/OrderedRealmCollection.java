// Stand-in for Realm's io.realm.OrderedRealmCollection: a list of model objects read by index.
package io.realm;

import java.util.List;

public interface OrderedRealmCollection<E> extends List<E> {
}
