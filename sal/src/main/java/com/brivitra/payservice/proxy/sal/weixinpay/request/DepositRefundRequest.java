/*
 * Pairs a Configuration with a DepositRefundReq for a deposit refund call and exposes both through
 * accessors generated by Lombok.
 */
package com.brivitra.payservice.proxy.sal.weixinpay.request;

import com.cloudrelation.weixin.pay.common.Configuration;
import com.cloudrelation.weixin.pay.protocol.DepositRefundReq;
import lombok.Data;

/**
 * 押金退款
 */
@Data
public class DepositRefundRequest {
    private Configuration configuration;
    private DepositRefundReq depositRefundReq;

    public DepositRefundRequest(Configuration configuration, DepositRefundReq depositRefundReq){

        this.configuration = configuration;
        this.depositRefundReq = depositRefundReq;
    }
    /**
     * Leaves both fields null so that the holder can be filled later through the setters.
     */
    public DepositRefundRequest(){


    }
}
