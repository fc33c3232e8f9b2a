/*
 * Groups the model, view and presenter interfaces for the activation code screen; none adds
 * methods to its base interface.
 */
package com.ixbenex.saomafufuwu.activityhome.code;

import com.ixbenex.saomafufuwu.base.IBaseModel;
import com.ixbenex.saomafufuwu.base.IBasePresenter;
import com.ixbenex.saomafufuwu.base.IFunction;

public interface ActivationCodeContract {

    interface IModel extends IBaseModel{

    }

    interface IView extends IFunction {

    }

    interface IPresenter extends IBasePresenter {

    }
}
