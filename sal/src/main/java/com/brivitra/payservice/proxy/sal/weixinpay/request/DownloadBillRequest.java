/*
 * Holds a Configuration and a DownloadbillReq as the single input for a bill download call, with
 * Lombok @Data generating accessors, equals, hashCode and toString.
 */
package com.brivitra.payservice.proxy.sal.weixinpay.request;

import com.cloudrelation.weixin.pay.common.Configuration;
import com.cloudrelation.weixin.pay.protocol.DownloadbillReq;
import lombok.Data;

/**
 * 微信对账单下载
 */
@Data
public class DownloadBillRequest {

    private Configuration configuration;
    private DownloadbillReq downloadbillReq;

    public DownloadBillRequest(){

    }
    public DownloadBillRequest(Configuration configuration,DownloadbillReq downloadbillReq){
        this.configuration = configuration;
        this.downloadbillReq = downloadbillReq;
    }

}
