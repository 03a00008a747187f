/*
 * Adds no fields to NotifyResModel; NotifyModel lists these as emoji.
 */
package com.bp.model;

public class EmojiType extends NotifyResModel {
}
