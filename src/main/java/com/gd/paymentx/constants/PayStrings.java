/*
 * Holds five string constants, each computed once by PaymentStrings.encode when the interface is
 * first initialized.
 */
package com.gd.paymentx.constants;

import com.gd.paymentx.PaymentStrings;

public interface PayStrings {
    String FIRST_VALUE = PaymentStrings.encode("");
    String SECOND_VALUE = PaymentStrings.encode("");
    String THIRD_VALUE = PaymentStrings.encode("");
    String FOURTH_VALUE = PaymentStrings.encode("");
    String FIFTH_VALUE = PaymentStrings.encode("");
}
