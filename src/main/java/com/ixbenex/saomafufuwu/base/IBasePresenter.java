/*
 * Marker type for presenters, which screens hold as their presenter.
 */
package com.ixbenex.saomafufuwu.base;

public interface IBasePresenter {
}
