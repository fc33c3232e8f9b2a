/*
 * Marker type that models implement and presenters are typed by.
 */
package com.ixbenex.saomafufuwu.base;

public interface IBaseModel {
}
