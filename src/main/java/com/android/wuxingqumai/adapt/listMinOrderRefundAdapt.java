/*
 * Declares an empty class in the adapter package with no fields, methods or superclass beyond
 * Object.
 */
package com.android.wuxingqumai.adapt;

public class listMinOrderRefundAdapt {
}
