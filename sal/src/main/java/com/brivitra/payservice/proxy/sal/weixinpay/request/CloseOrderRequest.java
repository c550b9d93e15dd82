/*
 * Pairs a Configuration with a CloseorderReq so that a close-order call travels as one object,
 * with Lombok @Data generating the accessors.
 */
package com.brivitra.payservice.proxy.sal.weixinpay.request;

import com.cloudrelation.weixin.pay.common.Configuration;
import com.cloudrelation.weixin.pay.protocol.CloseorderReq;
import lombok.Data;

/**
 * 关闭订单
 */
@Data
public class CloseOrderRequest {
    private Configuration configuration;
    private CloseorderReq closeorderReq;
    /**
     * Leaves both fields null until callers fill them through the setters.
     */
    public CloseOrderRequest(){}

    public CloseOrderRequest(Configuration configuration,CloseorderReq closeorderReq){

        this.configuration = configuration;
        this.closeorderReq = closeorderReq;
    }
}
