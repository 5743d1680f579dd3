package com.lannozo.shoppingguide.ui.widget.dialog;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * The app's dialog builders.
 */
public class DialogBuilderHolder {

    /**
     * The dialog that offers a keyword to search for.
     */
    public static class KeywordDialogBuilder extends AlertDialog.Builder {

        public KeywordDialogBuilder(Activity activity) {
            super(activity);
        }
    }
}
