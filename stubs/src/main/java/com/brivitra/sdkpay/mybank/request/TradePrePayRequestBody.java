/*
 * Stand-in for the MyBank (网商银行) direct-connect SDK (com.brivitra.sdkpay.mybank), written from its callers here.
 */
package com.brivitra.sdkpay.mybank.request;

import com.brivitra.sdkpay.mybank.response.TradePrePayResponseBody;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 预下单请求体（ant.mybank.bkmerchanttrade.prePay）
 */
@Data
@EqualsAndHashCode(callSuper = false)
@XmlRootElement(name = "body")
@XmlAccessorType(XmlAccessType.FIELD)
public class TradePrePayRequestBody extends RequestBody {

    /**
     * 服务商ID
     */
    @XmlElement(name = "IsvOrgId")
    private String isvOrgId;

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
     * 公众ID
     */
    @XmlElement(name = "OpenId")
    private String openId;

    /**
     * 子应用ID
     */
    @XmlElement(name = "SubAppId")
    private String subAppId;

    /**
     * 支付结果通知地址
     */
    @XmlElement(name = "NotifyUrl")
    private String notifyUrl;

    /**
     * 附加域
     */
    @XmlElement(name = "Attach")
    private String attach;

    /**
     * 终端IP
     */
    @XmlElement(name = "DeviceCreateIp")
    private String deviceCreateIp;

    /**
     * 清算方式
     */
    @XmlElement(name = "SettleType")
    private String settleType;

    @Override
    public Class getSubClass() {
        return TradePrePayRequestBody.class;
    }

    @Override
    public Class getResponseClass() {
        return TradePrePayResponseBody.class;
    }

    @Override
    public String getFunction() {
        return "ant.mybank.bkmerchanttrade.prePay";
    }
}
