package com.brivitra.payservice.proxy.sal.helipay.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.brivitra.payservice.proxy.sal.helipay.util.sign.SignParam;
import lombok.Data;

/**
 * 退款查询返回参数
 */
@Data
public class RefundQueryResponse extends BaseResponse {

	/** 交易类型 AppPayRefundQuery */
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

	/** 退款状态 INIT/DOING/SUCCESS/FAIL/CLOSE */
	@SignParam
	@JSONField(name = "rt8_orderStatus")
	private String			orderStatus;

	/** 退款金额（元） */
	@SignParam
	@JSONField(name = "rt9_amount")
	private String			amount;

	/** 币种 */
	@SignParam
	@JSONField(name = "rt10_currency")
	private String			currency;

	/** 退款完成时间 */
	@JSONField(name = "rt11_refundOrderCompleteDate")
	private String			refundOrderCompleteDate;

	/** 第三方平台退款订单号 */
	@JSONField(name = "rt12_refundChannelOrderNum")
	private String			refundChannelOrderNum;

	/** 退款原因 */
	@JSONField(name = "rt13_desc")
	private String			desc;

	/** 通道订单属性 */
	@JSONField(name = "rt14_refundOrderAttribute")
	private String			refundOrderAttribute;

	/** 客户端类型 */
	@JSONField(name = "rt15_appPayType")
	private String			appPayType;

	/** 支付类型 */
	@JSONField(name = "rt16_payType")
	private String			payType;

	/** 签名 */
	private String			sign;

}
