/*
 * Stand-in for the MyBank (网商银行) direct-connect SDK (com.brivitra.sdkpay.mybank), written from its callers here.
 */
package com.brivitra.sdkpay.mybank.request;

import com.brivitra.sdkpay.mybank.response.TradeScanPayResponseBody;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 付款码支付请求体（ant.mybank.bkmerchanttrade.pay）
 */
@Data
@EqualsAndHashCode(callSuper = false)
@XmlRootElement(name = "body")
@XmlAccessorType(XmlAccessType.FIELD)
public class TradeScanPayRequestBody extends RequestBody {

    /**
     * 服务商ID
     */
    @XmlElement(name = "IsvOrgId")
    private String isvOrgId;

    /**
     * 付款码
     */
    @XmlElement(name = "AuthCode")
    private String authCode;

    /**
     * 外部交易订单号
     */
    @XmlElement(name = "OutTradeNo")
    private String outTradeNo;

    /**
     * 商品描述
     */
    @XmlElement(name = "Body")
    private String body;

    /**
     * 总金额（分）
     */
    @XmlElement(name = "TotalAmount")
    private String totalAmount;

    /**
     * 币种
     */
    @XmlElement(name = "Currency")
    private String currency;

    /**
     * 商户ID
     */
    @XmlElement(name = "MerchantId")
    private String merchantId;

    /**
     * 渠道
     */
    @XmlElement(name = "ChannelType")
    private String channelType;

    /**
     * 终端IP
     */
    @XmlElement(name = "DeviceCreateIp")
    private String deviceCreateIp;

    /**
     * 附加域
     */
    @XmlElement(name = "Attach")
    private String attach;

    /**
     * 清算方式
     */
    @XmlElement(name = "SettleType")
    private String settleType;

    @Override
    public Class getSubClass() {
        return TradeScanPayRequestBody.class;
    }

    @Override
    public Class getResponseClass() {
        return TradeScanPayResponseBody.class;
    }

    @Override
    public String getFunction() {
        return "ant.mybank.bkmerchanttrade.pay";
    }
}
