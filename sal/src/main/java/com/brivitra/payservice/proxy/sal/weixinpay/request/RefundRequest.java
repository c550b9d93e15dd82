/*
 * Bundles a WeChat Pay configuration with a refund request; the empty constructor lets it be
 * created first and filled through the setters.
 */
package com.brivitra.payservice.proxy.sal.weixinpay.request;

import com.cloudrelation.weixin.pay.common.Configuration;
import com.cloudrelation.weixin.pay.protocol.RefundReq;
import lombok.Data;

/**
 * 申请退款
 */
@Data
public class RefundRequest {
    private Configuration configuration;
    private RefundReq refundReq;

    public RefundRequest(Configuration configuration, RefundReq refundReq){

        this.configuration = configuration;
        this.refundReq = refundReq;
    }

    public RefundRequest(){

    }
}
