/*
 * Maps a bank code string to a BankType or a logo drawable by substring checks, maps a BankType to
 * a card background drawable, and turns a card type code into a display label. The two string
 * lookups test the codes in different orders. Both throw NullPointerException on a null argument,
 * because contains is called on it directly.
 */
package com.synerel.vf.android.usercenter.personal.util;

import com.synerel.jr.finance.R;

public class BankUtils
{

    // Later matches take precedence over earlier ones
    public static BankType getBankType(String bankno)
    {
        // Default when no code matches; this is also the result for an empty string.
        BankType type = BankType.ABC;
        if(bankno.contains("CCB"))
        {
            type = BankType.CCB;
        }
        if(bankno.contains("ICBC"))
        {
            type = BankType.ICBC;
        }
        if(bankno.contains("BOC"))
        {
            type = BankType.BOC;
        }
        if(bankno.contains("SPDB"))
        {
            type = BankType.SPDB;
        }
        if(bankno.contains("CIB"))
        {
            type = BankType.CIB;
        }
        if(bankno.contains("PAB"))
        {
            type = BankType.PAB;
        }
        if(bankno.contains("PSBC"))
        {
            type = BankType.PSBC;
        }
        if(bankno.contains("ABC"))
        {
            type = BankType.ABC;
        }
        if(bankno.contains("CMB"))
        {
            type = BankType.CMB;
        }
        if(bankno.contains("CEB"))
        {
            type = BankType.CEB;
        }
        // Checked last so that a code containing CMBC overrides the CMB match just above: "CMBC"
        // first becomes CMB, then CMBC.
        if(bankno.contains("CMBC"))
        {
            type = BankType.CMBC;
        }
        return type;
    }

	// Later matches take precedence over earlier ones
	public static int getBankLogo(String bankNo)
	{
        // Default logo when nothing matches; it is the same drawable that BOC maps to.
        int res = R.drawable.china_bank;
        if(bankNo.contains("CCB"))
        {
            res = R.drawable.constructionbank;
        }
		if(bankNo.contains("ICBC"))
        {
        	res = R.drawable.icbc_bank;
        }
		if(bankNo.contains("BOC"))
        {
        	res = R.drawable.china_bank;
        }
		if(bankNo.contains("ABC"))
        {
        	res = R.drawable.abc_bank;
        }
		if(bankNo.contains("SPDB"))
        {
        	res = R.drawable.pufa_bank;
        }
		if(bankNo.contains("CIB"))
        {
        	res = R.drawable.xingye_bank;
        }
		if(bankNo.contains("PAB"))
        {
        	res = R.drawable.pab_bank;
        }
		if(bankNo.contains("PSBC"))
        {
			res = R.drawable.youzheng_bank;
        }
		if(bankNo.contains("CMB"))
        {
        	res = R.drawable.zhaoshang_bank;
        }
		if(bankNo.contains("CEB"))
        {
        	res = R.drawable.ceb_bank;
        }
		if(bankNo.contains("CMBC"))
        {
        	res = R.drawable.cmbc_bank;
        }
		return res;
	}

    public static int getBankBackground(BankType bankType)
    {
        int background = R.drawable.bank_bg1;
        // Switching on a null bankType throws NullPointerException; CCB, SPDB, CIB, CEB and CMBC
        // fall to the default background.
        switch(bankType)
        {
            case ICBC:
            case BOC:
            case CMB:
                background = R.drawable.bank_bg;
                break;
            case ABC:
            case PSBC:
                background = R.drawable.bank_bg_green;   //代表绿色背景
                break;
            case PAB:
                background = R.drawable.bank_bg_yellow;   //代表黄色背景
                break;
            default:
                background = R.drawable.bank_bg1;
        }
        return background;
    }

    public static String getCardTypeName(String cardType)
    {
        // "1" gives the credit card label and "2" the debit card label. Any other value, including
        // null, gives an empty string, because equals is called on the literal.
        String cardtype = "";
        if("1".equals(cardType))
        {
            cardtype = "贷记卡";
        }
        if ("2".equals(cardType)) {
            cardtype = "借记卡";
        }
        return cardtype;
    }

    public static enum BankType
    {
        CCB,
        ICBC,
        BOC,
        ABC,
        SPDB,
        CIB,
        PAB,
        PSBC,
        CMB,
        CEB,
        CMBC
    }
}
