/*
 * Holds a pair of level and subject ids read from JSON as a Realm record. It has no primary key,
 * so identical pairs can be stored more than once. Both ids start at 0, and the realmGet$ and
 * realmSet$ methods read and write the public fields directly.
 */
package com.zalvario.schoolbookslevel_8.api.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_zalvario_schoolbookslevel_8_api_model_PivotModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class PivotModel extends RealmObject
        implements com_zalvario_schoolbookslevel_8_api_model_PivotModelRealmProxyInterface {
    @SerializedName("level_id")
    public long level_id;
    @SerializedName("subject_id")
    public long subject_id;
    public PivotModel(){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$level_id(0);
        realmSet$subject_id(0);
    }

    @Override
    public long realmGet$level_id() {
        return level_id;
    }

    @Override
    public long realmGet$subject_id() {
        return subject_id;
    }

    @Override
    public void realmSet$level_id(long level_id) {
        this.level_id = level_id;
    }

    @Override
    public void realmSet$subject_id(long subject_id) {
        this.subject_id = subject_id;
    }
}
