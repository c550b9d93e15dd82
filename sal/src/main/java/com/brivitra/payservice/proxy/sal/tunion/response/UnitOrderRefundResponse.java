package com.brivitra.payservice.proxy.sal.tunion.response;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 *银联申请退款返回
 */

@Data
@ToString
@EqualsAndHashCode
public class UnitOrderRefundResponse extends UnitOrderBaseResponse {

    /**随机字符串**/
    private String randomstr;

    /**完成交易的时间**/
    private String fintime;

    /**客户标志**/
    private String cusid;

    /**应用标志**/
    private String appid;

    /**交易流水号**/
    private String trxid;

    /**交易状态**/
    private String trxstatus;

    /**请求流水号**/
    private String reqsn;

}
