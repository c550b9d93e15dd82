/*
 * Carries a Configuration and a UnifiedorderReq together as the input for a unified-order call.
 * Nothing checks the fields, so callers may leave either null; equals, hashCode and toString treat
 * null as an ordinary value rather than failing.
 */
package com.brivitra.payservice.proxy.sal.weixinpay.request;

import com.cloudrelation.weixin.pay.common.Configuration;
import com.cloudrelation.weixin.pay.protocol.UnifiedorderReq;

/**维信的参数
* @Title: UnifiedOrderRequest
*/
public class UnifiedOrderRequest {
	private  Configuration configuration;
	private UnifiedorderReq unifiedorderReq;
	public UnifiedOrderRequest() {
		super();
	}
	public UnifiedOrderRequest(Configuration configuration, UnifiedorderReq unifiedorderReq) {
		super();
		this.configuration = configuration;
		this.unifiedorderReq = unifiedorderReq;
	}
	public Configuration getConfiguration() {
		return configuration;
	}
	public UnifiedorderReq getUnifiedorderReq() {
		return unifiedorderReq;
	}
	public void setConfiguration(Configuration configuration) {
		this.configuration = configuration;
	}
	public void setUnifiedorderReq(UnifiedorderReq unifiedorderReq) {
		this.unifiedorderReq = unifiedorderReq;
	}
	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof UnifiedOrderRequest)) return false;
		final UnifiedOrderRequest other = (UnifiedOrderRequest) o;
		// Rejects equality when the other object's canEqual refuses this one, so equality stays
		// symmetric with subclasses that override canEqual.
		if (!other.canEqual(this)) return false;
		final Object this$configuration = this.getConfiguration();
		final Object other$configuration = other.getConfiguration();
		if (this$configuration == null ? other$configuration != null : !this$configuration.equals(other$configuration)) return false;
		final Object this$unifiedorderReq = this.getUnifiedorderReq();
		final Object other$unifiedorderReq = other.getUnifiedorderReq();
		// Compares the requests only once the configurations match; mismatched nullness returns
		// false before any equals call.
		if (this$unifiedorderReq == null ? other$unifiedorderReq != null : !this$unifiedorderReq.equals(other$unifiedorderReq)) return false;
		return true;
	}
	protected boolean canEqual(Object other) {
		return other instanceof UnifiedOrderRequest;
	}
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $configuration = this.getConfiguration();
		result = result * PRIME + ($configuration == null ? 43 : $configuration.hashCode());
		final Object $unifiedorderReq = this.getUnifiedorderReq();
		// Multiplying the running result by 59 before adding makes field order matter: a
		// configuration hashing to 0 with a null request gives (59+0)*59+43 = 3524, while a null
		// configuration with a request hashing to 0 gives (59+43)*59+0 = 6018.
		result = result * PRIME + ($unifiedorderReq == null ? 43 : $unifiedorderReq.hashCode());
		return result;
	}
	@Override
	public String toString() {
		return "UnifiedOrderRequest(configuration=" + this.getConfiguration() + ", unifiedorderReq=" + this.getUnifiedorderReq() + ")";
	}
	


}
