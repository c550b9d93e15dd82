/*
 * Bundles a Configuration with a BestRefundQueryRequest, and Lombok generates the accessors,
 * equals, hashCode, toString and a no-arg and an all-args constructor.
 */
package com.brivitra.payservice.proxy.sal.monenybestpay.request;

import com.brivitra.bestpay.request.BestRefundQueryRequest;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class RefundOrderQueryRequest {
  private Configuration configuration;
  private BestRefundQueryRequest bestRefundQueryRequest;
}
