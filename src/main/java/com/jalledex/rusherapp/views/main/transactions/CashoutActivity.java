/*
 * Cashout screen holding a title view and a back icon; the view injector wires the icon's clicks
 * to onBack.
 */
package com.jalledex.rusherapp.views.main.transactions;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.InjectView;
import butterknife.OnClick;

import com.jalledex.rusherapp.R;

public class CashoutActivity extends AppCompatActivity {
    @InjectView(R.id.tvTitle)
    public TextView tvTitle;

    @OnClick(R.id.ivBack)
    public void onBack() {
        // Delegates to the activity's standard back handling instead of finishing the activity
        // directly.
        this.onBackPressed();
    }
}
