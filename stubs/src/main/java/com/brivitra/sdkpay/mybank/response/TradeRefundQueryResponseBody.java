/*
 * Stand-in for the MyBank (网商银行) direct-connect SDK (com.brivitra.sdkpay.mybank), written from its callers here.
 */
package com.brivitra.sdkpay.mybank.response;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 退款查询应答体（ant.mybank.bkmerchanttrade.refundQuery）
 */
@Data
@EqualsAndHashCode(callSuper = true)
@XmlRootElement(name = "body")
@XmlAccessorType(XmlAccessType.FIELD)
public class TradeRefundQueryResponseBody extends ResponseBody {

    /**
     * 外部退款订单号
     */
    @XmlElement(name = "OutRefundNo")
    private String outRefundNo;

    /**
     * 网商退款订单号
     */
    @XmlElement(name = "RefundOrderNo")
    private String refundOrderNo;

    /**
     * 外部交易订单号
     */
    @XmlElement(name = "OutTradeNo")
    private String outTradeNo;

    /**
     * 网商订单号
     */
    @XmlElement(name = "OrderNo")
    private String orderNo;

    /**
     * 退款金额（分）
     */
    @XmlElement(name = "RefundAmount")
    private String refundAmount;

    /**
     * 币种
     */
    @XmlElement(name = "Currency")
    private String currency;

    /**
     * 退款状态
     */
    @XmlElement(name = "RefundStatus")
    private String refundStatus;

    /**
     * 商户ID
     */
    @XmlElement(name = "MerchantId")
    private String merchantId;

    /**
     * 服务商ID
     */
    @XmlElement(name = "IsvOrgId")
    private String isvOrgId;
}
