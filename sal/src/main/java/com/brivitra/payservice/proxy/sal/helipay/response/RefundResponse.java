package com.brivitra.payservice.proxy.sal.helipay.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.brivitra.payservice.proxy.sal.helipay.util.sign.SignParam;
import lombok.Data;

/**
 * 退款返回参数
 */
@Data
public class RefundResponse extends BaseResponse {

	/** 交易类型 AppPayRefund */
	@SignParam
	@JSONField(name = "rt1_bizType")
	private String			bizType;

	/** 返回码 */
	@SignParam
	@JSONField(name = "rt2_retCode")
	private String			retCode;

	/** 返回信息 */
	@JSONField(name = "rt3_retMsg")
	private String			retMsg;

	/** 商户编号 */
	@SignParam
	@JSONField(name = "rt4_customerNumber")
	private String			customerNumber;

	/** 商户订单号 */
	@SignParam
	@JSONField(name = "rt5_orderId")
	private String			orderId;

	/** 商户退款订单号 */
	@SignParam
	@JSONField(name = "rt6_refundOrderNum")
	private String			refundOrderNum;

	/** 合利宝退款流水号 */
	@SignParam
	@JSONField(name = "rt7_serialNumber")
	private String			serialNumber;

	/** 退款金额（元） */
	@SignParam
	@JSONField(name = "rt8_amount")
	private String			amount;

	/** 币种 */
	@SignParam
	@JSONField(name = "rt9_currency")
	private String			currency;

	/** 签名 */
	private String			sign;

}
