/*
 * Holds two lists of PayChannelResult entries, credit and debit, each null until set; the setters
 * keep the caller's list reference, with no copy made here.
 */
package com.jalsalia.sdk.middleware.model;

import java.io.Serializable;
import java.util.ArrayList;

public class PayChannelListResult implements Serializable {


    private ArrayList<PayChannelResult> credit;
    private ArrayList<PayChannelResult> debit;
    

    public ArrayList<PayChannelResult> getCredit() {
        return credit;
    }
    public void setCredit(ArrayList<PayChannelResult> credit) {
        this.credit = credit;
    }
    public ArrayList<PayChannelResult> getDebit() {
        return debit;
    }
    public void setDebit(ArrayList<PayChannelResult> debit) {
        this.debit = debit;
    }
}
