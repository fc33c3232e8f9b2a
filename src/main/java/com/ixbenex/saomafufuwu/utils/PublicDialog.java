/*
 * Shows a one-button alert; the null listener makes the button simply close it.
 */
package com.ixbenex.saomafufuwu.utils;

import android.app.AlertDialog;
import android.content.Context;

/**
 * The prompt: a message with one button that closes it.
 */
public class PublicDialog {

    /**
     * Single shared instance; show4Toast is static and does not use it.
     */
    private static final PublicDialog PUBLIC_DIALOG = new PublicDialog();

    public static PublicDialog getPublicDialog() {
        return PUBLIC_DIALOG;
    }

    public static void show4Toast(Context context, String message, String button) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(button, null)
                .show();
    }
}
