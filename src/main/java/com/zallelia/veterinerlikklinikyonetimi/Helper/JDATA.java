/*
 * Gson-mapped reply whose "Status" and "Content" keys fill two private fields, read through
 * getters only, since no setter or constructor sets them.
 */
package com.zallelia.veterinerlikklinikyonetimi.Helper;

import com.google.gson.annotations.SerializedName;

public class JDATA {
    @SerializedName("Status")
    private int Status;


    @SerializedName("Content")
    private String Content;

    public int getStatus() {
        return Status;
    }

    public String getContent() {
        return Content;
    }
}
