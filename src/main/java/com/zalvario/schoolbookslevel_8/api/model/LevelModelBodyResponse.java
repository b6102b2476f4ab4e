/*
 * Holds a level object from JSON, with its metadata and nested list of subjects, as a Realm record
 * keyed by id. It has no accessors besides the realmGet$ and realmSet$ pairs, which read and write
 * the public fields directly. The constructor sets the strings to empty and the numbers to 0, but
 * it leaves id at Java's default of 0. It also leaves subjects null until Gson or
 * realmSet$subjects supplies a list.
 */
package com.zalvario.schoolbookslevel_8.api.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_zalvario_schoolbookslevel_8_api_model_LevelModelBodyResponseRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class LevelModelBodyResponse extends RealmObject
        implements com_zalvario_schoolbookslevel_8_api_model_LevelModelBodyResponseRealmProxyInterface
{
    @SerializedName("id")
    @PrimaryKey
    public long id;
    @SerializedName("name")
    public String name;
    @SerializedName("label_ua")
    public String label_ua;
    @SerializedName("label_ru")
    public String label_ru;
    /**
     * A plain int taken from the JSON; nothing here compares or increments it.
     */
    @SerializedName("version")
    public int version;
    @SerializedName("type")
    public String type;
    @SerializedName("active")
    public int active;
    @SerializedName("created_at")
    public String created_at;
    @SerializedName("updated_at")
    public String updated_at;
    /**
     * Gson fills this from the JSON array named subjects. If that key is missing, subjects stays
     * null, so callers must check before iterating.
     */
    @SerializedName("subjects")
    public RealmList<SubjectModel> subjects;

    public LevelModelBodyResponse(){
        // Lets a Realm proxy subclass get its object context before the realmSet$ calls below run.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // id is not assigned here; unlike BookModel, it relies on the field's default value of 0.
        realmSet$name("");
        realmSet$label_ua("");
        realmSet$label_ru("");
        realmSet$version(0);
        realmSet$type("");
        realmSet$active(0);
        realmSet$created_at("");
        realmSet$updated_at("");
    }

    @Override
    public int realmGet$active() {
        return active;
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
    public String realmGet$label_ru() {
        return label_ru;
    }

    @Override
    public String realmGet$label_ua() {
        return label_ua;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    /**
     * Returns the list object itself, not a copy, so changes made through it change this model.
     */
    @Override
    public RealmList<SubjectModel> realmGet$subjects() {
        return subjects;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public String realmGet$updated_at() {
        return updated_at;
    }

    @Override
    public int realmGet$version() {
        return version;
    }

    @Override
    public void realmSet$active(int active) {
        this.active = active;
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
    public void realmSet$label_ru(String label_ru) {
        this.label_ru = label_ru;
    }

    @Override
    public void realmSet$label_ua(String label_ua) {
        this.label_ua = label_ua;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$subjects(RealmList<SubjectModel> subjects) {
        this.subjects = subjects;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public void realmSet$updated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    @Override
    public void realmSet$version(int version) {
        this.version = version;
    }
}
