/*
 * Holds a question's id, title and answers; the answer list starts empty, and getAnswers returns
 * the live list, so callers fill it directly.
 */
package com.zallelia.veterinerlikklinikyonetimi.Modal;

import java.util.ArrayList;

public class Question {

    private int IDQuestion;
    private String title;
    private ArrayList<String> answers;

    public Question(){
        answers = new ArrayList<>();
    }
    public int getIDQuestion() {
        return IDQuestion;
    }
    public String getTitle() {
        return title;
    }
    public ArrayList<String> getAnswers() {
        return answers;
    }
}
