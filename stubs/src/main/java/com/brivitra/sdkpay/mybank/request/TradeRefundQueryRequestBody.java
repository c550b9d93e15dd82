/*
 * Stand-in for the MyBank (网商银行) direct-connect SDK (com.brivitra.sdkpay.mybank), written from its callers here.
 */
package com.brivitra.sdkpay.mybank.request;

import com.brivitra.sdkpay.mybank.response.TradeRefundQueryResponseBody;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 退款查询请求体（ant.mybank.bkmerchanttrade.refundQuery）
 */
@Data
@EqualsAndHashCode(callSuper = false)
@XmlRootElement(name = "body")
@XmlAccessorType(XmlAccessType.FIELD)
public class TradeRefundQueryRequestBody extends RequestBody {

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
     * 网商退款订单号
     */
    @XmlElement(name = "RefundOrderNo")
    private String refundOrderNo;

    @Override
    public Class getSubClass() {
        return TradeRefundQueryRequestBody.class;
    }

    @Override
    public Class getResponseClass() {
        return TradeRefundQueryResponseBody.class;
    }

    @Override
    public String getFunction() {
        return "ant.mybank.bkmerchanttrade.refundQuery";
    }
}
