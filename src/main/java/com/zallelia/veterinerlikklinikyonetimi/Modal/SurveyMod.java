/*
 * One Gson-mapped survey option holding a survey id, a Mod string and an Answer string, each bound
 * to the JSON key of the same name; unlike Survey, it has setters, so its fields can be changed
 * after parsing.
 */
package com.zallelia.veterinerlikklinikyonetimi.Modal;

import com.google.gson.annotations.SerializedName;

public class SurveyMod {
    @SerializedName("IDSurvey")
    private int IDSurvey;

    @SerializedName("Mod")
    private String Mod;

    @SerializedName("Answer")
    private String Answer;

    public int getIDSurvey() {
        return IDSurvey;
    }

    public void setIDSurvey(int IDSurvey) {
        this.IDSurvey = IDSurvey;
    }

    public String getMod() {
        return Mod;
    }

    public void setMod(String mod) {
        Mod = mod;
    }

    public String getAnswer() {
        return Answer;
    }

    public void setAnswer(String answer) {
        Answer = answer;
    }
}
