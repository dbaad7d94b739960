/*
 * Declares an empty public class with no fields or methods.
 */
package com.android.wuxingqumai.adapt;

public class listMineLotteryAdapt {
}
