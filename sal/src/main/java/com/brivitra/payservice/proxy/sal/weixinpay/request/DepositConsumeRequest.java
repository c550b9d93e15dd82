/*
 * Holds a Configuration and a DepositConsumeReq together as one argument for a deposit consume
 * call, with accessors generated by Lombok @Data.
 */
package com.brivitra.payservice.proxy.sal.weixinpay.request;

import com.cloudrelation.weixin.pay.common.Configuration;
import com.cloudrelation.weixin.pay.protocol.DepositConsumeReq;
import lombok.Data;

@Data
/**
 * 押金消费
 */
public class DepositConsumeRequest {
    private Configuration configuration;
    private DepositConsumeReq depositConsumeReq;
    /**
     * Stores both references exactly as passed, with no copying and no null checks.
     */
    public DepositConsumeRequest(Configuration configuration,DepositConsumeReq depositConsumeReq){
        this.configuration = configuration;
        this.depositConsumeReq = depositConsumeReq;
    }
    public DepositConsumeRequest(){

    }
}
