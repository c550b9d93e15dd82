/*
 * Holds a payment status reply with amounts, payer and identifiers, extending BaseResponse. Only
 * NotNull fields are required, and every amount has an inclusive 99999.99 upper bound but no lower
 * bound.
 */
package com.brivitra.payservice.proxy.sal.cjpay.response;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import javax.validation.constraints.DecimalMax;
import javax.validation.constraints.NotNull;

import lombok.Data;
import org.hibernate.validator.constraints.Length;

@Data
public class RefreshResponse extends BaseResponse{
    /**
     * Status is a String, so the numeric codes are not checked against the listed set.
     */
    @NotNull(message = "status未返回")
    @ApiModelProperty(name = "交易状态",value = "交易状态，1：待支付；2：支付中；3：支付成功；4：支付失败；5：取消；6：关闭",required = true)
    private String status;

    /**
     * Nothing validates the documented date format, so any text or null passes.
     */
    @ApiModelProperty(name = "支付时间",value = "支付时间，格式yyyy-MM-dd HH:mm:ss")
    private String payTime;

    /**
     * With no DecimalMin, zero or negative amounts pass validation here.
     */
    @NotNull(message="transactionFee未返回")
    @DecimalMax(value = "99999.99",message = "transactionFee不能超过99999.99")
    @ApiModelProperty(name = "发起交易的金额",value = "发起交易的金额，单位：元",required = true)
    private BigDecimal transactionFee;

    /**
     * The three optional amounts are bounded only above, and null skips the check.
     */
    @DecimalMax(value = "99999.99",message = "discountFee不能超过99999.99")
    @ApiModelProperty(name = "优惠金额",value = "优惠金额")
    private BigDecimal discountFee;

    @DecimalMax(value = "99999.99",message = "realPayFee不能超过99999.99")
    @ApiModelProperty(name = "用户实际付款金额",value = "用户实际付款金额")
    private BigDecimal realPayFee;

    @DecimalMax(value = "99999.99",message = "paidInFee不能超过99999.99")
    @ApiModelProperty(name = "商户到账金额",value = "商户到账金额")
    private BigDecimal paidInFee;

    @ApiModelProperty(name = "用户标识",value = "用户标识，微信的openid、支付宝的userid")
    private String payerId;

    /**
     * Any byte value passes; only null is rejected.
     */
    @NotNull(message = "payEntry未返回")
    @ApiModelProperty(name = "支付入口",value = "支付入口，0：微信支付；1：支付宝；3：翼支付；",required = true)
    private Byte payEntry;

    @NotNull(message = "outOrderNumber未返回")
    @Length(max = 32,message = "outOrderNumber不能超过32个字符")
    @ApiModelProperty(name = "外部订单编号",value = "外部订单编号",required = true)
    private String outOrderNumber;

    /**
     * Unlike the pre-payment reply, this number is also limited to 32 characters.
     */
    @NotNull(message = "transactionNumber未返回")
    @Length(max = 32,message = "transactionNumber不能超过32个字符")
    @ApiModelProperty(name = "交易单号",value = "交易单号",required = true)
    private String transactionNumber;
}
