/*
 * Stand-in for the wevey dialog library's DialogInterface (the library is served by no registry):
 * the one listener this app uses.
 */
package com.wevey.selector.dialog;

import android.view.View;

public interface DialogInterface {

    interface OnShangchuanZhaopianClickListener<T> {

        void clickPaizhaoButton(T dialog, View view);

        void clickXiangceButton(T dialog, View view);

        void clickQuxiaoButton(T dialog, View view);
    }
}
