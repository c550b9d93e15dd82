package com.brivitra.payservice.proxy.sal.monenybestpay.request;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 钱到啦商户证书配置
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class Configuration {
  /**
   * 商户证书（PKCS12）路径
   */
  private String certPath;
  /**
   * 商户证书密码
   */
  private String certPassword;
}
