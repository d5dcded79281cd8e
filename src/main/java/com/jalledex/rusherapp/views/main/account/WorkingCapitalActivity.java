/*
 * Lets the user pick a working capital amount from a server-supplied list and save it. onCreate
 * binds the views, injects dependencies, disables save and requests the list with request code
 * 134. Replies return through RequestCallback to onSuccess or onFailure. parseWorkingCapitalList
 * turns the amounts into spinner labels and a preselected index, and then initializeSpinner builds
 * the dropdown. Picking an item sets wcValue, which btnSave sends with code 135 after a confirm
 * dialog. A successful save stores the new value in the session and finishes with RESULT_OK.
 */
package com.jalledex.rusherapp.views.main.account;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.adapters.main.SpinnerItemAdapter;
import com.jalledex.rusherapp.configs.AppController;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.data.local.ApiResponse;
import com.jalledex.rusherapp.wallet.CapitalResponse;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.interfaces.ResponseListener;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.utils.RequestCallback;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WorkingCapitalActivity extends AppCompatActivity implements ResponseListener {
    @InjectView(R.id.spinnerWC) public Spinner spinner;
    @InjectView(R.id.btn_buttonSave) public Button btn_save;
    @InjectView(R.id.tvTitle) public TextView tvTitle;
    public UserPreferences session;
    public CommonUtils helper;
    public ApiService apiService;
    public ConfirmDialogFragment loader;
    public Gson gson;
    private AlertDialog alertDialog;
    /**
     * Spinner labels in server order, one per list entry; null until the list response has been
     * parsed.
     */
    private String[] capitalValues;
    private boolean loading;
    /**
     * The value sent on save; it starts empty and only the spinner listener sets it.
     */
    private String wcValue = "";
    /**
     * The server's current capital, or "0" when the response has none; it is compared against raw
     * amount strings such as "5000.00".
     */
    private String currentValue = "";
    /**
     * The index preselected in the spinner; it stays 0 when no amount matches currentValue.
     */
    private int selectedIndex = 0;

    @OnClick(R.id.ivBack) public void onBack(){ onBackPressed();}

    @OnClick(R.id.btn_buttonSave) public void btnSave(){
        Log.d("WorkingCapitalActivity","btnSave: ");
        AlertDialog.Builder builder = new AlertDialog.Builder(WorkingCapitalActivity.this, R.style.JalleDexAlertDialog);
        // Only the positive button triggers the network save; the negative button just dismisses
        // the dialog.
        builder.setMessage("Save changes in working capital?")
                .setPositiveButton(getString(R.string.ok_statement), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which){
                        saveWorkingCapital();
                    }
                })
                .setNegativeButton(getString(R.string.cancel_statement), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    public void saveWorkingCapital(){
        Log.d("WorkingCapitalActivity","saveWorkingCapital: wcValue is: "+wcValue);
        // The loader shown here is dismissed by onSuccess or onFailure once the reply for code 135
        // arrives.
        helper.showLoadingDialog(this, loader);
        // Request code 135 sends the reply to the update branches of onSuccess and onFailure.
        apiService.updateWorkingCapital(session.getToken(),wcValue).enqueue(new RequestCallback(135,this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d("WorkingCapitalActivity","onCreate: ");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_working_capital);
        // View binding must follow setContentView because the views come from the inflated layout.
        // Component injection must come before fetchWorkingCapitalList, which uses apiService and
        // session.
        ButterKnife.inject(this);
        AppController.getAppComponent().inject(this);

        if (savedInstanceState == null) {
            Log.d("WorkingCapitalActivity","onCreate: it's null");
        } else {
            Log.d("WorkingCapitalActivity","onCreate: it is not null");
        }
        loading = false;
        // Save stays disabled until a spinner selection, or any server response, enables it.
        btn_save.setEnabled(false);

        tvTitle.setText(getResources().getString(R.string.working_capital));

        fetchWorkingCapitalList();
    }


    private void fetchWorkingCapitalList(){
        Log.d("WorkingCapitalActivity","getWorkingCapitalList: ");
        // Request code 134 sends the reply to the list branch of the callbacks.
        apiService.workingCapitalList(session.getToken()).enqueue(new RequestCallback(134,this));
    }

    private void initializeSpinner(){
        Log.d("WorkingCapitalActivity","initializeSpinner: ");
        ArrayList<String> items = new ArrayList<>();
        // Needs capitalValues filled by parseWorkingCapitalList; the list copy lets the listener
        // read labels by position.
        Collections.addAll(items,capitalValues);
        ArrayAdapter<String> adapter = new SpinnerItemAdapter(this,items);
        spinner.setAdapter(adapter); // set the custom adapter to the spinner
        spinner.setSelection(selectedIndex);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Labels map back to request values: "Unlimited" sends "999999", "0" sends "0.00",
                // and any other label goes as is (for example "5000"). Every branch enables save.
                if(!items.get(position).equals("0") && !items.get(position).equals("Unlimited")){
                    wcValue = (String) parent.getItemAtPosition(position);
                    Log.d("WorkingCapitalActivity","onItemSelected: wcValue is now "+wcValue);
                    btn_save.setEnabled(true);
                } else if (items.get(position).equals("Unlimited")) {
                    wcValue = "999999";
                    Log.d("WorkingCapitalActivity","onItemSelected: wcValue is now "+wcValue);
                    btn_save.setEnabled(true);
                }else if(items.get(position).equals("0")){
                    wcValue = "0.00";
                    Log.d("WorkingCapitalActivity","onItemSelected: wcValue is now "+wcValue);
                    btn_save.setEnabled(true);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess(ApiResponse jsonResp, String message) {
        Log.d("WorkingCapitalActivity","onSuccess: ");
        // Save is re-enabled for every response, valid or not, before any branching.
        btn_save.setEnabled(true);
        if(jsonResp.isValid()){
            // The request code chooses between the list reply (134) and the update reply (135).
            switch (jsonResp.getRequestCode()){
                case 134:
                    Log.d("WorkingCapitalActivity","onSuccess: jsonResp = "+jsonResp.getBody());
                    if(jsonResp.isSuccessful()){
                        Log.d("WorkingCapitalActivity","onSuccess: jsonResp is successful");
                        parseWorkingCapitalList(jsonResp);
                    }else{
                        if(!TextUtils.isEmpty(jsonResp.getMessage())){
                            Log.d("WorkingCapitalActivity","onSuccess: jsonResp not successful");
                            helper.showDialogMessage(WorkingCapitalActivity.this, alertDialog, jsonResp.getMessage());
                        }
                    }
                    break;
                case 135:
                    // The loader is dismissed before branching, so it closes both on success and
                    // on a server-side rejection.
                    helper.dismissLoadingDialog();
                    if(jsonResp.isSuccessful()){
                        Log.d("WorkingCapitalActivity","onSuccess: jsonResp is successful");
                        //user successfully updated working capital
                        //update our user's info
                        if(!wcValue.equals("999999")) {
                            String formattedValue = helper.formatAmountWithCurrency(wcValue, false);
                            session.setSavedWC(formattedValue);
                        } else{ session.setSavedWC("Unlimited"); }
                        Intent returnIntent = new Intent();
                        // The empty result intent only signals success; the new value is available
                        // through the session.
                        setResult(RESULT_OK, returnIntent);
                        finish();
                    }else{
                        if(!TextUtils.isEmpty(jsonResp.getMessage())){
                            Log.d("WorkingCapitalActivity","onSuccess: jsonResp not successful");
                            helper.showDialogMessage(WorkingCapitalActivity.this, alertDialog, jsonResp.getMessage());
                        }
                    }
                    break;
            }
        }else{
            // An invalid update reply still has to close the loader opened by saveWorkingCapital.
            if(jsonResp.getRequestCode() == 135){ helper.dismissLoadingDialog(); }
            if(!TextUtils.isEmpty(message)){ helper.showDialogMessage(WorkingCapitalActivity.this, alertDialog, message); }
        }
    }

    @Override
    public void onFailure(ApiResponse jsonResp, String message) {
        // jsonResp must not be null here, because getMessage is called before any check. While the
        // activity is finishing, no message dialog is shown.
        Log.d("WorkingCapitalActivity","onFailure (jsonResp): "+jsonResp.getMessage());
        //some error occurred
        if(!TextUtils.isEmpty(jsonResp.getMessage())){
            if(!isFinishing()){ helper.createMessageDialog(WorkingCapitalActivity.this, jsonResp.getMessage()).show(); }
        }
        // This runs after any message dialog, so the loader for code 135 is dismissed whether or
        // not a message exists.
        switch(jsonResp.getRequestCode()){
            case 134:
                Log.d("WorkingCapitalActivity","onFailure: REQ_WORK_CAPITAL_LIST");
                break;
            case 135:
                helper.dismissLoadingDialog();
                Log.d("WorkingCapitalActivity","onFailure: REQ_UPDATE_WORKING_CAPITAL");
                break;
        }
    }

    private void parseWorkingCapitalList(ApiResponse jsonResp){
        Log.d("WorkingCapitalActivity","onSuccess: REQ_WORK_CAPITAL_LIST");
        // A null parse result leads to the "empty" dialog instead of the spinner.
        CapitalResponse wcResponse = gson.fromJson(jsonResp.getBody(),CapitalResponse.class);
        Log.d("WorkingCapitalActivity","getWorkCapitalValues: Current capital = "+(wcResponse != null ? wcResponse.getCurrentCapital() : null));

        if(wcResponse != null){
            // The array is sized to the data list, so label i always matches data entry i.
            capitalValues  = new String[wcResponse.getData().size()];
            //get the current working capital
            if(wcResponse.getCurrentCapital() != null){
                currentValue = wcResponse.getCurrentCapital();
            }else{
                currentValue = "0";
            }
            for(int i=0;i<wcResponse.getData().size();i++){
                //define the 999999 amount as "Unlimited"
                if(!wcResponse.getData().get(i).getAmount().equals("999999.00")) {
                    // The parse and int cast truncate the amount, so "2500.75" becomes "2500"; an
                    // amount that is not numeric throws NumberFormatException.
                    capitalValues[i] = String.valueOf((int) Double.parseDouble(wcResponse.getData().get(i).getAmount()));
                    Log.d("WorkingCapitalActivity","getWorkCapitalValues: ["+i+"]: "+capitalValues[i]);
                }else{
                    capitalValues[i] = "Unlimited";
                    Log.d("WorkingCapitalActivity","getWorkCapitalValues: ["+i+"]: "+capitalValues[i]);
                }
                //set the default index of the dropdown
                if(wcResponse.getData().get(i).getAmount().equals(currentValue)){
                    // The match uses raw strings, so "5000.00" matches only a current capital of
                    // exactly "5000.00", not "5000". When several entries match, the last one
                    // wins.
                    selectedIndex = i;
                }else if(wcResponse.getData().get(i).getAmount().equals("999999.00") && currentValue.equals("999999.00")) {
                    selectedIndex = i;
                }
            }
            // The spinner is built only after both the labels and the selected index are final.
            initializeSpinner();
        }else{
            AlertDialog dialog = helper.createOkDialog(WorkingCapitalActivity.this);
            dialog.setMessage("Working capital list is empty!");
            dialog.show();
        }
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        finish();
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();
    }
}
