/*
 * Holds the body of a MyBank payment callback as XML: JAXB reads or writes a root element named
 * body and maps each private field straight to the capitalised element named in its XmlElement
 * annotation. Every value stays a String, amounts and payment time included, so amounts are not
 * parsed or checked here. The class fits the RequestBody contract through two overrides that both
 * return null.
 */
package com.brivitra.payservice.proxy.sal.mybankpay.request;

import com.brivitra.sdkpay.mybank.request.RequestBody;
import lombok.Data;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Lombok's Data builds getters, setters, equals, hashCode and toString from the fields below, and
 * its equals and hashCode use only the fields declared here, not any inherited from RequestBody.
 * Because access is FIELD-based, JAXB binds the fields themselves, so renaming a field leaves the
 * XML unchanged as long as its XmlElement name stays the same.
 */
@Data
@XmlRootElement(name = "body")
@XmlAccessorType(XmlAccessType.FIELD)
public class MyBankDirectCallbackRequest extends RequestBody {

    /**
     * 外部交易订单号
     **/
    @XmlElement(name = "OutTradeNo")
    private String outTradeNo;

    /**
     * 渠道
     **/
    @XmlElement(name = "ChannelType")
    private String channelType;

    /**
     * 总金额
     **/
    @XmlElement(name = "TotalAmount")
    private String totalAmount;

    /**
     * 币种
     **/
    @XmlElement(name = "Currency")
    private String currency;

    /**
     * 商户ID
     **/
    @XmlElement(name = "MerchantId")
    private String merchantId;

    /**
     * 服务商ID
     **/
    @XmlElement(name = "IsvOrgId")
    private String isvOrgId;

    /**
     * 附加域
     **/
    @XmlElement(name = "Attach")
    private String attach;

    /**
     * 支付时间
     **/
    @XmlElement(name = "GmtPayment")
    private String gmtPayment;

    /**
     * 付款银行类型
     **/
    @XmlElement(name = "BankType")
    private String bankType;

    /**
     * 是否订阅
     **/
    @XmlElement(name = "IsSubscribe")
    private String isSubscribe;

    /**
     * 渠道账单号
     **/
    @XmlElement(name = "PayChannelOrderNo")
    private String payChannelOrderNo;

    /**
     * 商户请求订单号
     **/
    @XmlElement(name = "MerchantOrderNo")
    private String merchantOrderNo;

    /**
     * 子应用ID
     **/
    @XmlElement(name = "SubAppId")
    private String subAppId;

    /**
     * 代金券金额
     **/
    @XmlElement(name = "CouponFee")
    private String couponFee;

    /**
     * 公众ID
     **/
    @XmlElement(name = "OpenId")
    private String openId;

    /**
     * 微信用户标识
     **/
    @XmlElement(name = "SubOpenId")
    private String subOpenId;

    /**
     * 支付宝买家支付账号
     * 支付宝返回请求参数
     **/
    @XmlElement(name = "BuyerLogonId")
    private String buyerLogonId;

    /**
     * 支付宝买家用户号
     * 支付宝返回请求参数
     **/
    @XmlElement(name = "BuyerUserId")
    private String buyerUserId;

    /**
     * 花呗支付金额
     **/
    @XmlElement(name = "Credit")
    private String credit;

    /**
     * 实收金额
     **/
    @XmlElement(name = "ReceiptAmount")
    private String receiptAmount;

    /**
     * 支付宝买家实际支付金额
     **/
    @XmlElement(name = "BuyerPayAmount")
    private String buyerPayAmount;

    /**
     * 可开票金额
     **/
    @XmlElement(name = "InvoiceAmount")
    private String invoiceAmount;

    /**
     * Returns null rather than a Class, so this body names no subclass type through RequestBody.
     */
    @Override
    public Class getSubClass() {
        return null;
    }

    /**
     * This also returns null, so no response type is paired with this callback body.
     */
    @Override
    public Class getResponseClass() {
        return null;
    }
}
