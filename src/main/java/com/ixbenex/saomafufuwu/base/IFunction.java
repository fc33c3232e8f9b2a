package com.ixbenex.saomafufuwu.base;

/**
 * What every screen offers its presenter: the loading dialog.
 */
public interface IFunction extends IBaseView {

    void showLoadingDialog(String message);

    void hideLoadingDialog();
}
