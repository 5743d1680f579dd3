package com.lannozo.shoppingguide.util.system;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.lannozo.shoppingguide.ShoppingGuideApplication;

/**
 * Reads the system clipboard.
 */
public class ClipboardUtils {

    /**
     * The text on the clipboard, or null when it holds none.
     */
    public static String getClipboardText() {
        ClipboardManager clipboard = (ClipboardManager) ShoppingGuideApplication.getContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return null;
        }
        return clip.getItemAt(0).getText().toString();
    }
}
