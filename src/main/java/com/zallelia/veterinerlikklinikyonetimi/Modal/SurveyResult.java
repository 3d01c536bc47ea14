/*
 * Holds a survey id with a Mod and a Message; the constructor sets both strings to empty strings
 * rather than null, so their getters never return null until a setter passes one.
 */
package com.zallelia.veterinerlikklinikyonetimi.Modal;

public class SurveyResult {

    private int IDSurvey;
    private String Mod;
    private String Message;

    public SurveyResult(int idSurvey){
        IDSurvey = idSurvey;
        Mod = "";
        Message = "";
    }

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

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }
}
