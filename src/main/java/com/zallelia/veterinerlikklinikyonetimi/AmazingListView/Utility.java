package com.zallelia.veterinerlikklinikyonetimi.AmazingListView;

import android.content.Context;

/**
 * Base of the helpers in this package: holds the Context they read resources through.
 */
public class Utility {
    protected Context context;

    public Utility(Context context) {
        this.context = context;
    }
}
