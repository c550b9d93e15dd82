package com.brivitra.payservice.proxy.sal.bestpay.v3.response;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 翼支付 官微统一下单通知
 *
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString
public class UnifiedOrderResult {
	/**
	 * 翼支付订单号
	 */
	private String tradeNo;
	/**
	 * 商户订单号
	 */
	private String outTradeNo;
	/**
	 * 状态
也即发送支付请求时选择S，返回S，具体交易已完成，选择C，不代表具体交易结果成功、失败或挂起，需调用支付查询TransQuery确认
	 */
	private String tradeStatus;
	/**
	 * 产品编号
		 8:翼支付app支付
		 7:亿钱包
	 */
	private String tradeprodNo;
	/**
	 * 翼支付商户号
	 */
	private String merchantNo;
}
