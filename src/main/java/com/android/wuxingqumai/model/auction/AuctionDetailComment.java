/*
 * Declares an empty class with no fields, methods or supertype beyond Object.
 */
package com.android.wuxingqumai.model.auction;

public class AuctionDetailComment {

}
