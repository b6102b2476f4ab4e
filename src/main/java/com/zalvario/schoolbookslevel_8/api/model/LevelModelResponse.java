/*
 * Wraps a level, read from key data, with Response's status fields.
 */
package com.zalvario.schoolbookslevel_8.api.model;

import com.google.gson.annotations.SerializedName;

public class LevelModelResponse extends Response {
    @SerializedName("data")
    public LevelModelBodyResponse data;
}
