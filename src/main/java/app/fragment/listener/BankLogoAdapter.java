/*
 * RecyclerView adapter that shows one bank logo for each entry of a list. onCreateViewHolder
 * inflates item_bank_logo and wraps it in a BankLogoViewHolder, which finds the ImageView once;
 * onBindViewHolder then sets that image from the Bank at the bound position. The list is kept as
 * given, so later changes to it show only after the adapter is notified.
 */
package app.fragment.listener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import id.co.ixvotix.pspEdmedia.R;

import java.util.List;

import e.a.a.a.t.bank.Bank;

import kotlin.jvm.internal.Intrinsics;

public final class BankLogoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list: its size is the item count, and adapter positions index straight into it.
     */
    public final List<Bank> banks;

    @Override
    public int getItemCount() {
        return banks.size();
    }

    public static final class BankLogoViewHolder extends RecyclerView.ViewHolder {
        /**
         * Kept so that binding does not repeat the findViewById lookup for every row.
         */
        public final ImageView logo;

        public BankLogoViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View findViewById = itemView.findViewById(R.id.img_bank_logo);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.img_bank_logo)");
            logo = (ImageView) findViewById;
        }
    }



    public BankLogoAdapter(List<Bank> banks) {
        Intrinsics.checkNotNullParameter(banks, "banks");
        this.banks = banks;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_bank_logo, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new BankLogoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever creates BankLogoViewHolder
        // instances.
        BankLogoViewHolder holder = (BankLogoViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Bank bank = banks.get(i);
        Intrinsics.checkNotNullParameter(bank, "bank");
        // Sets a drawable resource id taken from the Bank; the image is not loaded asynchronously
        // and has no placeholder.
        holder.logo.setImageResource(bank.logoResId);

    }

}
