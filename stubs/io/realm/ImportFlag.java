// Stand-in for Realm's io.realm.ImportFlag: accepted by copyToRealmOrUpdate and ignored.
package io.realm;

public enum ImportFlag {
    CHECK_SAME_VALUES_BEFORE_SET
}
