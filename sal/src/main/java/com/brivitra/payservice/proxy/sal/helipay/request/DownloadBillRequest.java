/*
 * Requests a reconciliation file for one merchant, product code and bill date. Here the customer
 * number moves to P2, the product code is P3 and the bill date is P4. bizType defaults to
 * DownloadMerchantBillNew. Unlike the order requests, it has no encryption key field and declares
 * a plain String reply.
 */
package com.brivitra.payservice.proxy.sal.helipay.request;

import com.brivitra.payservice.proxy.sal.helipay.util.http.Param;
import com.brivitra.payservice.proxy.sal.helipay.util.sign.SignParam;

import lombok.Data;
import org.hibernate.validator.constraints.NotBlank;

/**
 * 对账文件下载
 */
@Data
public class DownloadBillRequest implements Request<String> {


    /**
     * 交易类型
     */
    @NotBlank(message = "交易类型不能为空")
    @Param(name = "P1_bizType", defaultValue = "DownloadMerchantBillNew")
    @SignParam(value = "P1_bizType", defaultValue ="DownloadMerchantBillNew")
    private String bizType;

    /**
     * 商户编号
     */
    @NotBlank(message = "商户编号不能为空")
    @Param(name = "P2_customerNumber")
    @SignParam("P2_customerNumber")
    private String customerNumber;

    /**
     * 对账单类型
     */
    @NotBlank(message = "对账单类型不能为空")
    @Param(name = "P3_productCode")
    @SignParam("P3_productCode")
    private String productCode;

    /**
     * 对账日期
     */
    @NotBlank(message = "对账日期不能为空")
    @Param(name = "P4_billDate")
    @SignParam("P4_billDate")
    private String billDate;
    /**
     * 签名
     */
    @NotBlank(message = "签名不能为空")
    @Param(name = "sign")
    private String sign;

    /**
     * 签名加密用的key<br>
     */
    @NotBlank(message = "签名加密用的key必须传入")
    private String scanSignKey;

    /**
     * The reply stays a raw String, in line with downloadBill in HeliPayInterface returning
     * String.
     */
    @Override
    public Class<String> getResponseClass() {
        return String.class;
    }

    /**
     * Hands back the non-blank signing key that the caller supplied.
     */
    @Override
    public String getScanSignKey() {
        return this.scanSignKey;
    }

    /**
     * With no encryption key field, this always returns null, so code that reads keys through
     * Request must accept null for this request.
     */
    @Override
    public String getScanEncryptKey() {
        return null;
    }

}
