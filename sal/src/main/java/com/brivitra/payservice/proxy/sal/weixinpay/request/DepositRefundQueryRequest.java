/*
 * Groups a Configuration and a DepositRefundQueryReq into one object for a deposit refund query,
 * with getters and setters from Lombok @Data.
 */
package com.brivitra.payservice.proxy.sal.weixinpay.request;

import com.cloudrelation.weixin.pay.common.Configuration;
import com.cloudrelation.weixin.pay.protocol.DepositRefundQueryReq;
import lombok.Data;

/**
 * 押金退款查询
 */
@Data
public class DepositRefundQueryRequest {
    private Configuration configuration;
    private DepositRefundQueryReq depositRefundQueryReq;

    /**
     * Keeps the caller's objects by reference, so later changes to them show through this holder.
     */
    public DepositRefundQueryRequest(Configuration configuration, DepositRefundQueryReq depositRefundQueryReq){

        this.configuration = configuration;
        this.depositRefundQueryReq = depositRefundQueryReq;
    }
    public DepositRefundQueryRequest(){

    }
}
