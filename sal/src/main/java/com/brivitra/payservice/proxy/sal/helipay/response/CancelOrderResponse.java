package com.brivitra.payservice.proxy.sal.helipay.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.brivitra.payservice.proxy.sal.helipay.util.sign.SignParam;
import lombok.Data;

/**
 * 撤销订单返回参数
 */
@Data
public class CancelOrderResponse extends BaseResponse {

	/** 交易类型 AppPayCancelOrder */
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

	/** 合利宝流水号 */
	@SignParam
	@JSONField(name = "rt6_serialNumber")
	private String			serialNumber;

	/** 是否需要继续调用撤销 Y/N */
	private String			recall;

	/** 签名 */
	private String			sign;

}
