/*
 * One row of a section list: a title, an optional detail, a time and a bold flag, defaulting to
 * empty strings and false.
 */
package com.zallelia.veterinerlikklinikyonetimi.Modal;

public class ModelRowItem {

    public Object value;

    public boolean isBold = false;
    public String title = "";
    public String detail = "";
    public String time = "";

    @Override
    public String toString() {
        return title + " - " + detail;
    }
}
