/*
 * Response subclass whose JSON "data" object carries the current level version.
 */
package com.zalvario.schoolbookslevel_8.api.model;

import com.google.gson.annotations.SerializedName;

import io.realm.annotations.PrimaryKey;

public class VersionModel extends Response {

    @SerializedName("data")
    @PrimaryKey
    public VersionLevelModel data;

}
