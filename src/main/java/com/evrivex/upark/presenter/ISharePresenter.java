/*
 * Adds didCommitShare with LetCommitParams's two timestamps and parking space id, in the same
 * order.
 */
package com.evrivex.upark.presenter;

public interface ISharePresenter extends IHttpPresenter{
    void didCommitShare(long beginTimestamp,long endTimestamp,int parkingSpaceId);
}
