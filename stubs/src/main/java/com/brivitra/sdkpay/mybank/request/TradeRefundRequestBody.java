/*
 * Stand-in for the MyBank (网商银行) direct-connect SDK (com.brivitra.sdkpay.mybank), written from its callers here.
 */
package com.brivitra.sdkpay.mybank.request;

import com.brivitra.sdkpay.mybank.response.TradeRefundResponseBody;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 退款请求体（ant.mybank.bkmerchanttrade.refund）
 */
@Data
@EqualsAndHashCode(callSuper = false)
@XmlRootElement(name = "body")
@XmlAccessorType(XmlAccessType.FIELD)
public class TradeRefundRequestBody extends RequestBody {

    /**
     * 服务商ID
     */
    @XmlElement(name = "IsvOrgId")
    private String isvOrgId;

    /**
     * 商户ID
     */
    @XmlElement(name = "MerchantId")
    private String merchantId;

    /**
     * 外部退款订单号
     */
    @XmlElement(name = "OutRefundNo")
    private String outRefundNo;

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
     * 退款原因
     */
    @XmlElement(name = "RefundReason")
    private String refundReason;

    @Override
    public Class getSubClass() {
        return TradeRefundRequestBody.class;
    }

    @Override
    public Class getResponseClass() {
        return TradeRefundResponseBody.class;
    }

    @Override
    public String getFunction() {
        return "ant.mybank.bkmerchanttrade.refund";
    }
}
