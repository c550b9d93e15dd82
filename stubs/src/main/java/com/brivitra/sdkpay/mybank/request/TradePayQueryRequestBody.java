/*
 * Stand-in for the MyBank (网商银行) direct-connect SDK (com.brivitra.sdkpay.mybank), written from its callers here.
 */
package com.brivitra.sdkpay.mybank.request;

import com.brivitra.sdkpay.mybank.response.TradePayQueryResponseBody;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 订单查询请求体（ant.mybank.bkmerchanttrade.payQuery）
 */
@Data
@EqualsAndHashCode(callSuper = false)
@XmlRootElement(name = "body")
@XmlAccessorType(XmlAccessType.FIELD)
public class TradePayQueryRequestBody extends RequestBody {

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
     * 外部交易订单号
     */
    @XmlElement(name = "OutTradeNo")
    private String outTradeNo;

    /**
     * 网商订单号
     */
    @XmlElement(name = "OrderNo")
    private String orderNo;

    @Override
    public Class getSubClass() {
        return TradePayQueryRequestBody.class;
    }

    @Override
    public Class getResponseClass() {
        return TradePayQueryResponseBody.class;
    }

    @Override
    public String getFunction() {
        return "ant.mybank.bkmerchanttrade.payQuery";
    }
}
