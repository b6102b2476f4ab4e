/*
 * Holds one book, parsed from JSON by Gson and stored through Realm with id as the primary key.
 * Each public getter and setter goes through the matching realmGet$ or realmSet$ method, which
 * here reads or writes the public field directly. A subclass that overrides those methods, as a
 * Realm proxy does, therefore decides where values are kept. The three fields isSave, saveUrl and
 * basePhoto sit beside the JSON fields and have their own accessors.
 */
package com.zalvario.schoolbookslevel_8.api.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_zalvario_schoolbookslevel_8_api_model_BookModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class BookModel extends RealmObject
        implements com_zalvario_schoolbookslevel_8_api_model_BookModelRealmProxyInterface
{
    /**
     * Realm keeps at most one stored BookModel for each id value.
     */
    @SerializedName("id")
    @PrimaryKey
    public long id;
    @SerializedName("name")
    public String name;
    @SerializedName("label_ua")
    public String label_ua;
    @SerializedName("label_ru")
    public String label_ru;
    @SerializedName("active")
    public int active;
    /**
     * These three ids link the book to a subject, a category and a level by number only; no object
     * reference is held.
     */
    @SerializedName("subject_id")
    public long subject_id;
    @SerializedName("category_id")
    public long category_id;
    @SerializedName("level_id")
    public long level_id;
    @SerializedName("link")
    public String link;
    @SerializedName("photo")
    public String photo;
    /**
     * Both timestamps stay as the raw strings from JSON; nothing here parses them.
     */
    @SerializedName("created_at")
    public String created_at;
    @SerializedName("updated_at")
    public String updated_at;

    public BookModel(){
        // Only a Realm proxy subclass passes this check. It gets its object context before the
        // realmSet$ calls below, which such a subclass may override.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The defaults are empty strings rather than null, 0 for numbers and false for isSave.
        // saveUrl and basePhoto are not set and stay null, so a new BookModel returns "" from
        // getName but null from getSaveUrl.
        realmSet$id(0);
        realmSet$name("");
        realmSet$label_ua("");
        realmSet$label_ru("");
        realmSet$active(0);
        realmSet$subject_id(0);
        realmSet$category_id(0);
        realmSet$level_id(0);
        realmSet$link("");
        realmSet$photo("");
        realmSet$created_at("");
        realmSet$updated_at("");
        realmSet$isSave(false);
    }
    public long getId() {
        return realmGet$id();
    }

    public void setId(long id) {
        realmSet$id(id);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getLabel_ua() {
        return realmGet$label_ua();
    }

    public void setLabel_ua(String label_ua) {
        realmSet$label_ua(label_ua);
    }

    public String getLabel_ru() {
        return realmGet$label_ru();
    }

    public void setLabel_ru(String label_ru) {
        realmSet$label_ru(label_ru);
    }

    public int getActive() {
        return realmGet$active();
    }

    public void setActive(int active) {
        realmSet$active(active);
    }

    public long getSubject_id() {
        return realmGet$subject_id();
    }

    public void setSubject_id(long subject_id) {
        realmSet$subject_id(subject_id);
    }

    public long getCategory_id() {
        return realmGet$category_id();
    }

    public void setCategory_id(long category_id) {
        realmSet$category_id(category_id);
    }

    public long getLevel_id() {
        return realmGet$level_id();
    }

    public void setLevel_id(long level_id) {
        realmSet$level_id(level_id);
    }

    public String getLink() {
        return realmGet$link();
    }

    public void setLink(String link) {
        realmSet$link(link);
    }

    public String getPhoto() {
        return realmGet$photo();
    }

    public void setPhoto(String photo) {
        realmSet$photo(photo);
    }

    public String getCreated_at() {
        return realmGet$created_at();
    }

    public void setCreated_at(String created_at) {
        realmSet$created_at(created_at);
    }

    public String getUpdated_at() {
        return realmGet$updated_at();
    }

    public void setUpdated_at(String updated_at) {
        realmSet$updated_at(updated_at);
    }

    /**
     * Reads through realmGet$isSave, whose name differs from this getter; both refer to the isSave
     * field.
     */
    public boolean isSave() {
        return realmGet$isSave();
    }

    public void setSave(boolean save) {
        realmSet$isSave(save);
    }

    public String getSaveUrl() {
        return realmGet$saveUrl();
    }

    public void setSaveUrl(String saveUrl) {
        realmSet$saveUrl(saveUrl);
    }

    public String getBasePhoto() {
        return realmGet$basePhoto();
    }
    public void setBasePhoto(String photo){
        realmSet$basePhoto(photo);
    }
    /**
     * No Ignore annotation marks these three, so Realm stores them with the rest. They have no
     * SerializedName, so Gson fills them only from JSON keys spelled exactly isSave, saveUrl and
     * basePhoto.
     */
    public boolean isSave;
    public String saveUrl;
    public String basePhoto;

    /**
     * Each realmGet$ and realmSet$ pair below is a plain field read or write, and every public
     * accessor above depends on them.
     */
    @Override
    public int realmGet$active() {
        return active;
    }

    @Override
    public String realmGet$basePhoto() {
        return basePhoto;
    }

    @Override
    public long realmGet$category_id() {
        return category_id;
    }

    @Override
    public String realmGet$created_at() {
        return created_at;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public boolean realmGet$isSave() {
        return isSave;
    }

    @Override
    public String realmGet$label_ru() {
        return label_ru;
    }

    @Override
    public String realmGet$label_ua() {
        return label_ua;
    }

    @Override
    public long realmGet$level_id() {
        return level_id;
    }

    @Override
    public String realmGet$link() {
        return link;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$photo() {
        return photo;
    }

    @Override
    public String realmGet$saveUrl() {
        return saveUrl;
    }

    @Override
    public long realmGet$subject_id() {
        return subject_id;
    }

    @Override
    public String realmGet$updated_at() {
        return updated_at;
    }

    @Override
    public void realmSet$active(int active) {
        this.active = active;
    }

    @Override
    public void realmSet$basePhoto(String basePhoto) {
        this.basePhoto = basePhoto;
    }

    @Override
    public void realmSet$category_id(long category_id) {
        this.category_id = category_id;
    }

    @Override
    public void realmSet$created_at(String created_at) {
        this.created_at = created_at;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$isSave(boolean isSave) {
        this.isSave = isSave;
    }

    @Override
    public void realmSet$label_ru(String label_ru) {
        this.label_ru = label_ru;
    }

    @Override
    public void realmSet$label_ua(String label_ua) {
        this.label_ua = label_ua;
    }

    @Override
    public void realmSet$level_id(long level_id) {
        this.level_id = level_id;
    }

    @Override
    public void realmSet$link(String link) {
        this.link = link;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$photo(String photo) {
        this.photo = photo;
    }

    @Override
    public void realmSet$saveUrl(String saveUrl) {
        this.saveUrl = saveUrl;
    }

    @Override
    public void realmSet$subject_id(long subject_id) {
        this.subject_id = subject_id;
    }

    @Override
    public void realmSet$updated_at(String updated_at) {
        this.updated_at = updated_at;
    }

}
