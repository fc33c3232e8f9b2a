/*
 * Model for this screen; it adds nothing to BaseModel.
 */
package com.ixbenex.saomafufuwu.activityhome.code;

import com.ixbenex.saomafufuwu.base.BaseModel;

public class ActivationCodeModel extends BaseModel implements ActivationCodeContract.IModel {

}
