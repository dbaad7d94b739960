/*
 * Empty class with no fields or methods, so an instance carries no data.
 */
package com.android.wuxingqumai.model.group;

public class VoucherPayMentData {
}
