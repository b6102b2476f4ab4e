// Stand-in for the interface Realm generates from LevelModelBodyResponse: its realmGet$/realmSet$ accessors.
package io.realm;

import com.zalvario.schoolbookslevel_8.api.model.SubjectModel;

public interface com_zalvario_schoolbookslevel_8_api_model_LevelModelBodyResponseRealmProxyInterface {
    int realmGet$active();
    String realmGet$created_at();
    long realmGet$id();
    String realmGet$label_ru();
    String realmGet$label_ua();
    String realmGet$name();
    RealmList<SubjectModel> realmGet$subjects();
    String realmGet$type();
    String realmGet$updated_at();
    int realmGet$version();
    void realmSet$active(int active);
    void realmSet$created_at(String created_at);
    void realmSet$id(long id);
    void realmSet$label_ru(String label_ru);
    void realmSet$label_ua(String label_ua);
    void realmSet$name(String name);
    void realmSet$subjects(RealmList<SubjectModel> subjects);
    void realmSet$type(String type);
    void realmSet$updated_at(String updated_at);
    void realmSet$version(int version);
}
