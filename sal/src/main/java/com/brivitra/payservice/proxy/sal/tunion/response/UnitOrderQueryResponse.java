package com.brivitra.payservice.proxy.sal.tunion.response;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 *银联订单查询返回
 */

@Data
@ToString
@EqualsAndHashCode
public class UnitOrderQueryResponse extends UnitOrderBaseResponse {

    /**
     * 随机字符串
     */
    private String randomstr;

    /**
     * 交易代码
     */
    private String trxcode;

    /**
     * 合作身份者ID
     */
    private String cmid;

    /**
     * 交易流水号
     */
    private String trxid;

    /**
     * 交易状态
     */
    private String trxstatus;

    /**
     * 渠道流水号
     */
    private String chnltrxid;

    /**
     * 完成交易的时间
     */
    private String fintime;

    /**
     * 客户标志
     */
    private String cusid;

    /**
     * 应用标志
     */
    private String appid;

    /**
     * 原始交易金额
     */
    private String initamt;

    /**
     * 支付账号
     */
    private String acct;

    /**
     * 交易金额
     */
    private Long trxamt;


}
