// Stand-in for Realm's io.realm.exceptions.RealmPrimaryKeyConstraintException: a duplicate primary key.
package io.realm.exceptions;

public class RealmPrimaryKeyConstraintException extends RuntimeException {
}
