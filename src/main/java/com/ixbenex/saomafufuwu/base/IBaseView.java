package com.ixbenex.saomafufuwu.base;

/**
 * What a presenter is given to talk back to.
 */
public interface IBaseView {
}
