/*
 * Holds the details returned for an order query in sixteen String fields, set and read through
 * plain accessors with no conversion. Status codes, flags, amounts and timestamps therefore stay
 * exactly as the text received. Trade-level values (trade amount, status, finish time) and
 * payment-level values (pay amount, pay result code and description, pay finish time) sit side by
 * side with no link between them. The equals, hashCode and toString methods walk all sixteen
 * fields in declared order. Equality means every field matches as text, with null matching only
 * null, and mutating any field changes the hash.
 */
package com.brivitra.payservice.proxy.sal.bestpay.v3.response;

/**
 * 户ORDERQUERY接口明细
 */

public class OrderQueryResult {
    //商户交易号
    private String outTradeNo;
    // 翼支付平台交易单号
    private String tradeNo;
    // 交易金额
    private String tradeAmt;
    // 实际支付金额
    private String payAmt;
    // 交易完成时间
    private String tradeFinishedDate;
    // 交收结算状态，包含：交易成功、交易失败、等待买家支付
    private String tradeStatus;
    // 商户名
    private String merchantName;
    // 收款方
    private String merchantNo;
    //支付账户
    private String buyerLoginNo;
    // 可退款标志，1-可退款，0-不可退款
    private String refundFlag;
    // 可撤销标志，1-可撤销，0-不可撤销
    private String closeFlag;
    // 支付完成时间
    private String payFinishedDate;
    // 支付状态码
    private String payResultCode;
    // 支付错误描述
    private String payResultDesc;
    // 商品标题
    private String subject;
    // 渠道优惠金额，包含微信card、支付宝、银联、翼支付的热点
    private String discountAmt;

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public String getTradeAmt() {
        return tradeAmt;
    }

    /**
     * Pay amount and trade amount are held independently and no relation between them is checked
     * here. Any arithmetic on them needs the text parsed first.
     */
    public String getPayAmt() {
        return payAmt;
    }

    public String getTradeFinishedDate() {
        return tradeFinishedDate;
    }

    /**
     * The status is raw text and nothing here maps it to a fixed set of values. A caller must
     * match the exact stored string, and a null status matches no expected value.
     */
    public String getTradeStatus() {
        return tradeStatus;
    }

    /**
     * Merchant name and merchant number are independent fields, and nothing ties the name to the
     * number.
     */
    public String getMerchantName() {
        return merchantName;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public String getBuyerLoginNo() {
        return buyerLoginNo;
    }

    /**
     * The flag is returned as text, so a refundable check must compare with the string "1".
     * Whether null counts as not refundable is left to the caller.
     */
    public String getRefundFlag() {
        return refundFlag;
    }

    /**
     * Follows the same text convention as the refund flag, and a null or unexpected value is
     * passed through unchanged.
     */
    public String getCloseFlag() {
        return closeFlag;
    }

    /**
     * Pay finish time and trade finish time are separate strings kept exactly as received, with no
     * format check. Comparing them as text orders them correctly only if both use the same
     * fixed-width layout.
     */
    public String getPayFinishedDate() {
        return payFinishedDate;
    }

    /**
     * The result code and its description are separate fields with no link enforced here, so one
     * may be set while the other is null.
     */
    public String getPayResultCode() {
        return payResultCode;
    }

    public String getPayResultDesc() {
        return payResultDesc;
    }

    public String getSubject() {
        return subject;
    }

    public String getDiscountAmt() {
        return discountAmt;
    }

    /**
     * Setters take final parameters and store them as given, null and empty text included.
     */
    public void setOutTradeNo(final String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public void setTradeNo(final String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public void setTradeAmt(final String tradeAmt) {
        this.tradeAmt = tradeAmt;
    }

    public void setPayAmt(final String payAmt) {
        this.payAmt = payAmt;
    }

    public void setTradeFinishedDate(final String tradeFinishedDate) {
        this.tradeFinishedDate = tradeFinishedDate;
    }

    public void setTradeStatus(final String tradeStatus) {
        this.tradeStatus = tradeStatus;
    }

    public void setMerchantName(final String merchantName) {
        this.merchantName = merchantName;
    }

    public void setMerchantNo(final String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public void setBuyerLoginNo(final String buyerLoginNo) {
        this.buyerLoginNo = buyerLoginNo;
    }

    public void setRefundFlag(final String refundFlag) {
        this.refundFlag = refundFlag;
    }

    public void setCloseFlag(final String closeFlag) {
        this.closeFlag = closeFlag;
    }

    public void setPayFinishedDate(final String payFinishedDate) {
        this.payFinishedDate = payFinishedDate;
    }

    public void setPayResultCode(final String payResultCode) {
        this.payResultCode = payResultCode;
    }

    public void setPayResultDesc(final String payResultDesc) {
        this.payResultDesc = payResultDesc;
    }

    public void setSubject(final String subject) {
        this.subject = subject;
    }

    public void setDiscountAmt(final String discountAmt) {
        this.discountAmt = discountAmt;
    }

    @java.lang.Override
    public boolean equals(final java.lang.Object o) {
        // An identity match returns true first and skips all sixteen field reads.
        if (o == this) return true;
        // instanceof also rejects null, so no separate null test is needed.
        if (!(o instanceof OrderQueryResult)) return false;
        final OrderQueryResult other = (OrderQueryResult) o;
        // canEqual is called on the other object, not on this one. A subclass that narrows
        // canEqual can then reject a base instance, so a.equals(b) and b.equals(a) agree.
        if (!other.canEqual(this)) return false;
        final java.lang.Object this$outTradeNo = this.getOutTradeNo();
        final java.lang.Object other$outTradeNo = other.getOutTradeNo();
        // This is the null-safe field test: both null passes, one null fails, and otherwise
        // String.equals decides. Any mismatch returns false at once, so later fields are skipped.
        if (this$outTradeNo == null ? other$outTradeNo != null : !this$outTradeNo.equals(other$outTradeNo))
            return false;
        final java.lang.Object this$tradeNo = this.getTradeNo();
        final java.lang.Object other$tradeNo = other.getTradeNo();
        // Example: with equal outTradeNo, but tradeNo "T1" here and null in the other, this line
        // returns false and the remaining fourteen fields are never compared.
        if (this$tradeNo == null ? other$tradeNo != null : !this$tradeNo.equals(other$tradeNo)) return false;
        final java.lang.Object this$tradeAmt = this.getTradeAmt();
        final java.lang.Object other$tradeAmt = other.getTradeAmt();
        if (this$tradeAmt == null ? other$tradeAmt != null : !this$tradeAmt.equals(other$tradeAmt)) return false;
        final java.lang.Object this$payAmt = this.getPayAmt();
        final java.lang.Object other$payAmt = other.getPayAmt();
        if (this$payAmt == null ? other$payAmt != null : !this$payAmt.equals(other$payAmt)) return false;
        final java.lang.Object this$tradeFinishedDate = this.getTradeFinishedDate();
        final java.lang.Object other$tradeFinishedDate = other.getTradeFinishedDate();
        if (this$tradeFinishedDate == null ? other$tradeFinishedDate != null : !this$tradeFinishedDate.equals(other$tradeFinishedDate))
            return false;
        final java.lang.Object this$tradeStatus = this.getTradeStatus();
        final java.lang.Object other$tradeStatus = other.getTradeStatus();
        if (this$tradeStatus == null ? other$tradeStatus != null : !this$tradeStatus.equals(other$tradeStatus))
            return false;
        final java.lang.Object this$merchantName = this.getMerchantName();
        final java.lang.Object other$merchantName = other.getMerchantName();
        if (this$merchantName == null ? other$merchantName != null : !this$merchantName.equals(other$merchantName))
            return false;
        final java.lang.Object this$merchantNo = this.getMerchantNo();
        final java.lang.Object other$merchantNo = other.getMerchantNo();
        if (this$merchantNo == null ? other$merchantNo != null : !this$merchantNo.equals(other$merchantNo))
            return false;
        final java.lang.Object this$buyerLoginNo = this.getBuyerLoginNo();
        final java.lang.Object other$buyerLoginNo = other.getBuyerLoginNo();
        if (this$buyerLoginNo == null ? other$buyerLoginNo != null : !this$buyerLoginNo.equals(other$buyerLoginNo))
            return false;
        final java.lang.Object this$refundFlag = this.getRefundFlag();
        final java.lang.Object other$refundFlag = other.getRefundFlag();
        if (this$refundFlag == null ? other$refundFlag != null : !this$refundFlag.equals(other$refundFlag))
            return false;
        final java.lang.Object this$closeFlag = this.getCloseFlag();
        final java.lang.Object other$closeFlag = other.getCloseFlag();
        if (this$closeFlag == null ? other$closeFlag != null : !this$closeFlag.equals(other$closeFlag))
            return false;
        final java.lang.Object this$payFinishedDate = this.getPayFinishedDate();
        final java.lang.Object other$payFinishedDate = other.getPayFinishedDate();
        if (this$payFinishedDate == null ? other$payFinishedDate != null : !this$payFinishedDate.equals(other$payFinishedDate))
            return false;
        final java.lang.Object this$payResultCode = this.getPayResultCode();
        final java.lang.Object other$payResultCode = other.getPayResultCode();
        if (this$payResultCode == null ? other$payResultCode != null : !this$payResultCode.equals(other$payResultCode))
            return false;
        final java.lang.Object this$payResultDesc = this.getPayResultDesc();
        final java.lang.Object other$payResultDesc = other.getPayResultDesc();
        if (this$payResultDesc == null ? other$payResultDesc != null : !this$payResultDesc.equals(other$payResultDesc))
            return false;
        final java.lang.Object this$subject = this.getSubject();
        final java.lang.Object other$subject = other.getSubject();
        if (this$subject == null ? other$subject != null : !this$subject.equals(other$subject)) return false;
        final java.lang.Object this$discountAmt = this.getDiscountAmt();
        final java.lang.Object other$discountAmt = other.getDiscountAmt();
        if (this$discountAmt == null ? other$discountAmt != null : !this$discountAmt.equals(other$discountAmt))
            return false;
        // Reached only when all sixteen fields matched.
        return true;
    }

    /**
     * Any subclass that adds state should override this so its instances stop comparing equal to a
     * plain OrderQueryResult.
     */
    protected boolean canEqual(final java.lang.Object other) {
        return other instanceof OrderQueryResult;
    }

    @java.lang.Override
    public int hashCode() {
        // This is a polynomial hash: each field multiplies the running value by 59 and then adds
        // the field's hash, with 43 used for null.
        final int PRIME = 59;
        int result = 1;
        final java.lang.Object $outTradeNo = this.getOutTradeNo();
        // Example: with every field null, this step gives 1*59+43 = 102, and the next gives
        // 102*59+43 = 6061. Across sixteen steps the int overflows and wraps, and the result stays
        // deterministic.
        result = result * PRIME + ($outTradeNo == null ? 43 : $outTradeNo.hashCode());
        final java.lang.Object $tradeNo = this.getTradeNo();
        result = result * PRIME + ($tradeNo == null ? 43 : $tradeNo.hashCode());
        final java.lang.Object $tradeAmt = this.getTradeAmt();
        result = result * PRIME + ($tradeAmt == null ? 43 : $tradeAmt.hashCode());
        final java.lang.Object $payAmt = this.getPayAmt();
        result = result * PRIME + ($payAmt == null ? 43 : $payAmt.hashCode());
        final java.lang.Object $tradeFinishedDate = this.getTradeFinishedDate();
        result = result * PRIME + ($tradeFinishedDate == null ? 43 : $tradeFinishedDate.hashCode());
        final java.lang.Object $tradeStatus = this.getTradeStatus();
        result = result * PRIME + ($tradeStatus == null ? 43 : $tradeStatus.hashCode());
        final java.lang.Object $merchantName = this.getMerchantName();
        result = result * PRIME + ($merchantName == null ? 43 : $merchantName.hashCode());
        final java.lang.Object $merchantNo = this.getMerchantNo();
        result = result * PRIME + ($merchantNo == null ? 43 : $merchantNo.hashCode());
        final java.lang.Object $buyerLoginNo = this.getBuyerLoginNo();
        result = result * PRIME + ($buyerLoginNo == null ? 43 : $buyerLoginNo.hashCode());
        final java.lang.Object $refundFlag = this.getRefundFlag();
        result = result * PRIME + ($refundFlag == null ? 43 : $refundFlag.hashCode());
        final java.lang.Object $closeFlag = this.getCloseFlag();
        result = result * PRIME + ($closeFlag == null ? 43 : $closeFlag.hashCode());
        final java.lang.Object $payFinishedDate = this.getPayFinishedDate();
        result = result * PRIME + ($payFinishedDate == null ? 43 : $payFinishedDate.hashCode());
        final java.lang.Object $payResultCode = this.getPayResultCode();
        result = result * PRIME + ($payResultCode == null ? 43 : $payResultCode.hashCode());
        final java.lang.Object $payResultDesc = this.getPayResultDesc();
        result = result * PRIME + ($payResultDesc == null ? 43 : $payResultDesc.hashCode());
        final java.lang.Object $subject = this.getSubject();
        result = result * PRIME + ($subject == null ? 43 : $subject.hashCode());
        final java.lang.Object $discountAmt = this.getDiscountAmt();
        result = result * PRIME + ($discountAmt == null ? 43 : $discountAmt.hashCode());
        // Uses exactly the fields that equals compares, so equal objects always share a hash. A
        // field changed while the object sits in a HashMap or HashSet leaves the entry stored
        // under its old hash.
        return result;
    }

    @java.lang.Override
    public java.lang.String toString() {
        // Lists all sixteen fields in declared order, and null fields print as the text null
        // because string concatenation converts a null reference that way.
        return "OrderQueryResult(outTradeNo=" + this.getOutTradeNo() + ", tradeNo=" + this.getTradeNo() + ", tradeAmt=" + this.getTradeAmt() + ", payAmt=" + this.getPayAmt() + ", tradeFinishedDate=" + this.getTradeFinishedDate() + ", tradeStatus=" + this.getTradeStatus() + ", merchantName=" + this.getMerchantName() + ", merchantNo=" + this.getMerchantNo() + ", buyerLoginNo=" + this.getBuyerLoginNo() + ", refundFlag=" + this.getRefundFlag() + ", closeFlag=" + this.getCloseFlag() + ", payFinishedDate=" + this.getPayFinishedDate() + ", payResultCode=" + this.getPayResultCode() + ", payResultDesc=" + this.getPayResultDesc() + ", subject=" + this.getSubject() + ", discountAmt=" + this.getDiscountAmt() + ")";
    }
}
