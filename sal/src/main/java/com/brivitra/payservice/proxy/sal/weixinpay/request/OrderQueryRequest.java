/*
 * Pairs a Configuration with an OrderqueryReq so both travel as one order-query argument. Either
 * field may be left null through the no-argument constructor or the setters; equals, hashCode and
 * toString all read the fields through the getters and accept null in each.
 */
package com.brivitra.payservice.proxy.sal.weixinpay.request;

import com.cloudrelation.weixin.pay.common.Configuration;
import com.cloudrelation.weixin.pay.protocol.OrderqueryReq;

/**详细信息
 * @Title: OrderQueryRequest
 */
public class OrderQueryRequest {
	private Configuration configuration;
	private OrderqueryReq orderqueryReq;
	public OrderQueryRequest() {
		super();
	}
	public OrderQueryRequest(Configuration configuration, OrderqueryReq orderqueryReq) {
		super();
		this.configuration = configuration;
		this.orderqueryReq = orderqueryReq;
	}
	public Configuration getConfiguration() {
		return configuration;
	}
	public OrderqueryReq getOrderqueryReq() {
		return orderqueryReq;
	}
	public void setConfiguration(Configuration configuration) {
		this.configuration = configuration;
	}
	public void setOrderqueryReq(OrderqueryReq orderqueryReq) {
		this.orderqueryReq = orderqueryReq;
	}
	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof OrderQueryRequest)) return false;
		final OrderQueryRequest other = (OrderQueryRequest) o;
		// Asks the other object whether it accepts this one, so a subclass that narrows canEqual
		// is not counted equal to a plain instance, which keeps equals symmetric.
		if (!other.canEqual(this)) return false;
		final Object this$configuration = this.getConfiguration();
		final Object other$configuration = other.getConfiguration();
		// Two null configurations count as equal; a null on only one side returns false without
		// calling equals on null.
		if (this$configuration == null ? other$configuration != null : !this$configuration.equals(other$configuration)) return false;
		final Object this$orderqueryReq = this.getOrderqueryReq();
		final Object other$orderqueryReq = other.getOrderqueryReq();
		if (this$orderqueryReq == null ? other$orderqueryReq != null : !this$orderqueryReq.equals(other$orderqueryReq)) return false;
		return true;
	}
	protected boolean canEqual(Object other) {
		return other instanceof OrderQueryRequest;
	}
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $configuration = this.getConfiguration();
		// Each null field adds 43 in place of a hash; with both fields null the result is
		// (1*59+43)*59+43 = 6061.
		result = result * PRIME + ($configuration == null ? 43 : $configuration.hashCode());
		final Object $orderqueryReq = this.getOrderqueryReq();
		result = result * PRIME + ($orderqueryReq == null ? 43 : $orderqueryReq.hashCode());
		return result;
	}
	@Override
	public String toString() {
		return "OrderQueryRequest(configuration=" + this.getConfiguration() + ", orderqueryReq=" + this.getOrderqueryReq() + ")";
	}
	

}
