/*
 * Wraps a Configuration and a DepositMicropayReq as one mutable value for a deposit micropay call;
 * the two constructors differ only in whether the fields start set or null.
 */
package com.brivitra.payservice.proxy.sal.weixinpay.request;

import com.cloudrelation.weixin.pay.common.Configuration;
import com.cloudrelation.weixin.pay.protocol.DepositMicropayReq;
import lombok.Data;

/**
 * 押金提供刷卡支付
 */
@Data
public class DepositMicropayRequest {
    private Configuration configuration;
    private DepositMicropayReq depositMicropayReq;
    public DepositMicropayRequest(Configuration configuration,DepositMicropayReq depositMicropayReq){
        this.configuration = configuration;
        this.depositMicropayReq = depositMicropayReq;
    }
    public DepositMicropayRequest(){

    }
}
