/*
 * Bundles a Configuration and a DepositReverseReq for a deposit reversal call; the argument
 * constructor sets both fields, and the empty one leaves them null for the setters.
 */
package com.brivitra.payservice.proxy.sal.weixinpay.request;

import com.cloudrelation.weixin.pay.common.Configuration;
import com.cloudrelation.weixin.pay.protocol.DepositReverseReq;
import lombok.Data;

/**
 * 押金撤销
 */
@Data
public class DepositReverseRequest {
    private Configuration configuration;
    private DepositReverseReq depositReverseReq;

    public DepositReverseRequest(Configuration configuration, DepositReverseReq depositReverseReq){

        this.configuration = configuration;
        this.depositReverseReq = depositReverseReq;
    }

    public DepositReverseRequest(){

    }
}
