/*
 * Hosts the pay or service wallet history in a single container, choosing the fragment from the
 * transHistType extra. onCreate inflates the layout, binds the views and runs dependency
 * injection. It then mirrors the back icon for the layout direction and sets a fixed title.
 * Finally it places PayWallet or ServiceWallet in flt_transHist. Taps on the back icon, wired
 * through the view injector, go back.
 */
package com.jalledex.rusherapp.views.main.transactions;

import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.configs.AppController;
import com.jalledex.rusherapp.data.local.ApiResponse;
import com.jalledex.rusherapp.wallet.WalletTransaction;
import com.jalledex.rusherapp.interfaces.ResponseListener;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;

import java.util.ArrayList;

public class TransactionHistory extends AppCompatActivity implements ResponseListener {

    public CommonUtils appUtils;
    public ConfirmDialogFragment customDialog;

    public ArrayList<WalletTransaction> transactionList = new ArrayList<>();
    public ArrayList<WalletTransaction> pendingTransactions = new ArrayList<> ();

    @InjectView(R.id.flt_transHist) public FrameLayout flt_transHist;

    @InjectView ( R.id.ivBack )
    public ImageView ivBack;

    @InjectView ( R.id.tvTitle )
    public TextView tvTitle;

    /**
     * The injector's debounced listener on ivBack calls this method.
     */
    @OnClick ( R.id.ivBack )
    public void onBackClick() {
        onBackPressed();
    }


    String historyType = "";


    @Override
    public void onCreate ( Bundle savedInstanceState )
    {
        super.onCreate ( savedInstanceState );
        setContentView ( R.layout.activity_transhist );

        ButterKnife.inject ( this );

        // appUtils has no assignment in this class and is used on the next line, so this injection
        // must stay ahead of it.
        AppController.getAppComponent ( ).inject ( this );

        appUtils.rotateForLayoutDirection ( ivBack, this );

        Bundle intentParams = getIntent ().getExtras ();
        // The extras must contain transHistType. A missing value leaves historyType null, and the
        // equals check below would then throw.
        historyType =       intentParams.getString("transHistType");

        tvTitle.setText ( getResources ( ).getString ( R.string.transaction_history ) );

        if (historyType.equals("pay"))
        {
            // replace removes any fragment already in the container and adds the new one. So each
            // onCreate, including one after the activity is recreated, installs a fresh PayWallet.
            FragmentTransaction transaction =  getSupportFragmentManager ( ).beginTransaction ( );
            transaction.replace ( R.id.flt_transHist, PayWallet.newInstance() );

            // commit the transaction
            transaction.commit ( );

        } else if (historyType.equals("service"))
        {
            // Same as the pay case, but with ServiceWallet. Any other history type leaves the
            // container empty.
            FragmentTransaction transaction =  getSupportFragmentManager ( ).beginTransaction ( );
            transaction.replace ( R.id.flt_transHist, ServiceWallet.newInstance() );

            // commit the transaction
            transaction.commit ( );

        }

        init();

    }
    private void init()
    {
    }


    @Override
    protected void onDestroy()
    {
        Log.d("DESTROYED", "TransactionHistory is destroyed");
        super.onDestroy();
    }

    /**
     * This activity sends no requests itself, so both listener callbacks have empty bodies.
     */
    @Override
    public void onSuccess(ApiResponse response, String message){

    }

    @Override
    public void onFailure(ApiResponse response, String message){

    }



}
