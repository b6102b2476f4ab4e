// Stand-in for the interface Realm generates from BookModel: its realmGet$/realmSet$ accessors.
package io.realm;

public interface com_zalvario_schoolbookslevel_8_api_model_BookModelRealmProxyInterface {
    int realmGet$active();
    String realmGet$basePhoto();
    long realmGet$category_id();
    String realmGet$created_at();
    long realmGet$id();
    boolean realmGet$isSave();
    String realmGet$label_ru();
    String realmGet$label_ua();
    long realmGet$level_id();
    String realmGet$link();
    String realmGet$name();
    String realmGet$photo();
    String realmGet$saveUrl();
    long realmGet$subject_id();
    String realmGet$updated_at();
    void realmSet$active(int active);
    void realmSet$basePhoto(String basePhoto);
    void realmSet$category_id(long category_id);
    void realmSet$created_at(String created_at);
    void realmSet$id(long id);
    void realmSet$isSave(boolean isSave);
    void realmSet$label_ru(String label_ru);
    void realmSet$label_ua(String label_ua);
    void realmSet$level_id(long level_id);
    void realmSet$link(String link);
    void realmSet$name(String name);
    void realmSet$photo(String photo);
    void realmSet$saveUrl(String saveUrl);
    void realmSet$subject_id(long subject_id);
    void realmSet$updated_at(String updated_at);
}
