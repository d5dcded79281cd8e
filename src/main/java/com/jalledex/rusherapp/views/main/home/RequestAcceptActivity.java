package com.jalledex.rusherapp.views.main.home;

import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.configs.AppController;
import com.jalledex.rusherapp.configs.PermissionManager;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The ongoing-order screen, opened once an order is accepted (and from the trips list, the push
 * handler, MainActivity and CancelActivity while orders are left): map, trip status, addresses,
 * eater and food partner. For now it only shows its layout and binds its views and dependencies.
 */
public class RequestAcceptActivity extends AppCompatActivity {

    /**
     * Set by ShowDialog just before it opens TripDetails (dialog type 2).
     */
    public static boolean tripDetailsOpened;

    /**
     * Bound by RequestAcceptActivity$$ViewInjector. The map area is a plain container.
     */
    @InjectView(R.id.mapview)
    public FrameLayout mMapView;
    @InjectView(R.id.tvAddress)
    public TextView tvAddress;
    @InjectView(R.id.tvName)
    public TextView tvName;
    @InjectView(R.id.tvpickordrop)
    public TextView tvpickordrop;
    @InjectView(R.id.tvpickup)
    public TextView tvpickup;
    @InjectView(R.id.tvTripstatus)
    public TextView tvTripstatus;
    @InjectView(R.id.tv_fpName)
    public TextView tvFoodPartnerName;
    @InjectView(R.id.ivPen)
    public ImageView ivPen;
    @InjectView(R.id.ivNext)
    public ImageView ivNext;
    @InjectView(R.id.btnTripstatus)
    public Button btnTripstatus;
    @InjectView(R.id.rltUserdetails)
    public RelativeLayout rltUserdetails;
    @InjectView(R.id.rltFPdetails)
    public RelativeLayout rltFoodPartnerdetails;
    @InjectView(R.id.rltstatus)
    public RelativeLayout rltstatus;
    @InjectView(R.id.lltnavigation)
    public LinearLayout lltnavigation;
    @InjectView(R.id.rltOrderDetail)
    public RelativeLayout rltOrderDetail;
    @InjectView(R.id.iv_User)
    public CircleImageView iv_circleImage;
    @InjectView(R.id.iv_FPartner)
    public CircleImageView iv_circleImageRestaurant;
    @InjectView(R.id.rlt_reqAcceptUpper)
    public RelativeLayout rlt_reqAcceptUpper;
    @InjectView(R.id.llt_reqAcceptLower)
    public LinearLayout llt_reqAcceptLower;
    @InjectView(R.id.shimmerReqAcceptUpper)
    public ShimmerFrameLayout shl_upper;
    @InjectView(R.id.shimmerReqAcceptLower)
    public ShimmerFrameLayout shl_lower;
    @InjectView(R.id.tv_jobEarningValue)
    public TextView tv_jobEarningValue;
    @InjectView(R.id.rlt_addressContents)
    public RelativeLayout rlt_addressContents;
    @InjectView(R.id.llt_jobEarnings)
    public LinearLayout llt_jobEarnings;
    @InjectView(R.id.bottom_sheet)
    public LinearLayout bottom_sheet;
    @InjectView(R.id.tbl_tabLayout)
    public TabLayout tbl_tabLayout;
    @InjectView(R.id.sup_main)
    public CoordinatorLayout sup_main;
    @InjectView(R.id.rlt_slidingTop)
    public RelativeLayout rlt_slidingTop;

    /** Set by RequestAcceptActivityMembersInjector. */
    public ApiService apiService;
    public CommonUtils dialogHelper;
    public ConfirmDialogFragment customizeHelper;
    public UserPreferences userSession;
    public Gson gson;
    public PermissionManager appConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d("RequestAcceptActivity", "onCreate: ");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_accept);
        AppController.getAppComponent().inject(this);
        ButterKnife.inject(this);
    }
}
