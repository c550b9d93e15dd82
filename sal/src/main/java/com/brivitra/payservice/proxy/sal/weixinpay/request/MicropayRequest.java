/*
 * Pairs a Configuration with a MicropayReq for a micropay call, with accessors added by Lombok
 * @Data; either constructor may be used, and the empty one leaves both fields null.
 */
package com.brivitra.payservice.proxy.sal.weixinpay.request;

import com.cloudrelation.weixin.pay.common.Configuration;
import com.cloudrelation.weixin.pay.protocol.MicropayReq;
import lombok.Data;

@Data
public class MicropayRequest {
    private Configuration configuration;
    private MicropayReq micropayReq;

    public MicropayRequest(Configuration configuration, MicropayReq micropayReq){

        this.configuration = configuration;
        this.micropayReq = micropayReq;
    }

    public MicropayRequest(){

    }
}
