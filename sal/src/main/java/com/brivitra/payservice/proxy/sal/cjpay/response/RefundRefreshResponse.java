package com.brivitra.payservice.proxy.sal.cjpay.response;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import javax.validation.constraints.DecimalMax;
import javax.validation.constraints.DecimalMin;
import javax.validation.constraints.NotNull;

import lombok.Data;

import org.hibernate.validator.constraints.Length;

/**
 * <p>
 * 刷新退款结果响应
 * </p>
 *
 */
@Data
public class RefundRefreshResponse extends BaseResponse {

    /**
     * 交易状态
     */
    @NotNull(message = "status未返回")
    @ApiModelProperty(name = "交易状态", value = "交易状态，1：待退款；2：退款中；3：退款成功；4：退款失败；5：取消；6：关闭", required = true)
    private String status;

    /**
     * 需要发起退款的金额
     */
    @NotNull(message = "refundFee未返回")
    @DecimalMax(value = "99999.99", message = "refundFee不能超过99999.99")
    @DecimalMin(value = "0.01", message = "refundFee不能小于0.01")
    @ApiModelProperty(name = "需要发起退款的金额", value = "需要发起退款的金额，单位：元", required = true)
    private BigDecimal refundFee;

    /**
     * 扣除退款的优惠金额
     */
    @DecimalMax(value = "99999.99", message = "refundDiscountFee不能超过99999.99")
    @ApiModelProperty(name = "扣除退款的优惠金额", value = "扣除退款的优惠金额")
    private BigDecimal refundDiscountFee;

    /**
     * 扣除实际实付的金额
     */
    @DecimalMax(value = "99999.99", message = "refundRealPayFee不能超过99999.99")
    @ApiModelProperty(name = "扣除实际实付的金额", value = "扣除实际实付的金额")
    private BigDecimal refundRealPayFee;

    /**
     * 扣除商户实际收款金额
     */
    @DecimalMax(value = "99999.99", message = "refundPaidInFee不能超过99999.99")
    @ApiModelProperty(name = "扣除商户实际收款金额", value = "扣除商户实际收款金额")
    private BigDecimal refundPaidInFee;

    /**
     * 外部订单编号
     */
    @Length(max = 32, message = "outOrderNumber不能超过32个字符")
    @ApiModelProperty(name = "外部订单编号", value = "外部订单编号")
    private String outOrderNumber;

    /**
     * 交易单号
     */
    @Length(max = 32, message = "transactionNumber不能超过32个字符")
    @ApiModelProperty(name = "交易单号", value = "交易单号")
    private String transactionNumber;

    /**
     * 外部退款单号
     */
    @Length(max = 32, message = "outRefundNumber不能超过32个字符")
    @ApiModelProperty(name = "外部退款单号", value = "外部退款单号")
    private String outRefundNumber;

    /**
     * 退款交易单号
     */
    @Length(max = 32, message = "refundTransactionNumber不能超过32个字符")
    @ApiModelProperty(name = "退款交易单号", value = "退款交易单号")
    private String refundTransactionNumber;
}
