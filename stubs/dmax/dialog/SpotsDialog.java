package dmax.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Stand-in for dmax's SpotsDialog: the served versions lack the Builder that WebServiceRequest
 * calls. A plain AlertDialog that shows its message while a request runs; dismiss hides it.
 */
public class SpotsDialog extends AlertDialog {

    SpotsDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        private int theme;
        private boolean cancelable = true;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setTheme(int theme) {
            this.theme = theme;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public AlertDialog build() {
            SpotsDialog dialog = new SpotsDialog(context, theme);
            dialog.setCancelable(cancelable);
            return dialog;
        }
    }
}
