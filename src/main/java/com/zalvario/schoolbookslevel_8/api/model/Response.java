/*
 * Holds the status fields shared by API replies; until the JSON sets them, success is false and
 * errors and message are empty.
 */
package com.zalvario.schoolbookslevel_8.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Response {

    @SerializedName("success")
    public boolean isSuccess = false;
    @SerializedName("errors")
    public ArrayList<String> errors = new ArrayList<String>();
    @SerializedName("message")
    public String message = "";

}
