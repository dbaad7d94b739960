/*
 * Declares an empty class with no fields or methods.
 */
package com.android.wuxingqumai.fragment.member;

public class Fragment_Mine_Lottery {
}
