/*
 * Declares an empty member model class with no fields or methods.
 */
package com.android.wuxingqumai.model.member;

public class LotteryListData {
}
