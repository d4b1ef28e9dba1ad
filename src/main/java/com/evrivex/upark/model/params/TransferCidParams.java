/*
 * Wraps one CID string in a BaseParams object; the field keeps the uppercase name CID.
 */
package com.evrivex.upark.model.params;

import com.evrivex.upark.model.common.BaseParams;

public class TransferCidParams extends BaseParams{
        private String CID;
        public TransferCidParams(String CID){
            this.CID = CID;
        }
}
