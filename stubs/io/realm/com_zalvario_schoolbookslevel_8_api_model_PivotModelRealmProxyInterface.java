// Stand-in for the interface Realm generates from PivotModel: its realmGet$/realmSet$ accessors.
package io.realm;

public interface com_zalvario_schoolbookslevel_8_api_model_PivotModelRealmProxyInterface {
    long realmGet$level_id();
    long realmGet$subject_id();
    void realmSet$level_id(long level_id);
    void realmSet$subject_id(long subject_id);
}
