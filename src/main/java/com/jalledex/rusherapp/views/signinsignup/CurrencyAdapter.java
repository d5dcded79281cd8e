/*
 * Shows currency items as radio-button rows in a RecyclerView and turns a tap on a row into app
 * settings. On a tap it stores the item's name and code in UserPreferences as language and
 * language code, builds a "name (code)" label, records the row's position, applies a Locale built
 * from the code to the app resources, and cancels two static dialogs. The constructor puts the
 * context and the list in static fields shared by every instance. onCreateViewHolder injects
 * config before any holder exists, so bind can read it later.
 */
package com.jalledex.rusherapp.views.signinsignup;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.configs.AppController;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.views.main.fragments.AccountFragment;

import java.util.List;
import java.util.Locale;

public class CurrencyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set on each row tap to the name and code, e.g. name "English" with code "en" gives "English
     * (en)"; stays null until the first tap.
     */
    public static String selectedCurrencyLabel;
    /**
     * Static, so constructing another adapter replaces the context used by all holders, including
     * those of older adapters.
     */
    public static Context appContext;
    /**
     * Stays -1 until a row is tapped, then holds that row's adapter position.
     */
    public static int selectedPosition = -1;
    /**
     * Static, so the inner holder and getItemCount read whichever list was passed to the most
     * recent constructor.
     */
    private static List<CurrencyItem> currencies;
    /**
     * Null until onCreateViewHolder runs the inject call; bind dereferences it.
     */
    public UserPreferences config;

    /**
     * Lists the given items; the context and the list go to the static fields that the holders
     * and getItemCount read.
     */
    public CurrencyAdapter(Context context, List<CurrencyItem> items) {
        appContext = context;
        currencies = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the shared static context rather than the parent's context.
        LayoutInflater inflater = LayoutInflater.from(CurrencyAdapter.appContext);

        // Runs for each new holder, so config is set before the first bind, which only happens on
        // holders created here.
        AppController.getAppComponent().inject(this);
        return new CurrencyViewHolder(inflater.inflate(R.layout.currency_item_view, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // getItemViewType returns 0 for every position, so every row takes the CurrencyViewHolder
        // branch.
        int viewType = getItemViewType(position);

        if (viewType == 0)
            ((CurrencyViewHolder) holder).bind(currencies.get(position));
    }

    @Override
    public int getItemCount() {
        // Reads the static list; a null list passed to the constructor makes this throw.
        return currencies.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Inner, not static, so bind and the click listener can reach the adapter's config field.
     */
    class CurrencyViewHolder extends RecyclerView.ViewHolder {

        private TextView currencyNameText, currencySymbolText;
        private RadioButton radioButton;
        private RelativeLayout selectContainer;

        public CurrencyViewHolder(View itemView) {
            super(itemView);
            currencyNameText = itemView.findViewById(R.id.currencyname_txt);
            currencySymbolText = itemView.findViewById(R.id.currencysymbol_txt);
            radioButton = itemView.findViewById(R.id.radioButton1);
            selectContainer = itemView.findViewById(R.id.selectcurrency);
        }

        /**
         * A row shows as checked when the item's name equals the saved language, which is the
         * value the click handler writes from the name.
         */
        private void bind(final CurrencyItem item) {
            String savedLanguage = config.getLanguage();
            currencyNameText.setText(item.getCurrencyName());
            currencySymbolText.setText(item.getCurrencyCode());
            // Hidden, but it still holds the code text that the click handler reads back.
            currencySymbolText.setVisibility(View.GONE);

            // A negative attribute matches views where that state is absent, so index 0 colours
            // unchecked buttons and index 1 checked ones.
            int[][] states = new int[][]{
                    new int[]{-android.R.attr.state_checked}, // unchecked
                    new int[]{android.R.attr.state_checked}  // checked
            };

            int[] colors = new int[]{
                    appContext.getResources().getColor(R.color.ub__uber_black_60),
                    appContext.getResources().getColor(R.color.rb_blue_button)
            };

            ColorStateList colorStateList = new ColorStateList(states, colors);

            // setButtonTintList requires API 21; older devices keep the default radio colour.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                radioButton.setButtonTintList(colorStateList);
            }

            // Holders are recycled, so the check is cleared first; otherwise a reused row would
            // keep the previous item's check.
            radioButton.setChecked(false);
            if (item.getCurrencyName().equals(savedLanguage)) {
                radioButton.setChecked(true);
            }

            // The listener sits on the row container, so a tap anywhere on the row selects it.
            selectContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Raised before the preferences change so AccountFragment can see a selection
                    // was made here.
                    AccountFragment.isInitialized = true;
                    selectedCurrencyLabel = currencyNameText.getText().toString() + " (" + currencySymbolText.getText().toString() + ")";
                    config.setLanguage(currencyNameText.getText().toString());
                    config.setLanguageCode(currencySymbolText.getText().toString());
                    // Position of this holder in the adapter
                    selectedPosition = getAdapterPosition();
                    // Checks only this holder's button; other rows show their new state once they
                    // are rebound.
                    radioButton.setChecked(true);

                    // The code is used as the locale's language, e.g. code "fil" yields a Locale
                    // with language "fil".
                    Locale locale = new Locale(item.getCurrencyCode());
                    Resources resources = appContext.getResources();
                    DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                    Configuration configuration = resources.getConfiguration();
                    // Sets both the method and the older public field, then pushes the
                    // configuration into the shared resources; views that are already inflated
                    // keep their old text until they are recreated.
                    configuration.setLocale(locale);
                    configuration.locale = locale;
                    resources.updateConfiguration(configuration, displayMetrics);

                    // Both dialogs are static and may be absent, hence the null checks before
                    // cancelling.
                    if (AccountFragment.logoutDialog != null)
                        AccountFragment.logoutDialog.cancel();

                    if (SigninSignupHomeActivity.dialog != null)
                        SigninSignupHomeActivity.dialog.cancel();
                }
            });

        }
    }
}
