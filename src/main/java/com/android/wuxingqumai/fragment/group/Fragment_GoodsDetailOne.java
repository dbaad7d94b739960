/*
 * Declares an empty class with no fields or methods.
 */
package com.android.wuxingqumai.fragment.group;

public class Fragment_GoodsDetailOne {
}
