/*
 * Declares a class with no fields or methods; instances carry only their type.
 */
package com.android.wuxingqumai.model.member;

public class RefoundMsgData2 {
}
