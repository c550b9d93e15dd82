package com.brivitra.payservice.proxy.sal.tunion.response;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 *银联申请支付返回
 */

@Data
@ToString
@EqualsAndHashCode
public class UnitOrderPayResponse extends UnitOrderBaseResponse {

    /**客户标识**/
    private String custId;

    /**应用标识**/
    private String appId;

    /**交易流水号**/
    private String trixId;

    /**渠道流水号**/
    private String chnlTrxid;

    /**请求流水号**/
    private String reqSn;

    /**随机字符串**/
    private String randomStr;

    /**交易状态**/
    private String trxStatus;

    /**错误信息，覆盖父类的同名字段**/
    private String errMsg;

    /**交易完成时间**/
    private String fintTime;

    /**支付信息**/
    private PayInfo payInfo;

}
