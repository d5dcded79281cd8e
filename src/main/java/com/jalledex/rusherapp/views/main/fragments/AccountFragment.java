/*
 * Shows the signed-in driver's account screen: profile and vehicle summary, acceptance and
 * cancellation rates, zone, points, wallet balance and active status. Its rows open related
 * screens, sign out or switch language. onCreateView first draws from the driver JSON cached in
 * UserPreferences; then refreshDriverProfile (request code 104) and a 30-second Rx poll (code 154)
 * fetch the profile from ApiService. Each reply comes back through onSuccess or onFailure, which
 * switch on the request code. Status changes also update MainActivity's switch and labels, while
 * logout clears preferences, services, cached tables and Google sign-in before it opens the
 * sign-in screen.
 */
package com.jalledex.rusherapp.views.main.fragments;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.backgroundtask.CheckPendingOrders;
import com.jalledex.rusherapp.configs.AppController;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.data.local.ApiResponse;
import com.jalledex.rusherapp.profile.DriverStats;
import com.jalledex.rusherapp.database.DatabaseWrapper;
import com.jalledex.rusherapp.interfaces.ActivityListener;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.interfaces.ResponseListener;
import com.jalledex.rusherapp.service.GPS_Service;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.utils.RequestCallback;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;
import com.jalledex.rusherapp.views.main.MainActivity;
import com.jalledex.rusherapp.views.main.account.HelpCenterActivity;
import com.jalledex.rusherapp.views.main.account.InboxActivity;
import com.jalledex.rusherapp.views.main.account.IncentiveLayout;
import com.jalledex.rusherapp.views.main.account.VersionActivity;
import com.jalledex.rusherapp.views.main.account.WorkingCapitalActivity;
import com.jalledex.rusherapp.views.main.profile.DriverProfile;
import com.jalledex.rusherapp.views.main.profile.VehicleInformation;
import com.jalledex.rusherapp.views.signinsignup.CurrencyAdapter;
import com.jalledex.rusherapp.views.signinsignup.CurrencyItem;
import com.jalledex.rusherapp.views.signinsignup.SigninSignupHomeActivity;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;

import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Serves as the click listener for every menu row and as the ResponseListener passed to every
 * RequestCallback here. All API replies for this screen therefore arrive in onSuccess or
 * onFailure.
 */
public class AccountFragment extends Fragment implements
    View.OnClickListener, ResponseListener {


	/**
	 * Holds the language picker built by showLanguageDialog, not the sign-out dialog. Because the
	 * field is static, each new picker replaces the previous one for every instance.
	 */
	public static AlertDialog logoutDialog;
	/**
	 * Static flag that starts false. In this class, only the language dialog's cancel listener
	 * reads or clears it, so a cancel while it is false sends no language request.
	 */
	public static Boolean isInitialized = false;


	/**
	 * Limits the profile request's error dialog to one showing. It is set after the first error
	 * shown for code 104, and cleared on each onCreateView, on each pull-to-refresh and on each
	 * successful 104 reply.
	 */
	private boolean hasShownError;
	// widgets
	@InjectView(R.id.drlayout)public RelativeLayout drlayout;
	@InjectView(R.id.vhlayout)public RelativeLayout vhlayout;
	@InjectView(R.id.wclayout)public RelativeLayout wclayout;
	@InjectView(R.id.inboxlayout)public RelativeLayout inboxlayout;
	@InjectView(R.id.helpcenterlayout)public RelativeLayout helpcenterlayout;
	@InjectView(R.id.inclayout)public RelativeLayout inclayout;
	@InjectView(R.id.aboutlayout)public RelativeLayout aboutlayout;
	@InjectView(R.id.ivDriverProfile)public CircleImageView ivDriverProfile;
	@InjectView(R.id.progressBar) public ProgressBar progressBar;
	@InjectView(R.id.progressBarciv)public ProgressBar progressBarciv;
	@InjectView(R.id.tvDrivername)public TextView tvDrivername;
	@InjectView(R.id.tvCarname)public TextView tvCarname;
	@InjectView(R.id.tvCarnumber)public TextView tvCarnumber;
	@InjectView(R.id.rltSignout)public RelativeLayout rltSignout;
	@InjectView(R.id.civVehicle)public CircleImageView civVehicle;
	@InjectView(R.id.arrarowtwo)public TextView arrarowtwo;
	@InjectView(R.id.arrarowthree)public TextView arrarowthree;
	@InjectView(R.id.tvArrow)public TextView tvArrow;
	@InjectView(R.id.swr_account)public SwipeRefreshLayout swipeRefreshLayout;
	@InjectView(R.id.tv_acceptanceValue)public TextView acceptValue;
	@InjectView(R.id.tv_cancellationValue)public TextView cancelValue;
	@InjectView(R.id.tv_driverStatusActive)public TextView tv_driverStatusActive;
	@InjectView(R.id.tv_driverStatusNotActive)public TextView tv_driverStausNotActive;
	@InjectView(R.id.iv_active)public ImageView iv_active;
	@InjectView(R.id.iv_notactive)public ImageView iv_notactive;
	@InjectView(R.id.wcValueLive)public TextView wcValueLive;
	@InjectView(R.id.tv_zoneValue)public TextView tv_zoneAssignment;
	@InjectView(R.id.rlt_allLayouts)public RelativeLayout rlt_allLayouts;
	@InjectView(R.id.rlt_rates)public LinearLayout rlt_rates;
	@InjectView(R.id.main)public LinearLayout llt_main;
	/**
	 * Loading placeholders: showShimmers animates them, and hideShimmers hides them and shows
	 * rlt_allLayouts, rltSignout, rlt_rates and llt_main.
	 */
	@InjectView(R.id.shimmerRltLayouts)public ShimmerFrameLayout shimmerLayouts;
	@InjectView(R.id.shimmerRltSignOut)public ShimmerFrameLayout shimmerSignOut;
	@InjectView(R.id.shimmerRltRates)public ShimmerFrameLayout shimmerRates;
	@InjectView(R.id.shimmerPicts)public ShimmerFrameLayout shimmerPicts;
	@InjectView(R.id.pb_account)public ProgressBar pb_account;
	/**
	 * Made visible in onCreateView and hidden only by hideShimmers, that is, once
	 * populateDriverViews has finished.
	 */
	@InjectView(R.id.flt_progress)public FrameLayout flt_progress;
	@InjectView(R.id.tv_iPointsValue)public TextView tv_iPointsValue;
	@InjectView(R.id.languagelayout)public RelativeLayout languagelayout;

	// inject utils
	// ==================================
	public CommonUtils utils;
	// ==================================
	public Gson gson;
	/**
	 * Nothing in this class assigns utils, gson, apiService, loadingDialog or prefs. They are
	 * expected from the AppController injection at the start of onCreateView, so they are still
	 * unset during onCreate.
	 */
	public ApiService apiService;
	// ==================================
	public ConfirmDialogFragment loadingDialog;
	public UserPreferences prefs;
	/**
	 * Profile behind the views. It is parsed from the cached JSON in onCreateView and replaced by
	 * each successful 104 reply, and stays null until one of those succeeds; openDriverProfile and
	 * openVehicleInfo check for that.
	 */
	public DriverStats driver;

	/**
	 * Used only by clearCachedData during logout.
	 */
	private DatabaseWrapper localDatabase;

	/**
	 * Set from the host activity in onCreate and used once by resolveMainActivity; onDestroyView
	 * drops it, but mainActivity stays set.
	 */
	private ActivityListener activityListener;
	public String savedSession;

	/**
	 * Loaded from resources in onCreateView; they are written to MainActivity's status labels when
	 * the driver is not active and not stored as suspended.
	 */
	private String offlineStatusText;
	private String tapToAcceptText;

	private Context appContext;

	// broadcast
	private StatusReceiver statusReceiver;
	/**
	 * Code sent by updateLanguage; the 112 reply applies this value with setLanguage, so it must
	 * not change between the request and its reply.
	 */
	public String language;
	private String accountDetailsKeyValue = "account_details";

	private FirebaseCrashlytics crashReporter;

	// driver status
	private String driverStatus = "";
	/**
	 * Fixed label written to MainActivity's status text on suspension; unlike the offline text, it
	 * does not come from resources.
	 */
	private String suspendedStatusText = "Account Suspended";
	private GoogleSignInClient googleSignInClient;

	/**
	 * Kept across view recreations: onCreateView inflates the layout only the first time and
	 * afterwards reuses this view.
	 */
	private View rootView;
	private MainActivity mainActivity;
	private androidx.appcompat.app.AlertDialog messageDialog;
	/**
	 * Subscription for the 30-second status poll; it is created in onCreateView when still null
	 * and disposed in onDestroy.
	 */
	private io.reactivex.disposables.Disposable pollingDisposable = null;

	public AccountFragment() {
	}

	public static AccountFragment newInstance() {
		return new AccountFragment();
	}

	/**
	 * Does nothing while driver is null. Otherwise, each detail of the cached profile is passed to
	 * DriverProfile as a string extra.
	 */
	public void openDriverProfile() {
		if(driver != null){
				Intent i = new Intent(mainActivity,
					DriverProfile.class);
			String fname = driver.getDetails().getFirstName();
			String lsname = driver.getDetails().getLastName();
			String email = driver.getDetails().getEmail();
			String mobile = driver.getDetails().getMobile();
			String countrycode = driver.getDetails().getCountryCode();
			String street = driver.getDetails().getStreet();
			String area = driver.getDetails().getArea();
			String city = driver.getDetails().getCity();
			String state = driver.getDetails().getState();
			String postcode = driver.getDetails().getPostalCode();
			String country = driver.getDetails().getCountry();
			String profile = driver.getDetails().getProfileImage();
			String countryz = driver.getDetails().getCountry();

			i.putExtra("first_name",fname);
			i.putExtra("last_name",lsname);
			i.putExtra("email",email);
			i.putExtra("mobile",mobile);
			i.putExtra("countrycode",countrycode);
			i.putExtra("street",street);
			i.putExtra("area",area);
			i.putExtra("city",city);
			i.putExtra("state",state);
			i.putExtra("postalcode",postcode);
			i.putExtra("country",country);
			i.putExtra("profile",profile);
			i.putExtra("country",countryz);
			startActivity(i);
		}
	}

	/**
	 * Opens VehicleInformation only when utils.isAnyEmpty finds none of the four vehicle fields
	 * empty; otherwise it shows a toast. Example: a profile with name, number and type but no
	 * image gets the toast. It also does nothing while driver is null.
	 */
	public void openVehicleInfo() {
		if (driver != null) {
			String vname = driver.getDetails().getVehicleName();
			String vnum = driver.getDetails().getVehicleNumber();
			String vtype = driver.getDetails().getVehicleType();
			String vimge = driver.getDetails().getVehicleImage();

			if(utils.isAnyEmpty(vimge,vnum,vtype,vname)){
				Toast.makeText(getContext(),"Vehicle information provided are not yet complete!",Toast.LENGTH_LONG).show();
			}else {
				Intent i1 = new Intent(mainActivity, VehicleInformation.class);
				i1.putExtra("vehiclename", vname);
				i1.putExtra("vehiclenum", vnum);
				i1.putExtra("vehicletype", vtype);
				i1.putExtra("vehicleimage", vimge);
				startActivity(i1);
			}
		}
	}

	public void openWorkingCapital() {
		startActivity(new Intent(mainActivity, WorkingCapitalActivity.class));
	}

	public void openInbox() {
		startActivity(new Intent(mainActivity, InboxActivity.class));
	}

	/**
	 * Passes only the driver's first name to the help screen.
	 */
	public void openHelpCenter() {
		Intent i = new Intent(mainActivity, HelpCenterActivity.class);
		String name = driver.getDetails().getFirstName();
		i.putExtra("name",name);
		startActivity(i);

	}

	private void openAbout() {
		startActivity(new Intent(mainActivity, VersionActivity.class));
	}



	/**
	 * Rewraps a failed cast with a clearer message when the host does not implement
	 * ActivityListener. resolveMainActivity runs here because onCreateView uses mainActivity
	 * straight away.
	 */
	@SuppressWarnings("ConstantConditions")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			activityListener = (ActivityListener) getActivity();
		} catch (ClassCastException e) {
			throw new ClassCastException("AccountFragment must implement ActivityListener");
		}
		resolveMainActivity();
	}


	@SuppressWarnings("PointlessBooleanExpression")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

		// inject controllers
		AppController.getAppComponent().inject(AccountFragment.this);

		// Inflate the layout for this fragment
		if (rootView != null) {
			// On later calls the reused rootView may still be attached to the previous container;
			// Android refuses to add a view that already has a parent, so it is detached first.
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		} else {
			// First creation inflates the layout and builds the OK dialog that every error message
			// in this class reuses.
			rootView = inflater.inflate(R.layout.fragment_account, container, false);

			messageDialog = utils.createOkDialog(mainActivity);
		}

		// Binding and listener setup run on every onCreateView, also for a reused rootView, so the
		// fields and listeners match the view that is returned.
		ButterKnife.inject(this, rootView);
		setClickListeners();
		// Read from mainActivity's resources, so these follow whatever locale setLanguage last
		// applied.
		offlineStatusText = mainActivity.getResources().getString(R.string.offline);
		tapToAcceptText = mainActivity.getResources().getString(R.string.tap_to_switch_button_to_accept_job);
		//Show PD
		flt_progress.setVisibility(View.VISIBLE);
		hasShownError = false;

		// initialize storage database
		localDatabase = DatabaseWrapper.getInstance(mainActivity);
		// Built here so that onLogoutSuccess can sign out through the same client; the ID token
		// request uses the app's default_web_client_id.
		GoogleSignInOptions gso =
			new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
				.requestIdToken(getString(R.string.default_web_client_id))
				.requestEmail()
				.build();
		googleSignInClient = GoogleSignIn.getClient(mainActivity, gso);

		// An empty string means nothing is cached. Otherwise the cached JSON fills the views at
		// once, before any network reply. If the parsed profile is not valid, or populating the
		// views throws, the cache is blanked.
		if (! prefs.getRusherDetails().equals("")) {
			driver = gson.fromJson(prefs.getRusherDetails(), DriverStats.class);
			try{
				if (driver.isValid()) populateDriverViews();
				else prefs.setRusherDetails("");
			}catch(Exception e){
				prefs.setRusherDetails("");
			}

		}

		// poll the driver status every 30 seconds
		if (pollingDisposable == null)
			pollingDisposable = Observable.interval(1000, 30000, TimeUnit.MILLISECONDS)
			.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
			.subscribe(tick -> pollDriverStatus(tick),
				error -> onPollError(error));

		// Runs after ButterKnife.inject because these arrow TextViews are null before binding.
		utils.rotateTextForLayoutDirection(arrarowtwo, getContext());
		utils.rotateTextForLayoutDirection(arrarowthree, getContext());
		utils.rotateTextForLayoutDirection(tvArrow, getContext());
		// return root view
		return rootView;
	}

	/**
	 * Called on the main thread for each interval tick. The first tick comes after 1000 ms and
	 * then every 30000 ms, so ticks 0, 1 and 2 arrive at about 1 s, 31 s and 61 s. Each sends one
	 * profile request tagged 154, which onSuccess handles as a status update rather than the full
	 * redraw used for 104.
	 */
	private void pollDriverStatus(Long tick) {
		apiService.getDriverProfile(prefs.getToken())
			.enqueue(new RequestCallback(154, this));
	}

	/**
	 * An error ends an Rx interval subscription, so after this callback no more polls run on this
	 * subscription; only a debug line is logged.
	 */
	private void onPollError(Throwable error) {
		Log.d("AccountFragment", "callError: driver status can't be updated");
	}


	@Override
	public void onDestroy(){
		super.onDestroy();
		// Stops further ticks from calling pollDriverStatus once the fragment is destroyed.
		pollingDisposable.dispose();
	}

	/**
	 * Prefers a wallet balance saved in prefs and falls back to the driver's working capital. A
	 * saved balance equal to the currency symbol plus ".00" is rewritten; for example, symbol "P"
	 * turns "P.00" into "P0.00". Any other saved value is shown as it is.
	 */
	private void updateWalletBalance() {
		String walletBalance = prefs.getWalletBalance();

		if (walletBalance != null && ! walletBalance.equals("")) {
			// format wallet balance
			String currencySymbol = prefs.getCurrencySymbol();
			String initialBalanceString = currencySymbol + ".00";

			if (walletBalance.equals(initialBalanceString))
				walletBalance = currencySymbol + "0.00";

		} else {
			// format working capital
			walletBalance = driver.getDetails().getWorkingCapital();

			if (walletBalance != null) {
				// Working capital of exactly "999999.00" shows as "Unlimited"; any other value
				// goes through utils.formatAmount, and a null one is formatted from "0.00".
				final String UNLIMITED = "999999.00";

				if (walletBalance.equals(UNLIMITED)) walletBalance = "Unlimited";
				else walletBalance = utils.formatAmount(walletBalance);

			} else walletBalance = utils.formatAmount("0.00");
		}

		wcValueLive.setText(walletBalance);
	}



	/**
	 * Sets the click listeners to layouts
	 */
	private void setClickListeners(){
		// Each row registered here needs a case in onClick; the switch there has no default, so a
		// row without a case does nothing.
		drlayout.setOnClickListener(this);
		vhlayout.setOnClickListener(this);
		wclayout.setOnClickListener(this);
		inboxlayout.setOnClickListener(this);
		helpcenterlayout.setOnClickListener(this);
		inclayout.setOnClickListener(this);
		aboutlayout.setOnClickListener(this);
		rltSignout.setOnClickListener(this);
		languagelayout.setOnClickListener(this);
	}

	/**
	 * Checks clicked view and calls proper methods
	 * @param v - view object
	 */
	@Override
	public void onClick(View v) {
		int id = v.getId();
		// utils.isClickAllowed gates every row; when it returns false, the tap is dropped without
		// feedback.
		if(utils.isClickAllowed()){
			switch(id){
				case R.id.drlayout:
					openDriverProfile();
					break;

				case R.id.vhlayout:
					openVehicleInfo();
					break;

				case R.id.wclayout:
					openWorkingCapital();
					break;

				case R.id.inboxlayout:
					openInbox();
					break;

				case R.id.aboutlayout:
					openAbout();
					break;

				case R.id.helpcenterlayout:
					openHelpCenter();
					break;

				case R.id.inclayout:
					startActivity(new Intent(mainActivity, IncentiveLayout.class));
					break;

				case R.id.rltSignout:
					showLogoutDialog();
					break;

				case R.id.languagelayout:
					showLanguageDialog();
					break;
			}
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		appContext = context;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		// A pull clears hasShownError so that a repeated failure shows its dialog again, then
		// sends the 104 request. The spinner stops right away rather than when the reply arrives;
		// the shimmers started by refreshDriverProfile show loading instead.
		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
		{
			@Override
			public void onRefresh()
			{
				hasShownError = false;
				refreshDriverProfile();
				swipeRefreshLayout.setRefreshing(false);
			}
		});

		swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_orange));
	}

	private void resolveMainActivity() {
		// Without a listener, mainActivity stays unset. Otherwise the listener's MainActivity is
		// preferred, and the result of getActivity() is cast only as a fallback.
		if (activityListener == null) return;
		// set the main activity
		mainActivity = (activityListener.getMainActivity() != null)
			? activityListener.getMainActivity()
			: (MainActivity) getActivity();

		// initialize loggers
		if (crashReporter == null) crashReporter = FirebaseCrashlytics.getInstance();
	}

	@Override
	public void onDestroyView() {
		// Only the listener reference is dropped; mainActivity keeps its value for later
		// callbacks.
		if(activityListener != null){
			activityListener = null;
		}
		super.onDestroyView();
	}

	@Override
	public void onDetach() {
		super.onDetach();
		appContext = null;
	}

	@Override
	public void onResume(){
		super.onResume();

		savedSession = prefs.getLanguage();
		String session = savedSession;

		// broadcast
		statusReceiver = new StatusReceiver();
		// A new StatusReceiver is registered on every resume and the latest one is unregistered in
		// onPause; the two calls must stay paired.
		IntentFilter filter = new IntentFilter();
		filter.addAction("update_status");
		if (getActivity() != null)
			androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(getActivity()).registerReceiver(statusReceiver, filter);

		// refresh the driver profile details
		System.out.println("Context Value" + getContext());
		// Every resume fetches the profile again with code 104, even right after the cached
		// profile was drawn.
		refreshDriverProfile();
		if(pollingDisposable.isDisposed() && pollingDisposable == null){
			pollingDisposable = Observable.interval(1000, 30000, TimeUnit.MILLISECONDS)
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(tick -> pollDriverStatus(tick),
					error -> onPollError(error));
		}

	}


	/**
	 * Swaps the button roles by the layout_direction resource. When it is "0", Cancel is the
	 * negative button and Sign out the positive one; otherwise the roles are reversed. In both
	 * cases only the Sign out button calls logout.
	 */
	public void showLogoutDialog(){
		androidx.appcompat.app.AlertDialog.Builder builder =
			new androidx.appcompat.app.AlertDialog.Builder(mainActivity, R.style.JalleDexAlertDialog);
		String direction = getResources().getString(R.string.layout_direction);
		if("0".equalsIgnoreCase(direction)){
			builder.setTitle(R.string.logout)
					.setNegativeButton(getContext().getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int id) {
							dialog.dismiss();
						}
					})
					.setPositiveButton(getContext().getResources().getString(R.string.signout), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int id) {
							logout();
						}
					}).show();
		}else {
			builder.setTitle(R.string.logout)
					.setPositiveButton(getContext().getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int id) {
							dialog.dismiss();
						}
					})
					.setNegativeButton(getContext().getResources().getString(R.string.signout), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int id) {
							logout();
						}
					}).show();
		}
	}

	/**
	 * Lists the languages (CurrencyAdapter) in the dialog kept in logoutDialog. Picking one saves it
	 * and sets the locale, sets isInitialized and cancels the dialog, which then sends the choice.
	 */
	public void showLanguageDialog() {
		// The list is built in code from two fixed CurrencyItem entries, for "en" and "fil".
		RecyclerView languageList = new RecyclerView(mainActivity);
		languageList.setLayoutManager(new LinearLayoutManager(mainActivity));
		languageList.setAdapter(new CurrencyAdapter(mainActivity, Arrays.asList(
			new CurrencyItem("en", "English"), new CurrencyItem("fil", "Filipino"))));
		// Each call builds a new dialog and stores it in the static logoutDialog, so only the
		// newest picker can be reached through that field.
		logoutDialog = new AlertDialog.Builder(mainActivity)
			.setTitle(R.string.language)
			.setView(languageList)
			.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					// Closing the dialog without a pick sends nothing.
					if (isInitialized) {
						// The flag is cleared before sending, so a second cancel does not resend
						// the request.
						isInitialized = false;
						updateLanguage();
					}
				}
			})
			.create();
		logoutDialog.show();
	}

	/**
	 * Sends the saved language code; the reply returns with code 112.
	 */
	public void updateLanguage() {
		// The code is read from prefs when the request is sent and kept in language for the 112
		// reply.
		language = prefs.getLanguageCode();
		apiService.language(prefs.getType(), language, prefs.getToken())
			.enqueue(new RequestCallback(112, this));
	}

	/**
	 * Sends a request for logging out
	 */
	public void logout()
	{
		// The loading dialog stays up until a 111 reply or failure dismisses it in onSuccess or
		// onFailure.
		utils.showLoadingDialog(mainActivity, loadingDialog);

		apiService.logOut(prefs.getToken())
			.enqueue(new RequestCallback(111, this));
	}

	/**
	 * Sends a request to get driver details
	 */
	private void refreshDriverProfile()
	{
		// Shimmers start before the request and stop only when populateDriverViews reaches
		// hideShimmers.
		showShimmers();
		apiService.getDriverProfile(prefs.getToken())
			.enqueue(new RequestCallback(104, this));
	}

	@Override
	public void onPause() {
		super.onPause();

		// Matches the registration in onResume so that the receiver is not left registered while
		// the fragment is paused.
		if (getActivity() != null) androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(statusReceiver);
	}

	/**
	 * Method is called when the request succeeded and needs to parse the data
	 * @param response - response from server
	 * @param message - message to show when the response is not valid
	 */
	@Override
	public void onSuccess(ApiResponse response, String message) {

		// An invalid response closes the logout's loading dialog, shows its message, if any, and
		// stops before the request-specific handling.
		if (! response.isValid()) {
			if (response.getRequestCode() == 111) utils.dismissLoadingDialog();
			if (! TextUtils.isEmpty(message))
				utils.showDialogMessage(mainActivity, messageDialog, message);

			return;
		}

		// parse request type
		int reqType = response.getRequestCode();

		// Each request code used by a RequestCallback here has its own case: 111 logout, 104 full
		// profile, 154 status poll, 112 language. Any other code leaves the reply unhandled.
		switch (reqType)
		{
			// REQ_LOGOUT
			case 111:
				utils.dismissLoadingDialog();
				if (response.isSuccess()) onLogoutSuccess();
				else if (! TextUtils.isEmpty(response.getMessage()))
					utils.showDialogMessage(mainActivity, messageDialog, response.getMessage());
				break;

			// REQ_GET_DRIVER_PROFILE
			case 104:
				// A failing 104 reply shows its message only while hasShownError is false.
				// Example: the first failure shows the dialog and sets the flag, and a second
				// failure from the next resume stays silent. A pull-to-refresh clears the flag
				// first, so its failure shows again.
				if (response.isSuccess()) {
					hasShownError = false;
					applyDriverProfile(response);

				} else if (! TextUtils.isEmpty(response.getMessage())) {
					utils.dismissLoadingDialog();
					if (! hasShownError) {
						utils.showDialogMessage(mainActivity, messageDialog, response.getMessage());
						hasShownError = true;
					}
				}

				break;
			// The poll only rewrites the cached JSON and the status and zone views; unlike 104, it
			// leaves the driver field and the other views unchanged.
			case 154:
				if (response.isSuccess()) {
					// Marked valid before it is cached; onCreateView reads that cache back and
					// checks isValid before drawing it.
					DriverStats driverStats = gson.fromJson(response.getData(), DriverStats.class);
					driverStats.setValid(true);

					if (driverStats != null) {
						String driver = gson.toJson(driverStats);
						prefs.setRusherDetails(driver);

						// resolve driver status
						String newStatus;
						try{
							// Upper-casing makes "active" and "Active" take the ACTIVE branch. A
							// null status throws, and the catch below shows STATUS UNKNOWN.
							newStatus = driverStats.getStatus().toUpperCase();

							if (newStatus.equals("ACTIVE")) {
								// driver's account is now active
								tv_driverStausNotActive.setVisibility(View.GONE);
								tv_driverStatusActive.setText(newStatus);
								tv_driverStatusActive.setVisibility(View.VISIBLE);
								iv_notactive.setVisibility(View.GONE);
								iv_active.setVisibility(View.VISIBLE);
								// Unlike updateDriverStatus, this branch does not reset a stored
								// status of 3 or re-enable MainActivity's switch; it only updates
								// this screen and cancels the countdown.
								cancelCountdown();
							} else {
								switch (newStatus) {
									case "SUSPENDED":
										// driver's account is suspended
										Intent intent = new Intent();
										intent.setAction("driver_suspension");
										intent.putExtra("suspended", true);
										mainActivity.sendBroadcast(intent);
										// 3 is the stored status for suspension; the default
										// branch below checks it so that a suspended driver's
										// label is not overwritten with the offline text.
										prefs.setDriverStatus(3);

										mainActivity.swDriverStatus.setChecked(false);
										mainActivity.tvDriverStatus.setText(suspendedStatusText);
										break;

									default:
										// This local int shadows the String field driverStatus
										// inside this case.
										int driverStatus = prefs.getDriverStatus();

										if (driverStatus != 3) {
											mainActivity.swDriverStatus.setChecked(false);
											mainActivity.tvDriverStatus.setText(offlineStatusText);
											mainActivity.tvDriverStatusDetails.setText(tapToAcceptText);
										}
										break;
								}

								tv_driverStatusActive.setVisibility(View.GONE);
								tv_driverStausNotActive.setText(newStatus);
								tv_driverStausNotActive.setVisibility(View.VISIBLE);
								iv_active.setVisibility(View.GONE);
								iv_notactive.setVisibility(View.VISIBLE);
							}
						}catch(Exception e){
							tv_driverStatusActive.setVisibility(View.GONE);
							tv_driverStausNotActive.setText("STATUS UNKNOWN");
							tv_driverStausNotActive.setVisibility(View.VISIBLE);
							iv_active.setVisibility(View.GONE);
							iv_notactive.setVisibility(View.VISIBLE);
						}
						try{
							// setZoneName switches on the string, so a null zone throws and the
							// catch shows "Unidentified".
							setZoneName(driverStats.getDetails().getZone());

						}catch(Exception e){
							tv_zoneAssignment.setText("Unidentified");
						}
					}
				} else if (! TextUtils.isEmpty(response.getMessage())) {
					Log.d("AccountFragment", "onSuccess: status is " + response.getMessage());
				}
				break;

			// REQ_LANGUAGE
			case 112:
				if(response.isSuccess()){
					// The locale is applied before recreate so that the rebuilt activity loads
					// resources in the new language; MainActivity is then started with CLEAR_TOP.
					setLanguage(language);
					getActivity().recreate();
					Intent restartApp = new Intent(getActivity(), MainActivity.class);
					restartApp.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(restartApp);
				}else{
					if(!TextUtils.isEmpty(response.getMessage()))
						utils.showDialogMessage(getActivity(), messageDialog, response.getMessage());
				}
				break;
		}

	}

	/**
	 * Any exception, such as a null suspensionTimer, is logged and swallowed, so calling this
	 * without a running countdown only writes the log line.
	 */
	private void cancelCountdown() {
		try {
			mainActivity.suspensionTimer.cancel();
		} catch (Exception e) {
			Log.e("AccountFragment", "onSuccess: countdown timer can't be cancelled");
		}
	}

	/**
	 * Maps a zone code to its display name: "MM", "BG" and "SG" each have a name, and any other
	 * code shows "Unidentified". That includes the "-" that populateDriverViews passes for an
	 * empty zone. A null name throws from the switch.
	 */
	private void setZoneName(String name){

		String zoneName;
		switch (name) {
			case "MM":
				zoneName = "Metro Manila";
				break;

			case "BG":
				zoneName = "Baguio";
				break;

			case "SG":
				zoneName = "Singapore";
				break;

			default:
				zoneName = "Unidentified";
		}
		tv_zoneAssignment.setText(zoneName);
	}

	/**
	 * Method is called when the request failed
	 * @param response - response from server
	 * @param message - message of the failure
	 */
	@Override
	public void onFailure(ApiResponse response, String message) {
		// parse request type
		int reqType = response.getRequestCode();

		// Covers codes 111, 104 and 112 only; a failed 154 poll does nothing here.
		switch(reqType){
			// REQ_LOGOUT
			case 111:
				Log.d("AccountFragment", "onFailure: REQ_LOGOUT");
				utils.dismissLoadingDialog();
				if (! TextUtils.isEmpty(response.getMessage()))
					utils.showDialogMessage(mainActivity, messageDialog, response.getMessage());
				break;

			case 104:
				Log.d("AccountFragment", "onFailure: REQ_GET_DRIVER_PROFILE");
				// Unlike the 104 branch of onSuccess, this path shows the message without first
				// checking it for emptiness.
				if (! hasShownError) {
					utils.showDialogMessage(mainActivity, messageDialog, response.getMessage());
					hasShownError = true;
				}
				break;
			case 112:
				Log.d("AccountFragment", "onFailure: REQ_LANGUAGE");
				if(!TextUtils.isEmpty(response.getMessage()))
					utils.showDialogMessage(mainActivity, messageDialog, response.getMessage());
				break;
		}
	}

	/**
	 * Order matters. The language and its code are read before prefs.clearAll and written back
	 * after it, so a driver using "fil" still has "fil" saved after signing out. The services are
	 * stopped while mainActivity can still call stopService, and the cached tables are dropped
	 * after finishAffinity.
	 */
	private void onLogoutSuccess() {

		Log.d("AccountFragment", "now on onSuccessLogout");

		// backup language
		String language = prefs.getLanguage();
		String languageCode = prefs.getLanguageCode();

		// stop services
		stopGpsService();
		stopPendingOrdersService();

		// delete session & preferences
		prefs.clearToken();
		prefs.clearAll();

		// restore setLanguage
		prefs.setLanguage(language);
		prefs.setLanguageCode(languageCode);

		// close activity and clear other parent activities
		mainActivity.finishAffinity();

		// clear cached data
		clearCachedData();

		// google sign out
		googleSignInClient.signOut()
			.addOnCompleteListener(mainActivity, new OnCompleteListener<Void>()
			{
				@Override
				public void onComplete(Task<Void> task) {}
			});

		// go to sign up or login page
		Intent i = new Intent(mainActivity, SigninSignupHomeActivity.class);
		// The sign-in screen is started with NEW_TASK and CLEAR_TOP, and mainActivity is then
		// finished.
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
		mainActivity.finish();
	}

	/**
	 * Builds a Locale from the bare code, such as "fil", sets it through both setLocale and the
	 * locale field, and applies it with updateConfiguration. The 112 branch recreates the activity
	 * right afterwards.
	 */
	public void setLanguage(String language)
	{
		Locale myLocale = new Locale(language);
		Resources res = getResources();
		DisplayMetrics dm = res.getDisplayMetrics();
		Configuration conf = res.getConfiguration();
		conf.setLocale(myLocale);
		conf.locale = myLocale;
		res.updateConfiguration(conf, dm);
	}

	/**
	 * Resolves the response from fetching driver details
	 * @param response - response from server
	 */
	private void applyDriverProfile(ApiResponse response) {
		// Replaces the shared driver with the reply, marks it valid, caches it, then redraws.
		// saveDriverProfile must come after the assignment because it serializes this.driver.
		driver = gson.fromJson(response.getData(), DriverStats.class);
		driver.setValid(true);

		if (driver != null) {
			saveDriverProfile();
			populateDriverViews();
		}
	}

	/**
	 * Saves the driver details
	 */
	public void saveDriverProfile()
	{
		// The local String shares the field's name, so the field is reached as this.driver.
		String driver = gson.toJson(this.driver);
		prefs.setRusherDetails(driver);
	}

	/**
	 * Populates the views with driver profile
	 */
	private void populateDriverViews()
	{
		// Reads driver.getDetails() throughout, so driver and its details must be set. It ends
		// with updateWalletBalance and hideShimmers, so the content becomes visible only when
		// every step above completes without an exception.
		setCrashlyticsDriverKey();
		// Falls back to the application context when utils.isActivityAlive rejects getContext().
		Context context = utils.isActivityAlive(getContext())? getContext() : mainActivity.getApplicationContext();

		// driver image
		String driverImageUrl = driver.getDetails().getProfileImage();
		// The profile image loads only when its URL is non-empty. The listener shows progressBar
		// on a failed load and hides it when the image is ready. Returning false leaves Glide to
		// apply the error drawable or set the image as usual.
		if (! utils.isAnyEmpty(new String[]{driverImageUrl}))
		{

			try{
				Glide.with(context).load(driverImageUrl)
						.listener(new com.bumptech.glide.request.RequestListener<String, com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
							@Override
							public boolean onException(Exception e, String model, Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target, boolean isFirstResource) {
								progressBar.setVisibility(View.VISIBLE);
								return false;
							}

							@Override
							public boolean onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, String model, Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
								progressBar.setVisibility(View.GONE);
								return false;
							}
						})
					.error(R.drawable.default_user_img)
					.into(ivDriverProfile);
				recordCrashlyticsKey("driver_image");

			}catch(ClassCastException ex){
				ex.printStackTrace();
			}catch(NullPointerException exx){
				exx.printStackTrace();
			}
		}

		String vehicleImageUrl = driver.getDetails().getVehicleImage();
			// The vehicle image is requested even when the URL is empty; its placeholder and error
			// drawable are both rusher_motor, so a failed load shows that image.
			Glide.with(context).load(vehicleImageUrl)
				.placeholder(R.drawable.rusher_motor)
				.error(R.drawable.rusher_motor)
				.into(civVehicle);
		recordCrashlyticsKey("driver_vehicle_image");

		// driver name
		String driverName = driver.getDetails().getFullName();
		tvDrivername.setText(utils.isAnyEmpty(new String[]{driverName})? "-" : driverName);
		recordCrashlyticsKey("driver_name");

		// vehicle name
		String vehicleName = driver.getDetails().getVehicleName();
		tvCarname.setText(utils.isAnyEmpty(new String[]{vehicleName})? "-" : vehicleName);
		recordCrashlyticsKey("driver_vehicle_name");

		// plate number
		String plateNumber = driver.getDetails().getVehicleNumber();
		tvCarnumber.setText(utils.isAnyEmpty(new String[]{plateNumber})? "-" : plateNumber);
		recordCrashlyticsKey("driver_vehicle_number");

		// acceptance rate
		String acceptance = driver.getAcceptanceRate();
		// Rates are parsed with Float.valueOf and formatted to two decimals, so "87.5" shows as
		// "87.50 %". A non-numeric rate throws NumberFormatException out of this method.
		// String.format uses the default locale, so the decimal separator can be a comma.
		acceptValue.setText(utils.isAnyEmpty(new String[]{acceptance}) ?
			"-" : String.format("%.2f", Float.valueOf(acceptance)) + " %");
		recordCrashlyticsKey("driver_acceptance_rate");

        // cancellation rate
		String cancellation = driver.getCancellationRate();
		cancelValue.setText(utils.isAnyEmpty(new String[]{cancellation}) ?
			"-" : String.format("%.2f", Float.valueOf(cancellation)) + " %");
		recordCrashlyticsKey("driver_cancel_rate");

		// zone
		String zone = driver.getDetails().getZone();
		// An empty zone becomes "-", which setZoneName shows as "Unidentified".
		setZoneName(utils.isAnyEmpty(new String[]{zone})? "-" : zone);
		recordCrashlyticsKey("driver_zone");

		//iPoints
		String iPoints = driver.getDetails().getPoints().getValue();
		tv_iPointsValue.setText(utils.isAnyEmpty(new String[]{iPoints})? "-" : iPoints);
		recordCrashlyticsKey("driver_iPoints");

        // driver status
        if (! utils.isAnyEmpty(new String[]{driver.getStatus()}))
			updateDriverStatus(driver.getStatus().toUpperCase());
        else {
			// A missing or empty status shows STATUS UNKNOWN and leaves MainActivity's switch and
			// labels unchanged.
			tv_driverStatusActive.setVisibility(View.GONE);
			tv_driverStausNotActive.setText("STATUS UNKNOWN");
			tv_driverStausNotActive.setVisibility(View.VISIBLE);
			iv_active.setVisibility(View.GONE);
			iv_notactive.setVisibility(View.VISIBLE);
		}

		// save rusher name
		prefs.setRusherName(driver.getDetails().getFullName());
		recordCrashlyticsKey("driver_status");

		// update wallet balance
		updateWalletBalance();

		// hide shimmers
		hideShimmers();
	}

	/**
	 * Creates the Crashlytics instance when needed, because resolveMainActivity leaves it unset
	 * when there is no listener. Each call marks one population step as "OK", so a crash report
	 * shows how far populateDriverViews got.
	 */
	private void recordCrashlyticsKey(String key)
	{
		if (crashReporter == null) crashReporter = FirebaseCrashlytics.getInstance();
		crashReporter.setCustomKey(key, "OK");
	}

	/**
	 * Tags crash reports with "<saved user id> - <full name>"; any exception, such as missing
	 * details, is only logged.
	 */
	private void setCrashlyticsDriverKey()
	{
		if (crashReporter == null) crashReporter = FirebaseCrashlytics.getInstance();

		try {
			String crashlyticsDriverId = prefs.getSavedUserId() +
				" - " + driver.getDetails().getFullName();

			crashReporter.setCustomKey("driver_details", crashlyticsDriverId);

		} catch (Exception e) {
			Log.e("AccountFragment", "customKeyForDriverId: " + e.getMessage(), e);
		}
	}

	/**
	 * Applies an upper-cased status to this screen and to MainActivity. For ACTIVE, a stored
	 * status of 3 is reset to 0 and the switch is re-enabled but left off, with the offline text.
	 * The countdown is also cancelled; any other stored value leaves MainActivity alone. SUSPENDED
	 * broadcasts driver_suspension, stores 3 and shows the suspended label. Any other status shows
	 * the offline text unless 3 is stored.
	 */
	private void updateDriverStatus(String newStatus) {
		if (newStatus.equals("ACTIVE")) {
			// set layouts to active
			int driverStatus = prefs.getDriverStatus();

			if (driverStatus == 3)
				if (driverStatus != 0) {
					prefs.setDriverStatus(0);

					mainActivity.swDriverStatus.setEnabled(true);
					mainActivity.swDriverStatus.setChecked(false);
					mainActivity.tvDriverStatus.setText(offlineStatusText);
					mainActivity.tvDriverStatusDetails.setText(tapToAcceptText);

					// reset countdown timer
					cancelCountdown();

				}

			tv_driverStausNotActive.setVisibility(View.GONE);
			tv_driverStatusActive.setText(newStatus);
			tv_driverStatusActive.setVisibility(View.VISIBLE);
			iv_notactive.setVisibility(View.GONE);
			iv_active.setVisibility(View.VISIBLE);

		} else {

			switch (newStatus) {
				case "SUSPENDED":
					Intent intent = new Intent();
					intent.setAction("driver_suspension");
					intent.putExtra("suspended", true);
					// Sent through the context's sendBroadcast, not through the
					// LocalBroadcastManager that StatusReceiver is registered with.
					mainActivity.sendBroadcast(intent);
					prefs.setDriverStatus(3);

					mainActivity.swDriverStatus.setChecked(false);
					mainActivity.tvDriverStatus.setText(suspendedStatusText);
					break;

				default:
					int status = prefs.getDriverStatus();
					if (status != 3) {
						mainActivity.swDriverStatus.setChecked(false);
						mainActivity.tvDriverStatus.setText(offlineStatusText);
						mainActivity.tvDriverStatusDetails.setText(tapToAcceptText);
					}
					break;
			}

			// set layouts to inactive
			tv_driverStatusActive.setVisibility(View.GONE);
			tv_driverStausNotActive.setText(newStatus);
			tv_driverStausNotActive.setVisibility(View.VISIBLE);
			iv_active.setVisibility(View.GONE);
			iv_notactive.setVisibility(View.VISIBLE);

		}
	}

	/**
	 * Calls stopService only when isServiceRunning finds the service.
	 */
	public void stopGpsService() {
		if (isServiceRunning(GPS_Service.class)) {
			Intent gps = new Intent(mainActivity, GPS_Service.class);
			mainActivity.stopService(gps);
		}
	}

	public void stopPendingOrdersService() {
		if (isServiceRunning(CheckPendingOrders.class)) {
			Intent ordersIntent = new Intent(mainActivity, CheckPendingOrders.class);
			mainActivity.stopService(ordersIntent);
		}
	}

	/**
	 * Compares each running service's class name with serviceClass; Integer.MAX_VALUE asks for the
	 * whole list. Since Android 8.0, getRunningServices returns only the caller's own services.
	 */
	private boolean isServiceRunning(Class<?> serviceClass) {
		ActivityManager manager = (ActivityManager) mainActivity.getSystemService(Context.ACTIVITY_SERVICE);

		for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE))
			if (serviceClass.getName().equals(service.service.getClassName()))
				return true;

		return false;
	}

	/**
	 * Only starts the animations and leaves visibility as it is; hideShimmers is the method that
	 * changes visibility.
	 */
	public void showShimmers(){
		shimmerLayouts.startShimmer();
		shimmerSignOut.startShimmer();
		shimmerRates.startShimmer();
		shimmerPicts.startShimmer();

	}
	/**
	 * Ends the loading state: it stops and hides the four shimmers and the progress frame, then
	 * shows the content containers.
	 */
	public void hideShimmers(){
		flt_progress.setVisibility(View.GONE);
		shimmerLayouts.stopShimmer();
		shimmerLayouts.setVisibility(View.GONE);
		shimmerSignOut.stopShimmer();
		shimmerSignOut.setVisibility(View.GONE);
		shimmerRates.stopShimmer();
		shimmerRates.setVisibility(View.GONE);
		shimmerPicts.stopShimmer();
		shimmerPicts.setVisibility(View.GONE);
		rlt_allLayouts.setVisibility(View.VISIBLE);
		rltSignout.setVisibility(View.VISIBLE);
		rlt_rates.setVisibility(View.VISIBLE);
		llt_main.setVisibility(View.VISIBLE);
	}

	/**
	 * Removes the cached tables from the local database
	 */

	private void clearCachedData() {
		// drop existing tables
		localDatabase.dropTable("past_trips");
		localDatabase.dropTable("inbox_items");
		localDatabase.dropTable("current_orders");
		localDatabase.dropTable("server_table");
	}

	/**
	 * Makes the same decision as updateDriverStatus, but reads the driverStatus field that
	 * StatusReceiver fills and does not upper-case it, so "active" takes the non-active branch.
	 * Its SUSPENDED case does not store 3, unlike updateDriverStatus.
	 */
	private void refreshStoredDriverStatus() {
		if (driverStatus.equals("ACTIVE")) {
			// set layouts to active
			int driverAccountStatus = prefs.getDriverStatus();

			if (driverAccountStatus == 3)
				if (driverAccountStatus != 0) {
					prefs.setDriverStatus(0);

					mainActivity.swDriverStatus.setEnabled(true);
					mainActivity.swDriverStatus.setChecked(false);
					mainActivity.tvDriverStatus.setText(offlineStatusText);
					mainActivity.tvDriverStatusDetails.setText(tapToAcceptText);

					// reset countdown timer
					cancelCountdown();

				}

			tv_driverStausNotActive.setVisibility(View.GONE);
			tv_driverStatusActive.setText(driverStatus);
			tv_driverStatusActive.setVisibility(View.VISIBLE);
			iv_notactive.setVisibility(View.GONE);
			iv_active.setVisibility(View.VISIBLE);

		} else {

			switch (driverStatus) {
				case "SUSPENDED":
					Intent intent = new Intent();
					intent.setAction("driver_suspension");
					intent.putExtra("suspended", true);
					mainActivity.sendBroadcast(intent);

					mainActivity.swDriverStatus.setChecked(false);
					mainActivity.tvDriverStatus.setText(suspendedStatusText);
					break;

				default:
					int workStatus = prefs.getDriverStatus();
					if (workStatus != 3) {
						mainActivity.swDriverStatus.setChecked(false);
						mainActivity.tvDriverStatus.setText(offlineStatusText);
						mainActivity.tvDriverStatusDetails.setText(tapToAcceptText);

					}
					break;
			}

			// set layouts to inactive
			tv_driverStatusActive.setVisibility(View.GONE);
			tv_driverStausNotActive.setText(driverStatus);
			tv_driverStausNotActive.setVisibility(View.VISIBLE);
			iv_active.setVisibility(View.GONE);
			iv_notactive.setVisibility(View.VISIBLE);

		}
	}

	/**
	 * Handles the local update_status broadcast registered in onResume. Only intents carrying a
	 * new_status extra count, and the extra's value is not read: the status is re-read from
	 * prefs.getRegStatus(). It is applied only when it differs from the last one. Because
	 * driverStatus starts empty, the first non-empty status always applies, and repeats of an
	 * unchanged status do nothing.
	 */
	private class StatusReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.hasExtra("new_status"))
				if (! prefs.getRegStatus()
					.equals(driverStatus)) {
					driverStatus = prefs.getRegStatus();
					refreshStoredDriverStatus();
				}
		}
	}
}
