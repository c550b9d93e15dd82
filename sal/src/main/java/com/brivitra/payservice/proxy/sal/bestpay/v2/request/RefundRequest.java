/*
 * Describes one Bestpay 2.0 refund call. @Param marks the fields sent as request parameters, under
 * the given name or else the field name, and @SignParam marks the fields that enter the MAC
 * string, ordered 0 to 8. The key is signed last but never sent, while subMerchantId, channel and
 * bgUrl are sent but not signed, and the MAC itself goes out as mac. Channel falls back to 05 when
 * it is empty.
 */
package com.brivitra.payservice.proxy.sal.bestpay.v2.request;

import com.brivitra.payservice.proxy.sal.bestpay.common.request.Request;
import com.brivitra.payservice.proxy.sal.bestpay.common.util.http.Param;
import com.brivitra.payservice.proxy.sal.bestpay.common.util.sign.SignParam;
import com.brivitra.payservice.proxy.sal.bestpay.v2.response.RefundResponse;

import lombok.Data;

/**
 * 翼支付2.0退款接口
 */
@Data
public class RefundRequest implements Request<RefundResponse> {

    /**
     * Appended to the host in getServerUrl.
     */
    private static final String PATH = "/refund/commonRefund";

    /**
     * 商户号
     */
    @Param
    @SignParam(value = "MERCHANTID", order = 0)
    private String merchantId;

    /**
     * 子商户号
     */
    @Param
    private String subMerchantId;

    /**
     * 商户调用密码
     */
    @Param("merchantPwd")
    @SignParam(value = "MERCHANTPWD", order = 1)
    private String merchantPassword;

    /**
     * 原扣款订单号
     */
    @Param("oldOrderNo")
    @SignParam(value = "OLDORDERNO", order = 2)
    private String oldOrderNumber;

    /**
     * 原订单请求支付流水号
     */
    @Param("oldOrderReqNo")
    @SignParam(value = "OLDORDERREQNO", order = 3)
    private String oldOrderSerialNumber;

    /**
     * 退款流水号
     */
    @Param("refundReqNo")
    @SignParam(value = "REFUNDREQNO", order = 4)
    private String refundSerialNumber;

    /**
     * 退款请求日期，yyyyMMdd
     */
    @Param("refundReqDate")
    @SignParam(value = "REFUNDREQDATE", order = 5)
    private String refundTime;

    /**
     * 退款金额（分）
     */
    @Param("transAmt")
    @SignParam(value = "TRANSAMT", order = 6)
    private String refundAmount;

    /**
     * 分账信息
     */
    @Param
    @SignParam(value = "LEDGERDETAIL", order = 7)
    private String ledgerDetail;

    /**
     * 渠道，取值为01、02、04、05
     */
    @Param(value = "channel", defaultValue = "05")
    private String channel;

    /**
     * 后台通知地址
     */
    @Param("bgUrl")
    private String backUrl;

    /**
     * MAC校验域
     */
    @Param("mac")
    private String sign;

    /**
     * 商户key
     */
    @SignParam(value = "KEY", order = 8)
    private String key;

    /**
     * Tells the caller which class the reply is read into.
     */
    @Override
    public Class<RefundResponse> getResponseClass() {
        return RefundResponse.class;
    }

    @Override
    public String getServerUrl() {
        // The bestpay.v2.host system property replaces the default host, so the host can change
        // without a code change; PATH is appended in both cases.
        return System.getProperty("bestpay.v2.host", "https://webpaywg.bestpay.com.cn") + PATH;
    }
}
