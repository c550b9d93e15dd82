/*
 * Response model for a refund call: each field carries Bean Validation constraints that flag
 * missing, too long or out-of-range values once a validator checks the object, and Lombok @Data
 * generates the accessors, equals, hashCode and toString.
 */
package com.brivitra.payservice.proxy.sal.cjpay.response;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import javax.validation.constraints.DecimalMax;
import javax.validation.constraints.DecimalMin;
import javax.validation.constraints.NotNull;

import lombok.Data;
import org.hibernate.validator.constraints.Length;

/**
 * Lombok's generated equals and hashCode compare only the fields declared here, not those
 * inherited from BaseResponse, unless callSuper is set.
 */
@Data
public class RefundResponse extends BaseResponse{
    @NotNull(message = "refundTransactionNumber未返回")
    @Length(max = 32, message = "refundTransactionNumber不能超过32个字符")
    @ApiModelProperty(name = "退款交易单号", value = "退款交易单号", required = true)
    private String refundTransactionNumber;
    /**
     * Status arrives as a string code, so comparisons must use string values such as "3", not
     * integers.
     */
    @NotNull(message = "status未返回")
    @ApiModelProperty(name = "交易状态", value = "交易状态，1：待退款；2：退款中；3：退款成功；4：退款失败；5：取消；6：关闭", required = true)
    private String status;
    @DecimalMax(value = "99999.99", message = "refundDiscountFee不能超过99999.99")
    @ApiModelProperty(name = "扣除退款的优惠金额", value = "扣除退款的优惠金额")
    private BigDecimal refundDiscountFee;
    @DecimalMax(value = "99999.99", message = "refundRealPayFee不能超过99999.99")
    @ApiModelProperty(name = "扣除退款的优惠金额", value = "扣除退款的优惠金额")
    private BigDecimal refundRealPayFee;
    @DecimalMax(value = "99999.99", message = "refundPaidInFee不能超过99999.99")
    @ApiModelProperty(name = "扣除退款的优惠金额", value = "扣除退款的优惠金额")
    private BigDecimal refundPaidInFee;
    @NotNull(message = "outOrderNumber未返回")
    @Length(max = 32, message = "outOrderNumber不能超过32个字符")
    @ApiModelProperty(name = "外部订单编号", value = "外部订单编号", required = true)
    private String outOrderNumber;
    @NotNull(message = "transactionNumber未返回")
    @Length(max = 32, message = "transactionNumber不能超过32个字符")
    @ApiModelProperty(name = "交易单号", value = "交易单号", required = true)
    private String transactionNumber;
    /**
     * Unlike the other identifiers, this one has no length limit.
     */
    @NotNull(message = "outRefundNumber未返回")
    @ApiModelProperty(name = "外部退款单号", value = "外部退款单号", required = true)
    private String outRefundNumber;
    @Length(max = 32, message = "refundDesc不能超过32个字符")
    @ApiModelProperty(name = "退款原因", value = "退款原因")
    private String refundDesc;
    @NotNull(message = "transactionFee未返回")
    @DecimalMax(value = "99999.99", message = "transactionFee不能超过99999.99")
    @DecimalMin(value = "0.01", message = "transactionFee不能小于0.01")
    @ApiModelProperty(name = "需要发起退款交易的交易金额", value = "需要发起退款交易的交易金额，单位：元", required = true)
    private BigDecimal transactionFee;
    @NotNull(message = "refundFee未返回")
    @DecimalMax(value = "99999.99", message = "refundFee不能超过99999.99")
    @DecimalMin(value = "0.01", message = "refundFee不能小于0.01")
    @ApiModelProperty(name = "需要发起退款的金额", value = "需要发起退款的金额，单位：元", required = true)
    private BigDecimal refundFee;
}
