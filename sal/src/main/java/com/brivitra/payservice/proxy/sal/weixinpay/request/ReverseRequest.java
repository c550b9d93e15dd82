/*
 * Bundles a Configuration with a ReverseReq into one argument for a reverse call. Both fields are
 * plain mutable references with getters and setters, and equals, hashCode and toString are all
 * built from those two getters.
 */
package com.brivitra.payservice.proxy.sal.weixinpay.request;

import com.cloudrelation.weixin.pay.common.Configuration;
import com.cloudrelation.weixin.pay.protocol.ReverseReq;

/**撤回参数
 * @Title: ReverseRequest
 */
public class ReverseRequest {
	private Configuration configuration;
	private ReverseReq reverseReq;
	public ReverseRequest() {
		super();
	}
	public ReverseRequest(Configuration configuration, ReverseReq reverseReq) {
		super();
		this.configuration = configuration;
		this.reverseReq = reverseReq;
	}
	public Configuration getConfiguration() {
		return configuration;
	}
	public ReverseReq getReverseReq() {
		return reverseReq;
	}
	public void setConfiguration(Configuration configuration) {
		this.configuration = configuration;
	}
	public void setReverseReq(ReverseReq reverseReq) {
		this.reverseReq = reverseReq;
	}
	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof ReverseRequest)) return false;
		final ReverseRequest other = (ReverseRequest) o;
		// The reverse canEqual check keeps equality symmetric if a subclass restricts which types
		// it accepts.
		if (!other.canEqual(this)) return false;
		final Object this$configuration = this.getConfiguration();
		final Object other$configuration = other.getConfiguration();
		if (this$configuration == null ? other$configuration != null : !this$configuration.equals(other$configuration)) return false;
		final Object this$reverseReq = this.getReverseReq();
		final Object other$reverseReq = other.getReverseReq();
		// A reverseReq that is null on both sides counts as equal, so two default-constructed
		// instances are equal.
		if (this$reverseReq == null ? other$reverseReq != null : !this$reverseReq.equals(other$reverseReq)) return false;
		return true;
	}
	protected boolean canEqual(Object other) {
		return other instanceof ReverseRequest;
	}
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $configuration = this.getConfiguration();
		result = result * PRIME + ($configuration == null ? 43 : $configuration.hashCode());
		final Object $reverseReq = this.getReverseReq();
		// Equal objects give equal hashes because the same two fields feed both methods; with both
		// fields null the result is 6061.
		result = result * PRIME + ($reverseReq == null ? 43 : $reverseReq.hashCode());
		return result;
	}
	@Override
	public String toString() {
		// Prints each field through its own toString, or the text null when unset.
		return "ReverseRequest(configuration=" + this.getConfiguration() + ", reverseReq=" + this.getReverseReq() + ")";
	}
	

}
