/*
 * Plain holder for a notification's action date, title and body, all kept as strings, with
 * matching getters and setters and no checks on the values.
 */
package com.zallelia.veterinerlikklinikyonetimi.Modal;

public class Notification {

    private String ActionDate;
    private String Title;
    private String Body;

    public String getActionDate() {
        return ActionDate;
    }

    public void setActionDate(String actionDate) {
        ActionDate = actionDate;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getBody() {
        return Body;
    }

    public void setBody(String body) {
        Body = body;
    }
}
