package com.ixbenex.saomafufuwu.base;

/**
 * Holds the view it reports to and the model it requests through.
 */
public abstract class BasePresenter<M extends IBaseModel, V extends IBaseView> implements IBasePresenter {

    protected M mModel;
    protected V mView;

    public BasePresenter(V view) {
        mView = view;
        mModel = createModel();
    }

    protected abstract M createModel();
}
