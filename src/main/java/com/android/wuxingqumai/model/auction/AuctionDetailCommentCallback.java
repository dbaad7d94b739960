/*
 * Declares an empty class; it extends no callback type and has no members.
 */
package com.android.wuxingqumai.model.auction;

public class AuctionDetailCommentCallback {

}
