/*
 * Carries a Configuration alongside a DepositOrderqueryReq for a deposit order query, and Lombok
 * @Data makes equality and hashing depend on both fields.
 */
package com.brivitra.payservice.proxy.sal.weixinpay.request;

import com.cloudrelation.weixin.pay.common.Configuration;
import com.cloudrelation.weixin.pay.protocol.DepositOrderqueryReq;
import lombok.Data;

/**
 * 押金提供查询
 */
@Data
public class DepositOrderqueryRequest {
    private Configuration configuration;
    private DepositOrderqueryReq depositOrderqueryReq;
    public DepositOrderqueryRequest(Configuration configuration,DepositOrderqueryReq depositOrderqueryReq){

        this.configuration = configuration;
        this.depositOrderqueryReq = depositOrderqueryReq;
    }

    /**
     * Creates an empty holder whose fields stay null until they are set.
     */
    public DepositOrderqueryRequest(){

    }
}
