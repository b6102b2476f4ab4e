/*
 * Gson holder for the integer level_version value from JSON.
 */
package com.zalvario.schoolbookslevel_8.api.model;

import com.google.gson.annotations.SerializedName;

public class VersionLevelModel {
    @SerializedName("level_version")
    public int level_version;
}
