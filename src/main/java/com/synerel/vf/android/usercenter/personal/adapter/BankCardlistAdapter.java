/*
 * Feeds bank card rows to a ListView from an internal list that replaceBankCards overwrites in
 * full. getView inflates or reuses a row and keeps its views in a BankcardViewHolder stored as the
 * row's tag. It then fills the row from the card model: the logo and row background come from
 * BankUtils via bankId, followed by the card type name, the first and last card digits, and the
 * phone number's last four digits.
 */
package com.synerel.vf.android.usercenter.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.synerel.jr.finance.R;
import com.synerel.vf.android.usercenter.personal.model.BankCardModel;
import com.synerel.vf.android.usercenter.personal.util.BankUtils;

import java.util.ArrayList;

public class BankCardlistAdapter extends BaseAdapter {

    private Context context;

    /**
     * Owned by the adapter. Callers' lists are copied in, so later changes to them do not reach
     * the list until replaceBankCards is called again.
     */
    private ArrayList<BankCardModel> bankCards = new ArrayList<>();

    public BankCardlistAdapter(Context context) {
        this.context = context;
    }

    /**
     * Clears before adding, so the list holds exactly the given models; an empty list empties the
     * view. models must not be null, since addAll is called on it directly. notifyDataSetChanged
     * makes the ListView redraw.
     */
    public void replaceBankCards(ArrayList<BankCardModel> models) {
        bankCards.clear();
        bankCards.addAll(models);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return bankCards.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null only when the list is empty; otherwise the position must be in range.
        return bankCards.size() > 0 ? bankCards.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BankCardModel bankCard = bankCards.get(position);
        BankcardViewHolder holder;
        // A null convertView means there is no row to recycle, so a new one is inflated and its
        // holder is attached as the tag for later reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.bankcard_list_item_layout, parent, false);
            holder = new BankcardViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (BankcardViewHolder) convertView.getTag();
        }
        ImageLoader.getInstance().displayImage(bankCard.logimg, holder.bankicon);
        holder.bankicon.setImageResource(BankUtils.getBankLogo(bankCard.bankId));
        holder.bankname.setText(bankCard.bankName);
        holder.bankcardType.setText(BankUtils.getCardTypeName(bankCard.cardType));
        // Only the first and last four digits of the card number are shown
        String cardNo = bankCard.cardNo;
        // cardNo must have at least four characters or substring throws; for 1234567890123456 the
        // two views show 1234 and 3456.
        holder.bankCardnum1.setText(cardNo.substring(0, 4));
        holder.bank_cardnum4.setText(cardNo.substring(cardNo.length() - 4, cardNo.length()));
        String phoneNum = bankCard.mobileNo;
        // mobileNo must also have at least four characters; 12345678901 yields the label followed
        // by 8901.
        holder.lastPhonetext.setText("手机尾号"+phoneNum.substring(phoneNum.length() - 4, phoneNum.length()));
        // The background is chosen in two steps: bankId maps to a bank type, and that type maps to
        // a drawable.
        int background = BankUtils.getBankBackground(BankUtils.getBankType(bankCard.bankId));
        convertView.setBackgroundResource(background);

        return convertView;

    }

    class BankcardViewHolder {
        @Bind(R.id.bank_name)
        TextView bankname;
        @Bind(R.id.bank_icon)
        ImageView bankicon;
        @Bind(R.id.bank_cardtype)
        TextView bankcardType;
        @Bind(R.id.phone_last_text)
        TextView lastPhonetext;
        @Bind(R.id.bank_cardnum1)
        TextView bankCardnum1;
        @Bind(R.id.bank_cardnum2)
        TextView bankCardnum2;
        @Bind(R.id.bank_cardnum3)
        TextView bankCardnum3;
        @Bind(R.id.bank_cardnum4)
        TextView bank_cardnum4;

        public BankcardViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
