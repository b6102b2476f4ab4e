// Stand-in for Realm's io.realm.RealmList: a plain list, so Gson fills it from JSON arrays.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> implements OrderedRealmCollection<E> {
}
