/*
 * Bundles a Configuration with an MBestScanPayRequest, and Lombok generates the accessors, equals,
 * hashCode, toString and both constructors.
 */
package com.brivitra.payservice.proxy.sal.monenybestpay.request;

import com.brivitra.bestpay.request.MBestScanPayRequest;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class BarcodeRequest {
  private Configuration configuration;
  private MBestScanPayRequest mBestScanPayRequest;
}
