/*
 * Describes one barcode-payment request and how each field travels. Bean Validation annotations
 * check every field, @Param maps fields to outgoing parameter names and defaults, and @SignParam
 * picks the fields and the order that feed the MAC signature. getResponseClass ties the request to
 * MicropayResponse, and getServerUrl builds the target address from a host setting plus PATH.
 */
package com.brivitra.payservice.proxy.sal.bestpay.v2.request;

import com.brivitra.payservice.proxy.sal.bestpay.common.request.Request;
import com.brivitra.payservice.proxy.sal.bestpay.common.util.http.Param;
import com.brivitra.payservice.proxy.sal.bestpay.common.util.sign.SignParam;
import com.brivitra.payservice.proxy.sal.bestpay.v2.response.MicropayResponse;

import javax.validation.constraints.Pattern;

import lombok.Data;
import org.hibernate.validator.constraints.Length;
import org.hibernate.validator.constraints.NotBlank;

/**
 * 被扫支付请求类
 *
 */
@Data
public class MicropayRequest implements Request<MicropayResponse> {

    @NotBlank(message = "商户号（merchantId）必须传入")
    @Length(max = 30, message = "商户号（merchantId）不能超过30个字符")
    @Pattern(regexp = "^[0-9]{0,30}$", message = "商户号（merchantId）格式错误，应为不超过30个字符的仅包含数字的字符串")
    @Param
    @SignParam(value = "MERCHANTID", order = 0)
    private String merchantId;

    @Length(max = 30, message = "子商户号（subMerchantId）不能超过30个字符")
    @Pattern(regexp = "^[0-9]{0,30}$", message = "子商户号（subMerchantId）格式错误，应为不超过30个字符的仅包含数字的字符串")
    @Param
    private String subMerchantId;

    /**
     * The field is declared before orderNumber, but its signing position is 4, because the order
     * attribute decides signing position, not declaration order.
     */
    @NotBlank(message = "条形号码（barcode）必须传入")
    @Length(max = 30, message = "条形号码（barcode）不能超过30个字符")
    @Pattern(regexp = "^[0-9]{0,30}$", message = "条形号码（barcode）格式错误，应为不超过30个字符的仅包含数字的字符串")
    @Param
    @SignParam(value = "BARCODE", order = 4)
    private String barcode;

    /**
     * The field is sent as orderNo and signed at position 1.
     */
    @NotBlank(message = "订单号（orderNumber）必须传入")
    @Length(max = 30, message = "订单号（orderNumber）不能超过30个字符")
    @Pattern(regexp = "^[0-9a-zA-Z]{0,30}$", message = "订单号（orderNumber）格式错误，应为不超过30个字符的纯数字、纯字母、字母 + 数字的字符串")
    @Param("orderNo")
    @SignParam(value = "ORDERNO", order = 1)
    private String orderNumber;

    @NotBlank(message = "订单请求流水号（orderSerialNumber）必须传入")
    @Length(max = 30, message = "订单请求流水号（orderSerialNumber）不能超过30个字符")
    @Pattern(regexp = "^[0-9a-zA-Z]{0,30}$", message = "订单请求流水号（orderSerialNumber）格式错误，应为不超过30个字符的纯数字、纯字母、字母 + 数字的字符串")
    @Param("orderReqNo")
    @SignParam(value = "ORDERREQNO", order = 2)
    private String orderSerialNumber;

    @Pattern(regexp = "^05$", message = "渠道（channel）格式错误，应固定传入05")
    @Param(value = "channel", defaultValue = "05")
    private String channel;

    @Pattern(regexp = "^0001$", message = "业务类型（businessType）格式错误，应固定传入0001")
    @Param(value = "businessType", defaultValue = "0001")
    private String businessType;

    /**
     * The regex checks only for fourteen digits, so a string such as 99999999999999 passes with no
     * calendar check.
     */
    @NotBlank(message = "订单日期（orderTime）必须传入")
    @Length(min = 14, max = 14, message = "订单日期（orderTime）长度固定为14位")
    @Pattern(regexp = "^[0-9]{14}$", message = "订单日期（orderTime）格式错误，应该为：yyyyMMDDhhmmss")
    @Param("orderDate")
    @SignParam(value = "ORDERDATE", order = 3)
    private String orderTime;

    /**
     * Of the three amounts, only this one is signed, at position 5; productAmount and attachAmount
     * are sent unsigned.
     */
    @NotBlank(message = "订单总金额（orderAmount）必须传入")
    @Length(max = 10, message = "订单总金额（orderAmount）不能超过10个字符")
    @Pattern(regexp = "^[0-9]{0,10}$", message = "订单总金额（orderAmount）格式错误，应为不超过10个字符的仅包含数字的字符串")
    @Param("orderAmt")
    @SignParam(value = "ORDERAMT", order = 5)
    private String orderAmount;

    @NotBlank(message = "产品金额（productAmount）必须传入")
    @Length(max = 10, message = "产品金额（productAmount）不能超过10个字符")
    @Pattern(regexp = "^[0-9]{0,10}$", message = "产品金额（productAmount）格式错误，应为不超过10个字符的仅包含数字的字符串")
    @Param("productAmt")
    private String productAmount;

    @NotBlank(message = "附加金额（attachAmount）必须传入")
    @Length(max = 10, message = "附加金额（attachAmount）不能超过10个字符")
    @Pattern(regexp = "^[0-9]{0,10}$", message = "附加金额（attachAmount）格式错误，应为不超过10个字符的仅包含数字的字符串")
    @Param("attachAmt")
    private String attachAmount;

    @Length(max = 256, message = "商品名称（goodsName）不能超过256个字符")
    @Param
    private String goodsName;

    @NotBlank(message = "门店号（storeId）必须传入")
    @Length(max = 10, message = "门店号（storeId）不能超过10个字符")
    @Pattern(regexp = "^[0-9]{0,10}$", message = "门店号（storeId）格式错误，应为不超过10个字符的仅包含数字的字符串")
    @Param
    private String storeId;

    @Length(max = 256, message = "后台返回地址（backUrl）不能超过256个字符")
    @Param
    private String backUrl;

    @Length(max = 256, message = "分账信息（ledgerDetail）不能超过256个字符")
    @Param
    private String ledgerDetail;

    @Length(max = 128, message = "附加信息（attach）不能超过128个字符")
    @Param
    private String attach;

    /**
     * The field is sent as the mac parameter and is required, so it must already be filled when
     * validation runs.
     */
    @NotBlank(message = "MAC验证信息（sign）必须传入")
    @Length(max = 256, message = "MAC验证信息（mac）不能超过256个字符")
    @Param("mac")
    private String sign;

    @NotBlank(message = "商户key（key）必须传入")
    @SignParam(value = "KEY", order = 6)
    private String key;

    @Override
    public Class<MicropayResponse> getResponseClass() {
        return MicropayResponse.class;
    }

    @Override
    public String getServerUrl() {
        // The host is read from the bestpay.v2.host system property on each call. PATH starts with
        // a slash, so a host ending in "/" would give a double slash.
        return System.getProperty("bestpay.v2.host", "https://webpaywg.bestpay.com.cn") + PATH;
    }

    public static final String PATH = "/barcode/placeOrder";

}
