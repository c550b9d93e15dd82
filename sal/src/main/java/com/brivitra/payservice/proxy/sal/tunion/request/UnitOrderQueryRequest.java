/*
 * Query request that adds trxid and reqsn to the inherited base fields.
 */
package com.brivitra.payservice.proxy.sal.tunion.request;

import lombok.Data;

@Data
public class UnitOrderQueryRequest extends UnitOrderBaseRequest {

    /**
     * 支付平台交易号
     */
    private String trxid;
    /**
     * 商户订单号
     */
    private String reqsn;

}
