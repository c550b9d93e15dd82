/*
 * Holds the fields of a scan-pay reply on top of UnitOrderBaseResponse; Lombok's @Data generates
 * the getters, setters, equals, hashCode and toString.
 */
package com.brivitra.payservice.proxy.sal.tunion.response;

import lombok.Data;

@Data
public class UnitOrderScanPayResponse extends UnitOrderBaseResponse {
	
	private String randomStr;
	private String trxCode;//返回码,非success不为参与加减签
	private String sign;
	private String cmid;
	private String trxid;
	private String trxStatus;//交易状态
	private String reqsn;
	private String chnltrxid;//渠道交易号
	private String fintime;//交易完成时间(yyyyMMddHHmmss)
	private String custId;//商户编号
	private String appid;
	/**
	 * Boxed Long, so it stays null when no value is set, unlike a primitive that would default to
	 * zero.
	 */
	private Long initamt;
	private String acct;
	private Long trxamt;
	private String chnlid;//交易来源（01-微信，02-支付宝，03-银联）
}
