/*
 * Gson-mapped survey holding an id, a title, the question text and a list of SurveyMod options,
 * each bound to the JSON key of the same name. The constructor creates an empty ModList, so
 * getModList returns an empty list rather than null when the JSON has no ModList key.
 */
package com.zallelia.veterinerlikklinikyonetimi.Modal;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Survey {

    @SerializedName("IDSurvey")
    private int IDSurvey;

    @SerializedName("Title")
    private String Title;

    @SerializedName("Question")
    private String Question;

    @SerializedName("ModList")
    private ArrayList<SurveyMod> ModList;

    public Survey(){
        ModList = new ArrayList<>();
    }

    public int getIDSurvey() {
        return IDSurvey;
    }

    public String getTitle() {
        return Title;
    }

    public String getQuestion() {
        return Question;
    }

    public ArrayList<SurveyMod> getModList() {
        return ModList;
    }
}
