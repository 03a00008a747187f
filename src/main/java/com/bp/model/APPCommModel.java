/*
 * An app entry with only the fields that NotifyResModel provides.
 */
package com.bp.model;

public class APPCommModel extends NotifyResModel {
}
