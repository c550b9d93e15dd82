package com.brivitra.payservice.proxy.sal.bestpay.v3.response;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 翼支付 退款通知
 *
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString
public class RefundResult {
	/**
	 * 商户订单号
	 */
	private String outTradeNo;
	/**
	 * 翼支付订单号
	 */
	private String tradeNo;
	/**
	 * 付款方用户账号
	 */
	private String buyerLoginNo;
	/**
	 * 退款时间
	 */
	private Date refundDate;
	/**
	 * 退款金额
	 */
	private String refundAmt;
	/**
	 * 交易状态
		R－退款成功
	 */
	private String tradeStatus;
	/**
	 * 产品编号
		7:亿钱包
	 */
	private String tradeprodNo;
}
