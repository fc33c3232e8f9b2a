/*
 * Passes its view to BasePresenter and supplies an ActivationCodeModel through createModel; it
 * defines no other behaviour.
 */
package com.ixbenex.saomafufuwu.activityhome.code;

import com.ixbenex.saomafufuwu.base.BasePresenter;

public class ActivationCodePresenter extends BasePresenter<ActivationCodeContract.IModel, ActivationCodeContract.IView> implements ActivationCodeContract.IPresenter {

    public ActivationCodePresenter(ActivationCodeContract.IView mView) {
        super(mView);
    }

    @Override
    protected ActivationCodeContract.IModel createModel() {
        return new ActivationCodeModel();
    }
}
