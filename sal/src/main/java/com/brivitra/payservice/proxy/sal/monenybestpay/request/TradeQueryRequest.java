/*
 * Bundles a Configuration with a BestQueryRequest, and Lombok's all-args constructor takes them in
 * field order, with the Configuration first.
 */
package com.brivitra.payservice.proxy.sal.monenybestpay.request;

import com.brivitra.bestpay.request.BestQueryRequest;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class TradeQueryRequest {
  private Configuration configuration;
  private BestQueryRequest bestQueryRequest;
}
