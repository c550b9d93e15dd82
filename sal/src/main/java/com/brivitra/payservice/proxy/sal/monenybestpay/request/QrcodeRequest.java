/*
 * Bundles a Configuration with an MBestProCreateRequest, and Lombok generates the accessors,
 * equals, hashCode, toString and both constructors.
 */
package com.brivitra.payservice.proxy.sal.monenybestpay.request;

import com.brivitra.bestpay.request.MBestProCreateRequest;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class QrcodeRequest {
  private Configuration configuration;
  private MBestProCreateRequest mBestProCreateRequest;
}
