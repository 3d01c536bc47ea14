/*
 * A titled group of ModelRowItem rows; the one-argument constructor starts an empty list for
 * callers to fill, while the two-argument one keeps the list it is given.
 */
package com.zallelia.veterinerlikklinikyonetimi.Modal;

import java.util.ArrayList;

public class ModelSectionItem {

    public String title;
    public ArrayList<ModelRowItem> rows;

    public ModelSectionItem(String title){
        this.title = title;
        rows = new ArrayList<>();
    }

    public ModelSectionItem(String title, ArrayList<ModelRowItem> rows){
        this.title = title;
        this.rows = rows;
    }

    @Override
    public String toString() {
        return "Title: " + title +  " Rows: " + rows;
    }
}
