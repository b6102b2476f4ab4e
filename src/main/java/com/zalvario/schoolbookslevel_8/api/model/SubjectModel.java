/*
 * Realm-persisted record of one subject, filled by Gson from JSON whose keys match the
 * @SerializedName values. The id is the primary key, so copyToRealmOrUpdate on a subject with an
 * existing id overwrites that stored row instead of adding one. Apart from the constructor's
 * defaults, every member is a plain getter and setter pair.
 */
package com.zalvario.schoolbookslevel_8.api.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class SubjectModel extends RealmObject {
    /**
     * The constructor leaves this unset, so a new instance keeps id 0 until setId or Gson assigns
     * one.
     */
    @PrimaryKey
    @SerializedName("id")
    public long id;
    @SerializedName("name")
    public String name;
    @SerializedName("label_ua")
    public String label_ua;
    @SerializedName("label_ru")
    public String label_ru;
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
     * The JSON key "items" fills this field with BookModel entries, which Realm stores as links to
     * book rows.
     */
    @SerializedName("items")
    public RealmList<BookModel> subjects;
    @SerializedName("pivot")
    public PivotModel pivot;

    /**
     * Gives every field except id and the book list a default: empty strings, zero numbers and a
     * fresh PivotModel. Gson uses this no-argument constructor, so any key missing from the JSON
     * keeps its default here rather than ending up null.
     */
    public SubjectModel() {
        setName("");
        setLabel_ua("");
        setLabel_ru("");
        setVersion(0);
        setType("");
        setActive(0);
        setCreated_at("");
        setUpdated_at("");
        setPivot(new PivotModel());
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLabel_ua() {
        return label_ua;
    }

    public void setLabel_ua(String label_ua) {
        this.label_ua = label_ua;
    }

    public String getLabel_ru() {
        return label_ru;
    }

    public void setLabel_ru(String label_ru) {
        this.label_ru = label_ru;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public RealmList<BookModel> getSubjects() {
        return subjects;
    }

    public void setSubjects(RealmList<BookModel> subjects) {
        this.subjects = subjects;
    }

    public PivotModel getPivot() {
        return pivot;
    }

    public void setPivot(PivotModel pivot) {
        this.pivot = pivot;
    }
}
