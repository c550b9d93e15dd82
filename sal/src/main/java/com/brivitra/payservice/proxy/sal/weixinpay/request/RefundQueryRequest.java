/*
 * Holds the Configuration and the RefundQueryReq needed for a refund query as one mutable object.
 * The two-argument constructor stores both references as given; equality and hashing compare the
 * configuration first, then the request, and a null in either field is allowed.
 */
package com.brivitra.payservice.proxy.sal.weixinpay.request;

import com.cloudrelation.weixin.pay.common.Configuration;
import com.cloudrelation.weixin.pay.protocol.RefundQueryReq;

/*退款查询参数
* @Title: RefundQueryRequest
* */
public class RefundQueryRequest {
	private Configuration configuration;
	private RefundQueryReq refundQueryReq;
	public RefundQueryRequest() {
		super();
	}
	public RefundQueryRequest(Configuration configuration, RefundQueryReq refundQueryReq) {
		super();
		this.configuration = configuration;
		this.refundQueryReq = refundQueryReq;
	}
	public Configuration getConfiguration() {
		return configuration;
	}
	public RefundQueryReq getRefundQueryReq() {
		return refundQueryReq;
	}
	public void setConfiguration(Configuration configuration) {
		this.configuration = configuration;
	}
	public void setRefundQueryReq(RefundQueryReq refundQueryReq) {
		this.refundQueryReq = refundQueryReq;
	}
	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof RefundQueryRequest)) return false;
		final RefundQueryRequest other = (RefundQueryRequest) o;
		// Fails when the other side's canEqual rejects this type, which stops a subclass that
		// overrides canEqual from being equal to this class in one direction only.
		if (!other.canEqual(this)) return false;
		final Object this$configuration = this.getConfiguration();
		final Object other$configuration = other.getConfiguration();
		if (this$configuration == null ? other$configuration != null : !this$configuration.equals(other$configuration)) return false;
		final Object this$refundQueryReq = this.getRefundQueryReq();
		final Object other$refundQueryReq = other.getRefundQueryReq();
		// Reached only after the configurations matched; null on both sides is a match, null on
		// one side is not.
		if (this$refundQueryReq == null ? other$refundQueryReq != null : !this$refundQueryReq.equals(other$refundQueryReq)) return false;
		return true;
	}
	protected boolean canEqual(Object other) {
		return other instanceof RefundQueryRequest;
	}
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $configuration = this.getConfiguration();
		result = result * PRIME + ($configuration == null ? 43 : $configuration.hashCode());
		final Object $refundQueryReq = this.getRefundQueryReq();
		// Fields are mixed in the same order as equals compares them: a configuration hashing to 1
		// with a null request gives (1*59+1)*59+43 = 3583.
		result = result * PRIME + ($refundQueryReq == null ? 43 : $refundQueryReq.hashCode());
		return result;
	}
	@Override
	public String toString() {
		return "RefundQueryRequest(configuration=" + this.getConfiguration() + ", refundQueryReq=" + this.getRefundQueryReq() + ")";
	}

	
	
}
