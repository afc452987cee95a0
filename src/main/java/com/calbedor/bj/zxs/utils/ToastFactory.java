package com.calbedor.bj.zxs.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts of the older screens; a new text replaces the toast still showing.
 */
public class ToastFactory {
    private static Toast toast;

    public static Toast getToast(Context context, String text) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        return toast;
    }
}
