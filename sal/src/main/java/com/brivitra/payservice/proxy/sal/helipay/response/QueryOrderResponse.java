/*
 * Holds the fields of an order-query response, mapped from JSON keys rt1_bizType through
 * rt30_subMerchantNo by fastjson's JSONField names. Lombok's Data annotation generates the
 * accessors the rest of the program reads these values through. Fields tagged SignParam form a
 * marked subset; the later, unprefixed fields carry no JSON name or SignParam tag.
 */
package com.brivitra.payservice.proxy.sal.helipay.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.brivitra.payservice.proxy.sal.helipay.util.sign.SignParam;
import lombok.Data;

@Data
public class QueryOrderResponse extends BaseResponse {

	/**
	 * SignParam tags rt1, rt2 and rt4 through rt9; rt3 and rt10 onward lack it.
	 */
	@SignParam
	@JSONField(name = "rt1_bizType")
	private String			bizType;

	@SignParam
	@JSONField(name = "rt2_retCode")
	private String			retCode;

	/**
	 * Unlike the return code around it, the message carries no SignParam tag.
	 */
	@JSONField(name = "rt3_retMsg")
	private String			retMsg;

	@SignParam
	@JSONField(name = "rt4_customerNumber")
	private String			customerNumber;

	@SignParam
	@JSONField(name = "rt5_orderId")
	private String			orderId;

	@SignParam
	@JSONField(name = "rt6_serialNumber")
	private String			serialNumber;

	@SignParam
	@JSONField(name = "rt7_orderStatus")
	private String			orderStatus;

	/**
	 * The amount is kept as a String, so the text received is stored without numeric parsing or
	 * rounding.
	 */
	@SignParam
	@JSONField(name = "rt8_orderAmount")
	private String			orderAmount;

	@SignParam
	@JSONField(name = "rt9_currency")
	private String			currency;

	/**
	 * From here to rt30 the fields keep a JSON name but drop the SignParam tag.
	 */
	@JSONField(name = "rt10_desc")
	private String			desc;

	@JSONField(name = "rt11_openId")
	private String			openId;

	@JSONField(name = "rt12_channelOrderNum")
	private String			channelOrderNum;

	@JSONField(name = "rt13_orderCompleteDate")
	private String			orderCompleteDate;

	@JSONField(name = "rt14_cashFee")
	private String			cashFee;

	@JSONField(name = "rt15_couponFee")
	private String			couponFee;

	@JSONField(name = "rt16_onlineCardType")
	private String			onlineCardType;

	@JSONField(name = "rt17_fundBillList")
	private String			fundBillList;

	@JSONField(name = "rt18_outTransactionOrderId")
	private String			outTransactionOrderId;

	@JSONField(name = "rt19_bankType")
	private String			bankType;

	@JSONField(name = "rt20_subOpenId")
	private String			subOpenId;

	@JSONField(name = "rt21_orderAttribute")
	private String			orderAttribute;

	@JSONField(name = "rt22_marketingRule")
	private String			marketingRule;

	@JSONField(name = "rt23_promotionDetail")
	private String			promotionDetail;

	@JSONField(name = "rt24_creditAmount")
	private String			creditAmount;

	@JSONField(name = "rt25_paymentAmount")
	private String			paymentAmount;

	@JSONField(name = "rt26_appPayType")
	private String			appPayType;

	@JSONField(name = "rt27_payType")
	private String			payType;

	@JSONField(name = "rt28_appId")
	private String			appId;

	@JSONField(name = "rt29_refundStatus")
	private String			refundStatus;

	@JSONField(name = "rt30_subMerchantNo")
	private String			subMerchantNo;

	// 以下不参与验签
	private String			ruleJson;

	/**
	 * These fields have no JSONField name, so fastjson matches them by their Java field names.
	 */
	private String			productFee;

	private String			channelSettlementAmount;

	private String			realCreditAmount;

	private String			tradeType;

	private String			chargeFlag;

	private String			upAddData;

	/**
	 * The signature value itself is held here, untagged like the fields just above it.
	 */
	private String			sign;

}
