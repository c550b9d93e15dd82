/*
 * Pairs the merchant certificate settings with a BestPay refund request, so both travel as one
 * argument.
 */
package com.brivitra.payservice.proxy.sal.monenybestpay.request;

import com.brivitra.bestpay.request.BestRefundRequest;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class RefundRequest {
  private Configuration configuration;
  private BestRefundRequest bestRefundRequest;
}
